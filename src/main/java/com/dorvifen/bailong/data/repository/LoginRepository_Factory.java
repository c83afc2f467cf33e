/*
 * Builds LoginRepository objects for Dagger from three providers: ApiService, TokenManager and
 * WebSocketService. create stores the providers. Each get asks all three for a value and hands
 * them to newInstance, which calls the three-argument constructor. No instance is kept here, so
 * every get creates a new repository together with whatever the providers return.
 */
package com.dorvifen.bailong.data.repository;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.remote.ApiService;
import com.dorvifen.bailong.data.remote.websocket.WebSocketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  public LoginRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
  }

  @Override
  public LoginRepository get() {
    // The providers are resolved in constructor order. If the WebSocketService provider builds a
    // new service, that happens here, after the other two values have been fetched.
    return newInstance(apiServiceProvider.get(), tokenManagerProvider.get(), webSocketServiceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider) {
    return new LoginRepository_Factory(apiServiceProvider, tokenManagerProvider, webSocketServiceProvider);
  }

  /**
   * Static counterpart to get for callers that already hold all three dependencies. The arguments
   * are passed to the constructor in the same order.
   */
  public static LoginRepository newInstance(ApiService apiService, TokenManager tokenManager,
      WebSocketService webSocketService) {
    return new LoginRepository(apiService, tokenManager, webSocketService);
  }
}
