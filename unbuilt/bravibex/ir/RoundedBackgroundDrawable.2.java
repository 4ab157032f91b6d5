package BraviBex.ir;

import android.graphics.drawable.GradientDrawable;

/**
 * Adds nothing to GradientDrawable; shape and colour come from inherited setters.
 */
public final class RoundedBackgroundDrawable extends GradientDrawable {
}
