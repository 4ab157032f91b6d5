/*
 * Reads the player edit-mode background colour from app resources and fetches the DownloadManager
 * system service from a context.
 */
package platform;

import BraviBex.ir.R;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;

public abstract class SystemServices {

    public static int getEditModeBackgroundColor(Resources resources) {
        // A null theme resolves the colour without theme attributes.
        return resources.getColor(R.color.exo_edit_mode_background_color, null);
    }

    public static Object getDownloadManager(Context context) {
        // Returned as Object, so callers must cast it; the platform may return null when the
        // service is unavailable.
        return context.getSystemService(DownloadManager.class);
    }
}
