/*
 * A click listener that calls k on a PlayerControlView with the negation of its z0 field; both
 * kind values take the same path.
 */
package views;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class PlayerControlClickListener implements View.OnClickListener {

    public final int kind;
    public final PlayerControlView target;

    public PlayerControlClickListener(PlayerControlView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // z0 is read at click time rather than stored in the constructor, so each click
                // passes the current negated value.
                target.k(!target.z0);
                return;
            }

            default: {
                target.k(!target.z0);
                return;
            }
        }
    }
}
