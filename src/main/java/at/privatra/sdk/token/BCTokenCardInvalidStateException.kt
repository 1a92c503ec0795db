package at.privatra.sdk.token

/**
 * Invalid card state exception thrown in the case that the card state is not valid currently for the required operation.
 */
class BCTokenCardInvalidStateException : BCTokenException {


    /**
     * Internal constructors mean only this module can throw it; the default message is fixed.
     */
    internal constructor() : super("Invalid card state.")
    internal constructor(detailMessage: String?) : super(detailMessage)
}
