/*
 * Robolectric tests of application startup. The first checks what a start stores and installs. The
 * second sends a crash through the installed handler and expects the next start to report the
 * version and the exception message.
 */
package com.cyrodex.fenrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHolder;
import unnamed.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class FenroTorApplicationTest {
    @Test
    public void startRecordsSessionAndInstallsCrashHandler() throws Exception {
        FenroTorApplication app = (FenroTorApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("app_crash_reports", Context.MODE_PRIVATE);
        // The stored start time must equal the one the crash handler will later save.
        assertEquals(AppHolder.sessionStartedAt, prefs.getLong("session_started_at", 0L));
        assertEquals("5.2.0 (162)", prefs.getString("session_version", null));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertNull(AppHolder.initTask.get());
    }

    @Test
    public void crashIsReportedAtNextStart() throws Exception {
        FenroTorApplication app = (FenroTorApplication) RuntimeEnvironment.getApplication();
        List<Throwable> handed = new ArrayList<>();
        // Set before onCreate, so the CrashHandler installed there wraps this lambda as its
        // previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handed.add(throwable));
        app.onCreate();
        assertNull(AppHolder.initTask.get());

        RuntimeException crash = new RuntimeException("boom in session");
        // Calling the handler directly saves the crash without ending the test process.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handed.get(0));

        // On the second start, the previous session's start should match the saved crash, so the
        // task returns a report.
        app.onCreate();
        String report = AppHolder.initTask.get();
        assertTrue(report, report.contains("5.2.0 (162)") && report.contains("boom in session"));
    }
}
