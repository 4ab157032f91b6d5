/*
 * TimerTask that posts a DownloadProgressRunnable to the download activity's UI thread on every
 * tick, because java.util.Timer runs tasks on its own background thread.
 */
package BraviBex.ir;

import java.util.TimerTask;

public final class DownloadProgressTimerTask extends TimerTask {
	public final InfopageActivity.DownloadTask downloadTask;
	public DownloadProgressTimerTask(InfopageActivity.DownloadTask downloadTask){
		this.downloadTask = downloadTask;
	}
	
	@Override
	public final void run() {
		downloadTask.activity.runOnUiThread(new DownloadProgressRunnable(this));
	}
}
