/*
 * Builds PackageBuyViewModel from a PackageRepository. On each call, get() fetches the repository
 * from its provider and constructs a new view model through newInstance(). newInstance() also
 * serves callers that already hold a repository, and create() just stores the provider.
 */
package com.dorvifen.bailong.ui.bundle;

import com.dorvifen.bailong.data.repository.PackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageBuyViewModel_Factory implements Factory<PackageBuyViewModel> {
  private final Provider<PackageRepository> repositoryProvider;

  public PackageBuyViewModel_Factory(Provider<PackageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PackageBuyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PackageBuyViewModel_Factory create(
      Provider<PackageRepository> repositoryProvider) {
    return new PackageBuyViewModel_Factory(repositoryProvider);
  }

  public static PackageBuyViewModel newInstance(PackageRepository repository) {
    return new PackageBuyViewModel(repository);
  }
}
