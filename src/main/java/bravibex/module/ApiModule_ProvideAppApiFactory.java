/*
 * Supplies AppApi to the injection graph by delegating to the single ApiModule object, and rejects
 * a null result. One shared factory instance is handed out by create().
 */
package bravibex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bravibex.api.AppApi;

public final class ApiModule_ProvideAppApiFactory implements Factory<AppApi> {
  @Override
  public AppApi get() {
    // ApiModule is called anew on every get(); this class keeps no cached result.
    return provideAppApi();
  }

  public static ApiModule_ProvideAppApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppApi provideAppApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAppApi());
  }

  /**
   * Lazy holder: the nested class, and so INSTANCE, is initialised once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final ApiModule_ProvideAppApiFactory INSTANCE = new ApiModule_ProvideAppApiFactory();
  }
}
