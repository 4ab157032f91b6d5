/*
 * Folds decoder counters into running totals on a MediaMetricsListener when the event type is 0;
 * other types only touch the listener.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

public final class DecoderCountersEvent implements ListenerSet.Event {
    public final DecoderCounters counters;
    public final int eventType;

    public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int eventType) {
        this.eventType = eventType;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        int i = this.eventType;
        // Type 0 casts to MediaMetricsListener, so a plain AnalyticsListener here throws
        // ClassCastException.
        if (i == 0) {
            MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) analyticsListener;
            // Totals grow on each dispatch: x at 3 with counters.g of 2 becomes 5, and dispatching
            // the same event twice adds it twice.
            mediaMetricsListener.x = mediaMetricsListener.x + this.counters.g;
            mediaMetricsListener.y = mediaMetricsListener.y + this.counters.e_3;
            return;
        } else if (i == 1) {
            analyticsListener.getClass();
            return;
        } else if (i == 2) {
            analyticsListener.getClass();
            return;
        } else {
            analyticsListener.getClass();
            return;
        }
    }

}
