/*
 * Timer task scheduled from initializeLogic that posts a PermissionPollRunnable to the UI thread
 * on every tick.
 */
package BraviBex.ir;

import java.util.TimerTask;

final class PermissionPollTask extends TimerTask {
    final PermissionActivity activity;

    PermissionPollTask(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PermissionPollRunnable runnable = new PermissionPollRunnable(this);
        this.activity.runOnUiThread(runnable);
    }
}
