/*
 * Carries one load failure in two roles. As a Consumer it forwards the failure to a
 * MediaSourceEventListener, and as a ListenerSet event it records load data on a
 * MediaMetricsListener. Both roles read the same final fields, which the constructor sets once.
 */
package analytics;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadErrorEvent implements
    ListenerSet.Event,
    Consumer {
  /**
   * Typed Object, but it must be a MediaSourceEventListener.EventDispatcher when accept runs;
   * invoke never reads it.
   */
  public final Object dispatcher;
  public final LoadEventInfo loadInfo;
  public final MediaLoadData mediaLoadData;
  public final IOException exception;
  public final boolean wasCancelled;

  public LoadErrorEvent(Object object,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      IOException iOException,
      boolean wasCancelled) {
    this.dispatcher = object;
    this.loadInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
    this.exception = iOException;
    this.wasCancelled = wasCancelled;
  }

  @Override
  public final void accept(Object obj) {
    // The window index and media period come from the dispatcher at call time, while the load
    // details come from this event, so one event can be sent to many listeners with identical
    // arguments.
    MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.dispatcher;
    MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
    int windowIndex = eventDispatcher.windowIndex;
    MediaSource.MediaPeriodId mediaPeriodId = eventDispatcher.mediaPeriodId;
    LoadEventInfo loadEventInfo = this.loadInfo;
    MediaLoadData mediaLoadData = this.mediaLoadData;
    IOException iOException = this.exception;
    boolean wasCancelled = this.wasCancelled;
    mediaSourceEventListener.onLoadError(windowIndex, mediaPeriodId,loadEventInfo,
        mediaLoadData, iOException, wasCancelled);
  }

  @Override
  public final void invoke(Object obj) {
    // Fails with ClassCastException unless the listener is a MediaMetricsListener; each call
    // overwrites v with this event's mediaLoadData.a.
    MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) (AnalyticsListener) obj;
    mediaMetricsListener.getClass();
    mediaMetricsListener.v = this.mediaLoadData.a;
  }
}
