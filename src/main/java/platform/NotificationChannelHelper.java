/*
 * Static wrappers around Android platform calls. They build a low-importance notification channel
 * for downloads, create a Bitmap with a chosen config, alpha and colour space, and mark a view as
 * important for autofill.
 */
package platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;

public abstract class NotificationChannelHelper {

    public static NotificationChannel createDownloadChannel() {
        // Notifications posted here must use the same channel id, and IMPORTANCE_LOW shows them
        // without sound.
        return new NotificationChannel(
                "downloader_channel",
                "Downloads",
                NotificationManager.IMPORTANCE_LOW);
    }

    public static Bitmap createBitmap(int width,
                                      int height,
                                      Bitmap.Config config,
                                      boolean hasAlpha,
                                      ColorSpace colorSpace) {
        // No DisplayMetrics is supplied, so no display density is applied to the new bitmap.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void noOpInit() {
        // هیچ کار خاصی انجام نمی‌شود.
    }

    public static void setAutofillImportant(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
