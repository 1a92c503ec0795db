package at.privatra.sdk.bluecodesdk.business.models

/**
 * Http error that means that the operation failed due to an error in the Http layer.
 */
internal object BCUiHttpError : BCUiError()
