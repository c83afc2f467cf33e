/*
 * Presents KeyModule's constant true for EditUserPasswordViewModel as a Factory<Boolean>. The
 * create() method always returns the single instance held in a nested holder class, which the JVM
 * sets up on first use.
 */
package com.dorvifen.bailong.ui.mine;

import dagger.internal.Factory;

public final class EditUserPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditUserPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditUserPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EditUserPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditUserPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
