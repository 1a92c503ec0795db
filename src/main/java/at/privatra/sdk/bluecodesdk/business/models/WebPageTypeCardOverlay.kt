/*
 * Wraps one overlay button as the card-overlay case of WebPageType.
 */
package at.privatra.sdk.bluecodesdk.business.models

import at.privatra.sdk.token.BCOverlayButton

class WebPageTypeCardOverlay(val cardOverlayButton: BCOverlayButton) : WebPageType()
