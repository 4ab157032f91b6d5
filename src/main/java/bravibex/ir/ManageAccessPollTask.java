/*
 * Timer task that runs every tick on a background thread and posts a ManageAccessResultRunnable to
 * the activity's UI thread, which checks whether all-files access is now granted.
 */
package BraviBex.ir;

import java.util.TimerTask;

final class ManageAccessPollTask extends TimerTask {
    final PermissionButtonListener listener;

    ManageAccessPollTask(PermissionButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.runOnUiThread(new ManageAccessResultRunnable(this));
    }
}
