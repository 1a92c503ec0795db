/*
 * Sends the SDK's log lines to android.util.Log under tags from createTag, which puts "TD/" before
 * the class's simple name and keeps at most 23 characters. The placeholder methods all go through
 * Logger.fill, which fills each {} with the next argument.
 */
package com.dalsalio.TrustDefender.runtime;

import android.util.Log;

/**
 * The collectors' logging, under one tag prefix.
 */
public final class LogHelper {

    private static final String PREFIX = "TD/";
    private static final int MAX_TAG_LENGTH = 23;

    private LogHelper() {
    }

    /**
     * Example: ExceptionReporter gives "TD/ExceptionReporter" (20 characters, kept whole). A
     * simple name longer than 20 characters loses its tail.
     */
    public static String createTag(Class<?> owner) {
        String tag = PREFIX + owner.getSimpleName();
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * An error with one detail, filled into the message's {} placeholder.
     */
    public static void error(String tag, String message, String detail) {
        Log.e(tag, Logger.fill(message, detail));
    }

    public static void errorList(String tag, String message, String[] details) {
        // The cast passes the array as the varargs itself, so each detail fills its own
        // placeholder instead of the whole array filling the first.
        Log.e(tag, Logger.fill(message, (Object[]) details));
    }

    public static void exception(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    /**
     * Debug logging of the checks: a message, or a message with one detail for its {} placeholder.
     */
    public static final class Debug {
        private Debug() {
        }

        public static void message(String tag, String message) {
            Log.d(tag, message);
        }

        public static void messageWithDetail(String tag, String message, String detail) {
            Log.d(tag, Logger.fill(message, detail));
        }
    }

    /**
     * Logging with {} placeholders filled from the arguments in order.
     */
    public static final class Logger {

        private Logger() {
        }

        public static void debug(String tag, String message) {
            Log.d(tag, message);
        }

        public static void warn(String tag, String format, Object... args) {
            Log.w(tag, fill(format, args));
        }

        public static void info(String tag, String message) {
            Log.i(tag, message);
        }

        public static void error(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }

        /**
         * fill("a {} b {}", "x") gives "a x b {}": the loop stops when the arguments run out, and
         * the rest is copied as is. Arguments beyond the placeholders are dropped, and a null
         * argument prints as "null".
         */
        static String fill(String format, Object... args) {
            StringBuilder out = new StringBuilder();
            int from = 0;
            for (Object arg : args) {
                int at = format.indexOf("{}", from);
                if (at < 0) {
                    break;
                }
                out.append(format, from, at).append(arg);
                // Resumes after the two characters of the filled placeholder.
                from = at + 2;
            }
            return out.append(format.substring(from)).toString();
        }
    }
}
