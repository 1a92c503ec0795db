package at.privatra.sdk.bluecodesdk.business.models

/**
 * Error that means that we got an invalid url.
 */
internal object BCUiInvalidUrlError : BCUiError()
