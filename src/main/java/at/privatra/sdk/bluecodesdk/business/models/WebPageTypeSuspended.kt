/*
 * Singleton marking the suspended page kind; because the parent is sealed, a when over kinds can
 * be exhaustive.
 */
package at.privatra.sdk.bluecodesdk.business.models

internal object WebPageTypeSuspended : WebPageType()
