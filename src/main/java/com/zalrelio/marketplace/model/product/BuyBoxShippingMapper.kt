/*
 * Builds the Buybox shipping block from an offer's delivery, shipping and express-delivery
 * responses, plus the fulfilment type and the zip code. toBuyBoxShipping first resolves the
 * express-delivery data and the delivery info through injected mappers, because the delivery date
 * text depends on both. The remaining fields come from private helpers that branch on FbkType or
 * on the shipping type and read localised strings from Resources.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources

import androidx.annotation.ColorRes

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.offer.network.DeliveryResponse
import com.zalrelio.marketplace.common.offer.network.NDDResponse
import com.zalrelio.marketplace.common.offer.network.ShippingResponse
import com.zalrelio.marketplace.common.offer.network.ShippingResponse.Type
import com.zalrelio.marketplace.common.offer.network.ShippingResponse.Type.HAULER
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.model.BuyBoxShipping
import com.zalrelio.marketplace.model.Delivery

/**
 * A Mapper to convert ShippingResponse to BuyBoxShipping item
 */
class BuyBoxShippingMapper(
    private val deliveryInfoMapper: DeliveryInfoMapper,
    private val priceMapper: PriceMapper,
    private val resources: Resources,
    private val nddTimeMapper: NDDTimeMapper,
    private val deliveryResponseMapper: DeliveryResponseMapper
) {
    fun toBuyBoxShipping(
        delivery: DeliveryResponse?,
        shipping: ShippingResponse?,
        fbkType: FbkType,
        zipCode: String,
        expressDelivery: NDDResponse?
    ): BuyBoxShipping {
        // The NDD mapper receives only whether a zip code is present, not the zip itself.
        val expressDeliveryData =
            nddTimeMapper.toNdd(expressDelivery, delivery, fbkType, zipCode.isNotEmpty())
        val deliveryInfo = deliveryInfoMapper.toDeliveryInfo(delivery, shipping)
        // Must run after both mappers above, since a non-empty express date text takes precedence
        // over the regular datePreview.
        val deliveryDate =
            getDeliveryDate(expressDeliveryData.deliveryDateText, deliveryInfo.datePreview, zipCode, fbkType)

        // deliveryPrice is null when there is no shipping response, and in that case
        // deliveryPriceText falls back to the free-delivery string.
        return BuyBoxShipping(
            deliveryPrice = shipping?.price?.amount,
            deliveryPriceText = getShippingCostText(shipping),
            deliveryText = getShippingInfoText(deliveryInfo),
            deliveryDuration = deliveryResponseMapper.toDeliveryDuration(delivery),
            delivery = deliveryInfo,
            deliveryTextColor = getShippingInfoColor(fbkType),
            showDeliveryTimeInfo = isDeliveryTimeInfoIconVisible(fbkType, shipping?.type),
            shippedBy = getDeliveryByText(fbkType),
            sellerInfo = getDeliveryByInfoText(fbkType),
            isShippedByZalrelio = isShippedByZalrelio(fbkType),
            deliveryDate = deliveryDate,
            expressDelivery = expressDeliveryData
        )
    }

    /**
     * DIRECT_SELLER gets the climate-friendly title, FBK the shipped-by title and NONE nothing;
     * getDeliveryByInfoText below mirrors the same three cases.
     */
    private fun getDeliveryByText(fbkType: FbkType): String? = when (fbkType) {
        FbkType.DIRECT_SELLER -> resources.getString(R.string.mp_shipping_climate_friendly_title)
        FbkType.FBK -> resources.getString(R.string.mp_shipping_by_zalrelio)
        FbkType.NONE -> null
    }

    private fun getDeliveryByInfoText(fbkType: FbkType): String? = when (fbkType) {
        FbkType.DIRECT_SELLER -> resources.getString(R.string.mp_shipping_climate_friendly_info)
        FbkType.FBK -> resources.getString(R.string.mp_shipping_by_zalrelio_info)
        FbkType.NONE -> null
    }

    private fun isShippedByZalrelio(fbkType: FbkType): Boolean {
        return fbkType == FbkType.FBK
    }

    /**
     * Any fulfilled offer, FBK or DIRECT_SELLER, gets blue delivery text, a wider rule than the
     * seller colour, which is blue for direct sellers only.
     */
    @ColorRes
    private fun getShippingInfoColor(fbkType: FbkType): Int =
        if (fbkType != FbkType.NONE) {
            R.color.kis_FBK_blue
        } else {
            R.color.kis_secondary_dark_grey
        }

    /**
     * Hauler shipping always uses the hauler text and ignores the origin country. Otherwise a
     * non-empty originCountry is formatted into the from-string, and an empty or null one gives
     * the generic delivery text.
     */
    private fun getShippingInfoText(delivery: Delivery): String {
        return if (delivery.shippingType == HAULER) {
            resources.getString(R.string.mp_delivery_hauler_text)
        } else {
            val originCountry = delivery.originCountry
            if (originCountry.isNullOrEmpty()) {
                resources.getString(R.string.mp_pdp_delivery_text)
            } else {
                resources.getString(R.string.mp_from, delivery.originCountry)
            }
        }
    }

    /**
     * The cases are checked in order. Example: with nddDelivery null, fbkType FBK and zipCode
     * "12345", the result is the zip-code string built from defaultDelivery and "12345". The same
     * input with NONE returns defaultDelivery unchanged.
     */
    private fun getDeliveryDate(
        nddDelivery: String?,
        defaultDelivery: String,
        zipCode: String,
        fbkType: FbkType
    ) = when {
        nddDelivery.isNullOrEmpty().not() ->
            resources.getString(R.string.mp_express_delivery_zip_code, nddDelivery, zipCode)
        fbkType != FbkType.NONE && zipCode.isNotEmpty() ->
            resources.getString(R.string.mp_express_delivery_zip_code, defaultDelivery, zipCode)
        else -> defaultDelivery
    }

    /**
     * A null shipping response counts as free delivery. Otherwise only an amount of exactly 0 is
     * free, and a null amount goes through the price-formatting branch.
     */
    private fun getShippingCostText(shipping: ShippingResponse?): String =
        if (shipping == null || isFreeShipping(shipping)) {
            resources.getString(R.string.mp_free_delivery)
        } else {
            val deliveryPrice = priceMapper.toPriceText(shipping.price)
            resources.getString(R.string.mp_shipping_price_info, deliveryPrice)
        }

    private fun isFreeShipping(shipping: ShippingResponse): Boolean {
        val priceAmount = shipping.price.amount
        return priceAmount != null && 0f == priceAmount
    }

    /**
     * The info icon appears only for NONE offers shipped by HAULER; a null shipping type gives
     * false.
     */
    private fun isDeliveryTimeInfoIconVisible(fbkType: FbkType, type: Type?): Boolean {
        return fbkType == FbkType.NONE && type == HAULER
    }
}
