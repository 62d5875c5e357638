/*
 * Installs itself as the process-wide uncaught exception handler, appends each crash's time, app
 * version, device model, Android release and stack trace to crash.log in the app's files
 * directory, then passes the exception on to whichever handler was installed before.
 * initCrashHandler must run first, since it sets both the context and the handler.
 */
package com.ixnetec.partybuilding.api;

import android.content.Context;
import android.os.Build;

import com.ixnetec.common.AppUtil.AppUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 错误异常捕获器：未捕获的异常写入错误日志文件（files/crash.log），再交给系统原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String CRASH_FILE = "crash.log";
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void initCrashHandler(Context context) {
        // The application context is kept so the singleton does not hold an Activity.
        mContext = context.getApplicationContext();
        // Skipping a second install stops mDefaultHandler from becoming this handler, which would
        // make uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        saveCrashInfo(throwable);
        if (mDefaultHandler != null) mDefaultHandler.uncaughtException(thread, throwable);
    }

    private void saveCrashInfo(Throwable throwable) {
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The true flag appends, so earlier crashes stay in the file; write failures are swallowed
        // so delegation still happens.
        try (FileWriter writer = new FileWriter(new File(mContext.getFilesDir(), CRASH_FILE), true)) {
            writer.write(time + " V" + AppUtil.getVersionName() + " " + Build.MODEL + "," + Build.VERSION.RELEASE + "\n");
            writer.write(stack.toString());
            writer.write("\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
