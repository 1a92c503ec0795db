package at.privatra.sdk.bluecodesdk.business.models

/**
 * Network error that means that we can't perform an operation because there is no network connection.
 */
internal object BCUiNetworkError : BCUiError()
