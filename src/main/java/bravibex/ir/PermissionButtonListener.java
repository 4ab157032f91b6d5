/*
 * Click handler for the permission button. On two-step devices the first taps open the all-files
 * access settings and start a poll that waits for the grant. Once Check1 is set, or on one-step
 * devices, taps go to the runtime permission request in _my.
 */
package BraviBex.ir;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.annotation.RequiresApi;

final class PermissionButtonListener implements View.OnClickListener {
    final PermissionActivity activity;

    PermissionButtonListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public final void onClick(View _view) {
        PermissionActivity self = activity;
        // Amin with Check1 still false means the all-files step is still pending.
        if (self.Amin && !self.Check1) {
            if (Build.VERSION.SDK_INT >= 30) {
                // When access is already granted, no settings screen opens, and the poll started
                // below picks it up on its first tick.
                if (!Environment.isExternalStorageManager()) {
                    self.settingsIntent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    self.startActivity(self.settingsIntent);
                }
            } else {
                // Below API 30 there is no all-files setting, so the step is marked done directly.
                self.Check1 = true;
            }
            // wait for the user to come back with all-files access granted
            self.Check = new ManageAccessPollTask(this);
            // Replaces the activity's Check reference with this task, which
            // ManageAccessResultRunnable later cancels. It first ticks after 100 ms and then every
            // 100 ms.
            self._timer.scheduleAtFixedRate(self.Check, (int) (100), (int) (100));
        } else {
            // Here the all-files step is done or not needed, so the runtime permissions are
            // requested.
            self._my();
        }
    }
}
