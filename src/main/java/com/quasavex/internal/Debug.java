/*
 * Logging calls pass through one shared static threshold, debugLevel. debug, info, warn and
 * verbose forward to the matching android.util.Log call only when the threshold allows it. Both
 * error overloads and ferror drop their input at every level. largeLog splits long text into
 * pieces that go through debug.
 */
package com.quasavex.internal;

import android.util.Log;

/**
 * Stand-alone class for logging to the Android log above a configurable level.
 */
public class Debug {
    /**
     * Android levels rise from VERBOSE through DEBUG and INFO to WARN, and a call logs only when
     * this value is at or below its own level. The default INFO lets info and warn through and
     * drops debug and verbose; Log.VERBOSE lets all four through. It is public and static, so any
     * caller changes it for every user.
     */
    public static int debugLevel = Log.INFO;

    public static void debug(String tag, String message) {
        if (debugLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable t) {
        if (debugLevel <= Log.DEBUG) {
            Log.d(tag, message, t);
        }
    }

    public static void info(String tag, String message) {
        if (debugLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public static void info(String tag, String message, Throwable t) {
        if (debugLevel <= Log.INFO) {
            Log.i(tag, message, t);
        }
    }

    public static void warn(String tag, String message) {
        if (debugLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable t) {
        if (debugLevel <= Log.WARN) {
            Log.w(tag, message, t);
        }
    }

    // Error output is disabled.
    public static void error(String tag, String message) {
    }

    /**
     * Like the two-argument form, this discards the message and throwable whatever debugLevel is.
     */
    public static void error(String tag, String message, Throwable t) {
    }

    public static void verbose(String tag, String message) {
        if (debugLevel <= Log.VERBOSE) {
            Log.v(tag, message);
        }
    }

    public static void verbose(String tag, String message, Throwable t) {
        if (debugLevel <= Log.VERBOSE) {
            Log.v(tag, message, t);
        }
    }

    /**
     * Also discards its input at every level.
     */
    public static void ferror(String tag, String message) {
    }

    /**
     * Logs one 4000-character prefix and then recurses on the rest, so a 9000-character string
     * comes out as 4000, 4000 and 1000 characters. Every piece goes through debug, so nothing
     * appears unless debugLevel is DEBUG or lower; a null content throws.
     */
    public static void largeLog(String tag, String content) {
        if (content.length() > 4000) {
            Debug.debug(tag, content.substring(0, 4000));
            largeLog(tag, content.substring(4000));
        } else {
            Debug.debug(tag, content);
        }
    }
}
