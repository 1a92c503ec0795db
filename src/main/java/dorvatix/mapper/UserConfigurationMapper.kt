/*
 * Maps the user configuration DTO into UserConfiguration. Each favorite is converted through
 * FavoriteMapper, and the stampcard stays null when the DTO has none.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.UserConfigurationDto
import dorvatix.model2.Stampcard
import dorvatix.model2.UserConfiguration

internal object UserConfigurationMapper {
    fun toUserConfiguration(dto: UserConfigurationDto) = UserConfiguration(
        stampcard = dto.stampcardDto?.run { Stampcard(completed, total, dateEnd) },
        favorites = dto.favorites.map { FavoriteMapper.toFavorite(it) },
        areAcceptancesAccepted = dto.areAcceptancesAccepted,
        isInBuyAndChargeLoop = dto.isInBuyAndChargeLoop,
    )
}
