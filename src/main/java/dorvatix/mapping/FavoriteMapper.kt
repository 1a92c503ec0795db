package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.FavoriteDto
import dorvatix.model.Favorite

/**
 * Throws IllegalArgumentException if any field is null or the provider name is not recognised.
 */
fun FavoriteDto.toChargePointFavorite(): Favorite =
    Favorite (
        chargePointId = requireNotNull(chargePointId),
        provider = requireNotNull(provider.toProvider()),
        description = requireNotNull(description),
        latitude = requireNotNull(latitude).toDouble(),
        longitude = requireNotNull(longitude).toDouble(),
        address = requireNotNull(address)
    )
