/*
 * Exception for calls disallowed in the current SDK state, with an optional message.
 */
package at.privatra.sdk.token

class BCTokenNotAllowedException: BCTokenException {
    constructor(): super("Call not allowed in current SDK state.")
    constructor(message: String?): super(message)
}
