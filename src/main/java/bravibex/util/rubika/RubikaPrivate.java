/*
 * A singleton that cannot be instantiated from outside and has no state or behaviour.
 */
package bravibex.util.rubika;

public final class RubikaPrivate {

    public static final RubikaPrivate INSTANCE = new RubikaPrivate();

    private RubikaPrivate() {
    }
}
