package bravibex.ui.theme;

import android.graphics.Color;

public abstract class ColorKt {
    /**
     * These run during class initialization; a malformed hex string makes Color.parseColor throw
     * and the class fail to load.
     */
    public static final long primaryRed = parseArgbColor("FF", "F53E4F");
    public static final long primaryRedSoft = parseArgbColor("AB", "F53E4F");
    public static final long primaryRedMuted = parseArgbColor("AA", "F53E4F");
    public static final long lightRedSurface = androidx.compose.ui.graphics.ColorKt.Color(4294945382L);
    public static final long primaryRedFaint = parseArgbColor("22", "F53E4F");
    public static final long darkRedBackground = androidx.compose.ui.graphics.ColorKt.Color(4294832629L);
    public static final long neutralSurface = androidx.compose.ui.graphics.ColorKt.Color(4282466625L);
    public static final long neutralLight = androidx.compose.ui.graphics.ColorKt.Color(2856403265L);
    public static final long white = parseArgbColor("ff", "ffffff");

    public static final long getPrimaryRedSoft() {
        return primaryRedSoft;
    }

    public static final long getDarkRedBackground() {
        return darkRedBackground;
    }

    public static final long getNeutralSurface() {
        return neutralSurface;
    }

    /**
     * Builds "#" + alpha + rgb, so alpha must be two hex digits and rgb six; "AB" gives alpha 171
     * of 255, about 67%.
     */
    public static final long parseArgbColor(String alpha, String rgb) {
        int argb = Color.parseColor("#" + alpha + rgb);
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    public static final long getWhite() {
        return white;
    }
}
