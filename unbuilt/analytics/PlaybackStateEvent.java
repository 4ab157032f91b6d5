/*
 * Delivers a playback state event to an AnalyticsListener, keeping only the event type.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackStateEvent implements ListenerSet.Event {
  public final int eventType;

  public PlaybackStateEvent(int eventType, AnalyticsListener.EventTime eventTime, boolean enabled) {
    this.eventType = eventType;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    // Types 0, 1, 2 and any other value share one effect: ClassCastException for a non-listener
    // and NullPointerException for null.
    switch(this.eventType) {
      case 0:
        analyticsListener.getClass();
        break;
      case 1:
        analyticsListener.getClass();
        break;
      case 2:
        analyticsListener.getClass();
        break;
      default:
        analyticsListener.getClass();
    }
  }
}
