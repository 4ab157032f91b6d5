/*
 * Exposes AppApiViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String, backed by
 * one shared, lazily created instance.
 */
package bravibex.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppApiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppApiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so get never hands out
    // a null key.
    return Preconditions.checkNotNullFromProvides(AppApiViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create first touches this holder, and JVM class initialization
   * guarantees it is built only once.
   */
  private static final class InstanceHolder {
    private static final AppApiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppApiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
