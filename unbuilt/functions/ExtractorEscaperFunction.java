/*
 * A Guava Function whose behaviour depends on kind. Kind 0 returns its input cast to a media3
 * Track, and any other kind escapes the input string with the Escaper held in target.
 */
package functions;

import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;

public final class ExtractorEscaperFunction implements Function {

    public final int kind;
    public final Object target;

    public ExtractorEscaperFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                // این لمبدا در واقع فقط همون track ورودی را برمی‌گرداند
                return (Track) input;
            default:
                // Throws ClassCastException if target is not an Escaper or input is not a String.
                return ((Escaper) target).escape((String) input);
        }
    }
}
