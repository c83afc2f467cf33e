/*
 * Creates EditUserPasswordViewModel objects for Dagger. The factory holds one MineRepository
 * provider, and each get() asks it for a repository and passes it to newInstance, which builds a
 * fresh view model.
 */
package com.dorvifen.bailong.ui.mine;

import com.dorvifen.bailong.data.repository.MineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserPasswordViewModel_Factory implements Factory<EditUserPasswordViewModel> {
  /**
   * This field holds the MineRepository provider, despite its name, and it is read on every get().
   */
  private final Provider<MineRepository> mimeRepositoryProvider;

  public EditUserPasswordViewModel_Factory(Provider<MineRepository> mimeRepositoryProvider) {
    this.mimeRepositoryProvider = mimeRepositoryProvider;
  }

  @Override
  public EditUserPasswordViewModel get() {
    return newInstance(mimeRepositoryProvider.get());
  }

  public static EditUserPasswordViewModel_Factory create(
      Provider<MineRepository> mimeRepositoryProvider) {
    return new EditUserPasswordViewModel_Factory(mimeRepositoryProvider);
  }

  public static EditUserPasswordViewModel newInstance(MineRepository mimeRepository) {
    return new EditUserPasswordViewModel(mimeRepository);
  }
}
