/*
 * Timer task that posts a DismissDialogRunnable to the activity's UI thread, because view work
 * must not run on the timer thread.
 */
package BraviBex.ir;

import java.util.TimerTask;

public final class DismissDialogTask extends TimerTask {
    public final RubikaActivity outer;

    public DismissDialogTask(RubikaActivity outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        DismissDialogRunnable runnable = new DismissDialogRunnable(this);
        outer.runOnUiThread(runnable);
    }
}
