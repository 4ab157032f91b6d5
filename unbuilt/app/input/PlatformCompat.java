/*
 * Static helpers that each wrap a single call: building a MediaCodec crypto pattern or a
 * LocaleList, setting or clearing an EditorInfo's hint locales, and completing a CompletableFuture
 * normally or with an error.
 */
package app.input;

import android.media.MediaCodec;
import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public abstract class PlatformCompat {
    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int i, int i2) {
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }

    public static LocaleList newLocaleList(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static void noOp() {
    }

    public static void clearHintLocales(EditorInfo editorInfo) {
        // Assigning null removes any hint locales set earlier on this EditorInfo.
        editorInfo.hintLocales = null;
    }

    public static void setHintLocales(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }

    public static void completeFuture(CompletableFuture completableFuture, Object obj) {
        // complete and completeExceptionally only take effect on a future that is not yet done, so
        // a later call leaves an earlier result in place.
        completableFuture.complete(obj);
    }

    public static void completeFutureExceptionally(CompletableFuture completableFuture, Throwable th) {
        completableFuture.completeExceptionally(th);
    }

    /**
     * Same as completeFutureExceptionally, but the parameter type limits the error to an
     * HttpException.
     */
    public static void completeFutureWithHttpError(CompletableFuture completableFuture, HttpException httpException) {
        completableFuture.completeExceptionally(httpException);
    }
}
