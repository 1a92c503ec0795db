package at.privatra.sdk.bluecodesdk.business.models

/**
 * Error that means that we got an invalid mCommerce data object that can't be handled.
 */
internal object BCUiMCommerceError : BCUiError()
