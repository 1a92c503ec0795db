/*
 * SEARCH and OTHER pass their stored directions through unchanged, and LEGAL opens legal info.
 */
package com.zalrelio.marketplace.navigation

import androidx.navigation.NavDirections
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.marketplace.NavGraphDirections

/**
 * This UseCase converts [MarketplaceDirections] -> platform navigation specific [NavDirections]
 */
internal class GetNavDirectionsFromMpDirectionsUseCase {
    operator fun invoke(
        directions: MarketplaceDirections,
        entryPoint: MarketplaceEntryPoint,
    ): NavDirections {
        // HOME and PDP both open the marketplace home fragment. HOME takes the entry point stored
        // in the directions, while PDP takes the entryPoint argument and nests its product
        // directions inside.
        return when (directions) {
            is MarketplaceDirections.HOME ->
                NavGraphDirections.actionLaunchMpHomeFragment(directions.entryPoint)

            is MarketplaceDirections.SEARCH -> directions.navDirections
            is MarketplaceDirections.OTHER -> directions.navDirections
            is MarketplaceDirections.PDP -> NavGraphDirections.actionLaunchMpHomeFragment(
                entryPoint,
                directions.navDirections,
            )
            MarketplaceDirections.LEGAL -> NavGraphDirections.actionLaunchLegalInfo()
        }
    }
}
