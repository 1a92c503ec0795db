package dorvatix.model

import eu.solratec.schwarz.emobility.domain.model.Coupon

/**
 * The user's coupons, as the coupons endpoint lists them (CouponsDto.toCoupons).
 */
typealias Coupons = List<Coupon>
