/*
 * Defers a decoder-counters call on a video event dispatcher until the runnable is executed,
 * choosing by type which dispatcher method receives the counters.
 */
package app.video.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoDecoderCountersRunnable implements Runnable {
    public final int type;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoDecoderCountersRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int type) {
        this.type = type;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        DecoderCounters decoderCounters = this.counters;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Type 0 goes to n without synchronizing; every other value falls to the default branch
        // and calls r.
        switch (type) {
            case 0: {
                // getClass on the dispatcher throws NullPointerException if it is null, before
                // anything is sent.
                eventDispatcher.getClass();
                int sdkInt = Util.a;
                eventDispatcher.b.n(decoderCounters);
                return;
            }
            default: {
                // Same null check on the dispatcher; null counters are caught by synchronized,
                // which throws NullPointerException.
                eventDispatcher.getClass();
                // takes the counters' monitor so their latest values are visible here
                synchronized (decoderCounters) {
                }
                int sdkInt = Util.a;
                eventDispatcher.b.r(decoderCounters);
                return;
            }
        }
    }
}
