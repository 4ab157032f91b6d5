/*
 * Defers a count-and-time call on a video event dispatcher; which of two calls is made is fixed by
 * which constructor built the runnable.
 */
package app.video.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoLongEventRunnable implements Runnable {
    public final int type;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long time;

    /**
     * Count before time selects type 0, which calls k: new VideoLongEventRunnable(d, 5, 1000L)
     * runs b.k(5, 1000).
     */
    public VideoLongEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long time) {
        this.type = 0;
        this.dispatcher = eventDispatcher;
        this.count = count;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        long time = this.time;
        int count = this.count;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        eventDispatcher.getClass();
        switch (type) {
            case 0: {
                int sdkInt = Util.a;
                eventDispatcher.b.k(count, time);
                return;
            }
            default: {
                int sdkInt = Util.a;
                eventDispatcher.b.f(count, time);
                return;
            }
        }
    }

    /**
     * Time before count selects type 1, which calls f with count still first: (d, 1000L, 5) runs
     * b.f(5, 1000). Two plain int arguments match both constructors and do not compile.
     */
    public VideoLongEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long time, int count) {
        this.type = 1;
        this.dispatcher = eventDispatcher;
        this.time = time;
        this.count = count;
    }
}
