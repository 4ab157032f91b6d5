/*
 * Turns an ExtractorsFactory into a ProgressiveMediaExtractor.Factory by wrapping the stored
 * factory in a new BundledExtractorsAdapter on each request.
 */
package app.mediasource;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.ExtractorsFactory;

/**
 * Keeps the given extractors factory for building progressive extractors.
 */
public final class ExtractorFactoryAdapter implements ProgressiveMediaExtractor.Factory {
    public final ExtractorsFactory extractorsFactory;

    public ExtractorFactoryAdapter(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // The playerId is ignored; each call returns a fresh adapter, but all of them share the
        // one factory given to the constructor.
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}
