/*
 * A dialog button listener. When built with mode 1, it sets the value behind
 * UnFollowYabScreenKt.getStartGetFollower() to true on a click.
 */
package dialogs;

import android.content.DialogInterface;

import bravibex.ui.sreens.UnFollowYabScreenKt;

public final class UnFollowClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public UnFollowClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // only mode 1 reacts to the click
        switch (mode) {
            case 1: {
                // The which argument is not checked, so any button of the dialog triggers this.
                UnFollowYabScreenKt.getStartGetFollower().setValue(Boolean.TRUE);
                break;
            }
            default:
                break;
        }
    }
}
