/*
 * Defers one video event call on a dispatcher until run, with the int type choosing both the
 * target method and the payload's expected type. The constructor stores the payload as Object, so
 * a mismatch surfaces only at run time.
 */
package app.video.events;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int type;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final Object payload;

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, Object payload, int type) {
        this.type = type;
        this.dispatcher = eventDispatcher;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        Object payload = this.payload;
        // payload is a VideoSize for type 0, an Exception for type 1, a String otherwise
        switch (type) {
            // Casts happen inside each branch, so a wrong payload, such as type 0 given a String,
            // throws ClassCastException only when run.
            case 0: {
                VideoSize videoSize = (VideoSize) payload;
                eventDispatcher.getClass();
                int sdkInt = Util.a;
                eventDispatcher.b.a(videoSize);
                return;
            }
            case 1: {
                Exception error = (Exception) payload;
                eventDispatcher.getClass();
                int sdkInt = Util.a;
                eventDispatcher.b.v(error);
                return;
            }
            default: {
                // A null payload passes every cast, since casting null never fails.
                String text = (String) payload;
                eventDispatcher.getClass();
                int sdkInt = Util.a;
                eventDispatcher.b.e(text);
                return;
            }
        }
    }
}
