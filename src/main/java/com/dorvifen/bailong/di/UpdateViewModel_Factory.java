/*
 * Builds UpdateViewModel from an ApiService. get() fetches the service from its provider and
 * passes it to newInstance(), which runs the constructor, so each get() yields a new view model;
 * create() only stores the provider.
 */
package com.dorvifen.bailong.di;

import com.dorvifen.bailong.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public UpdateViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UpdateViewModel get() {
    return newInstance(apiServiceProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<ApiService> apiServiceProvider) {
    return new UpdateViewModel_Factory(apiServiceProvider);
  }

  public static UpdateViewModel newInstance(ApiService apiService) {
    return new UpdateViewModel(apiService);
  }
}
