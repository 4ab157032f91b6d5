/*
 * One-shot timer task scheduled by DirectoryLoaderThread. It hands a new CopyFilesRunnable to the
 * activity's UI thread.
 */
package BraviBex.ir;

import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {
    public final DirectoryLoaderThread loader;

    public RefreshTimerTask(DirectoryLoaderThread loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.outer.runOnUiThread(new CopyFilesRunnable(this));
    }
}
