/*
 * Supplies RegisterRepository objects to Dagger from an ApiService provider and a TokenManager
 * provider. create stores the providers. get asks each provider for a value and passes both values
 * to newInstance, which constructs the repository. Nothing is cached, so every call yields a new
 * instance.
 */
package com.dorvifen.bailong.data.repository;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterRepository_Factory implements Factory<RegisterRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public RegisterRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public RegisterRepository get() {
    return newInstance(apiServiceProvider.get(), tokenManagerProvider.get());
  }

  public static RegisterRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new RegisterRepository_Factory(apiServiceProvider, tokenManagerProvider);
  }

  public static RegisterRepository newInstance(ApiService apiService, TokenManager tokenManager) {
    // Static so a repository can be built from existing dependencies without creating a factory.
    return new RegisterRepository(apiService, tokenManager);
  }
}
