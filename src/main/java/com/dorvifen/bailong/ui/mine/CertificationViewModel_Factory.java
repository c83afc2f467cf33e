/*
 * Creates CertificationViewModel objects for Dagger from two providers. Each get() takes a
 * TokenManager and a MineRepository from its provider and hands both to newInstance, which calls
 * the constructor. The providers are stored once and read again on every request.
 */
package com.dorvifen.bailong.ui.mine;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.repository.MineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificationViewModel_Factory implements Factory<CertificationViewModel> {
  /**
   * This provider supplies the first constructor argument.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * This provider supplies the MineRepository argument, despite the field's name.
   */
  private final Provider<MineRepository> mimeRepositoryProvider;

  public CertificationViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<MineRepository> mimeRepositoryProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.mimeRepositoryProvider = mimeRepositoryProvider;
  }

  @Override
  public CertificationViewModel get() {
    // The arguments keep the constructor's order, with TokenManager first and MineRepository
    // second, and both providers are read fresh on this call.
    return newInstance(tokenManagerProvider.get(), mimeRepositoryProvider.get());
  }

  public static CertificationViewModel_Factory create(
      Provider<TokenManager> tokenManagerProvider,
      Provider<MineRepository> mimeRepositoryProvider) {
    return new CertificationViewModel_Factory(tokenManagerProvider, mimeRepositoryProvider);
  }

  public static CertificationViewModel newInstance(TokenManager tokenManager,
      MineRepository mimeRepository) {
    return new CertificationViewModel(tokenManager, mimeRepository);
  }
}
