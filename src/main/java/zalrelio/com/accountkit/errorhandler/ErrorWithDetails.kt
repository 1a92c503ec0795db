/*
 * Exception that adds an optional map of details to its message and cause.
 */
package zalrelio.com.accountkit.errorhandler

class ErrorWithDetails @JvmOverloads constructor(message: String, val details: Map<*, *>? = null, cause: Throwable? = null)
    : Exception(message, cause)
