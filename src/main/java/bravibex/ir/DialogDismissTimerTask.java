/*
 * Timer task that, when it fires on the timer thread, posts a DialogDismissRunnable to the
 * activity's UI thread, because the dialog and views must be changed there.
 */
package BraviBex.ir;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.TimerTask;

public final class DialogDismissTimerTask extends TimerTask {
    public final MainActivity mainActivity;
    public final BottomSheetDialog dialog;

    public DialogDismissTimerTask(MainActivity mainActivity, BottomSheetDialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        DialogDismissRunnable runnable = new DialogDismissRunnable(this);
        mainActivity.runOnUiThread(runnable);
    }
}
