/*
 * Process-wide static state read by the crash handler, the session task and tests.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Future;

public final class AppHolder {
    public static Context context;
    public static long sessionStartedAt;
    // Yields the previous session's crash report, or null.
    public static Future<String> initTask;
}
