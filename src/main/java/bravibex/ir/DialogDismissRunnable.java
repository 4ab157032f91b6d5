/*
 * Closes the profile list on the UI thread: if the activity's CheckListProfileSetting flag is
 * still set, it cancels ProfileListSetting, refreshes the list page, clears the flag and dismisses
 * the dialog.
 */
package BraviBex.ir;

public final class DialogDismissRunnable implements Runnable {
    public final DialogDismissTimerTask timerTask;

    public DialogDismissRunnable(DialogDismissTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        DialogDismissTimerTask timerTask = this.timerTask;
        // Clearing the flag makes any later run do nothing.
        if (timerTask.mainActivity.CheckListProfileSetting) {
            timerTask.mainActivity.ProfileListSetting.cancel();
            timerTask.mainActivity._RefreshListPage();
            timerTask.mainActivity.CheckListProfileSetting = false;
            timerTask.dialog.dismiss();
        }
    }
}
