/*
 * Stateless static helpers: predicate tests on modifier elements, a subtitle parse into a cue
 * list, a string join, and thin forwards to media3, Compose and key calls with some arguments
 * fixed.
 */
package app.util;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.common.collect.ImmutableList;

import kotlin.jvm.functions.Function1;

public abstract class ComposeStateKt {
    /**
     * Unboxes the predicate result: a null result throws NullPointerException and a non-Boolean
     * throws ClassCastException; elementSatisfies below does the same.
     */
    public static boolean elementMatches(Modifier.Element element, Function1 predicate) {
        return ((Boolean) predicate.invoke(element)).booleanValue();
    }

    public static boolean elementSatisfies(Modifier.Element element, Function1 predicate) {
        return ((Boolean) predicate.invoke(element)).booleanValue();
    }

    public static CuesWithTimingSubtitle parseCuesWithTiming(SubtitleParser subtitleParser, byte[] data, int length) {
        // Items the parser passes to the callback are appended in arrival order; Guava's builder
        // throws on a null item.
        ImmutableList.Builder builder = ImmutableList.builder();
        subtitleParser.a(data, 0, length, SubtitleParser.OutputOptions.c, builder::add);
        return new CuesWithTimingSubtitle(builder.build());
    }

    public static void writeSampleData(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int length) {
        trackOutput.a(length, 0, parsableByteArray);
    }

    /**
     * Compares by reference: combineModifiers(m, Modifier.a) returns m itself, while any other
     * second argument is wrapped together with modifier, modifier first.
     */
    public static Modifier combineModifiers(Modifier modifier, Modifier other) {
        return other != Modifier.a ? new CombinedModifier(modifier, other) : modifier;
    }

    public static void clipPath(Canvas canvas, Path path) {
        canvas.n(path, ClipOp.b);
    }

    public static void clipRect(Canvas canvas, Rect rect) {
        canvas.r(ClipOp.b, rect);
    }

    /**
     * The state is read only after both composer calls return, r before a0.
     */
    public static Object endGroupAndReadState(ComposerImpl composerImpl, boolean flag, int i, MutableState mutableState) {
        composerImpl.r(flag);
        composerImpl.a0(i);
        return mutableState.getValue();
    }

    /**
     * concatWithNumber("page", 3, ".png") gives "page3.png"; a null prefix throws
     * NullPointerException in the StringBuilder constructor, while a null suffix appends the text
     * null.
     */
    public static String concatWithNumber(String prefix, int number, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Runs key1 through key5 in order and discards the results; an exception stops the remaining
     * calls.
     */
    public static void checkKeys(int key1, int key2, int key3, int key4, int key5) {
        Key_androidKt.a(key1);
        Key_androidKt.a(key2);
        Key_androidKt.a(key3);
        Key_androidKt.a(key4);
        Key_androidKt.a(key5);
    }
}
