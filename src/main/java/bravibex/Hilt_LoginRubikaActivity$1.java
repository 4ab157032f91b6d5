/*
 * Runs Dagger Hilt injection for the login activity the first time its context becomes available,
 * using the activity's injected flag so later callbacks return at once.
 */
package bravibex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LoginRubikaActivity$1 implements OnContextAvailableListener {
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_LoginRubikaActivity hilt_LoginRubikaActivity = this.activity;
        if (hilt_LoginRubikaActivity.injected) {
            return;
        }
        // Set before the casts, so a failing cast still leaves the flag true and no retry happens.
        hilt_LoginRubikaActivity.injected = true;
        ((LoginRubikaActivity_GeneratedInjector) hilt_LoginRubikaActivity.generatedComponent()).getClass();
        ((LoginRubikaActivity) hilt_LoginRubikaActivity).getClass();
    }

    public Hilt_LoginRubikaActivity$1(Hilt_LoginRubikaActivity hilt_LoginRubikaActivity) {
        this.activity = hilt_LoginRubikaActivity;
    }

    public final Hilt_LoginRubikaActivity activity;
}
