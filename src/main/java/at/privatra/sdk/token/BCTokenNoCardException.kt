/*
 * Exception for the no-card case, defaulting to the message "No card."
 */
package at.privatra.sdk.token

class BCTokenNoCardException : BCTokenException {
    constructor() : super("No card.")
    constructor(message: String?) : super(message)
}
