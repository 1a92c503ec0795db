/*
 * Pairs parsed payment data with its success, error or cancel outcome.
 */
package at.privatra.sdk.bluecodesdk.business.models

class WebPageTypeECommercePaymentResult(val paymentData: WebPaymentData, val paymentResultType: WebPaymentResultType) : WebPageType()
