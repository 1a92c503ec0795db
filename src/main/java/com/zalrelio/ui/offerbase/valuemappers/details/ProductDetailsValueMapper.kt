/*
 * Groups the nine details-screen value mappers under Mappers keys so one setData call on a Product
 * fans out to every child, each of which then updates its own LiveData. Registration happens once
 * in init; setData walks the inherited map and chooses the call per key, giving ValidityMapper the
 * details flag and all others the plain AbstractValueMapper entry point.
 */
package com.zalrelio.ui.offerbase.valuemappers.details

import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import com.zalrelio.ui.offerbase.valuemappers.base.CompositeValueMapper
import com.zalrelio.ui.offerbase.valuemappers.base.Mappers
import com.zalrelio.ui.offerbase.valuemappers.common.DescriptionValueMapper
import com.zalrelio.ui.offerbase.valuemappers.common.ServiceCounterMapper
import com.zalrelio.ui.offerbase.valuemappers.common.SpecialOfferBadgeMapper
import com.zalrelio.ui.offerbase.valuemappers.common.SubtitleValueMapper
import com.zalrelio.ui.offerbase.valuemappers.common.TitleValueMapper
import javax.inject.Inject

class ProductDetailsValueMapper @Inject constructor(
    private val titleValueMapper: TitleValueMapper,
    private val subtitleValueMapper: SubtitleValueMapper,
    private val detailsBasePriceMapper: DetailsBasePriceMapper,
    private val detailsBasePriceEurMapper: DetailsBasePriceEurMapper,
    private val unitMapper: UnitMapper,
    private val validityMapper: ValidityMapper,
    private val serviceCounterMapper: ServiceCounterMapper,
    private val descriptionValueMapper: DescriptionValueMapper,
    private val specialOfferBadgeMapper: SpecialOfferBadgeMapper,
) : CompositeValueMapper<Product, Mappers>() {
    init {
        addMapper(Pair(Mappers.TitleMapper, titleValueMapper))
        addMapper(Pair(Mappers.SubTitleMapper, subtitleValueMapper))
        addMapper(Pair(Mappers.BasePriceMapper, detailsBasePriceMapper))
        addMapper(Pair(Mappers.BasePriceEurMapper, detailsBasePriceEurMapper))
        addMapper(Pair(Mappers.UnitMapper, unitMapper))
        addMapper(Pair(Mappers.ValidityMapper, validityMapper))
        addMapper(Pair(Mappers.InfoTextMapper, serviceCounterMapper))
        addMapper(Pair(Mappers.DescriptionValueMapper, descriptionValueMapper))
        addMapper(
            Pair(
                Mappers.SpecialOfferBadgeMapper,
                specialOfferBadgeMapper,
            ),
        )
    }

    /**
     * Only ValidityMapper gets a special call, with isProductDetails = true so it shows
     * year-qualified dates and no background label. UnitMapper goes through the base setData, not
     * its own overload, so it keeps whatever isProductCardView it last had. A value that is not an
     * AbstractValueMapper<Product> would make the cast throw ClassCastException.
     */
    override fun setData(dto: Product?) {
        map.forEach { m ->
            when (m.key) {
                Mappers.ValidityMapper -> {
                    (m.value as ValidityMapper).setData(dto, isProductDetails = true)
                }
                else -> (m.value as AbstractValueMapper<Product>).setData(dto)
            }
        }
    }
}
