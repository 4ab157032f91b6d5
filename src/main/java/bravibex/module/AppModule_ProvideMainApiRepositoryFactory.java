/*
 * Builds a MainApiRepository by taking a MainApi from the injected provider and passing it to
 * AppModule's provide method; a null repository is rejected.
 */
package bravibex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bravibex.api.MainApi;
import bravibex.repository.MainApiRepository;

public final class AppModule_ProvideMainApiRepositoryFactory implements Factory<MainApiRepository> {
  /**
   * Queried on each get(), so every repository receives whatever MainApi this provider yields at
   * that moment.
   */
  private final Provider<MainApi> apiProvider;

  public AppModule_ProvideMainApiRepositoryFactory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MainApiRepository get() {
    return provideMainApiRepository(apiProvider.get());
  }

  public static AppModule_ProvideMainApiRepositoryFactory create(Provider<MainApi> apiProvider) {
    return new AppModule_ProvideMainApiRepositoryFactory(apiProvider);
  }

  /**
   * The static form lets a caller that already holds a MainApi skip the provider;
   * checkNotNullFromProvides throws NullPointerException if AppModule returns null.
   */
  public static MainApiRepository provideMainApiRepository(MainApi api) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMainApiRepository(api));
  }
}
