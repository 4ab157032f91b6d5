/*
 * Evaluates a piecewise curve built from a linear piece and a power piece, using the coefficients
 * a to g of a TransferParameters. Kinds 2 and 3 are the forward curves and kinds 0 and 1 undo
 * them. Kinds 1 and 3 add or remove the f and g offsets, which kinds 0 and 2 ignore.
 */
package colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferParametersFunction implements DoubleFunction {

    public final int kind;
    public final TransferParameters parameters;

    public TransferParametersFunction(TransferParameters parameters, int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }

    @Override
    public double invoke(double d) {
        double x = d;
        // kinds 0 and 1 are the inverse curves, 2 and 3 the forward curves
        switch (kind) {
            case 0: {
                TransferParameters p = parameters;
                // Dereferences Rgb.r, which throws NullPointerException if it is null; the value
                // is unused.
                Rgb.r.getClass();
                double value = x;
                double result;
                // The inverse switches at e*d, the value the forward linear piece reaches at its
                // breakpoint e, so each branch undoes the matching forward branch.
                if (value >= p.e * p.d) {
                    double powBase = value;
                    // Undoes (b*x+c)^a: take the a-th root, subtract c, then divide by b. For
                    // example, a 2, b 1, c 0 and value 0.25 give 0.5.
                    result = (Math.pow(powBase, 1.0 / p.a) - p.c) / p.b;
                } else {
                    // The forward linear piece is x*d, so dividing by d inverts it.
                    result = value / p.d;
                }
                return result;
            }

            case 1: {
                TransferParameters p = parameters;
                Rgb.r.getClass();
                double value = x;
                double result;
                if (value >= p.e * p.d) {
                    // Removes the f offset that kind 3 adds to its power branch before taking the
                    // root.
                    double powBase = value - p.f;
                    result = (Math.pow(powBase, 1.0 / p.a) - p.c) / p.b;
                } else {
                    // Inverts value*d + g from kind 3 by subtracting g and then dividing by d.
                    result = (value - p.g) / p.d;
                }
                return result;
            }

            case 2: {
                TransferParameters p = parameters;
                Rgb.r.getClass();
                double value = x;
                double result;
                // Example with a 2, b 1, c 0, d 0.5 and e 0.1: value 0.5 gives 0.25, while value
                // 0.05 takes the linear piece and gives 0.025.
                if (value >= p.e) {
                    double powBase = value * p.b + p.c;
                    // Math.pow returns NaN for a negative base with a non-integer exponent, so the
                    // parameters must keep value*b+c non-negative from e upward.
                    result = Math.pow(powBase, p.a);
                } else {
                    result = value * p.d;
                }
                return result;
            }

            default: {
                TransferParameters p = parameters;
                Rgb.r.getClass();
                double value = x;
                double result;
                if (value >= p.e) {
                    double powBase = value * p.b + p.c;
                    // Same power branch as kind 2, with f added afterwards.
                    result = Math.pow(powBase, p.a) + p.f;
                } else {
                    double linear = value * p.d;
                    // Same linear branch as kind 2, shifted by g.
                    result = linear + p.g;
                }
                return result;
            }
        }
    }
}
