/*
 * A BCTokenException subtype whose no-argument constructor supplies a fixed not-initialized
 * message.
 */
package at.privatra.sdk.token

class BCTokenSDKNotInitializedException : BCTokenException {

    constructor() : super("Token SDK not initialized.")

    constructor(message: String?) : super(message)

}
