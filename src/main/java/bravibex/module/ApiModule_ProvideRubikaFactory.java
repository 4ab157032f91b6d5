/*
 * Supplies RubikaApi to the injection graph by delegating to the single ApiModule object, and
 * rejects a null result. One shared factory instance is handed out by create().
 */
package bravibex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bravibex.api.RubikaApi;

public final class ApiModule_ProvideRubikaFactory implements Factory<RubikaApi> {
  @Override
  public RubikaApi get() {
    // ApiModule is called anew on every get(); this class keeps no cached result.
    return provideRubika();
  }

  public static ApiModule_ProvideRubikaFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RubikaApi provideRubika() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRubika());
  }

  /**
   * Lazy holder: the nested class, and so INSTANCE, is initialised once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final ApiModule_ProvideRubikaFactory INSTANCE = new ApiModule_ProvideRubikaFactory();
  }
}
