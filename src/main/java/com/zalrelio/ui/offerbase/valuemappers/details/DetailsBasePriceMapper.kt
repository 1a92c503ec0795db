/*
 * Builds the details-view base price text from a Product's formatted base and loyalty base prices,
 * where products whose country is "HR" never show the loyalty value, and exposes it as read-only
 * LiveData fed by the one lambda from getMapperMethods.
 */
package com.zalrelio.ui.offerbase.valuemappers.details

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper

class DetailsBasePriceMapper @Inject constructor() : AbstractValueMapper<Product>() {

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapBasePrice)
    }

    val basePrice: LiveData<String?>
        get() {
            return _basePrice
        }

    private val mapBasePrice: (Product) -> Unit =
        { dto ->
            if (!dto.formattedBasePrice.isNullOrBlank()) {
                if (!dto.loyaltyFormattedBasePrice.isNullOrBlank()) {
                    // With both prices present, "HR" gets only the base price while every other
                    // country gets base and loyalty price as two stacked lines.
                    _basePrice.value =
                        if (dto.country == "HR") {
                            dto.formattedBasePrice
                        } else {
                            "${dto.formattedBasePrice}\n${dto.loyaltyFormattedBasePrice}"
                        }
                } else {
                    _basePrice.value = dto.formattedBasePrice
                }
            } else {
                // With no base price, "HR" gets an empty string while others get the loyalty
                // price, even if it is null.
                _basePrice.value =
                    if (dto.country == "HR") {
                        ""
                    } else {
                        dto.loyaltyFormattedBasePrice
                    }
            }
        }

    private val _basePrice = MutableLiveData<String?>()
}
