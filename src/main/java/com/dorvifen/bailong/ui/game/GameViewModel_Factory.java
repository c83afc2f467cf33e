/*
 * Builds GameViewModel objects for Dagger. The factory keeps a GameRepository provider, and each
 * get() takes a repository from it and passes it to newInstance, which runs the constructor.
 */
package com.dorvifen.bailong.ui.game;

import com.dorvifen.bailong.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  /**
   * This provider is read on every get() rather than at construction, so no repository is resolved
   * until a view model is requested.
   */
  private final Provider<GameRepository> repositoryProvider;

  public GameViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GameViewModel_Factory create(Provider<GameRepository> repositoryProvider) {
    return new GameViewModel_Factory(repositoryProvider);
  }

  public static GameViewModel newInstance(GameRepository repository) {
    return new GameViewModel(repository);
  }
}
