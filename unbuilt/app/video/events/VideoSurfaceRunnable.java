/*
 * Defers passing a surface and a time to a video event dispatcher until run.
 */
package app.video.events;

import android.view.Surface;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoSurfaceRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    /**
     * Held as Object though the constructor only accepts a Surface.
     */
    public final Object surface;
    public final long time;

    public VideoSurfaceRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, Surface surface, long time) {
        this.dispatcher = eventDispatcher;
        this.surface = surface;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        eventDispatcher.getClass();
        int sdkInt = Util.a;
        // Arguments reach x with time first, the reverse of the constructor's order.
        eventDispatcher.b.x(this.time, this.surface);
    }
}
