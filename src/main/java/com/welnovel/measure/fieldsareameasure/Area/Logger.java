package com.welnovel.measure.fieldsareameasure.Area;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;

public abstract class Logger {

	/**
	 * Tag
	 */
	private static final String APP = "MapsMeasure";

	/**
	 * Date for logging
	 */
	private static final Date date = new Date();

	/**
	 * File writer for global logging file
	 */
	private static FileWriter fw = null;

	/**
	 * Log to LogCat and to the log file
	 */
	public static void log(final String msg) {
		// A null message is not sent to LogCat but is still written to the file as "null".
		if (msg != null) {
			Log.d(APP, msg);
		}
            try {
                // Opened once in append mode at the root of external storage, then kept open for
                // later calls.
                if (fw == null) {
                    fw = new FileWriter(new File(Environment.getExternalStorageDirectory().toString() + "/" + APP + ".log"), true);
                }
                // One shared Date is reused and set to the current time for each line.
                date.setTime(System.currentTimeMillis());
                fw.write(date.toLocaleString() + " - " + msg + "\n");
                // Each line is flushed so it reaches the file even if the process dies.
                fw.flush();
            } catch (final IOException e) {
                e.printStackTrace();
            }
	}

	/**
	 * Log to LogCat and to the log file
	 *
	 * @param t throwable
	 */
	public static void log(final Throwable t) {
		// Writes the class name, the message and then one line per stack frame.
		log(t.getClass().getName());
		log(t.getMessage());
		for (final StackTraceElement sTE : t.getStackTrace()) {
			log(sTE.toString());
		}
	}

	@Override
    protected void finalize() throws Throwable {
		try {
			if (fw != null) {
				fw.close();
			}
		} finally {
			super.finalize();
		}
	}

}
