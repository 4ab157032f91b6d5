/*
 * Wraps one of two functions of an Rgb colour space so that values stay within the range e to f.
 * Kind 0 clamps the result of k, and any other kind clamps the input before passing it to n.
 */
package colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbClampedFunction implements DoubleFunction {

    public final int kind;
    public final Rgb colorSpace;

    public RgbClampedFunction(Rgb colorSpace, int kind) {
        this.kind = kind;
        this.colorSpace = colorSpace;
    }

    @Override
    public double invoke(double d) {
        switch (kind) {
            case 0:
                // clamp the transformed value to [e, f]
                return RangesKt.coerceIn(
                        colorSpace.k.invoke(d),
                        colorSpace.e,
                        colorSpace.f
                );
            default:
                // clamp the input to [e, f] before transforming
                return colorSpace.n.invoke(
                        RangesKt.coerceIn(d, colorSpace.e, colorSpace.f)
                );
        }
    }
}
