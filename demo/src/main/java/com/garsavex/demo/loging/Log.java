/*
 * Adapts Timber to the Logger interface and chooses which Timber tree is planted. Every
 * getInstance call reapplies Config.LOG_LEVEL through setLogLevel, then sets a Timber tag for the
 * next log call.
 */
package com.garsavex.demo.loging;

import android.text.TextUtils;

import com.garsavex.Logger;

import timber.log.Timber;

/**
 * A Timber wrapper class
 */
public class Log implements Logger {

    static final String DEBUG = "debug";
    static final String RELEASE_SILENT = "release_silent";

    /**
     * Starts at RELEASE_SILENT, so the first getInstance with "debug" uproots all trees and plants
     * a DebugTree; later calls with the same string change nothing.
     */
    private static String logLevel = RELEASE_SILENT;

    private Log(String tag) {

        setLogLevel(Config.LOG_LEVEL);

        Timber.tag(tag);
    }

    @Override
    public void log(int priority, String tag, String message) {
        Timber.tag(tag);
        // ERROR maps to e, DEBUG to d, and every other priority, INFO and VERBOSE included, to w.
        switch (priority)
        {
            case android.util.Log.ERROR:
                Timber.e(message);
                break;
            case android.util.Log.DEBUG:
                Timber.d(message);
                break;
            default:
                Timber.w(message);
        }
    }

    public static Log getInstance(String tag) {
        return new Log(tag);
    }

    public static void setLogLevel(String level) {
        if (!TextUtils.equals(logLevel, level)) {
            // An unrecognized level leaves no tree planted, so all output stops.
            Timber.uprootAll();
            if (DEBUG.equalsIgnoreCase(level)) {
                Timber.plant(new Timber.DebugTree());
            }
            else if (RELEASE_SILENT.equalsIgnoreCase(level)) {
                Timber.plant(new ErrorTree());
            }
        }
        logLevel = level;
    }
}
