/*
 * Supplies MessageDispatcher objects to Dagger. create wraps providers for a WebSocketManager and
 * a TokenManager. Each get asks both providers for a value and passes the two values to
 * newInstance, which calls the constructor. The factory keeps no instance, so every get builds a
 * new dispatcher.
 */
package com.dorvifen.bailong.data.remote.websocket;

import com.dorvifen.bailong.data.local.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDispatcher_Factory implements Factory<MessageDispatcher> {
  private final Provider<WebSocketManager> webSocketManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public MessageDispatcher_Factory(Provider<WebSocketManager> webSocketManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.webSocketManagerProvider = webSocketManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public MessageDispatcher get() {
    // The providers are asked on every call, the manager first and then the token manager.
    return newInstance(webSocketManagerProvider.get(), tokenManagerProvider.get());
  }

  public static MessageDispatcher_Factory create(
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new MessageDispatcher_Factory(webSocketManagerProvider, tokenManagerProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a dispatcher without a factory.
   */
  public static MessageDispatcher newInstance(WebSocketManager webSocketManager,
      TokenManager tokenManager) {
    return new MessageDispatcher(webSocketManager, tokenManager);
  }
}
