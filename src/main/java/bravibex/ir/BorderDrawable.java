/*
 * Plain GradientDrawable subclass the activity styles as the search field's bordered background.
 */
package BraviBex.ir;

import android.graphics.drawable.GradientDrawable;

public final class BorderDrawable extends GradientDrawable {}
