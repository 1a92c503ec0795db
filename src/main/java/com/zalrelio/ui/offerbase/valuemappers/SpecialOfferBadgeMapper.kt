/*
 * Computes one boolean, whether a special-offer badge should show, from a Product together with
 * flags read from the store data cache facade. That facade is obtained through the root context.
 * getMapperMethods exposes the single mapping function, and observers read the result through
 * badgeVisible.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.OfferPromotion
import com.zalrelio.assets.Product
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import java.util.Locale
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Badge visibility starts false and is recomputed for each mapped product on the same instance.
 */
@EBean
class SpecialOfferBadgeMapper : AbstractValueMapper<Product>() {

    @RootContext
    protected lateinit var context: Context

    private val _badgeVisible = MutableLiveData(false)

    /**
     * If the facade lookup yields null, the function returns early without writing, so
     * badgeVisible keeps whatever the previously mapped product produced.
     */
    private val mapBadgeVisibility: (data: Product) -> Unit = mapBadgeVisibility@{ data ->
        val storeDataCacheFacade = UiFacade_.getInstance_(context).storeDataCacheFacade ?: return@mapBadgeVisibility

        val isDiscountNumberValid = data.discount == 0

        // Matches "uvp" anywhere in the lowercased old price text; a null old price counts as
        // false.
        val isPriceWarrantyText = data.formattedOldPrice?.toLowerCase(Locale.getDefault())?.contains("uvp") == true
        // A 50 percent promotion only counts when the store flag for showing the old price on
        // half-price items is off.
        val isPromotionMessagePriceAndAvailable = data.promotionMessage == OfferPromotion.DISCOUNT_50.id
                && !storeDataCacheFacade.showOldPriceWhenHalfPrice

        val isSpecialOffer = data.promotionMessage == OfferPromotion.SPECIAL_ITEMS.id
        val isKmoSpecialOffer = storeDataCacheFacade.isKMO && data.promotionMessage == OfferPromotion.SPECIAL_OFFER.id

        // Any single condition is enough to show the badge. For example, promotionMessage equal to
        // SPECIAL_ITEMS shows it regardless of discount or price text.
        _badgeVisible.value = isDiscountNumberValid || isPriceWarrantyText || isPromotionMessagePriceAndAvailable || isSpecialOffer || isKmoSpecialOffer
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapBadgeVisibility)
    }

    val badgeVisible: LiveData<Boolean>
        get() = _badgeVisible
}
