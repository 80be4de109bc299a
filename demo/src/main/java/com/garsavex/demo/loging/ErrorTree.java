/*
 * Timber tree that forwards only high-priority messages to logcat: VERBOSE, DEBUG, INFO and WARN
 * are dropped, anything else is printed without the Throwable.
 */
package com.garsavex.demo.loging;

import timber.log.Timber;

public class ErrorTree extends Timber.Tree {


    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == android.util.Log.VERBOSE || priority == android.util.Log.DEBUG
                || priority == android.util.Log.INFO || priority == android.util.Log.WARN)
            return;
        android.util.Log.println(priority, tag, message);
    }
}
