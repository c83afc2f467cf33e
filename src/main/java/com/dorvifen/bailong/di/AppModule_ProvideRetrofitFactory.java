/*
 * Supplies a Retrofit instance to Dagger. It fetches the base URL string and an OkHttpClient from
 * their providers and passes them to AppModule.INSTANCE.provideRetrofit, and a null result from
 * that call is rejected.
 */
package com.dorvifen.bailong.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both values are fetched again on each get() call, with the base URL resolved before the
    // client.
    return provideRetrofit(baseUrlProvider.get(), clientProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideRetrofitFactory(baseUrlProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(String baseUrl, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(baseUrl, client));
  }
}
