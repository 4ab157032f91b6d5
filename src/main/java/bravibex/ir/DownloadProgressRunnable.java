/*
 * Runs on the UI thread on each timer tick and acts on the activity's numeric Pro code. 22 means
 * the download finished, so the directory is refreshed for the saved file. 23 shows an
 * incomplete-download toast and 24 shows a cancelled-download toast. Each handled code dismisses
 * PROCESS and cancels the activity's Timer.
 */
package BraviBex.ir;

public final class DownloadProgressRunnable implements Runnable {
	public final DownloadProgressTimerTask timerTask;
	public DownloadProgressRunnable(DownloadProgressTimerTask timerTask){
		this.timerTask = timerTask;
	}
	
	@Override
	public final void run() {
		if (timerTask.downloadTask.activity.Pro == 22d) {
			timerTask.downloadTask.activity._RefreshDirectory(timerTask.downloadTask.activity.type.equals("video") ? timerTask.downloadTask.activity.filename + ".mp4" : timerTask.downloadTask.activity.filename + ".png");
			// Three increments move Pro from 22 to 25, past the 23 and 24 checks below, so at most
			// one branch fires per pass.
			timerTask.downloadTask.activity.Pro++;
			timerTask.downloadTask.activity.Pro++;
			timerTask.downloadTask.activity.Pro++;
			timerTask.downloadTask.activity.PROCESS.dismiss();
			timerTask.downloadTask.activity.Timer.cancel();
		}
		if (timerTask.downloadTask.activity.Pro == 23d) {
			ToastHelper.show(timerTask.downloadTask.activity.getApplicationContext(), "دانلود کامل نشد!");
			timerTask.downloadTask.activity.Pro++;
			timerTask.downloadTask.activity.Pro++;
			timerTask.downloadTask.activity.Pro++;
			timerTask.downloadTask.activity.PROCESS.dismiss();
			timerTask.downloadTask.activity.Timer.cancel();
		}
		if (timerTask.downloadTask.activity.Pro == 24d) {
			ToastHelper.show(timerTask.downloadTask.activity.getApplicationContext(), "دانلود لغو شد!");
			timerTask.downloadTask.activity.Pro++;
			timerTask.downloadTask.activity.Pro++;
			timerTask.downloadTask.activity.Pro++;
			timerTask.downloadTask.activity.PROCESS.dismiss();
			timerTask.downloadTask.activity.Timer.cancel();
		}
	}
}
