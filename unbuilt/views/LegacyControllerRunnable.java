/*
 * A Runnable that calls one of two methods on a LegacyPlayerControlView, chosen by kind: g for
 * kind 0 and a for any other kind.
 */
package views;

import androidx.media3.ui.LegacyPlayerControlView;

public final class LegacyControllerRunnable implements Runnable {

    public final int kind;
    public final LegacyPlayerControlView target;

    public LegacyControllerRunnable(LegacyPlayerControlView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Reads the static s0 and discards it before the call.
                int __ = LegacyPlayerControlView.s0;
                target.g();
                return;
            default:
                target.a();
                return;
        }
    }
}
