/*
 * Names the three outcomes a web payment can end in.
 */
package at.privatra.sdk.bluecodesdk.business.models

enum class WebPaymentResultType {
    SUCCESS,
    ERROR,
    CANCEL
}
