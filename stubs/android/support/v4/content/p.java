/*
 * Stand-in for an Android support-library helper (android.support.v4.content.p): the support
 * library is not on the build path here, so this class keeps only the two calls the app makes.
 */
package android.support.v4.content;

public final class p {

    private p() {}

    // Called before each use of MainActivity.settings; nothing reads a result, so no effect.
    public static void a() {}

    // Called from SettingsDatabase's catch blocks: logs the exception with its stack trace.
    public static void a(Throwable t) {
        t.printStackTrace();
    }
}
