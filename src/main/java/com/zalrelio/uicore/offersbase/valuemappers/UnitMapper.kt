/*
 * Chooses the unit text for a product and publishes it through unit, with the card-view flag
 * passed to setData steering Conditions.shouldShowUnit.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.offersbase.utils.Conditions
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class UnitMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private var isProductCardView: Boolean = false

    private val _unit = MutableLiveData<String>()
    val unit: LiveData<String> = _unit

    /**
     * The unit is shown when Conditions allow it and it is non-blank. A price-comparison product
     * with a loyalty price and a loyalty discount above zero gets an empty string, and anything
     * else gets a single space. Example: loyaltyDiscount 0 falls through to the space.
     */
    private val mapUnits: (Product) -> Unit = {
        _unit.value = when{
            Conditions.shouldShowUnit(it, isProductCardView) && !it.unit.isNullOrBlank() -> it.unit
            !it.loyaltyFormattedPrice.isNullOrBlank() && it.priceComparisonProduct == true && it.loyaltyDiscount != null && (it.loyaltyDiscount ?: 0) > 0 -> ""
            else -> " "
        }
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapUnits)
    }

    /**
     * The flag is stored before super.setData so mapUnits reads it, and leaving it out resets it
     * to false.
     */
    fun setData(product: Product?, isProductCardView: Boolean = false) {
        this.isProductCardView = isProductCardView
        super.setData(product)
    }
}
