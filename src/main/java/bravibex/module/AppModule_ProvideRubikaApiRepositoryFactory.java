/*
 * Builds a RubikaApiRepository by taking a RubikaApi from the injected provider and passing it to
 * AppModule's provide method; a null repository is rejected.
 */
package bravibex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bravibex.api.RubikaApi;
import bravibex.repository.RubikaApiRepository;

public final class AppModule_ProvideRubikaApiRepositoryFactory implements Factory<RubikaApiRepository> {
  /**
   * Queried on each get(), so every repository receives whatever RubikaApi this provider yields at
   * that moment.
   */
  private final Provider<RubikaApi> apiProvider;

  public AppModule_ProvideRubikaApiRepositoryFactory(Provider<RubikaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RubikaApiRepository get() {
    // A fresh call to AppModule happens per get(); any sharing of repositories depends on how this
    // factory is wrapped.
    return provideRubikaApiRepository(apiProvider.get());
  }

  public static AppModule_ProvideRubikaApiRepositoryFactory create(Provider<RubikaApi> apiProvider) {
    return new AppModule_ProvideRubikaApiRepositoryFactory(apiProvider);
  }

  /**
   * The static form lets a caller that already holds a RubikaApi skip the provider;
   * checkNotNullFromProvides throws NullPointerException if AppModule returns null.
   */
  public static RubikaApiRepository provideRubikaApiRepository(RubikaApi api) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRubikaApiRepository(api));
  }
}
