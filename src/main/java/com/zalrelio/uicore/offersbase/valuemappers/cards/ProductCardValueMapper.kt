/*
 * Bundles six child mappers for a product card into one composite, keyed by Mappers entries. init
 * registers each injected child after AndroidAnnotations fills the @Bean fields. setData then
 * walks the registered map and hands the same product to every child, passing an extra flag to the
 * three children whose setData takes one.
 */
package com.zalrelio.uicore.offersbase.valuemappers.cards

import com.zalrelio.common.model.Product
import com.zalrelio.uicore.offersbase.valuemappers.DetailsBasePriceMapper
import com.zalrelio.uicore.offersbase.valuemappers.SubtitleValueMapper
import com.zalrelio.uicore.offersbase.valuemappers.TitleValueMapper
import com.zalrelio.uicore.offersbase.valuemappers.UnitMapper
import com.zalrelio.uicore.offersbase.valuemappers.ValidityMapper
import com.zalrelio.ui.valuemappers.CompositeValueMapper
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class ProductCardValueMapper : CompositeValueMapper<Product, com.zalrelio.ui.valuemappers.Mappers>() {

    @Bean
    lateinit var titleValueMapper: TitleValueMapper

    @Bean
    lateinit var subtitleValueMapper: SubtitleValueMapper

    @Bean
    lateinit var detailsBasePriceMapper: DetailsBasePriceMapper

    @Bean
    lateinit var unitMapper: UnitMapper

    @Bean
    lateinit var labelValueMapper: LabelValueMapper

    @Bean
    lateinit var validityValueMapper: ValidityMapper

    /**
     * Runs after injection, so each lateinit child is set when it is registered; the key in each
     * pair decides how setData later feeds that child.
     */
    @AfterInject
    fun init() {
        addMapper(com.zalrelio.ui.valuemappers.Mappers.TitleMapper to titleValueMapper)
        addMapper(com.zalrelio.ui.valuemappers.Mappers.SubTitleMapper to subtitleValueMapper)
        addMapper(com.zalrelio.ui.valuemappers.Mappers.BasePriceMapper to detailsBasePriceMapper)
        addMapper(com.zalrelio.ui.valuemappers.Mappers.UnitMapper to unitMapper)
        addMapper(com.zalrelio.ui.valuemappers.Mappers.PriceLabelValueMapper to labelValueMapper)
        addMapper(com.zalrelio.ui.valuemappers.Mappers.ValidityMapper to validityValueMapper)

    }

    fun setData(item: Product?, isLoyalty: Boolean) {
        // The casts hold because init pairs each of these keys with exactly that mapper type; a
        // different type under one of them would throw ClassCastException.
        map.forEach {
            when (it.key) {
                // Only the label mapper receives the caller's loyalty flag.
                com.zalrelio.ui.valuemappers.Mappers.PriceLabelValueMapper -> (it.value as LabelValueMapper).setData(item, isLoyalty)
                // The unit and validity mappers always get true, whatever isLoyalty is.
                com.zalrelio.ui.valuemappers.Mappers.UnitMapper -> (it.value as UnitMapper).setData(item, true)
                com.zalrelio.ui.valuemappers.Mappers.ValidityMapper -> (it.value as ValidityMapper).setData(item, true)
                else -> it.value.setData(item)
            }
        }
    }
}
