/*
 * Turns a price, an optional reference price, base prices and a discount into one BuyBoxPrice,
 * with every text field formatted by the injected PriceMapper.
 */
package com.zalrelio.marketplace.model.product

import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.model.BuyBoxPrice
import com.zalrelio.marketplace.network.dto.BasePrice

class BuyBoyPriceMapper(private val priceMapper: PriceMapper) {

  /**
   * A null referencePrice leaves both lowerPriceAmount and lowerPriceText null, while basePrices
   * and discount are passed to PriceMapper as given, null included.
   */
  fun toBuyBoxPrice(
    price: Price,
    referencePrice: Price?,
    basePrices: List<BasePrice>?,
    discount: Int?,
  ) = BuyBoxPrice(
    amount = price.amount,
    priceText = priceMapper.toPriceText(price),
    lowerPriceAmount = referencePrice?.amount,
    lowerPriceText = referencePrice?.let { priceMapper.toPriceText(it) },
    pricePerUnitText = priceMapper.toPricePerUnitText(basePrices),
    discountText = priceMapper.toDiscountText(discount),
    currency = price.currency,
  )
}
