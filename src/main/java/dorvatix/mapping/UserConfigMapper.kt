/*
 * Converts a UserConfigurationDto into a UserConfiguration: a missing stamp card stays null, the
 * flags are copied, and each favorite is mapped through toChargePointFavorite.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.UserConfigurationDto
import dorvatix.model.Stampcard
import dorvatix.model.UserConfiguration

/**
 * Because toChargePointFavorite throws on an incomplete favorite, one bad favorite makes this
 * whole conversion throw.
 */
internal fun UserConfigurationDto.toUserConfiguration(): UserConfiguration =
    UserConfiguration(
        stampcard = this.stampcardDto?.let {
            Stampcard(
                completed = it.completed,
                total = it.total,
                dateEnd = it.dateEnd,
            )
        },
        favorites = favorites.map { it.toChargePointFavorite() },
        areAcceptancesAccepted = areAcceptancesAccepted,
        isInBuyAndChargeLoop = isInBuyAndChargeLoop
    )
