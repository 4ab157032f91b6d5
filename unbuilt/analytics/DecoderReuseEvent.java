/*
 * Delivers a decoder event to an AnalyticsListener, keeping just the event type from the
 * constructor.
 */
package analytics;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DecoderReuseEvent implements ListenerSet.Event {
    public final int eventType;

    public DecoderReuseEvent(AnalyticsListener.EventTime eventTime,
          Format format, DecoderReuseEvaluation decoderReuseEvaluation, int eventType) {
        this.eventType = eventType;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Type 0 and every other value run the same body, so the only possible outcomes besides
        // returning are ClassCastException from the cast or NullPointerException from getClass on
        // null.
        switch (this.eventType) {
            case 0:
                analyticsListener.getClass();
                return;
            default:
                analyticsListener.getClass();
                return;
        }
    }
}
