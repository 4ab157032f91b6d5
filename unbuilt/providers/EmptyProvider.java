/*
 * Firebase Provider returning an empty set when flag is nonzero and null when it is zero.
 */
package providers;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptyProvider implements Provider {
    public final int flag;

    public EmptyProvider(int i) {
        this.flag = i;
    }

    @Override
    public final Object get() {
        return this.flag != 0 ? Collections.emptySet() : null;
    }
}
