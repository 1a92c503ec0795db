/*
 * Implements ILogger over android.util.Log by comparing one stored threshold, logLevel, against a
 * fixed constant for each method. A call writes only when logLevel is at most that method's level;
 * otherwise it returns 0 without logging. setLogLevel reduces any request to DEV or OFF, so with
 * the default DEV (8) only the dev methods pass, since 8 <= 8 while error's 6 and wtf's 7 fail.
 * println, getStackTraceString and isLoggable(tag, level) ignore the threshold.
 */
package at.privatra.sdk.core

import android.util.Log

class Logger : ILogger {
    /**
     * Written by setLogLevel, and internal so code in the same module can assign any value
     * directly.
     */
    internal var logLevel: Int = DEV

    override fun d(tag: String?, msg: String?): Int {
        return if (logLevel <= DEBUG) Log.d(tag, msg!!) else 0
    }

    /**
     * Dev messages go out at error priority, so logcat shows them as errors.
     */
    override fun dev(tag: String?, msg: String?): Int {
        return if (logLevel <= DEV) Log.e(tag, msg!!) else 0
    }

    override fun e(tag: String?, msg: String?): Int {
        return if (logLevel <= ERROR) Log.e(tag, msg!!) else 0
    }

    override fun i(tag: String?, msg: String?): Int {
        return if (logLevel <= INFO) Log.i(tag, msg!!) else 0
    }

    /**
     * True only for levels at or above logLevel; with OFF (9), every constant from VERBOSE to DEV
     * returns false.
     */
    override fun isLoggable(level: Int): Boolean = logLevel <= level

    override fun v(tag: String?, msg: String?): Int {
        return if (logLevel <= VERBOSE) Log.v(tag, msg!!) else 0
    }

    override fun w(tag: String?, msg: String?): Int {
        return if (logLevel <= WARN) Log.w(tag, msg!!) else 0
    }

    override fun wtf(tag: String?, msg: String?): Int {
        return if (logLevel <= WTF) Log.wtf(tag, msg) else 0
    }

    override fun d(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (logLevel <= DEBUG) Log.d(tag, msg, tr) else 0
    }

    override fun dev(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (logLevel <= DEV) Log.e(tag, msg, tr) else 0
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (logLevel <= ERROR) Log.e(tag, msg, tr) else 0
    }

    override fun i(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (logLevel <= INFO) Log.i(tag, msg, tr) else 0
    }

    override fun isLoggable(tag: String?, level: Int): Boolean {
        return Log.isLoggable(tag, level)
    }

    override fun v(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (logLevel <= VERBOSE) Log.v(tag, msg, tr) else 0
    }

    override fun w(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (logLevel <= WARN) Log.w(tag, msg, tr) else 0
    }

    override fun wtf(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (logLevel <= WTF) Log.wtf(tag, msg, tr) else 0
    }

    override fun w(tag: String?, tr: Throwable?): Int {
        return if (logLevel <= WARN) Log.w(tag, tr) else 0
    }

    override fun wtf(tag: String?, tr: Throwable?): Int {
        return if (logLevel <= WTF) Log.wtf(tag, tr!!) else 0
    }

    override fun getStackTraceString(tr: Throwable?): String? {
        return Log.getStackTraceString(tr)
    }

    override fun println(priority: Int, tag: String?, msg: String?): Int {
        return Log.println(priority, tag, msg!!)
    }

    fun setLogLevel(logLevel: Int) {
        // For example, passing ERROR (6) stores DEV (8), not 6.
        this.logLevel = if (logLevel == OFF) OFF else DEV
    }

    companion object {
        const val VERBOSE = 2
        const val DEBUG = 3
        const val INFO = 4
        const val WARN = 5
        const val ERROR = 6
        const val WTF = 7
        const val ASSERT = 7
        const val DEV = 8
        /**
         * Above every message level, so no gated method logs once this is set.
         */
        const val OFF = 9
    }
}
