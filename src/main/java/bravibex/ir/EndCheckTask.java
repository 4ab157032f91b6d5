/*
 * Timer task whose only job is to post an EndCheckRunnable to the activity's UI thread.
 */
package BraviBex.ir;

import java.util.TimerTask;

public final class EndCheckTask extends TimerTask {
    public final RubikaActivity outer;

    public EndCheckTask(RubikaActivity outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        EndCheckRunnable runnable = new EndCheckRunnable(this);
        outer.runOnUiThread(runnable);
    }
}
