/*
 * Creates MineViewModel objects for Dagger. The factory keeps a TokenManager provider, and each
 * get() pulls a TokenManager from it and passes that through newInstance into the constructor of a
 * new view model.
 */
package com.dorvifen.bailong.ui.mine;

import com.dorvifen.bailong.data.local.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  /**
   * This provider is read on every get() rather than once at construction.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  public MineViewModel_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public MineViewModel get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static MineViewModel_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new MineViewModel_Factory(tokenManagerProvider);
  }

  public static MineViewModel newInstance(TokenManager tokenManager) {
    return new MineViewModel(tokenManager);
  }
}
