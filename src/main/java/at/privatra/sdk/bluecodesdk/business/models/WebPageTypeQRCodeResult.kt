/*
 * WebPageType case for a QR code result URL; bottom sheet defaults to true.
 */
package at.privatra.sdk.bluecodesdk.business.models

class WebPageTypeQRCodeResult(val url: String, val openInBottomSheet: Boolean = true) : WebPageType()
