/*
 * Delivers a session event to an AnalyticsListener, keeping only the event type from its
 * arguments.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class SessionIdEvent implements ListenerSet.Event {
    public final int eventType;

    public SessionIdEvent(AnalyticsListener.EventTime eventTime, String id, int eventType) {
        this.eventType = eventType;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        int i = this.eventType;
        // Both branches only cast and null-check the listener, so type 0 and every other type have
        // the same effect.
        if (i == 0) {
            analyticsListener.getClass();
        } else {
            analyticsListener.getClass();
        }
    }

}
