/*
 * Publishes the product's base price text, merging the regular and loyalty formatted base prices
 * into one observable string.
 */
package com.zalrelio.ui.offerbase.valuemappers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean

@EBean
class DetailsBasePriceMapper: AbstractValueMapper<Product>() {

    private val _basePrice = MutableLiveData<String>()

    val basePrice: LiveData<String>
        get() = _basePrice

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapBasePrice)
    }

    /**
     * A blank regular price publishes the loyalty price unchanged, possibly null. A blank loyalty
     * price publishes the regular one. Otherwise both go on separate lines, so "X" and "Y" become
     * "X\nY".
     */
    private val mapBasePrice: (Product) -> Unit = {
        if (it.formattedBasePrice.isNullOrBlank()) {
            _basePrice.value = it.loyaltyFormattedBasePrice
        } else if (it.loyaltyFormattedBasePrice.isNullOrBlank()) {
            _basePrice.value = it.formattedBasePrice
        } else {
            _basePrice.value = it.formattedBasePrice + "\n" + it.loyaltyFormattedBasePrice
        }
    }

}
