/*
 * Runs on the UI thread for each MediaPermissionPollTask tick. Once all three media permissions
 * are granted it shows a toast, sets Check2 and cancels the poll, so the toast appears only once.
 */
package BraviBex.ir;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

final class MediaPermissionPollRunnable implements Runnable {
    private final MediaPermissionPollTask task;

    MediaPermissionPollRunnable(MediaPermissionPollTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MediaPermissionPollTask checkMain = this.task;
        // Any state other than PERMISSION_DENIED counts as granted, and all three of video, images
        // and audio are required; one denied permission keeps the poll going.
        if (ContextCompat.checkSelfPermission(checkMain.activity, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(checkMain.activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(checkMain.activity, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_DENIED) {
            ToastHelper.show(checkMain.activity.getApplicationContext(), "تبریک! دسترسی داده شد");
            // Check2 is the runtime-permission flag that NavigationRunnable waits for.
            checkMain.activity.Check2 = true;
            checkMain.activity.checkMain.cancel();
        }
    }
}
