/*
 * Combines eight per-field mappers into one composite for a product card, each registered under
 * its own Mappers key in init. setData walks the registered map and forwards the product to every
 * child. Children whose setData takes extra arguments receive them.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards

import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.base.CompositeValueMapper
import com.zalrelio.ui.offerbase.valuemappers.base.Mappers
import com.zalrelio.ui.offerbase.valuemappers.common.SubtitleValueMapper
import com.zalrelio.ui.offerbase.valuemappers.common.TitleValueMapper
import javax.inject.Inject

class ProductCardValueMapper @Inject constructor(
    private val titleValueMapper: TitleValueMapper,
    private val subtitleValueMapper: SubtitleValueMapper,
    private val detailsBasePriceMapper: DetailsBasePriceMapper,
    private val unitMapper: UnitMapper,
    private val labelValueMapper: LabelValueMapper,
    private val validityValueMapper: ValidityMapper,
    private val priceLabelValueMapper: PriceLabelValueMapper,
    private val loyaltyPriceLabelValueMapper: LoyaltyPriceLabelValueMapper
) : CompositeValueMapper<Product, Mappers>() {

    /**
     * Each key must be paired with the mapper type that setData later casts it to; a mismatched
     * pair throws ClassCastException when setData runs.
     */
    init {
        addMapper(Pair(Mappers.TitleMapper, titleValueMapper))
        addMapper(Pair(Mappers.SubTitleMapper, subtitleValueMapper))
        addMapper(Pair(Mappers.BasePriceMapper, detailsBasePriceMapper))
        addMapper(Pair(Mappers.UnitMapper, unitMapper))
        addMapper(Pair(Mappers.LabelValueMapper, labelValueMapper))
        addMapper(Pair(Mappers.ValidityMapper, validityValueMapper))
        addMapper(Pair(Mappers.PriceLabelValueMapper, priceLabelValueMapper))
        addMapper(Pair(Mappers.LoyaltyPriceLabelValueMapper, loyaltyPriceLabelValueMapper))
    }

    /**
     * Only the price label and label mappers receive the caller's isLoyalty. UnitMapper and
     * ValidityMapper are always passed true, and LoyaltyPriceLabelValueMapper gets only the
     * product.
     */
    fun setData(dto: Product?, isLoyalty: Boolean) {
        map.forEach {
            when (it.key) {
                Mappers.PriceLabelValueMapper -> {
                    (it.value as PriceLabelValueMapper).setData(dto, isLoyalty)
                }
                Mappers.LabelValueMapper -> {
                    (it.value as LabelValueMapper).setData(dto, isLoyalty)
                }
                Mappers.UnitMapper -> {
                    (it.value as UnitMapper).setData(dto, true)
                }
                Mappers.ValidityMapper -> {
                    (it.value as ValidityMapper).setData(dto, true)
                }

                Mappers.LoyaltyPriceLabelValueMapper -> {
                    (it.value as LoyaltyPriceLabelValueMapper).setData(dto)
                }

                else -> {
                    // The title, subtitle and base price mappers land here and receive just the
                    // product.
                    it.value.setData(dto)
                }
            }
        }
    }
}
