/*
 * Ties the login activity to Dagger Hilt. The constructor registers a context listener that
 * injects through generatedComponent, which lazily creates a single ActivityComponentManager for
 * the activity. When the application is itself a GeneratedComponentManager, onCreate keeps the
 * manager's SavedStateHandleHolder and onDestroy clears it. The default view-model factory is
 * routed through Hilt's activity factory.
 */
package bravibex;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoginRubikaActivity extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Set once by the context listener and used to keep injection from running twice.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder = null;

    public Hilt_LoginRubikaActivity() {
        addOnContextAvailableListener(new Hilt_LoginRubikaActivity$1(this));
    }

    /**
     * volatile so the unlocked first read in getActivityComponentManager never sees a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager = null;
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform default factory is handed in as the fallback delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.activity.ComponentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that is a GeneratedComponentManager gets the holder; otherwise
        // onCreate does nothing beyond the superclass.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are stored only while the holder has neither a handle nor extras; setExtras
            // checks the handle again.
            if (savedStateHandleHolder.isInvalid()) {
                CreationExtras extras = getDefaultViewModelCreationExtras();
                savedStateHandleHolder.setExtras(extras);
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // each creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
