/*
 * Timer task scheduled only on API 33+ that posts a MediaPermissionPollRunnable to the UI thread
 * on every tick.
 */
package BraviBex.ir;

import java.util.TimerTask;

final class MediaPermissionPollTask extends TimerTask {
    final PermissionActivity activity;

    MediaPermissionPollTask(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MediaPermissionPollRunnable runnable = new MediaPermissionPollRunnable(this);
        this.activity.runOnUiThread(runnable);
    }
}
