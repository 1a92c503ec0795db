/*
 * A BCTokenException subtype whose no-argument constructor supplies a fixed locked-SDK message.
 */
package at.privatra.sdk.token

class BCTokenSDKLockedException : BCTokenException {

    constructor() : super("Token SDK locked.")

    constructor(message: String?) : super(message)

}
