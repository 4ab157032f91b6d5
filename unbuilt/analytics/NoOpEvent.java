/*
 * ListenerSet event whose only effect is the cast and a null check on the listener.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class NoOpEvent implements ListenerSet.Event {
  @Override
  public final void invoke(Object obj) {
    ((AnalyticsListener) obj).getClass();
  }
}
