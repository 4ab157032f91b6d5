/*
 * Serves either as a ListenerSet event that only checks the listener, or as a critical section
 * that hands a transport context and the next attempt number to the Uploader's JobInfoScheduler.
 * Which role works depends on the constructor, since execute needs an Uploader owner.
 */
package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadScheduleEvent implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
  // Holds the Uploader when used as a critical section.
  public final Object owner;
  public final Object payload;
  public final int attempt;

  public UploadScheduleEvent(int attempt,
      AnalyticsListener.EventTime eventTime, Object object) {
    this.owner = eventTime;
    this.payload = object;
    this.attempt = attempt;
  }

  public UploadScheduleEvent(int attempt, Uploader uploader, Object object) {
    this.owner = uploader;
    this.payload = object;
    this.attempt = attempt;
  }

  /**
   * The attempt is raised by one before scheduling, so an event built with attempt 2 passes 3,
   * along with false.
   */
  @Override
  public final Object execute() {
    ((JobInfoScheduler) ((Uploader) this.owner).d).a(
        (TransportContext) this.payload, this.attempt + 1
    , false);
    return null;
  }

  @Override
  public final void invoke(Object obj) {
    ((AnalyticsListener) obj).getClass();
  }
}
