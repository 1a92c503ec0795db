/*
 * Defers wrapper.fetchOnlineApBarcodeCard for the captured card's reference and value until
 * invoked, returning its possibly null WebResponse.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCCard

internal class ReferenceActionContinuation(
    private val wrapper: BCWrapper,
    private val card: BCCard,
    private val value: String
) : suspend () -> WebResponse? {
    override suspend fun invoke(): WebResponse? = wrapper.fetchOnlineApBarcodeCard(card.reference, value)
}
