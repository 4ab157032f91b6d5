/*
 * Supplies RubikaApiRepository objects to Dagger: get resolves a RubikaApi through the provider,
 * then hands it to newInstance.
 */
package bravibex.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import bravibex.api.RubikaApi;

public final class RubikaApiRepository_Factory implements Factory<RubikaApiRepository> {
  private final Provider<RubikaApi> apiProvider;

  public RubikaApiRepository_Factory(Provider<RubikaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RubikaApiRepository get() {
    return newInstance(apiProvider.get());
  }

  public static RubikaApiRepository_Factory create(Provider<RubikaApi> apiProvider) {
    return new RubikaApiRepository_Factory(apiProvider);
  }

  /**
   * This constructor path is the one get uses, and it can also be called directly when a RubikaApi
   * is already at hand, with no provider involved.
   */
  public static RubikaApiRepository newInstance(RubikaApi api) {
    return new RubikaApiRepository(api);
  }
}
