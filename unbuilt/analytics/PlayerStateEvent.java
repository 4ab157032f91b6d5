/*
 * Delivers a player state event to an AnalyticsListener, keeping just the event type from the
 * constructor.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerStateEvent implements ListenerSet.Event {
  public final int eventType;

  public PlayerStateEvent(AnalyticsListener.EventTime eventTime, int eventType) {
    this.eventType = eventType;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    // Six branches, types 0 to 4 plus default, all reduce to a cast and a null check, so no
    // listener state changes whatever the type.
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
      case 3:
        analyticsListener.getClass();
        break;
      case 4:
        analyticsListener.getClass();
        break;
      default:
        analyticsListener.getClass();
    }
  }
}
