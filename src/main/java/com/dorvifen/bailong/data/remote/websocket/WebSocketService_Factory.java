/*
 * Supplies WebSocketService objects to Dagger from a WebSocketManager provider and a TokenManager
 * provider. create stores the providers. get pulls one value from each and passes both to
 * newInstance, which runs the constructor. No result is cached, so each get call yields a separate
 * service object.
 */
package com.dorvifen.bailong.data.remote.websocket;

import com.dorvifen.bailong.data.local.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSocketService_Factory implements Factory<WebSocketService> {
  private final Provider<WebSocketManager> webSocketManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public WebSocketService_Factory(Provider<WebSocketManager> webSocketManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.webSocketManagerProvider = webSocketManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public WebSocketService get() {
    // Dependencies are fetched at call time, in the same order as the constructor parameters.
    return newInstance(webSocketManagerProvider.get(), tokenManagerProvider.get());
  }

  public static WebSocketService_Factory create(
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new WebSocketService_Factory(webSocketManagerProvider, tokenManagerProvider);
  }

  public static WebSocketService newInstance(WebSocketManager webSocketManager,
      TokenManager tokenManager) {
    return new WebSocketService(webSocketManager, tokenManager);
  }
}
