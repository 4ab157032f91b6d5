/*
 * Empty final subclass of GradientDrawable that adds no members or behavior.
 */
package BraviBex.ir;

import android.graphics.drawable.GradientDrawable;

public final class BadgeShape extends GradientDrawable {
}
