/*
 * Token exception for an unverified host; the no-argument constructor supplies a default message.
 */
package at.privatra.sdk.token

class BCTokenHostNotVerifiedException : BCTokenException {

    constructor() : super("Host not verified.")
    constructor(message: String?) : super(message)

}
