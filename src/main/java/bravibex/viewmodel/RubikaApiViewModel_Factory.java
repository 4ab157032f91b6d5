/*
 * Builds RubikaApiViewModel instances for Dagger by fetching a RubikaApiRepository from the stored
 * provider and handing it to newInstance, which calls the view model constructor.
 */
package bravibex.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import bravibex.repository.RubikaApiRepository;

public final class RubikaApiViewModel_Factory implements Factory<RubikaApiViewModel> {
  private final Provider<RubikaApiRepository> repositoryProvider;

  public RubikaApiViewModel_Factory(Provider<RubikaApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RubikaApiViewModel get() {
    // Every call creates a distinct view model, while the provider decides whether the repository
    // passed in is fresh or shared with other callers.
    return newInstance(repositoryProvider.get());
  }

  public static RubikaApiViewModel_Factory create(
      Provider<RubikaApiRepository> repositoryProvider) {
    return new RubikaApiViewModel_Factory(repositoryProvider);
  }

  public static RubikaApiViewModel newInstance(RubikaApiRepository repository) {
    return new RubikaApiViewModel(repository);
  }
}
