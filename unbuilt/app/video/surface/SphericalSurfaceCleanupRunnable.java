/*
 * Tears down a spherical view's surface pair: listeners are told first, then the texture and
 * surface are released and both fields are nulled.
 */
package app.video.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalSurfaceCleanupRunnable implements Runnable {
    public final SphericalGLSurfaceView view;

    public SphericalSurfaceCleanupRunnable(SphericalGLSurfaceView sphericalGLSurfaceView) {
        this.view = sphericalGLSurfaceView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SphericalGLSurfaceView sphericalGLSurfaceView = this.view;
        Surface surface = sphericalGLSurfaceView.p;
        if (surface != null) {
            // Listeners are notified only when p held a surface; the copy-on-write iterator walks
            // a snapshot, so listeners added or removed meanwhile do not change this pass.
            Iterator it = ((CopyOnWriteArrayList) sphericalGLSurfaceView.c).iterator();
            while (it.hasNext()) {
                ((SphericalGLSurfaceView.VideoSurfaceListener) it.next()).m();
            }
        }
        // The texture is released even when p was null.
        SurfaceTexture surfaceTexture = sphericalGLSurfaceView.o;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        if (surface != null) {
            surface.release();
        }
        sphericalGLSurfaceView.o = null;
        sphericalGLSurfaceView.p = null;
    }
}
