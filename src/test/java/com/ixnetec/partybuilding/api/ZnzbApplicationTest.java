/*
 * Checks that the manifest-booted application is its own static instance, points
 * Constant.CACHE_FILE at its external downloads folder and installs CrashHandler as the default
 * uncaught-exception handler. It also checks that the crash handler writes its log file and still
 * passes the throwable on to the handler that was in place before it.
 */
package com.ixnetec.partybuilding.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.ixnetec.partybuilding.cons.Constant;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.ixnetec.partybuilding.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application boots from the manifest and runs its start-up. */
@RunWith(AppTestRunner.class)
public class ZnzbApplicationTest {

    @Test
    public void bootsFromTheManifest() {
        ZnzbApplication app = (ZnzbApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ZnzbApplication.getInstance());
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(), Constant.CACHE_FILE);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void crashHandlerWritesTheLogAndHandsOn() {
        ZnzbApplication app = (ZnzbApplication) RuntimeEnvironment.getApplication();
        final Throwable[] handedOn = new Throwable[1];
        // The recording handler is installed before initCrashHandler, so it is the handler the
        // crash handler is expected to hand the throwable on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        CrashHandler.getInstance().initCrashHandler(app);
        RuntimeException crash = new IllegalStateException("boom");

        // The handler is called directly rather than by throwing, so the test thread keeps running
        // to the assertions.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handedOn[0]);
        File log = new File(app.getFilesDir(), CrashHandler.CRASH_FILE);
        assertTrue(log.exists() && log.length() > 0);
    }
}
