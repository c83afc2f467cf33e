/*
 * Builds HomeRepository objects for Dagger from an ApiService provider and a TokenManager
 * provider. get resolves both providers on each call and passes the results to newInstance, which
 * runs the constructor. The factory keeps no reference to what it returns, so each call produces a
 * new repository.
 */
package com.dorvifen.bailong.data.repository;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public HomeRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public HomeRepository get() {
    // The ApiService is fetched first, then the TokenManager, matching the constructor parameters.
    return newInstance(apiServiceProvider.get(), tokenManagerProvider.get());
  }

  public static HomeRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new HomeRepository_Factory(apiServiceProvider, tokenManagerProvider);
  }

  public static HomeRepository newInstance(ApiService apiService, TokenManager tokenManager) {
    return new HomeRepository(apiService, tokenManager);
  }
}
