/*
 * Delivers a load event to an AnalyticsListener, keeping only the event type, with three branches
 * that each just check the listener.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadCompletedEvent implements ListenerSet.Event {
  public final int eventType;

  public LoadCompletedEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData, int eventType) {
    this.eventType = eventType;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    // Type 0, type 1 and any other value behave alike: a null listener throws NullPointerException
    // and nothing else changes.
    switch(this.eventType) {
      case 0:
        analyticsListener.getClass();
        break;
      case 1:
        analyticsListener.getClass();
        break;
      default:
        analyticsListener.getClass();
    }
  }
}
