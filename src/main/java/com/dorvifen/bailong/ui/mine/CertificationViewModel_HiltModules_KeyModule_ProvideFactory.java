/*
 * Supplies KeyModule's constant true for CertificationViewModel as a Factory<Boolean>. The
 * create() method returns one shared instance from a nested holder class, and get() boxes the
 * value that provide() forwards.
 */
package com.dorvifen.bailong.ui.mine;

import dagger.internal.Factory;

public final class CertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CertificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
