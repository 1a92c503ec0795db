/*
 * Token exception for internal errors; the no-argument constructor supplies a fixed default
 * message.
 */
package at.privatra.sdk.token

class BCTokenInternalException : BCTokenException {
    constructor() : super("Internal Exception.")


    constructor(message: String?) : super(message)
}
