/*
 * Exposes the AuthStateManager key flag as a Factory<Boolean> that forwards to
 * KeyModule.provide().
 */
package com.dorvifen.bailong.di;

import dagger.internal.Factory;

public final class AuthStateManager_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthStateManager_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthStateManager_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class keeps one stateless factory, which the JVM creates lazily on the first
   * create() call through class initialisation.
   */
  private static final class InstanceHolder {
    private static final AuthStateManager_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthStateManager_HiltModules_KeyModule_ProvideFactory();
  }
}
