/*
 * Saves an uncaught exception's stack trace, tagged with the current session's start time, in
 * private preferences. It then passes the exception on to whichever handler was installed before
 * this one.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // commit(), not apply(): the process ends right after.
        AppHolder.context.getSharedPreferences("app_crash_reports", Context.MODE_PRIVATE).edit()
                .putLong("crash_session_started_at", AppHolder.sessionStartedAt)
                .putString("crash_stack_trace", Log.getStackTraceString(throwable))
                .commit();
        // With no earlier handler, nothing else sees the exception once it has been saved.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
