/*
 * Builds the CartItemShipping for one cart item. toCartShipping first asks NDDTimeMapper whether
 * next-day delivery applies, then combines that flag with the hauler flag to choose the title and
 * date texts. The hauler check comes first in both choices, so it outranks next-day delivery.
 */
package com.zalrelio.marketplace.cart.ui

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.offer.domain.Shipping
import com.zalrelio.marketplace.common.offer.network.DeliveryResponse
import com.zalrelio.marketplace.common.offer.network.NDDResponse
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import com.zalrelio.marketplace.model.product.NDDTimeMapper

class CartShippingMapper(
    private val resources: Resources,
    private val nddTimeMapper: NDDTimeMapper,
    private val deliveryResponseMapper: DeliveryResponseMapper
) {

    /**
     * Hauler shipping always shows the hauler text. Next-day delivery, or a missing delivery,
     * gives null, which hides the day text through deliveryDateDayVisible. Otherwise the delivery
     * text is used.
     */
    private fun toDeliveryDate(delivery: DeliveryResponse?, shipping: Shipping, isNextDayDelivery: Boolean) = when {
        shipping.isHauler -> resources.getString(R.string.mp_cart_hauler_delivery)
        isNextDayDelivery || delivery == null -> null
        else -> delivery.text
    }

    /**
     * A null title for hauler shipping makes deliveryDateTitleVisible false.
     */
    private fun toDeliveryDateTitle(shipping: Shipping, isNextDayDelivery: Boolean) = when {
        shipping.isHauler -> null
        isNextDayDelivery -> resources.getString(R.string.mp_ndd_delivery)
        else -> resources.getString(R.string.mp_cart_delivery_date)
    }

    fun toCartShipping(delivery: DeliveryResponse?, shipping: Shipping, ndd: NDDResponse?, fbkType: FbkType, zipCode: String): CartItemShipping {
        // Only whether the zip code is non-empty reaches the NDD mapper. Its cutOffTime becomes
        // the countdown, which stays hidden when null.
        val ndt = nddTimeMapper.toNdd(ndd, delivery, fbkType, zipCode.isNotEmpty())
        return CartItemShipping(
            deliveryDateTitle = toDeliveryDateTitle(shipping, ndt.isNextDayDelivery),
            deliveryDateInDays = toDeliveryDate(delivery, shipping, ndt.isNextDayDelivery),
            deliveryDateCountdown = ndt.cutOffTime,
            deliveryDuration = deliveryResponseMapper.toDeliveryDuration(delivery)
        )
    }
}
