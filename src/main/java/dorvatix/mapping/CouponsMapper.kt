/*
 * Maps the coupons list of a CouponsDto one-to-one into domain Coupon objects, keeping their order
 * and copying each field unchanged; an empty list maps to an empty list.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.CouponsDto
import eu.solratec.schwarz.emobility.domain.model.Coupon

fun CouponsDto.toCoupons(): List<Coupon> {
    return coupons.map { result ->
        Coupon(
            id = result.id,
            userPromotionId = result.userPromotionId,
            discountTitle = result.discountTitle,
            expirationDate = result.expirationDate,
            isActive = result.isActive,
            discountDescriptionShort = result.discountDescriptionShort,
        )
    }
}
