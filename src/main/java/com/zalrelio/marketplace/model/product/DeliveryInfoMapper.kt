/*
 * Derives the delivery block from optional delivery and shipping responses. An origin of "de", in
 * any case, counts as domestic; any other origin, including a missing one, counts as
 * international.
 */
package com.zalrelio.marketplace.model.product

import com.zalrelio.marketplace.common.offer.network.DeliveryResponse
import com.zalrelio.marketplace.common.offer.network.ShippingResponse
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.model.Delivery
import java.util.Locale

class DeliveryInfoMapper(private val priceMapper: PriceMapper) {

  fun toDeliveryInfo(delivery: DeliveryResponse?, shipping: ShippingResponse?): Delivery {
    // True for a HAULER shipment or any origin other than "de"; when delivery is null the origin
    // is null, so this is true.
    val isInternational =
      (shipping?.type == ShippingResponse.Type.HAULER) ||
        (delivery?.origin?.lowercase() != "de")
    // An origin such as "FR" becomes a country name in the default locale, "DE" gives an empty
    // string and a null origin gives null.
    val country =
      if (delivery?.origin?.lowercase() != "de") {
        delivery?.origin?.let {
          Locale("", it).displayCountry
        }
      } else {
        ""
      }

    // A missing shipping price is formatted as a default Price(), and both isAvailable and
    // mayBePayedPickup are true only for HAULER shipping.
    return Delivery(
      text = delivery?.text,
      shippingType = shipping?.type,
      shippingCostText = priceMapper.toShippingPriceText(shipping?.price ?: Price()),
      isAvailable = shipping?.type == ShippingResponse.Type.HAULER,
      isNonGermanDelivery = isInternational,
      countryName = country,
      mayBePayedPickup = shipping?.type == ShippingResponse.Type.HAULER,
      currency = shipping?.price?.currency,
      deliveryTimeFrom = delivery?.min,
      deliveryTimeTo = delivery?.max,
    )
  }
}
