/*
 * Builds MyPackageViewModel from a PackageRepository and a WebSocketService. get() resolves both
 * providers, repository first, and passes them to newInstance(), which runs the constructor.
 * create() stores the providers for later use, while newInstance() serves callers that already
 * hold both dependencies.
 */
package com.dorvifen.bailong.ui.bundle;

import com.dorvifen.bailong.data.remote.websocket.WebSocketService;
import com.dorvifen.bailong.data.repository.PackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPackageViewModel_Factory implements Factory<MyPackageViewModel> {
  private final Provider<PackageRepository> repositoryProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  public MyPackageViewModel_Factory(Provider<PackageRepository> repositoryProvider,
      Provider<WebSocketService> webSocketServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
  }

  @Override
  public MyPackageViewModel get() {
    // No instance is kept, so each call returns a separate MyPackageViewModel.
    return newInstance(repositoryProvider.get(), webSocketServiceProvider.get());
  }

  public static MyPackageViewModel_Factory create(
      Provider<PackageRepository> repositoryProvider,
      Provider<WebSocketService> webSocketServiceProvider) {
    return new MyPackageViewModel_Factory(repositoryProvider, webSocketServiceProvider);
  }

  public static MyPackageViewModel newInstance(PackageRepository repository,
      WebSocketService webSocketService) {
    return new MyPackageViewModel(repository, webSocketService);
  }
}
