/*
 * Describes one recommended product. It holds a name, Product and Offer, image, category names,
 * energy labels, an FbkType, an analytics item and the last category id. Only the legacy energy
 * label and the coupon may be null, so readers must handle both being absent.
 */
package com.zalrelio.marketplace.recommendation.model

import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.common.coupon.domain.Coupon
import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.marketplace.common.product.ProductImage
import com.zalrelio.marketplace.common.product.domain.Product

data class RecommendationItem(
    val name: String,
    val product: Product,
    val offer: Offer,
    val productImage: ProductImage,
    val categories: List<String>,
    val energyLabels: List<EnergyLabel>,
    val legacyEnergyLabel: EnergyLabel?,
    val fbkType: FbkType,
    val analyticsItem: AnalyticsEventControllerFacade.Item,
    val lastCategoryId: Int,
    val coupon: Coupon?
)
