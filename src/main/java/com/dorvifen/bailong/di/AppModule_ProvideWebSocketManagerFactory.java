/*
 * Supplies a WebSocketManager to Dagger by fetching an OkHttpClient from its provider and passing
 * it to AppModule.INSTANCE.provideWebSocketManager. A null return from the module throws rather
 * than being injected.
 */
package com.dorvifen.bailong.di;

import com.dorvifen.bailong.data.remote.websocket.WebSocketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideWebSocketManagerFactory implements Factory<WebSocketManager> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideWebSocketManagerFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public WebSocketManager get() {
    // The client is fetched on each get(), so every call runs the module method again.
    return provideWebSocketManager(clientProvider.get());
  }

  public static AppModule_ProvideWebSocketManagerFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideWebSocketManagerFactory(clientProvider);
  }

  public static WebSocketManager provideWebSocketManager(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebSocketManager(client));
  }
}
