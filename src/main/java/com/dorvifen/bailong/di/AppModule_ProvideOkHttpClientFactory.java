/*
 * Supplies an OkHttpClient to Dagger. It takes a TokenInterceptor and a
 * NetworkExceptionInterceptor from their providers and passes both to
 * AppModule.INSTANCE.provideOkHttpClient. get() and the static create() and provideOkHttpClient()
 * all lead through this one path, so the module call and its null check live in a single place.
 */
package com.dorvifen.bailong.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<NetworkExceptionInterceptor> networkExceptionInterceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<NetworkExceptionInterceptor> networkExceptionInterceptorProvider) {
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.networkExceptionInterceptorProvider = networkExceptionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(tokenInterceptorProvider.get(), networkExceptionInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<NetworkExceptionInterceptor> networkExceptionInterceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(tokenInterceptorProvider, networkExceptionInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(TokenInterceptor tokenInterceptor,
      NetworkExceptionInterceptor networkExceptionInterceptor) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting a null
    // client reach anything that depends on it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(tokenInterceptor, networkExceptionInterceptor));
  }
}
