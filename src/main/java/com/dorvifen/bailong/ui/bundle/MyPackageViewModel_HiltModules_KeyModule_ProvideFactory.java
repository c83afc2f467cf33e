/*
 * Adapts MyPackageViewModel_HiltModules.KeyModule.provide() to Factory<Boolean>, so get() and the
 * static provide() both return its constant true.
 */
package com.dorvifen.bailong.ui.bundle;

import dagger.internal.Factory;

public final class MyPackageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyPackageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyPackageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the one shared factory lazily; it is built when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final MyPackageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPackageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
