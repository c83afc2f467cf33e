/*
 * Wraps KeyModule's constant true as a Factory<Boolean>. The create() method always hands back a
 * single instance from a nested holder class, and get() boxes the primitive that provide()
 * returns.
 */
package com.dorvifen.bailong.ui.gameinfo;

import dagger.internal.Factory;

public final class GameInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GameInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
