/*
 * Supplies PackageRepository objects to Dagger. The factory stores providers for ApiService and
 * TokenManager. On each get it resolves both providers and passes the values to newInstance, which
 * calls the constructor. No result is retained, so each get returns a newly constructed
 * repository.
 */
package com.dorvifen.bailong.data.repository;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageRepository_Factory implements Factory<PackageRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public PackageRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public PackageRepository get() {
    // Both providers are consulted on every call rather than once when the factory is created.
    return newInstance(apiServiceProvider.get(), tokenManagerProvider.get());
  }

  public static PackageRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new PackageRepository_Factory(apiServiceProvider, tokenManagerProvider);
  }

  public static PackageRepository newInstance(ApiService apiService, TokenManager tokenManager) {
    return new PackageRepository(apiService, tokenManager);
  }
}
