/*
 * Serves two callers. As a ListenerSet event it only checks the listener, and as a critical
 * section it stores a future timestamp for a transport context. Which constructor built the
 * instance decides which role can work.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadRetryEvent implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
  // Holds the Uploader when used as a critical section.
  public final Object owner;
  public final Object payload;
  public final long value;

  public UploadRetryEvent(AnalyticsListener.EventTime eventTime,
      Object object, long value) {
    this.owner = eventTime;
    this.payload = object;
    this.value = value;
  }

  public UploadRetryEvent(Uploader uploader, Object object, long value) {
    this.owner = uploader;
    this.payload = object;
    this.value = value;
  }

  @Override
  public final Object execute() {
    // Only instances built with the Uploader constructor can run here; otherwise the cast throws
    // ClassCastException.
    Uploader uploader = (Uploader) this.owner;
    TransportContext transportContext = (TransportContext) this.payload;
    // Adds value to uploader.g.a(): a reading of 1000 plus a value of 30000 gives 31000.
    long timestamp = uploader.g.a() + this.value;
    SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) uploader.c;
    sQLiteEventStore.getClass();
    sQLiteEventStore.m(new com.google.android.datatransport.runtime.scheduling.persistence.c(timestamp, transportContext));
    return null;
  }

  @Override
  public final void invoke(Object obj) {
    ((AnalyticsListener) obj).getClass();
  }
}
