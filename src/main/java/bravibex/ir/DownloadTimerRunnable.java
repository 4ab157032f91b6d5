/*
 * UI-thread step posted by DownloadTimerTask on every timer tick; it reads the shared Pro value on
 * MainActivity, and when Pro is 22, 23 or 24 it dismisses PROCESS and cancels Timer.
 */
package BraviBex.ir;

public final class DownloadTimerRunnable implements Runnable {
    public final DownloadTimerTask timerTask;

    @Override
    public final void run() {
        // Pro 22 is the completed path; the refreshed name is filename plus .mp4 when type is
        // "video", otherwise .png, so type must be non-null.
        if (this.timerTask.downloadTask.mainActivity.Pro == (double) 22) {
            if (this.timerTask.downloadTask.mainActivity.type.equals("video")) {
                this.timerTask.downloadTask.mainActivity._RefreshDirectory(this.timerTask.downloadTask.mainActivity.filename + ".mp4");
            } else {
                this.timerTask.downloadTask.mainActivity._RefreshDirectory(this.timerTask.downloadTask.mainActivity.filename + ".png");
            }

            // Three increments move Pro from 22 to 25, so the 23 and 24 checks below cannot also
            // fire in this call.
            this.timerTask.downloadTask.mainActivity.Pro++;
            this.timerTask.downloadTask.mainActivity.Pro++;
            this.timerTask.downloadTask.mainActivity.Pro++;
            this.timerTask.downloadTask.mainActivity.PROCESS.dismiss();
            this.timerTask.downloadTask.mainActivity.Timer.cancel();
        }

        // Pro 23 shows a toast and ends at 26, which keeps the 24 check from matching.
        if (this.timerTask.downloadTask.mainActivity.Pro == 23.0D) {
            ToastHelper.show(this.timerTask.downloadTask.mainActivity.getApplicationContext(), "دانلود کامل نشد!");
            this.timerTask.downloadTask.mainActivity.Pro++;
            this.timerTask.downloadTask.mainActivity.Pro++;
            this.timerTask.downloadTask.mainActivity.Pro++;
            this.timerTask.downloadTask.mainActivity.PROCESS.dismiss();
            this.timerTask.downloadTask.mainActivity.Timer.cancel();
        }

        // Pro 24 shows a different toast and ends at 27.
        if (this.timerTask.downloadTask.mainActivity.Pro == 24.0D) {
            ToastHelper.show(this.timerTask.downloadTask.mainActivity.getApplicationContext(), "دانلود لغو شد!");
            this.timerTask.downloadTask.mainActivity.Pro++;
            this.timerTask.downloadTask.mainActivity.Pro++;
            this.timerTask.downloadTask.mainActivity.Pro++;
            this.timerTask.downloadTask.mainActivity.PROCESS.dismiss();
            this.timerTask.downloadTask.mainActivity.Timer.cancel();
        }
    }

    public DownloadTimerRunnable(DownloadTimerTask timerTask) {
        this.timerTask = timerTask;
    }
}
