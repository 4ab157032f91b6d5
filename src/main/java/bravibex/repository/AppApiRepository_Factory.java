/*
 * Supplies AppApiRepository objects to Dagger, each built around an AppApi taken from the provider
 * given at construction.
 */
package bravibex.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import bravibex.api.AppApi;

public final class AppApiRepository_Factory implements Factory<AppApiRepository> {
  private final Provider<AppApi> apiProvider;

  public AppApiRepository_Factory(Provider<AppApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AppApiRepository get() {
    // The provider is asked again on every get, so whether two repositories share one AppApi
    // depends only on how that provider is bound.
    return newInstance(apiProvider.get());
  }

  public static AppApiRepository_Factory create(Provider<AppApi> apiProvider) {
    return new AppApiRepository_Factory(apiProvider);
  }

  public static AppApiRepository newInstance(AppApi api) {
    return new AppApiRepository(api);
  }
}
