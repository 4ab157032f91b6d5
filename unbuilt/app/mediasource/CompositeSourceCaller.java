/*
 * Passes timeline updates from a child MediaSource to its parent CompositeMediaSource. Each time,
 * it hands w the token stored at construction together with the reporting source and its timeline.
 */
package app.mediasource;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class CompositeSourceCaller implements MediaSource.MediaSourceCaller {
    public final CompositeMediaSource compositeSource;
    public final Object token;

    public CompositeSourceCaller(CompositeMediaSource compositeMediaSource, Object obj) {
        this.compositeSource = compositeMediaSource;
        this.token = obj;
    }

    @Override // androidx.media3.exoplayer.source.MediaSource.MediaSourceCaller
    public final void a(MediaSource mediaSource, Timeline timeline) {
        // The token goes through unchanged on every callback.
        this.compositeSource.w(this.token, mediaSource, timeline);
    }
}
