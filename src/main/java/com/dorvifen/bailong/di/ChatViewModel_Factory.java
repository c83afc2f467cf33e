/*
 * Builds ChatViewModel instances for Dagger from a WebSocketManager and a MessageDispatcher. get()
 * resolves both providers and passes them to newInstance(), which calls the constructor directly.
 * newInstance() is also public and static, so it can be called with dependencies already in hand.
 */
package com.dorvifen.bailong.di;

import com.dorvifen.bailong.data.remote.websocket.MessageDispatcher;
import com.dorvifen.bailong.data.remote.websocket.WebSocketManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<WebSocketManager> webSocketManagerProvider;

  private final Provider<MessageDispatcher> messageDispatcherProvider;

  public ChatViewModel_Factory(Provider<WebSocketManager> webSocketManagerProvider,
      Provider<MessageDispatcher> messageDispatcherProvider) {
    this.webSocketManagerProvider = webSocketManagerProvider;
    this.messageDispatcherProvider = messageDispatcherProvider;
  }

  @Override
  public ChatViewModel get() {
    // Nothing is cached here: each get() resolves both providers and constructs a fresh
    // ChatViewModel.
    return newInstance(webSocketManagerProvider.get(), messageDispatcherProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<WebSocketManager> webSocketManagerProvider,
      Provider<MessageDispatcher> messageDispatcherProvider) {
    return new ChatViewModel_Factory(webSocketManagerProvider, messageDispatcherProvider);
  }

  public static ChatViewModel newInstance(WebSocketManager webSocketManager,
      MessageDispatcher messageDispatcher) {
    return new ChatViewModel(webSocketManager, messageDispatcher);
  }
}
