/*
 * A GradientDrawable subtype that the help list rows use as their rounded background.
 */
package BraviBex.ir;

import android.graphics.drawable.GradientDrawable;

public final class RoundedBackgroundDrawable extends GradientDrawable {}
