package com.elviren.selfscan.shared.core.database

import androidx.room.ProvidedTypeConverter
import com.elviren.selfscan.shared.core.database.model.cart.GrantedCouponEntity
import kotlinx.serialization.json.Json

/**
 * Binds the generic list converter to GrantedCouponEntity for the cart's granted coupons column.
 */
@ProvidedTypeConverter
internal class GrantedCouponListConverter(json: Json) :
    ListTypeConverter<GrantedCouponEntity>(json, GrantedCouponEntity.serializer())
