/*
 * Runnable that defers one of two calls on a DashMediaSource, chosen by the action code fixed at
 * construction.
 */
package app.dash;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashRefreshTask implements Runnable {
    public final int action;
    public final DashMediaSource mediaSource;

    public DashRefreshTask(DashMediaSource dashMediaSource, int action) {
        this.action = action;
        this.mediaSource = dashMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        DashMediaSource dashMediaSource = this.mediaSource;
        // Action 0 calls x(), and every other value, such as 1, calls w(false).
        switch (action) {
            case 0:
                int i = DashMediaSource.Q;
                dashMediaSource.x();
                return;
            default:
                int i2 = DashMediaSource.Q;
                dashMediaSource.w(false);
                return;
        }
    }
}
