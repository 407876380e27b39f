/*
 * Sets up process-wide state at launch: it stores the session start time, swaps the saved
 * previous-session start and version for the current ones, installs a crash handler over the prior
 * default, and passes the old values to a background task.
 */
package com.cyrodex.fenrotor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.NullChecks;
import unnamed.CrashHandler;
import unnamed.SessionTask;
import unnamed.AppHolder;

public final class FenroTorApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppHolder.context = this;
        AppHolder.sessionStartedAt = System.currentTimeMillis();

        Context context = AppHolder.context;
        if (context == null) {
            NullChecks.throwUninitializedProperty("context");
        }
        // Read the previous session's data before it is overwritten with the current one
        SharedPreferences prefs = context.getSharedPreferences("app_crash_reports", Context.MODE_PRIVATE);
        // 0 means no session was saved, as on first launch after install or after app data is
        // cleared.
        long previousSessionStartedAt = prefs.getLong("session_started_at", 0L);
        String appVersion = prefs.getString("session_version", "Unknown");
        if (appVersion == null) {
            appVersion = "Unknown";
        }
        // commit() writes synchronously, so the new values are saved before the crash handler is
        // installed.
        prefs.edit()
                .putLong("session_started_at", AppHolder.sessionStartedAt)
                .putString("session_version", "5.2.0 (162)")
                .commit();

        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The prior default handler is passed into the new one so it stays reachable.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultHandler));

        ExecutorService service = Executors.newSingleThreadExecutor();
        AppHolder.initTask = service.submit(new SessionTask(previousSessionStartedAt, appVersion));
        // shutdown() still runs the task already submitted but takes no new ones, so the single
        // thread can end afterwards.
        service.shutdown();
    }
}
