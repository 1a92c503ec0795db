/*
 * Token exception that adds an integer error code alongside the message.
 */
package at.privatra.sdk.token

class BCTokenFingerprintException : BCTokenException {

    val errorCode: Int

    constructor(errorMessage: String?) : super(errorMessage) {
        // -1 marks that no error code was supplied.
        this.errorCode = -1
    }

    constructor(errorCode: Int, errorMessage: String?) : super(errorMessage) {
        this.errorCode = errorCode
    }

}
