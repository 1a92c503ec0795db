/*
 * Contract for looking up page and overlay URLs by WebPageType, either of which may return null or
 * throw BCUiInvalidUrlError, and for observing the current card id.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.business.models.BCUiInvalidUrlError
import at.privatra.sdk.bluecodesdk.business.models.WebPageType
import kotlinx.coroutines.flow.Flow

interface WebRepository {

    val currentCardId: Flow<String?>

    @Throws(BCUiInvalidUrlError::class)
    suspend fun getUrl(pageType: WebPageType): String?

    @Throws(BCUiInvalidUrlError::class)
    suspend fun getOverlayUrl(pageType: WebPageType): String?
}
