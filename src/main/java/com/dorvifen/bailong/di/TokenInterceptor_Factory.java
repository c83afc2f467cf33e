/*
 * Creates a TokenInterceptor on each get() call, giving it the TokenManager fetched from the
 * provider at that moment. create() wraps the provider, and newInstance() builds directly from a
 * TokenManager already in hand.
 */
package com.dorvifen.bailong.di;

import com.dorvifen.bailong.data.local.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  public TokenInterceptor_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TokenInterceptor get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static TokenInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new TokenInterceptor_Factory(tokenManagerProvider);
  }

  public static TokenInterceptor newInstance(TokenManager tokenManager) {
    return new TokenInterceptor(tokenManager);
  }
}
