package BraviBex.ir;

import android.view.View;

import java.util.TimerTask;

/**
 * Fires once after the account's profile info has arrived and hides the unfollow tab's loading bar
 * on the UI thread.
 */
public final class UnfollowTimerTask extends TimerTask {
    public final ServerResponseCallback callback;

    public UnfollowTimerTask(ServerResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        final MainActivity activity = callback.mainActivity;
        activity.runOnUiThread(() -> activity.LoadingUnfollow.setVisibility(View.GONE));
    }
}
