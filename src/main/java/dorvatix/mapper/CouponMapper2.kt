/*
 * Maps every coupon in the DTO list, keeping its order, to a domain Coupon.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.CouponsDto
import eu.solratec.schwarz.emobility.domain.model.Coupon

fun CouponsDto.toCoupons() = coupons.map { Coupon(it.id, it.userPromotionId, it.discountTitle, it.expirationDate, it.isActive, it.discountDescriptionShort) }
