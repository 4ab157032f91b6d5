/*
 * Guava Function that builds a new DefaultAnalyticsCollector from the Clock it receives; any other
 * argument type throws ClassCastException.
 */
package player;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.common.base.Function;

public final class AnalyticsCollectorFactory implements Function {
    @Override
    public final Object apply(Object obj) {
        return new DefaultAnalyticsCollector((Clock) obj);
    }
}
