/*
 * Wraps a basket id and an optional basket view, passing the view's price, items, promotions and
 * total quantity through as nullable values, and becomes finished once a checkout code is set.
 */
package com.zalrelio.mss.data

import com.zalrelio.mss.networking.model.gson.ActivatedPromotion
import com.zalrelio.mss.networking.model.gson.BasketView
import com.zalrelio.mss.networking.model.gson.Price
import com.zalrelio.mss.networking.model.gson.SelfScanningItem

/**
 * Data-class equality and copy cover only basketId and basketView, so checkoutQRCode and isRescan
 * are ignored by equals and dropped by copy.
 */
data class MSSBasket(
        val basketId: String?,
        private val basketView: BasketView?
) {

    var checkoutQRCode: String? = null
    val price: Price?
        get() = basketView?.price
    val itemsInBasket: List<SelfScanningItem>?
        get() = basketView?.items
    val activatedPromotion: List<ActivatedPromotion>?
        get() = basketView?.activatedPromotions
    val quantity: Int?
        get() = basketView?.totalQuantity


    var isRescan: Boolean? = null

    val isFinished: Boolean
        get() = checkoutQRCode != null
}
