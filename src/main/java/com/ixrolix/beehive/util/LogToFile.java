/*
 * Appends timestamped log lines to one file per day under a Logs folder, after init has set that
 * folder from app storage. Each v/d/i/w/e call passes a level letter to writeToFile, which opens
 * the file for the current day in append mode, writes one line and closes it. Calls made before
 * init write nothing and only print an error to logcat.
 */
package com.ixrolix.beehive.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("all")
public class LogToFile {
    private static String TAG = "garlerix";
    private static String logPath = null;
    /**
     * The day-only format picks the file, so all lines written on the same date land in one file;
     * dateFormatLog stamps each line down to milliseconds.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static SimpleDateFormat dateFormatLog = new SimpleDateFormat("yyyy-MM-dd-HH-mm_ss_S", Locale.US);

    /**
     * Single-letter level codes, written between the timestamp and the tag.
     */
    private static final char VERBOSE = 'v';
    private static final char DEBUG   = 'd';
    private static final char INFO    = 'i';
    private static final char WARN    = 'w';
    private static final char ERROR   = 'e';

    /**
     * Must run before any logging call; otherwise logPath stays null and writeToFile returns
     * early.
     */
    public static void init(Context context){
        logPath = getFilePath(context)+"/Logs";
    }

    private static String getFilePath(Context context) {
        String cachePath;
        // App-specific external storage is used when media is mounted or storage is not removable;
        // otherwise the internal files directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment
            .isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir(null).getPath();
        } else {
            cachePath = context.getFilesDir().getPath();
        }
        return cachePath;
    }


    public static void v(String tag, String msg) {
        writeToFile(VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        writeToFile(DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        writeToFile(INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        writeToFile(WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        writeToFile(ERROR, tag, msg);
    }




    private static void writeToFile(char type, String tag, String msg) {
        if (null==logPath) {
            Log.e(TAG, "logPath == null ，未初始化LogToFile");
            return;
        }

        // The date in the file name rolls the log over to a new file each day, for example
        // garlerix_log_2019-02-20.log.
        String fileName = logPath+"/garlerix_log_"+ dateFormat.format(new Date())+".log";
        // Line layout is the timestamp, the level letter, the tag and the message, separated by
        // single spaces; for example d("Net", "ok") yields the timestamp followed by " d Net ok"
        // and a newline.
        String log = dateFormatLog.format(new Date())+" " + type + " " + tag + " " + msg + "\n";

        File file=new File(logPath);
        // The folder is created on the first write, and mkdirs also creates any parent
        // directories.
        if(!file.exists()){
         file.mkdirs();
        }
        BufferedWriter bw = null;
        try {
            // Each call reopens the file, so no handle is held between log calls.
            FileOutputStream fos = new FileOutputStream(fileName, true); //设置参数，进行追加
            bw = new BufferedWriter(new OutputStreamWriter(fos));
            bw.write(log);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the writer flushes the buffered line and closes the stream beneath it; write
            // errors are only printed.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
