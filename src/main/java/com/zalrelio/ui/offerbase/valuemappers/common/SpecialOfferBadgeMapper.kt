/*
 * Decides whether a special-offer badge shows for a Product. It combines the product's discount,
 * old-price text and promotion id with the store cache from UiFacade, and publishes the result
 * through LiveData from one mapping function.
 */
package com.zalrelio.ui.offerbase.valuemappers.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.OfferPromotion
import com.zalrelio.assets.Product
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import java.util.Locale
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class SpecialOfferBadgeMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val uiFacade: UiFacade
): AbstractValueMapper<Product>() {

    private val _badgeVisible = MutableLiveData(false)
    val badgeVisible: LiveData<Boolean> = _badgeVisible

    private val mapBadgeVisibility: (Product) -> Unit = label@{ product ->
        val storeCache = uiFacade.getStoreDataCacheFacade() ?: return@label

        // The checks run in order and the first match shows the badge; e.g. a discount of 0 shows
        // it before any promotion id is examined.
        if (product.discount == 0) {
            _badgeVisible.value = true
            return@label
        }

        if (product.formattedOldPrice?.lowercase(Locale.getDefault())?.contains("uvp") == true) {
            _badgeVisible.value = true
            return@label
        }

        // A half-price promotion counts only when the store cache hides old prices at half price.
        // A special-offer promotion counts only when isKMO() is true.
        if ((product.promotionMessage == OfferPromotion.DISCOUNT_50.id && !storeCache.showOldPriceWhenHalfPrice) ||
            (product.promotionMessage == OfferPromotion.SPECIAL_ITEMS.id) ||
            (storeCache.isKMO() && product.promotionMessage == OfferPromotion.SPECIAL_OFFER.id)) {
            _badgeVisible.value = true
            return@label
        }

        _badgeVisible.value = false
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapBadgeVisibility)
    }
}
