package BraviBex.ir;

import android.view.View;

/**
 * The page icon on the home header opens the sheet of the account's pages (switch page, log out).
 */
public final class PageIconClickListener implements View.OnClickListener {
    public final ServerResponseCallback callback;

    public PageIconClickListener(ServerResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.mainActivity._pageMeSetting();
    }
}
