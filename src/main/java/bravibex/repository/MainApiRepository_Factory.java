/*
 * Supplies MainApiRepository objects to Dagger, each wrapping a MainApi drawn from the stored
 * provider.
 */
package bravibex.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import bravibex.api.MainApi;

public final class MainApiRepository_Factory implements Factory<MainApiRepository> {
  private final Provider<MainApi> apiProvider;

  public MainApiRepository_Factory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MainApiRepository get() {
    // Two get calls yield two distinct repositories, because newInstance always uses new; the
    // provider's own binding decides whether they receive the same MainApi.
    return newInstance(apiProvider.get());
  }

  public static MainApiRepository_Factory create(Provider<MainApi> apiProvider) {
    return new MainApiRepository_Factory(apiProvider);
  }

  public static MainApiRepository newInstance(MainApi api) {
    return new MainApiRepository(api);
  }
}
