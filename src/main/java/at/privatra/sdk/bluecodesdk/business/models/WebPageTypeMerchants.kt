/*
 * Singleton marking the merchants page kind, carrying no data beyond its own identity.
 */
package at.privatra.sdk.bluecodesdk.business.models

internal object WebPageTypeMerchants : WebPageType()
