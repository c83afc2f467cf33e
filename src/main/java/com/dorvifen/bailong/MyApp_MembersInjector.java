/*
 * Assigns the application's websocket service and token manager by taking one value from each
 * stored provider and writing it straight into the matching field.
 */
package com.dorvifen.bailong;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.remote.websocket.WebSocketService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<WebSocketService> webSocketServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public MyApp_MembersInjector(Provider<WebSocketService> webSocketServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<MyApp> create(
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new MyApp_MembersInjector(webSocketServiceProvider, tokenManagerProvider);
  }

  /**
   * Calls get() on each provider every time it runs. Whether repeated injection reuses an instance
   * depends on the providers' scoping. The websocket service is always assigned before the token
   * manager.
   */
  @Override
  public void injectMembers(MyApp instance) {
    injectWebSocketService(instance, webSocketServiceProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the field must stay non-private and
   * reachable from this package. Being static, it can be called without building an injector.
   */
  public static void injectWebSocketService(MyApp instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }

  public static void injectTokenManager(MyApp instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
