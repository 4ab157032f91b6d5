/*
 * Handles network-type changes reported by NetworkTypeObserver by updating a DefaultBandwidthMeter
 * that it shares with the player. Under the meter's lock it records the new type in field m. For
 * most types it also stores c(networkType) in k and passes the byte count in h, k and the elapsed
 * sample time to d. It then zeroes the counters h, i and j and empties the meter's
 * SlidingPercentile, so later samples start from nothing.
 */
package app.bandwidth;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.SystemClock;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.SlidingPercentile;

import com.google.common.collect.ImmutableList;

public final class NetworkTypeListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter bandwidthMeter;

    public NetworkTypeListener(DefaultBandwidthMeter defaultBandwidthMeter) {
        this.bandwidthMeter = defaultBandwidthMeter;
    }

    public final void a(int networkType) {
        DefaultBandwidthMeter defaultBandwidthMeter = this.bandwidthMeter;
        ImmutableList immutableList = DefaultBandwidthMeter.n;
        synchronized (defaultBandwidthMeter) {
            int previousType = defaultBandwidthMeter.m;
            // A change is applied only when the type really differs and either no type has been
            // recorded yet (m is 0) or flag d is set, so repeated reports of the same type do
            // nothing.
            if ((previousType == 0 || defaultBandwidthMeter.d) && previousType != networkType) {
                defaultBandwidthMeter.m = networkType;
                // Types 0, 1 and 8 only update m; they leave k, the counters and the percentile as
                // they were.
                if (networkType != 1 && networkType != 0 && networkType != 8) {
                    defaultBandwidthMeter.k = defaultBandwidthMeter.c(networkType);
                    ((SystemClock) defaultBandwidthMeter.c).getClass();
                    long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                    // Elapsed time counts from g only while f is positive; with f at 0 the value
                    // passed is 0 whatever g holds.
                    int sampleElapsedTimeMs = defaultBandwidthMeter.f > 0 ? (int) (elapsedRealtime - defaultBandwidthMeter.g) : 0;
                    defaultBandwidthMeter.d(defaultBandwidthMeter.h, defaultBandwidthMeter.k, sampleElapsedTimeMs);
                    defaultBandwidthMeter.g = elapsedRealtime;
                    defaultBandwidthMeter.h = 0L;
                    defaultBandwidthMeter.j = 0L;
                    defaultBandwidthMeter.i = 0L;
                    SlidingPercentile slidingPercentile = defaultBandwidthMeter.e;
                    slidingPercentile.b.clear();
                    slidingPercentile.d = -1;
                    slidingPercentile.e = 0;
                    slidingPercentile.f = 0;
                }
            }
        }
    }
}
