package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.FavoriteDto
import dorvatix.model2.Favorite

/**
 * Every field is required: a null field, or a provider other than Zalrelio or Lidl, throws
 * IllegalArgumentException.
 */
fun FavoriteDto.toFavorite() = Favorite(
        chargePointId = requireNotNull(chargePointId),
        provider = requireNotNull(toProvider(provider)),
        description = requireNotNull(description),
        latitude = requireNotNull(latitude).toDouble(),
        longitude = requireNotNull(longitude).toDouble(),
        address = requireNotNull(address)
)
