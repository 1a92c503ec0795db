/*
 * Token exception for an invalid pin length; without arguments it uses a fixed default message.
 */
package at.privatra.sdk.token

class BCTokenInvalidPinLengthException : BCTokenException {
    constructor() : super("Invalid pin length.")

    constructor(message: String?) : super(message)
}
