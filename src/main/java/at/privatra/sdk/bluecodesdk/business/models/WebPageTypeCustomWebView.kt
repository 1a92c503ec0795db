/*
 * WebPageType case for a custom web view, holding only its URL.
 */
package at.privatra.sdk.bluecodesdk.business.models

class WebPageTypeCustomWebView(val url: String) : WebPageType()
