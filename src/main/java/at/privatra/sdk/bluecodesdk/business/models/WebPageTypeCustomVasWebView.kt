/*
 * WebPageType case for the custom VAS web view, holding its URL.
 */
package at.privatra.sdk.bluecodesdk.business.models

class WebPageTypeCustomVasWebView(val url: String) : WebPageType()
