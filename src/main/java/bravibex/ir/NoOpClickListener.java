package BraviBex.ir;

import android.content.DialogInterface;
import android.view.View;

/**
 * Listener for views that must consume clicks without doing anything.
 * As a dialog button, it only lets the dialog close itself.
 */
public final class NoOpClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Do nothing.
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
