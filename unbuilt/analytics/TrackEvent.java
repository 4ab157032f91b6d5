/*
 * Delivers a track event to an AnalyticsListener, keeping only the event type.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class TrackEvent implements ListenerSet.Event {
    public final int eventType;

    public TrackEvent(AnalyticsListener.EventTime eventTime, int value, int eventType) {
        this.eventType = eventType;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Types 0 to 3 and every other value return after the same cast and null check, so a null
        // listener throws NullPointerException and a non-listener throws ClassCastException.
        int i = this.eventType;
        if (i == 0) {
            analyticsListener.getClass();
            return;
        } else if (i == 1) {
            analyticsListener.getClass();
            return;
        } else if (i == 2) {
            analyticsListener.getClass();
            return;
        } else if (i == 3) {
            analyticsListener.getClass();
            return;
        } else {
            analyticsListener.getClass();
            return;
        }
    }

}
