/*
 * Builds MainApiViewModel instances for Dagger, taking a MainApiRepository from the stored
 * provider on every get and passing it to the view model constructor.
 */
package bravibex.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import bravibex.repository.MainApiRepository;

public final class MainApiViewModel_Factory implements Factory<MainApiViewModel> {
  private final Provider<MainApiRepository> repositoryProvider;

  public MainApiViewModel_Factory(Provider<MainApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainApiViewModel get() {
    // A new view model results from each call; any sharing happens only at the repository level,
    // through whatever the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static MainApiViewModel_Factory create(Provider<MainApiRepository> repositoryProvider) {
    return new MainApiViewModel_Factory(repositoryProvider);
  }

  public static MainApiViewModel newInstance(MainApiRepository repository) {
    return new MainApiViewModel(repository);
  }
}
