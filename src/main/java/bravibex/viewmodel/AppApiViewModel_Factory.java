/*
 * Builds AppApiViewModel instances for Dagger by resolving an AppApiRepository through the stored
 * provider and passing it to the view model constructor.
 */
package bravibex.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import bravibex.repository.AppApiRepository;

public final class AppApiViewModel_Factory implements Factory<AppApiViewModel> {
  private final Provider<AppApiRepository> repositoryProvider;

  public AppApiViewModel_Factory(Provider<AppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppApiViewModel get() {
    // Each get constructs a separate view model object, though the repository inside may be shared
    // if its provider returns one instance.
    return newInstance(repositoryProvider.get());
  }

  public static AppApiViewModel_Factory create(Provider<AppApiRepository> repositoryProvider) {
    return new AppApiViewModel_Factory(repositoryProvider);
  }

  public static AppApiViewModel newInstance(AppApiRepository repository) {
    return new AppApiViewModel(repository);
  }
}
