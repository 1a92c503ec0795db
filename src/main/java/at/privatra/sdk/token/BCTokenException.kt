/*
 * Open base for token errors, passing a message and optional cause to Exception.
 */
package at.privatra.sdk.token

open class BCTokenException : Exception {

    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

}
