package graphics;

/**
 * Both methods have empty bodies, so calling them changes nothing.
 */
public abstract class NoOpGraphicsHelpers {

    public static void noOpRelease() {
        // هیچ کاری انجام نمی‌شود
    }

    public static void noOpRender() {
        // هیچ کاری انجام نمی‌شود
    }
}
