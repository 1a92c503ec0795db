/*
 * Turns domain orders into list items for the buy-again screen, one item per order and in the same
 * order. The public list method maps each order through the private single-item mapper. Price and
 * shipping text come from the price mapper, and energy labels come from the energy mapper.
 */
package com.zalrelio.marketplace.buy_again.ui.viewmodel

import com.zalrelio.marketplace.buy_again.domain.Order
import com.zalrelio.marketplace.buy_again.ui.fragment.BuyAgainItem
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.network.dto.ImageType

class BuyAgainMapper(
    private val priceMapper: PriceMapper,
    private val energyMapper: EnergyMapper,
) {
    fun toBuyAgainItems(items: List<Order>): List<BuyAgainItem> {
        return items.map(::toBuyAgainItem)
    }

    /**
     * The offer id, price and shipping are null when the order has no offer, while the product
     * fields are still mapped. For example, an order without an offer still lists its name and
     * image but shows no price.
     */
    private fun toBuyAgainItem(order: Order): BuyAgainItem = with(order) {
        BuyAgainItem(
            id = product.id,
            offerId = offer?.id,
            name = product.name,
            image = product.images.firstImageOrNull(ImageType.SMALL),
            price = offer?.let { priceMapper.toPriceText(it.price) },
            shipping = offer?.let { priceMapper.toShippingPriceText(it.shipping.price) },
            energyLabel = energyMapper.toEnergyLabels(product.energy),
            dataSheetImage = product.productDataSheet?.firstImageOrNull()
        )
    }
}
