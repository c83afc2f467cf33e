/*
 * Builds MemberPackageViewModel from a PackageRepository, a WebSocketService and a TokenManager.
 * The constructor stores the three providers, and get() resolves all three and hands them to
 * newInstance(), which calls the view model's constructor in the same argument order. create() and
 * newInstance() are static entry points: create() for wiring that has providers, newInstance() for
 * wiring that has the ready objects.
 */
package com.dorvifen.bailong.ui.bundle;

import com.dorvifen.bailong.data.local.TokenManager;
import com.dorvifen.bailong.data.remote.websocket.WebSocketService;
import com.dorvifen.bailong.data.repository.PackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPackageViewModel_Factory implements Factory<MemberPackageViewModel> {
  private final Provider<PackageRepository> repositoryProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public MemberPackageViewModel_Factory(Provider<PackageRepository> repositoryProvider,
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public MemberPackageViewModel get() {
    // The providers are resolved left to right, repository first, on every call, so each get()
    // returns a new view model.
    return newInstance(repositoryProvider.get(), webSocketServiceProvider.get(), tokenManagerProvider.get());
  }

  public static MemberPackageViewModel_Factory create(
      Provider<PackageRepository> repositoryProvider,
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new MemberPackageViewModel_Factory(repositoryProvider, webSocketServiceProvider, tokenManagerProvider);
  }

  public static MemberPackageViewModel newInstance(PackageRepository repository,
      WebSocketService webSocketService, TokenManager tokenManager) {
    return new MemberPackageViewModel(repository, webSocketService, tokenManager);
  }
}
