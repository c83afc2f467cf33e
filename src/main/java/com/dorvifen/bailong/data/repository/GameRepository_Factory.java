/*
 * Builds GameRepository objects for Dagger. The factory holds providers for ApiService and
 * TokenManager. Each get resolves both providers and forwards the values to the static
 * newInstance, which constructs the repository. Nothing is cached, so repeated get calls give
 * distinct repositories.
 */
package com.dorvifen.bailong.data.repository;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public GameRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public GameRepository get() {
    return newInstance(apiServiceProvider.get(), tokenManagerProvider.get());
  }

  public static GameRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new GameRepository_Factory(apiServiceProvider, tokenManagerProvider);
  }

  /**
   * Usable on its own when the ApiService and TokenManager are already in hand.
   */
  public static GameRepository newInstance(ApiService apiService, TokenManager tokenManager) {
    return new GameRepository(apiService, tokenManager);
  }
}
