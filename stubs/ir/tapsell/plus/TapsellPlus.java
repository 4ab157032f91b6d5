package ir.tapsell.plus;

import android.app.Activity;

import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

/**
 * Stand-in for the Tapsell Plus ad service, which is not served here: only the members the app
 * calls. It serves no ad: a rewarded-ad request answers with the error callback. Only a test's own
 * call to {@link #serveRewardedAds} makes it answer with an ad, which is then watched to the end
 * (opened, rewarded, closed). Callbacks run on the UI thread.
 */
public final class TapsellPlus {
    private static boolean servesAds = false;
    private static int responses = 0;

    private TapsellPlus() {
    }

    /** For tests only: whether rewarded-ad requests get an ad from now on. */
    public static void serveRewardedAds(boolean serve) {
        servesAds = serve;
    }

    public static void initialize(Activity activity, String key, TapsellPlusInitListener listener) {
        activity.runOnUiThread(() -> listener.onInitializeSuccess(AdNetworks.TAPSELL));
    }

    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        if (servesAds) {
            TapsellPlusAdModel ad = new TapsellPlusAdModel(zoneId + "-" + (++responses));
            activity.runOnUiThread(() -> callback.response(ad));
        } else {
            activity.runOnUiThread(() -> callback.error("No ad available"));
        }
    }

    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        activity.runOnUiThread(() -> {
            if (!servesAds || responseId == null) {
                listener.onError(new TapsellPlusErrorModel());
                return;
            }
            TapsellPlusAdModel ad = new TapsellPlusAdModel(responseId);
            listener.onOpened(ad);
            listener.onRewarded(ad);
            listener.onClosed(ad);
        });
    }
}
