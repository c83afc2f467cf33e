/*
 * Fills four fields of a MainActivity, the web socket service, token manager, API service and N2N
 * service manager, with objects taken from Dagger Providers. The providers are stored once,
 * through the constructor or the static create factory, and each injectMembers call asks every
 * provider for a value with get and passes it to the matching static setter. Each setter writes
 * one field directly, so those fields must be reachable from this package, and a setter can be
 * called on its own.
 */
package com.dorvifen.bailong;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.remote.ApiService;
import com.dorvifen.bailong.data.remote.websocket.WebSocketService;
import com.dorvifen.bailong.service.N2NServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<WebSocketService> webSocketServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<N2NServiceManager> n2nServiceManagerProvider;

  public MainActivity_MembersInjector(Provider<WebSocketService> webSocketServiceProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<N2NServiceManager> n2nServiceManagerProvider) {
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.n2nServiceManagerProvider = n2nServiceManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<N2NServiceManager> n2nServiceManagerProvider) {
    return new MainActivity_MembersInjector(webSocketServiceProvider, tokenManagerProvider, apiServiceProvider, n2nServiceManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are filled in this fixed order; whether get returns a fresh or a shared object
    // depends on the provider.
    injectWebSocketService(instance, webSocketServiceProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectN2nServiceManager(instance, n2nServiceManagerProvider.get());
  }

  public static void injectWebSocketService(MainActivity instance,
      WebSocketService webSocketService) {
    // The value is assigned without a null check, so a null argument leaves the field null.
    instance.webSocketService = webSocketService;
  }

  public static void injectTokenManager(MainActivity instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  public static void injectApiService(MainActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectN2nServiceManager(MainActivity instance,
      N2NServiceManager n2nServiceManager) {
    instance.n2nServiceManager = n2nServiceManager;
  }
}
