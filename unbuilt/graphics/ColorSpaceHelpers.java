/*
 * Static helpers over android.graphics.ColorSpace. They build RGB colour spaces from primaries and
 * a white point, either from parametric coefficients or from explicit transfer functions with a
 * value range. They also read a space's range and create TransferParameters.
 */
package graphics;

import android.graphics.ColorSpace;

public abstract class ColorSpaceHelpers {

    public static ColorSpace.Rgb createRgbColorSpace(
            String name,
            float[] primaries,
            float[] whitePoint,
            ColorSpace.Rgb.TransferParameters parameters) {
        // primaries holds 6 xy or 9 XYZ values and whitePoint holds 2 or 3; other lengths make the
        // constructor throw.
        return new ColorSpace.Rgb(name, primaries, whitePoint, parameters);
    }

    public static ColorSpace.Rgb createRgbColorSpaceWithTransfer(
            String name,
            float[] primaries,
            float[] whitePoint,
            androidx.compose.ui.graphics.a_2 oetf,
            androidx.compose.ui.graphics.a_2 eotf,
            float min,
            float max) {
        // The platform constructor throws IllegalArgumentException unless min is less than max.
        return new ColorSpace.Rgb(name, primaries, whitePoint,
                oetf,
                eotf,
                min, max);
    }

    public static float getColorSpaceMin(ColorSpace colorSpace) {
        // Only component 0 is read; an RGB space built with min and max gives the same range to
        // every component.
        return colorSpace.getMinValue(0);
    }

    public static float getColorSpaceMax(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static ColorSpace.Rgb.TransferParameters createTransferParameters(
            double a,
            double b,
            double c,
            double d,
            double e,
            double f,
            double g) {
        // The argument order follows the platform curve: a is the exponent, b and c scale and
        // offset the input, d is the linear slope, e the breakpoint, and f and g the extra
        // offsets.
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }
}
