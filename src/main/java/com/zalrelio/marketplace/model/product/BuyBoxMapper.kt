/*
 * Builds the Buybox section of a product page from a product response, one of its offers and the
 * user's zip code. toBuyBoxSection first derives the fulfilment type from the offer's fbk data and
 * its seller. It then hands that one value to the shipping mapper, the seller mapper and the
 * banner lookup, so all three branch on the same case. Every other field is either copied from the
 * product or offer, or delegated to one of the injected mappers.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.offer.network.OfferResponse
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.product.StockWarningMapper
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse

/**
 * A Mapper to convert a product and its offer to the Buybox section
 */
class BuyBoxMapper(
    private val resources: Resources,
    private val returnInfoMapper: ReturnInfoMapper,
    private val energyMapper: EnergyMapper,
    private val conditionItemMapper: ConditionItemMapper,
    private val buyBoyPriceMapper: BuyBoyPriceMapper,
    private val buyBoxShippingMapper: BuyBoxShippingMapper,
    private val buyBoxSellerMapper: BuyBoxSellerMapper,
    private val fbkTypeMapper: FbkResponseMapper,
    private val stockWarningMapper: StockWarningMapper,
    private val categoryMapper: CategoryMapper
) {
    /**
     * Product-level data such as id, packaging, energy, categories and wishlist state comes from
     * the response. Price, stock, seller, condition and return period come from the offer. offerId
     * is taken from the response and offerIdFromList from the offer, and both are kept.
     */
    @Suppress("LongMethod")
    fun toBuyBoxSection(
        response: ProductWithOfferResponse,
        offer: OfferResponse,
        zipCode: String
    ): PdpSection.Buybox {
        // Computed once, before the constructor call, because shipping, seller, banner and the
        // fbkType field all read it.
        val fbkType =
            fbkTypeMapper.toFbkType(
                fbkResponse = offer.fbk,
                isZalrelioSeller = offer.seller.isDirectSeller
            )

        // A missing last category id falls back to 0, and energyLabelImageUrl is null when the
        // product has no data sheet.
        return PdpSection.Buybox(
            offerId = response.id,
            buyBoxPrice = buyBoyPriceMapper.toBuyBoxPrice(
                price = offer.price,
                referencePrice = offer.referencePrice,
                basePrices = offer.basePrices,
                discount = offer.discount
            ),
            buyBoxShipping = buyBoxShippingMapper.toBuyBoxShipping(
                delivery = offer.delivery,
                shipping = offer.shipping,
                fbkType = fbkType,
                zipCode = zipCode,
                expressDelivery = offer.fbk?.nddResponse
            ),
            buyBoxSeller = buyBoxSellerMapper.toBuyBoxSeller(
                seller = offer.seller,
                fbkType = fbkType
            ),
            quantity = offer.amount,
            lowStockWarningText = stockWarningMapper.getLowStockWarningText(
                amountInStock = offer.amount
            ),
            packagingInfo = response.packaging,
            showAdultContentWarning = response.adultRestriction,
            energyLabelList = energyMapper.toEnergyLabels(energyResponse = response.energy),
            energyLabelImageUrl = response.productDataSheet?.firstImageOrNull(),
            condition = offer.condition,
            deliveryTimeInfo = offer.note,
            offerIdFromList = offer.id,
            isFavourite = response.isOnWishlist,
            mainCategoryId = categoryMapper.getLastCategoryId(response.categories) ?: 0,
            freeReturnPeriod = returnInfoMapper.toReturnInfoText(
                freeReturnPeriod = offer.freeReturnPeriod
            ),
            conditionItem = conditionItemMapper.toConditionItem(offer),
            banner = getBuyBoxBannerText(fbkType),
            fbkType = fbkType,
            zipCode = zipCode
        )
    }

    /**
     * The when covers all three fulfilment types: direct sellers and FBK offers each get their own
     * title string, and NONE gets no banner.
     */
    private fun getBuyBoxBannerText(fbkType: FbkType): String? = when (fbkType) {
        FbkType.DIRECT_SELLER -> resources.getString(R.string.mp_seller_direct_sales_title)
        FbkType.FBK -> resources.getString(R.string.mp_seller_fbk_title)
        FbkType.NONE -> null
    }
}
