package BraviBex.ir;

import android.content.DialogInterface;

/**
 * Dialog button that only lets the dialog close itself.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
