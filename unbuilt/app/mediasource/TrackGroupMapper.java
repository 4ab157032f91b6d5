/*
 * Guava Function with three mappings chosen by mode. Mode 0 turns a MediaPeriod's TrackGroupArray
 * into an immutable list by running a mode-2 mapper over its b list. Mode 2 returns each
 * TrackGroup's field c. Mode 1 returns the simple class name of whatever an Extractor's b()
 * returns.
 */
package app.mediasource;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.Extractor;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

public final class TrackGroupMapper implements Function {
    public final int mode;

    public TrackGroupMapper(int i) {
        this.mode = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                TrackGroupArray p = ((MediaPeriod) obj).p();
                // getClass here makes a null result from p() fail at once with
                // NullPointerException.
                p.getClass();
                // Lists.transform gives a lazy view, and copyOf evaluates it once, so the returned
                // list keeps its contents even if b changes later.
                return ImmutableList.copyOf(Lists.transform(p.b, new TrackGroupMapper(2)));
            case 1:
                Extractor extractor = (Extractor) obj;
                // A null result from b() would throw NullPointerException at getClass.
                return extractor.b().getClass().getSimpleName();
            default:
                TrackGroup trackGroup = (TrackGroup) obj;
                TrackGroupArray trackGroupArray2 = TrackGroupArray.d;
                return trackGroup.c;
        }
    }
}
