/*
 * Decides from a product and the cached home store whether the special-offer badge is shown, and
 * exposes the answer through badgeVisible, which starts as false.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.model.Product
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import java.util.Locale
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class SpecialOfferBadgeMapper : AbstractValueMapper<Product>() {

    @Bean
    lateinit var storeDataCache: StoreDataCache

    private val _badgeVisible = MutableLiveData(false)
    val badgeVisible: LiveData<Boolean> = _badgeVisible

    /**
     * Runs only when storeDataCache has a home store; otherwise the flag keeps its previous value.
     */
    private val mapBadgeVisibility: (Product) -> Unit = {
        storeDataCache.homeStore?.run {

            var isSpecialOffer: Boolean

            // Any one condition is enough: a zero discount, an old price containing "uvp" in any
            // case, a halfPrice promotion while showOldPriceWhenHalfPrice is off, a specialItems
            // promotion, or a specialOffer promotion in a store where isKMO is true. A null
            // promotionMessage matches none of the promotion checks.
            isSpecialOffer = (it.discount == 0)
                    || (it.formattedOldPrice?.lowercase(Locale.getDefault())?.contains("uvp") == true)
                    || (it.promotionMessage.equals("halfPrice") && !showOldPriceWhenHalfPrice)
                    || (it.promotionMessage.equals("specialItems"))
                    || (this.isKMO && it.promotionMessage.equals("specialOffer"))

            // The flag follows each product, so a later product that is not a special offer
            // clears an earlier true.
            _badgeVisible.value = isSpecialOffer
        }
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapBadgeVisibility)
    }
}
