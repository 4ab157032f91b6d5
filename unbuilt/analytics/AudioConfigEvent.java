/*
 * Carries an analytics event to an AnalyticsListener through ListenerSet, keeping only the event
 * type from its constructor arguments.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioConfigEvent implements ListenerSet.Event {
    public final int eventType;

    public AudioConfigEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int eventType) {
        this.eventType = eventType;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        int i = this.eventType;
        // Both event types take the same path: the cast throws ClassCastException for a
        // non-listener, and getClass throws NullPointerException for null, with no other effect.
        if (i == 0) {
            analyticsListener.getClass();
        } else {
            analyticsListener.getClass();
        }
    }

}
