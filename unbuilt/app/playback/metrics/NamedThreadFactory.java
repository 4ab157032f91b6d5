/*
 * Thread factory giving every thread it creates the configured name.
 */
package app.playback.metrics;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int flag;
    public final String name;

    public NamedThreadFactory(String name, int flag) {
        this.flag = flag;
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Both branches read SDK_INT and return a new, unstarted thread running r under name, so
        // flag does not change the result.
        if (this.flag != 0) {
            int sdkInt = Util.SDK_INT;
            return new Thread(r, this.name);
        }
        int sdkInt = Util.SDK_INT;
        return new Thread(r, this.name);
    }
}
