/*
 * Decides whether to publish a Product's unit text. A card-view flag, stored by setData in a field
 * that the mapping function reads, switches between two display rules.
 */
package com.zalrelio.ui.offerbase.valuemappers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean

@EBean
class UnitMapper : AbstractValueMapper<Product>() {

    private var isProductCardView = false
    private val _unit = MutableLiveData<String>()

    private val mapUnits: (data: Product) -> Unit = { data ->
        val unit = if (shouldShowUnit(data)) data.unit else ""

        _unit.value = unit
    }

    private fun isBasePriceEmpty(data: Product) =
            data.loyaltyFormattedBasePrice.isNullOrBlank() && data.formattedBasePrice.isNullOrBlank()

    private fun isPriceComparisonOrBonusBuy(data: Product) =
            data.priceComparisonProduct == true || data.bonusbuy == true

    /**
     * In card view, any product that is neither a price comparison nor a bonusbuy passes, even
     * with a blank unit. Example: card view, bonusbuy true, unit "kg", formattedBasePrice present
     * gives false, so the unit becomes "".
     */
    private fun shouldShowUnit(data: Product): Boolean {
        return if (isProductCardView) {
            (!data.unit.isNullOrBlank() && isBasePriceEmpty(data)) || !isPriceComparisonOrBonusBuy(data)
        } else {
            !data.unit.isNullOrBlank()
        }
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapUnits)
    }

    fun setData(product: Product?, isProductCardView: Boolean = false) {
        // The flag is stored before delegating, because the mapping function reads it when it
        // runs.
        this.isProductCardView = isProductCardView
        super.setData(product)
    }

    val unit: LiveData<String>
        get() = _unit
}
