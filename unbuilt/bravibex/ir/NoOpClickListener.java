package BraviBex.ir;

import android.view.View;

/**
 * Listener for views that must consume clicks without doing anything.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Do nothing.
    }
}
