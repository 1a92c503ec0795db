package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Stable
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.TotalType

@Stable
sealed interface CartSavings {

    @Stable
    data class Promotion(
        val color: PromotionColor,
        val savings: Amount,
        val description: String,
    ) : CartSavings

    @Stable
    data class GrantedCoupons(
        val quantity: Int,
    ) : CartSavings

    @Stable
    data class Total(
        val type: TotalType,
        val savings: Amount,
        val color: PromotionColor,
    ) : CartSavings
}
