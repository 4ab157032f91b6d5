/*
 * Injects the main activity through its Hilt component once, when the activity's context first
 * becomes available; the injected flag turns any later callback into a no-op.
 */
package bravibex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity hilt_MainActivity = this.activity;
        if (hilt_MainActivity.injected) {
            return;
        }
        // Marked before the casts, so an exception from them still blocks a retry.
        hilt_MainActivity.injected = true;
        ((MainActivity_GeneratedInjector) hilt_MainActivity.generatedComponent()).getClass();
        ((MainActivity) hilt_MainActivity).getClass();
    }

    public Hilt_MainActivity$1(Hilt_MainActivity hilt_MainActivity) {
        this.activity = hilt_MainActivity;
    }

    public final Hilt_MainActivity activity;
}
