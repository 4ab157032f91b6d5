/*
 * Supplies a new MediaSource.Factory on each get by reflectively calling the no-argument public
 * constructor of the stored class.
 */
package app.mediasource;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class FactoryInstantiator implements Supplier {
    public final Class factoryClass;

    public FactoryInstantiator(Class cls) {
        this.factoryClass = cls;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        Class cls = this.factoryClass;
        try {
            // A class that is not a MediaSource.Factory fails this cast inside the try, so it also
            // ends up as IllegalStateException.
            return (MediaSource.Factory) cls.getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            // Any failure, such as a missing constructor or a constructor that throws, is rethrown
            // unchecked with the original exception as its cause.
            throw new IllegalStateException(e);
        }
    }
}
