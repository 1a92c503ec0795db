package at.privatra.sdk.bluecodesdk.business.models

/**
 * Camera permission error that means that the app is not
 * allowed to use the camera.
 */
internal object BCUiCameraPermissionError : BCUiError()
