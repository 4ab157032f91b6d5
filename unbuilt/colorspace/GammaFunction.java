/*
 * A transfer function that raises its input to a power after clamping it below at zero. Kind 0
 * uses the exponent 1/gamma, and any other kind uses gamma.
 */
package colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class GammaFunction implements DoubleFunction {

    public final int kind;
    public final double gamma;

    public GammaFunction(int kind, double gamma) {
        this.kind = kind;
        this.gamma = gamma;
    }

    @Override
    public double invoke(double d) {
        switch (kind) {
            case 0:
                // oetf(d) = pow(if (d < 0.0) 0.0 else d, 1.0 / gamma)
                Rgb.r.getClass();
                // Clamping keeps Math.pow from getting a negative base with a fractional exponent,
                // which gives NaN. For example, gamma 2.2 and d 0.5 give about 0.73.
                double valueForOetf = d < 0.0 ? 0.0 : d;
                return Math.pow(valueForOetf, 1.0 / gamma);

            default:
                // eotf(d) = pow(if (d < 0.0) 0.0 else d, gamma)
                Rgb.r.getClass();
                double valueForEotf = d < 0.0 ? 0.0 : d;
                // With gamma 2.2, an input of 0.73 comes back as about 0.5, the inverse of kind 0.
                return Math.pow(valueForEotf, gamma);
        }
    }
}
