/*
 * Looks up the running app's package name through the package manager and rethrows any failure
 * unchecked, so callers need not handle checked exceptions.
 */
package bravibex.config;

import android.content.Context;

import javax.inject.Singleton;

@Singleton
public final class AppConfig {

    private AppConfig(){}

    public static final AppConfig instance;

    static {
        instance = new AppConfig();
    }

    public static String getAppPackageName() {
        try {
            Context appContext = App.Companion.getAppContext();
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).packageName.toString();
        } catch (Throwable throwable) {
            // sneakyThrow throws before returning, so this throw never runs; it only lets the
            // method compile without a return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
