/*
 * Registers PackageBuyViewModel in Hilt's ViewModel multibinding maps. BindsModule puts the
 * instance under its class key as a ViewModel, and KeyModule puts true under that same key.
 */
package com.dorvifen.bailong.ui.bundle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PackageBuyViewModel_HiltModules {
  private PackageBuyViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PackageBuyViewModel.class)
    public abstract ViewModel binds(PackageBuyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PackageBuyViewModel.class)
    public static boolean provide() {
      // The value never varies; the entry marks the key.
      return true;
    }
  }
}
