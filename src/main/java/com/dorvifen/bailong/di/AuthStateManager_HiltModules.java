/*
 * Registers AuthStateManager in Hilt's ViewModel maps. BindsModule puts the instance under its
 * class key, typed as a ViewModel, and KeyModule puts a true flag under that same key.
 */
package com.dorvifen.bailong.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthStateManager_HiltModules {
  private AuthStateManager_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthStateManager.class)
    public abstract ViewModel binds(AuthStateManager vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthStateManager.class)
    public static boolean provide() {
      // The value is always true; the entry exists to mark the class key.
      return true;
    }
  }
}
