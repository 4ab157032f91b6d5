/*
 * A Runnable that does nothing when run, for places that require a callback.
 */
package views;

public final class NoOpRunnable implements Runnable {

    @Override
    public void run() {
        // no-op
    }
}
