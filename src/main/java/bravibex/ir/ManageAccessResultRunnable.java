/*
 * Runs on the UI thread for each ManageAccessPollTask tick and, once all-files access is granted,
 * moves the screen to its second step and stops the poll.
 */
package BraviBex.ir;

import android.os.Build;
import android.os.Environment;

final class ManageAccessResultRunnable implements Runnable {
    private final ManageAccessPollTask pollTask;

    ManageAccessResultRunnable(ManageAccessPollTask pollTask) {
        this.pollTask = pollTask;
    }

    @Override
    public final void run() {
        // The SDK_INT guard comes first because isExternalStorageManager exists only from API 30.
        // Below that this check never passes, so the poll keeps ticking.
        if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            pollTask.listener.activity.num.setText("مجوز 2 از 2");
            pollTask.listener.activity.text.setText("لطفاً مجوز دسترسی رو برای فعالسازی عملکرد برنامه بدهید.\n\nبعد از کلیک روی \"دادن مجوز\" دیالوگ باز شده رو تایید کنید.");
            // Check1 is the flag NavigationRunnable reads for the all-files step.
            pollTask.listener.activity.Check1 = true;
            // Check now holds the task created by the button listener, so this stops the poll that
            // posted this runnable.
            pollTask.listener.activity.Check.cancel();
        }
    }
}
