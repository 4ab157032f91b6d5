/*
 * Guava Supplier returning a fresh DefaultLoadControl on every get, not a shared one.
 */
package player;

import androidx.media3.exoplayer.DefaultLoadControl;

import com.google.common.base.Supplier;

public final class LoadControlSupplier implements Supplier {
    @Override
    public final Object get() {
        return new DefaultLoadControl();
    }
}
