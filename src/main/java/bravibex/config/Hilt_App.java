package bravibex.config;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What Hilt's processor generates for the @HiltAndroidApp App: the application-wide component
 * (DaggerApp_HiltComponents_SingletonC, made by Dagger's processor from App_HiltComponents),
 * built on first use, and the App's injection before its onCreate.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerApp_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((App_GeneratedInjector) generatedComponent()).getClass();
        }
        super.onCreate();
    }
}
