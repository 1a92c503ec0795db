/*
 * Singleton marking the payment result page kind, visible only inside this module.
 */
package at.privatra.sdk.bluecodesdk.business.models

internal object WebPageTypePaymentResult : WebPageType()
