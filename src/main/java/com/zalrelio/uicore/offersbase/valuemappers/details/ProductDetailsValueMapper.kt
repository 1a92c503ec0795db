/*
 * Bundles eight field mappers for a product detail view and feeds them one Product.
 * AndroidAnnotations injects each mapper through a @Bean field, then init registers each one under
 * a Mappers key with addMapper. setData walks the registered map and passes the same product to
 * each mapper. The validity mapper is the only one that also gets a product-details flag. init
 * must have run before setData, since registration happens only there.
 */
package com.zalrelio.uicore.offersbase.valuemappers.details

import com.zalrelio.common.model.Product
import com.zalrelio.uicore.offersbase.valuemappers.DescriptionValueMapper
import com.zalrelio.uicore.offersbase.valuemappers.DetailsBasePriceMapper
import com.zalrelio.uicore.offersbase.valuemappers.ServiceCounterMapper
import com.zalrelio.uicore.offersbase.valuemappers.SpecialOfferBadgeMapper
import com.zalrelio.uicore.offersbase.valuemappers.SubtitleValueMapper
import com.zalrelio.uicore.offersbase.valuemappers.TitleValueMapper
import com.zalrelio.uicore.offersbase.valuemappers.UnitMapper
import com.zalrelio.uicore.offersbase.valuemappers.ValidityMapper
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import com.zalrelio.ui.valuemappers.CompositeValueMapper
import com.zalrelio.ui.valuemappers.Mappers
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class ProductDetailsValueMapper : CompositeValueMapper<Product, Mappers>() {

    @Bean
    lateinit var subtitleValueMapper: SubtitleValueMapper

    @Bean
    lateinit var detailsBasePriceMapper: DetailsBasePriceMapper

    @Bean
    lateinit var unitMapper: UnitMapper

    @Bean
    lateinit var descriptionValueMapper: DescriptionValueMapper

    @Bean
    lateinit var serviceCounterMapper: ServiceCounterMapper

    @Bean
    lateinit var titleValueMapper: TitleValueMapper

    @Bean
    lateinit var specialOfferBadgeMapper: SpecialOfferBadgeMapper

    @Bean
    lateinit var validityMapper: ValidityMapper


    @AfterInject
    fun init(){

        addMapper(Pair(Mappers.TitleMapper, titleValueMapper))
        addMapper(Pair(Mappers.SubTitleMapper, subtitleValueMapper))
        addMapper(Pair(Mappers.BasePriceMapper, detailsBasePriceMapper))
        addMapper(Pair(Mappers.UnitMapper, unitMapper))
        addMapper(Pair(Mappers.ValidityMapper, validityMapper))
        // The service counter mapper is registered under the InfoTextMapper key, not under a key
        // named after it.
        addMapper(Pair(Mappers.InfoTextMapper, serviceCounterMapper))
        addMapper(Pair(Mappers.DescriptionValueMapper, descriptionValueMapper))
        addMapper(Pair(Mappers.SpecialOfferBadgeMapper, specialOfferBadgeMapper))
    }

    /**
     * A null product is not filtered out; it is handed on unchanged to each registered mapper.
     */
    override fun setData(data: Product?) {
        // Visits each entry that init registered, so the set of mappers fed here is exactly what
        // addMapper received.
        map.forEach {
            // The key, not the value's type, picks the branch: only the ValidityMapper key gets
            // the product-details call, and every other value is cast to AbstractValueMapper
            // before setData.
            when (it.key) {
                // the second parameter keeps its default, only the third one is set
                Mappers.ValidityMapper ->
                    (it.value as ValidityMapper).setData(data, isProductDetails = true)
                else -> (it.value as AbstractValueMapper).setData(data)
            }

        }
    }
}
