/*
 * Process-wide logger that sends each message to a dispatcher and, if its level passes a filter,
 * to a file writer built from a static configuration. getInstance creates the single instance
 * lazily with double-checked locking and arms a one-time header. The first log call made once a
 * process name is available writes that header to both outputs before the message. release flushes
 * and closes the writer and drops the instance, so the next getInstance builds a new one.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.AppInfoUtils;

import java.io.File;

public class SdkLogger {
  public static SdkLogger instance = null;

  /**
   * Set whenever a new instance is created and cleared once the header has been written.
   */
  private static boolean firstLogPending = false;

  /**
   * Built once at class load, so the storage location chosen by getLogFile is fixed for the
   * process.
   */
  protected static final LogConfig fileLogger = new LogConfig(getLogFile(), LogSettings.fileCount,
      LogSettings.bufferSize,
      LogSettings.flushInterval,
      LogSettings.cacheSize,
      LogSettings.threadCount,
      10,
      LogSettings.maxBytes,
      LogSettings.retentionMillis);

  public static SdkLogger getInstance() {
    if (instance == null) {
      synchronized (SdkLogger.class) {
        if (instance == null) {
          instance = new SdkLogger();

          firstLogPending = true;
        }
      }
    }

    return instance;
  }

  protected LogWriter delegate;

  private SdkLogger() {
    this.delegate = new LogWriter(fileLogger);
  }

  /**
   * The dispatcher receives every message whatever its level; only the writer is gated by
   * LogFilter against the configured level.
   */
  protected void log(int level, String tag, String message, Throwable exception) {
    if (firstLogPending) {
      String flag = AppInfoUtils.getProcessName();
      // the header line is written once, as soon as the process name is known
      if (!TextUtils.isEmpty(flag)) {
        String header = flag + " SDK_VERSION:3.3.5.lite";
        // After close the writer is null, so this returns before the header, the dispatch or the
        // message.
        if (this.delegate == null) {
          return;
        }
        // Level 32 is above error (16) among the levels used below.
        LogDispatcher.dispatcher.log(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);

        this.delegate.log(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);

        firstLogPending = false;
      }
    }
    LogDispatcher.dispatcher.log(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, exception);

    if (LogFilter.filter.isLoggable(LogSettings.logLevel, level)) {
      if (this.delegate == null) {
        return;
      }
      this.delegate.log(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, exception);
    }
  }

  /**
   * Levels are bit values: verbose 1, debug 2, info 4, warn 8, error 16.
   */
  public static final void verbose(String tag, String message) {
    getInstance().log(1, tag, message, null);
  }

  public static final void debug(String tag, String message) {
    getInstance().log(2, tag, message, null);
  }

  public static final void debugWithException(String tag, String message, Throwable exception) {
    getInstance().log(2, tag, message, exception);
  }

  public static final void info(String tag, String message) {
    getInstance().log(4, tag, message, null);
  }

  public static final void warn(String tag, String message) {
    getInstance().log(8, tag, message, null);
  }

  public static final void error(String tag, String message) {
    getInstance().log(16, tag, message, null);
  }

  public static final void errorWithException(String tag, String message, Throwable exception) {
    getInstance().log(16, tag, message, exception);
  }

  public static void release() {
    synchronized (SdkLogger.class) {
      // If no instance exists, getInstance creates one here first, so close always has a target.
      getInstance().close();
      if (instance != null) {
        instance = null;
      }
    }
  }

  protected static File getLogFile() {
    String logDir = LogSettings.logDirName;
    boolean useExternal = false;

    try {
      // Any failure while probing storage leaves useExternal false, and the app data directory is
      // used.
      LogFilter.StorageInfo storageInfo = LogFilter.StorageHelper.getStorageInfo();
      if (storageInfo != null) {
        // External storage is chosen only when its maximum size exceeds the threshold.
        useExternal = (storageInfo.getMaxSize() > LogSettings.sizeThreshold);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    if (useExternal) {
      return new File(Environment.getExternalStorageDirectory(), logDir);
    }
    return new File(AppInfoUtils.getDataDir(), logDir);
  }

  protected void close() {
    // The null check makes a second close do nothing; afterwards, filtered messages reach only the
    // dispatcher.
    if (this.delegate != null) {
      this.delegate.flush();
      this.delegate.close();
      this.delegate = null;
    }
  }
}
