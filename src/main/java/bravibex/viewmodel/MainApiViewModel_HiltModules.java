/*
 * Registers MainApiViewModel with Hilt through two modules: KeyModule contributes its class name
 * to the key set, and BindsModule puts the instance into the ViewModel map under that name.
 */
package bravibex.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainApiViewModel_HiltModules {
  private MainApiViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "bravibex.viewmodel.MainApiViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string from KeyModule.provide must stay identical, or the set and
     * the map would list different names for this view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("bravibex.viewmodel.MainApiViewModel")
    public abstract ViewModel binds(MainApiViewModel vm);
  }
}
