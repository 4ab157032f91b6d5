/*
 * TimerTask whose run, called on the timer's background thread, posts a DownloadTimerRunnable to
 * the MainActivity UI thread so dialog and toast work happens there.
 */
package BraviBex.ir;

import java.util.TimerTask;

public final class DownloadTimerTask extends TimerTask {
    public final MainActivity.DownloadTask downloadTask;

    @Override
    public final void run() {
        this.downloadTask.mainActivity.runOnUiThread(new DownloadTimerRunnable(this));
    }

    public DownloadTimerTask(MainActivity.DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

}
