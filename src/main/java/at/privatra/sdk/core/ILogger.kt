/*
 * A contract for a leveled logger whose methods mirror android.util.Log. Each message method takes
 * a tag with a message, a Throwable or both, and returns an Int. It also offers level checks, a
 * stack-trace formatter and a raw println by priority. Logger implements it by gating calls on a
 * configured level.
 */
package at.privatra.sdk.core

@Suppress("TooManyFunctions")
interface ILogger {
    fun d(tag: String?, msg: String?): Int
    fun d(tag: String?, msg: String?, tr: Throwable?): Int
    fun dev(tag: String?, msg: String?): Int
    fun dev(tag: String?, msg: String?, tr: Throwable?): Int
    fun e(tag: String?, msg: String?): Int
    fun e(tag: String?, msg: String?, tr: Throwable?): Int
    fun getStackTraceString(tr: Throwable?): String?
    fun i(tag: String?, msg: String?): Int
    fun i(tag: String?, msg: String?, tr: Throwable?): Int
    fun isLoggable(level: Int): Boolean
    fun isLoggable(tag: String?, level: Int): Boolean
    fun println(priority: Int, tag: String?, msg: String?): Int
    fun v(tag: String?, msg: String?): Int
    fun v(tag: String?, msg: String?, tr: Throwable?): Int
    fun w(tag: String?, msg: String?): Int
    fun w(tag: String?, msg: String?, tr: Throwable?): Int
    fun w(tag: String?, tr: Throwable?): Int
    fun wtf(tag: String?, msg: String?): Int
    fun wtf(tag: String?, msg: String?, tr: Throwable?): Int
    fun wtf(tag: String?, tr: Throwable?): Int
}
