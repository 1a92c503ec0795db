/*
 * Derives the unit text shown for a product and publishes it through the unit LiveData. setData
 * records whether the view is a product card and then hands the product to AbstractValueMapper.
 * getMapperMethods returns the single mapping lambda, and that lambda reads the stored flag.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.utils.Conditions
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class UnitMapper @Inject constructor(@ApplicationContext private val context: Context) : AbstractValueMapper<Product>() {

    private val _unit = MutableLiveData<String>()

    /**
     * Read by mapUnits when choosing a unit. It starts true, but each setData call overwrites it
     * and defaults it to false.
     */
    private var isProductCardView: Boolean = true

    /**
     * Shows product.unit only when Conditions allows it and the unit is non-blank. The three
     * loyalty cases give an empty string, and every other case gives a single space. Example: a PL
     * product with a loyalty price and no showable unit gets an empty string.
     */
    private val mapUnits: (product: Product) -> Unit = { product ->
        val unit =
                if (Conditions.shouldShowUnit(product, isProductCardView) && !product.unit.isNullOrBlank()) product.unit
                else if (!product.loyaltyFormattedPrice.isNullOrBlank() == true && product.priceComparisonProduct == true && product.loyaltyDiscount != null && product.loyaltyDiscount ?: 0 > 0) ""
                else if (!product.loyaltyFormattedPrice.isNullOrBlank() && product.country == "PL") ""
                else if (!product.prices?.alternativePrice?.formattedPrice?.loyalty.isNullOrBlank() ==true &&
                        !product.prices?.alternativePrice?.formattedPrice?.loyaltyOld.isNullOrBlank()) ""
                else " "
        _unit.value = unit
    }

    override fun getMapperMethods() = listOf(mapUnits)

    val unit: LiveData<String>
        get() = _unit

    fun setData(dto: Product?, isProductCardView: Boolean = false) {
        // Assigned before delegating, so any mapping started by super.setData reads this call's
        // flag rather than the previous one.
        this.isProductCardView = isProductCardView
        super.setData(dto)
    }
}
