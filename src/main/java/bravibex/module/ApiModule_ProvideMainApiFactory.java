/*
 * Supplies MainApi to the injection graph by delegating to the single ApiModule object, and
 * rejects a null result. One shared factory instance is handed out by create().
 */
package bravibex.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bravibex.api.MainApi;

public final class ApiModule_ProvideMainApiFactory implements Factory<MainApi> {
  @Override
  public MainApi get() {
    // ApiModule is called anew on every get(); this class keeps no cached result.
    return provideMainApi();
  }

  public static ApiModule_ProvideMainApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainApi provideMainApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMainApi());
  }

  /**
   * Lazy holder: the nested class, and so INSTANCE, is initialised once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final ApiModule_ProvideMainApiFactory INSTANCE = new ApiModule_ProvideMainApiFactory();
  }
}
