/*
 * Builds an AppApiRepository by taking an AppApi from the injected provider and passing it to
 * AppModule's provide method; a null repository is rejected.
 */
package bravibex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bravibex.api.AppApi;
import bravibex.repository.AppApiRepository;

public final class AppModule_ProvideAppApiRepositoryFactory implements Factory<AppApiRepository> {
  /**
   * Queried on each get(), so every repository receives whatever AppApi this provider yields at
   * that moment.
   */
  private final Provider<AppApi> apiProvider;

  public AppModule_ProvideAppApiRepositoryFactory(Provider<AppApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AppApiRepository get() {
    return provideAppApiRepository(apiProvider.get());
  }

  public static AppModule_ProvideAppApiRepositoryFactory create(Provider<AppApi> apiProvider) {
    return new AppModule_ProvideAppApiRepositoryFactory(apiProvider);
  }

  /**
   * The static form lets a caller that already holds an AppApi skip the provider;
   * checkNotNullFromProvides throws NullPointerException if AppModule returns null.
   */
  public static AppApiRepository provideAppApiRepository(AppApi api) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppApiRepository(api));
  }
}
