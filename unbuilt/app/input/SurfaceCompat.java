/*
 * Static helpers that each make one platform call: creating a named SurfaceSyncGroup, constructing
 * a DeletionRequest.Builder, and setting a SurfaceView's surface lifecycle to 2.
 */
package app.input;

import android.adservices.measurement.DeletionRequest;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class SurfaceCompat {
    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void applySurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
