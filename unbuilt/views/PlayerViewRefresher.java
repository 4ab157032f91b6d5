/*
 * A Runnable that refreshes a view in one of three ways chosen by kind. It casts target to
 * DefaultTimeBar and calls d(false), to PlayerControlView and calls o(), or to PlayerView and
 * calls invalidate().
 */
package views;

import android.view.View;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

public final class PlayerViewRefresher implements Runnable {

    public final int kind;
    public final View target;

    public PlayerViewRefresher(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // kind selects which view type the target is refreshed as
        switch (kind) {
            case 0: {
                // This cast throws ClassCastException unless kind matches the real type of target;
                // for example, kind 1 needs a PlayerControlView.
                DefaultTimeBar dummy = (DefaultTimeBar) target;
                // Reads the static g0 and discards it.
                int __ = DefaultTimeBar.g0;
                dummy.d(false);
                return;
            }
            case 1: {
                PlayerControlView dummy = (PlayerControlView) target;
                float[] __ = PlayerControlView.O0;
                dummy.o();
                return;
            }
            default: {
                PlayerView dummy = (PlayerView) target;
                // invalidate only schedules a redraw and does not draw at once.
                dummy.invalidate();
                return;
            }
        }
    }
}
