/*
 * Exception that carries an optional numeric error code along with its message.
 */
package at.privatra.sdk.network

class BCRestHttpRequestException : Exception {
    /**
     * Stays 0 when the message-only constructor is used.
     */
    var errorCode = 0

    constructor(errorMessage: String?) : super(errorMessage)
    constructor(errorCode: Int, errorMessage: String?) : super(errorMessage) {
        this.errorCode = errorCode
    }
}
