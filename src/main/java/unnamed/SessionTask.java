/*
 * Builds the previous session's crash report. A saved crash counts only when its recorded session
 * start equals the start time passed in, so a crash saved under an older session is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class SessionTask implements Callable<String> {
    private final long previousSessionStartedAt;
    private final String appVersion;

    public SessionTask(long previousSessionStartedAt, String appVersion) {
        this.previousSessionStartedAt = previousSessionStartedAt;
        this.appVersion = appVersion;
    }

    // Returns the previous session's crash report, or null when it did not crash.
    @Override
    public String call() {
        SharedPreferences prefs = AppHolder.context.getSharedPreferences("app_crash_reports", Context.MODE_PRIVATE);
        // Zero means no previous session was recorded, and it matches the default read from
        // preferences.
        if (previousSessionStartedAt == 0L
                || prefs.getLong("crash_session_started_at", 0L) != previousSessionStartedAt) {
            return null;
        }
        return "Crash in version " + appVersion + ":\n" + prefs.getString("crash_stack_trace", "");
    }
}
