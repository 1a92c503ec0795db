/*
 * Combines a Product's alternative-price formatted base and loyalty base into one nullable display
 * string and publishes it through the read-only basePriceEur LiveData; the single mapping lambda
 * reaches the AbstractValueMapper base through getMapperMethods.
 */
package com.zalrelio.ui.offerbase.valuemappers.details

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper

class DetailsBasePriceEurMapper @Inject constructor() : AbstractValueMapper<Product>() {

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapBasePriceEur)
    }

    val basePriceEur: LiveData<String?>
        get() {
            return _basePriceEur
        }

    private val mapBasePriceEur: (Product) -> Unit =
        { dto ->
            if (!dto.prices?.alternativePrice?.formattedPrice?.base.isNullOrBlank()) {
                if (!dto.prices?.alternativePrice?.formattedPrice?.loyaltyBase.isNullOrBlank()) {
                    _basePriceEur.value =
                        dto.prices?.alternativePrice?.formattedPrice?.base + "\n" + dto.prices?.alternativePrice?.formattedPrice?.loyaltyBase
                } else {
                    _basePriceEur.value = dto.prices?.alternativePrice?.formattedPrice?.base
                }
            } else {
                _basePriceEur.value = dto.prices?.alternativePrice?.formattedPrice?.loyaltyBase
            }
        }

    private val _basePriceEur = MutableLiveData<String?>()
}
