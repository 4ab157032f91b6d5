/*
 * Delivers a playback error: type 0 only checks the listener, while other types store the
 * exception on a MediaMetricsListener.
 */
package analytics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

public final class PlaybackErrorEvent2 implements ListenerSet.Event {
    public final int eventType;
    public final PlaybackException playbackException;

    /**
     * The ExoPlaybackException is held through its PlaybackException supertype.
     */
    public PlaybackErrorEvent2(AnalyticsListener.EventTime eventTime, ExoPlaybackException playbackException, int eventType) {
        this.eventType = eventType;
        this.playbackException = playbackException;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        int i = this.eventType;
        // Type 0 returns after the null check. Any other type falls through, casts to
        // MediaMetricsListener and overwrites n, so a later error replaces an earlier one.
        if (i == 0) {
            analyticsListener.getClass();
            return;
        }
        ((MediaMetricsListener) analyticsListener).n = this.playbackException;
    }
}
