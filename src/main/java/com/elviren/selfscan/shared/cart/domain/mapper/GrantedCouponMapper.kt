/*
 * Moves granted coupons from network data into stored entities, keeping only the coupon quantity,
 * and folds the stored entities into a single model.
 */
package com.elviren.selfscan.shared.cart.domain.mapper

import androidx.annotation.VisibleForTesting
import com.elviren.selfscan.shared.cart.model.GrantedCouponModel
import com.elviren.selfscan.shared.core.database.model.cart.GrantedCouponEntity
import com.elviren.selfscan.shared.core.network.model.cart.GrantedCouponData
import javax.inject.Inject

class GrantedCouponMapper @Inject constructor() {

    /**
     * A null list stays null, which is not the same as returning an empty list.
     */
    fun mapToEntities(grantedCoupons: List<GrantedCouponData>?): List<GrantedCouponEntity>? {
        return grantedCoupons?.map { mapToEntity(it) }
    }

    @VisibleForTesting
    fun mapToEntity(grantedCoupon: GrantedCouponData): GrantedCouponEntity {
        return GrantedCouponEntity(grantedCoupon.couponQuantity)
    }

    /**
     * An empty list returns null rather than a model with quantity zero. Otherwise the quantities
     * are summed, so entities with 2 and 3 give a model with 5.
     */
    fun mapToModel(grantedCoupons: List<GrantedCouponEntity>): GrantedCouponModel? {
        return if (grantedCoupons.isEmpty()) {
            null
        } else {
            var quantity = 0
            for (grantedCouponEntity in grantedCoupons) {
                quantity += grantedCouponEntity.couponQuantity
            }

            GrantedCouponModel(quantity)
        }
    }
}
