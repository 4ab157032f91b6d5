/*
 * Scan-complete callback for MediaScannerConnection that ignores the scanned path and URI, so a
 * finished scan triggers nothing further.
 */
package BraviBex.ir;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
