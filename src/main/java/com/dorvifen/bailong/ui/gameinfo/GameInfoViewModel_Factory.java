/*
 * Creates GameInfoViewModel objects for Dagger. The GameRepository provider passed to create() or
 * the constructor is asked for a repository on each get(), and that repository goes through
 * newInstance into a new view model.
 */
package com.dorvifen.bailong.ui.gameinfo;

import com.dorvifen.bailong.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameInfoViewModel_Factory implements Factory<GameInfoViewModel> {
  /**
   * This provider is queried on every get() call, so each view model receives whatever the
   * provider returns at that moment.
   */
  private final Provider<GameRepository> repositoryProvider;

  public GameInfoViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameInfoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GameInfoViewModel_Factory create(Provider<GameRepository> repositoryProvider) {
    return new GameInfoViewModel_Factory(repositoryProvider);
  }

  public static GameInfoViewModel newInstance(GameRepository repository) {
    return new GameInfoViewModel(repository);
  }
}
