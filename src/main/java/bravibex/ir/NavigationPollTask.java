/*
 * Timer task, scheduled every 100 ms from onStart, that posts a NavigationRunnable to the UI
 * thread so it can check whether setup is complete.
 */
package BraviBex.ir;

import java.util.TimerTask;

final class NavigationPollTask extends TimerTask {
    final PermissionActivity activity;

    NavigationPollTask(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NavigationRunnable runnable = new NavigationRunnable(this);
        this.activity.runOnUiThread(runnable);
    }
}
