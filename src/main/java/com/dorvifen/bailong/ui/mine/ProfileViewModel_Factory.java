/*
 * Creates ProfileViewModel objects for Dagger from a TokenManager provider and a MineRepository
 * provider. Each get() reads both providers and passes the two values to newInstance, which
 * forwards them to the constructor. The providers are stored once and read again on every request.
 */
package com.dorvifen.bailong.ui.mine;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.repository.MineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * This provider supplies the MineRepository argument, despite the field's name.
   */
  private final Provider<MineRepository> mimeRepositoryProvider;

  public ProfileViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<MineRepository> mimeRepositoryProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.mimeRepositoryProvider = mimeRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The argument order must match newInstance, with TokenManager first and MineRepository
    // second, and both providers are read again on each call.
    return newInstance(tokenManagerProvider.get(), mimeRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<MineRepository> mimeRepositoryProvider) {
    return new ProfileViewModel_Factory(tokenManagerProvider, mimeRepositoryProvider);
  }

  public static ProfileViewModel newInstance(TokenManager tokenManager,
      MineRepository mimeRepository) {
    return new ProfileViewModel(tokenManager, mimeRepository);
  }
}
