package com.zalrelio.common.marketplace

import android.net.Uri

/**
 * The result is nullable, so callers must handle the case where no destination is resolved.
 */
interface GetMpNavDirectionByIntentUseCase {

    /**
     * Resolve marketplace directive from intent url
     *
     * @param uri entry url
     * @param entryPoint intent/url source
     * @param navigateToMpHomeOnFail set to true if caller expects valid destination anyway
     */
    fun invoke(
        uri: Uri,
        entryPoint: MarketplaceEntryPoint,
        navigateToMpHomeOnFail: Boolean,
    ): MarketplaceDirections?
}
