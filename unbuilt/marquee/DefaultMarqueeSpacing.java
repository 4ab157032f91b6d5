/*
 * Marquee spacing fixed at a fraction of about one third.
 */
package marquee;

import androidx.compose.foundation.MarqueeSpacing;

public final class DefaultMarqueeSpacing implements MarqueeSpacing {

    public final float spacingFraction;

    public DefaultMarqueeSpacing() {
        this.spacingFraction = 0.33333334F;
    }
}
