/*
 * Adds transferred byte counts and elapsed time into per-session totals held by a
 * MediaMetricsListener. Type 0 only checks the listener. Every other type casts it to
 * MediaMetricsListener and updates two maps, keyed by the string that the listener's b.d lookup
 * returns.
 */
package analytics;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

public final class BytesTransferredEvent implements ListenerSet.Event {
  public final long elapsedMs;
  public final AnalyticsListener.EventTime eventTime;
  public final int eventType;
  public final int bytesCount;

  public BytesTransferredEvent(AnalyticsListener.EventTime eventTime,int bytesCount, long elapsedMs,
      long ignoredValue, int eventType) {
    this.eventType = eventType;
    this.eventTime = eventTime;
    this.bytesCount = bytesCount;
    this.elapsedMs = elapsedMs;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    // Any nonzero type reaches default, so the listener must then be a MediaMetricsListener or the
    // cast throws ClassCastException.
    switch(this.eventType) {
      case 0:
        analyticsListener.getClass();
        break;
      default:
        MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) analyticsListener;
        mediaMetricsListener.getClass();
        MediaSource.MediaPeriodId mediaPeriodId = this.eventTime.d;
        // Without a media period there is no key, so the event is dropped and neither map changes.
        if (mediaPeriodId != null) {
          Timeline timeline = this.eventTime.b;
          String id = mediaMetricsListener.b.d(timeline,
              mediaPeriodId);
          HashMap<String, Long> hashMap = mediaMetricsListener.h;
          // Example: with 400 stored in h and an elapsedMs of 250, h then holds 650; g grows by
          // bytesCount the same way, widened from int to long.
          Long storedElapsed = hashMap.get(id);
          HashMap<String, Long> hashMap2 = mediaMetricsListener.g;
          Long storedBytes = hashMap2.get(id);
          // Accumulates the totals per session, starting from zero.
          hashMap.put(id, (storedElapsed == null ? 0L : storedElapsed) + this.elapsedMs);
          hashMap2.put(id, (storedBytes == null ? 0L : storedBytes) + this.bytesCount);
        }
        break;
    }
  }
}
