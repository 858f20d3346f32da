/*
 * Keeps a plain-text log across restarts: each call opens log.txt for appending, writes one line
 * and closes it, and an I/O failure only goes to logcat, never to the caller.
 */
package com.prilano.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logger {

    /**
     * Appends one time-stamped line to log.txt in the app's files folder.
     */
    public static void appendLog(Context context, String text) {
        // Locale.US keeps the stamp at 19 characters of ASCII digits.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "log.txt"), true)) {
            writer.write(time + " " + text + "\n");
        } catch (IOException e) {
            Log.e(Logger.class.getName(), "appendLog fail : " + e);
        }
    }
}
