/*
 * Records a position change reason on a MediaMetricsListener.
 */
package analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

public final class PositionChangeEvent implements ListenerSet.Event {
  public final int reason;

  public PositionChangeEvent(
      int reason, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2,
      AnalyticsListener.EventTime eventTime) {
    this.reason = reason;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    analyticsListener.getClass();
    // Any listener that isn't a MediaMetricsListener throws ClassCastException here.
    MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) analyticsListener;
    int i = this.reason;
    // Reason 1 sets u_2, and nothing here clears it: after reasons 1 then 0, k is 0 but u_2 stays
    // true.
    if (i == 1) {
      mediaMetricsListener.u_2 = true;
    }
    mediaMetricsListener.k = i;
  }
}
