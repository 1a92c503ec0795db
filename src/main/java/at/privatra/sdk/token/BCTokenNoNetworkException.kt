/*
 * Exception for the no-network case, defaulting to the message "No network."
 */
package at.privatra.sdk.token

class BCTokenNoNetworkException: BCTokenException {
    constructor(): super("No network.")
    constructor(message: String?): super(message)
}
