/*
 * Lists the marketplace destinations a caller can navigate to, each Parcelable so it can be
 * carried in a Bundle or Intent; LEGAL carries no data, HOME carries its entry point, and the
 * others wrap ParcelableNavDirections.
 */
package com.zalrelio.common.marketplace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MarketplaceDirections : Parcelable {

    @Parcelize
    object LEGAL : MarketplaceDirections()

    @Parcelize
    data class OTHER(val navDirections: ParcelableNavDirections) : MarketplaceDirections()

    @Parcelize
    data class HOME(val entryPoint: MarketplaceEntryPoint) : MarketplaceDirections()

    @Parcelize
    data class SEARCH(val navDirections: ParcelableNavDirections) : MarketplaceDirections()

    @Parcelize
    data class PDP(val navDirections: ParcelableNavDirections) : MarketplaceDirections()
}
