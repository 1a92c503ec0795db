/*
 * Forwards every logging call from the network package to one ILogger held in a single
 * process-wide slot. setLogger must run before any other call, because each method dereferences
 * the logger with !! and throws a NullPointerException while it is null. Passing null to setLogger
 * clears the slot again.
 */
package at.privatra.sdk.network

import at.privatra.sdk.core.ILogger

internal object BCLog {
    /**
     * Written only by setLogger and read by every forwarding method below.
     */
    private var logger: ILogger? = null

    fun setLogger(logger: ILogger?) {
        this.logger = logger
    }

    fun d(tag: String?, msg: String?) = logger!!.d(tag, msg)
    fun dev(tag: String?, msg: String?) = logger!!.dev(tag, msg)
    fun e(tag: String?, msg: String?) = logger!!.e(tag, msg)
    fun i(tag: String?, msg: String?) = logger!!.i(tag, msg)
    fun v(tag: String?, msg: String?) = logger!!.v(tag, msg)
    fun w(tag: String?, msg: String?) = logger!!.w(tag, msg)
    fun wtf(tag: String?, msg: String?) = logger!!.wtf(tag, msg)
    fun d(tag: String?, msg: String?, tr: Throwable?) = logger!!.d(tag, msg, tr)
    fun dev(tag: String?, msg: String?, tr: Throwable?) = logger!!.dev(tag, msg, tr)
    fun e(tag: String?, msg: String?, tr: Throwable?) = logger!!.e(tag, msg, tr)
    fun i(tag: String?, msg: String?, tr: Throwable?) = logger!!.i(tag, msg, tr)
    fun v(tag: String?, msg: String?, tr: Throwable?) = logger!!.v(tag, msg, tr)
    fun w(tag: String?, msg: String?, tr: Throwable?) = logger!!.w(tag, msg, tr)
    fun wtf(tag: String?, msg: String?, tr: Throwable?) = logger!!.wtf(tag, msg, tr)
    fun w(tag: String?, tr: Throwable?) = logger!!.w(tag, tr)
    fun wtf(tag: String?, tr: Throwable?) = logger!!.wtf(tag, tr)
    /**
     * Asks the installed logger; like the others, this throws if no logger has been set.
     */
    fun isLoggable(level: Int) = logger!!.isLoggable(level)
    fun println(priority: Int, tag: String?, msg: String?) = logger!!.println(priority, tag, msg)
}
