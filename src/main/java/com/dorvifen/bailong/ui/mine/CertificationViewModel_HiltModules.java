/*
 * Puts CertificationViewModel into Dagger map multibindings. BindsModule maps the injected
 * instance into a ViewModel map, and KeyModule maps true into a Boolean map, with both entries
 * under the same lazy CertificationViewModel class key.
 */
package com.dorvifen.bailong.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CertificationViewModel_HiltModules {
  private CertificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CertificationViewModel.class)
    public abstract ViewModel binds(CertificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CertificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
