/*
 * Registers EditUserPasswordViewModel in Dagger map multibindings. BindsModule adds the injected
 * instance to a ViewModel map, and KeyModule adds true to a Boolean map, with both entries keyed
 * lazily by the EditUserPasswordViewModel class.
 */
package com.dorvifen.bailong.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditUserPasswordViewModel_HiltModules {
  private EditUserPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditUserPasswordViewModel.class)
    public abstract ViewModel binds(EditUserPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditUserPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
