/*
 * Adds GameInfoViewModel to two Dagger map multibindings that share one lazy class key.
 * BindsModule binds the injected instance into a map of ViewModel, and KeyModule contributes true
 * into a map of Boolean under the same key.
 */
package com.dorvifen.bailong.ui.gameinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameInfoViewModel_HiltModules {
  private GameInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameInfoViewModel.class)
    public abstract ViewModel binds(GameInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameInfoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
