/*
 * Singleton UI error for the location permission, shaped like the camera permission error.
 */
package at.privatra.sdk.bluecodesdk.business.models

internal object BCUiLocationPermissionError : BCUiError()
