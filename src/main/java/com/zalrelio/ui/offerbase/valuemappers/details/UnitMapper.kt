/*
 * Decides whether a Product's unit text is shown and publishes it, or an empty string, through the
 * unit LiveData; the card-view flag stored by setData picks which rule in shouldShowUnit applies.
 */
package com.zalrelio.ui.offerbase.valuemappers.details

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper

class UnitMapper @Inject constructor() : AbstractValueMapper<Product>() {
    private var isProductCardView = false

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapUnits)
    }

    val unit: LiveData<String?>
        get() {
            return _unit
        }

    private fun isBasePriceEmpty(product: Product) =
        product.loyaltyFormattedBasePrice.isNullOrBlank() && product.formattedBasePrice.isNullOrBlank()

    private fun isPriceComparisonOrBonusBuy(product: Product) =
        product.priceComparisonProduct == true || product.bonusbuy == true

    private fun shouldShowUnit(product: Product): Boolean = when {
        // && binds tighter than ||, so in card view the unit shows when it is non-blank with no
        // base price at all, or whenever the product is neither price comparison nor bonus buy,
        // even if the unit is null or blank.
        isProductCardView && (!product.unit.isNullOrBlank() && isBasePriceEmpty(product) || !isPriceComparisonOrBonusBuy(product)) -> {
            true
        }

        !isProductCardView && !product.unit.isNullOrBlank() -> {
            true
        }

        else -> {
            false
        }
    }

    private val mapUnits: (Product) -> Unit =
        { dto ->
            _unit.value =
                if (shouldShowUnit(dto)) {
                    dto.unit
                } else {
                    ""
                }
        }

    fun setData(
        dto: Product?,
        isProductCardView: Boolean = false,
    ) {
        // Stored before super.setData so the mapping reads the current mode; it stays set for
        // later calls.
        this.isProductCardView = isProductCardView
        super.setData(dto)
    }

    private val _unit = MutableLiveData<String?>()
}
