/*
 * Combines the alternative price's base and loyalty base strings into one observable text. The
 * mapper lambda writes the private holder, and the public property exposes it read-only.
 */
package com.zalrelio.ui.offerbase.valuemappers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean

@EBean
class DetailsBasePriceEurMapper: AbstractValueMapper<Product>() {

    private val _basePriceEur = MutableLiveData<String>()

    val basePriceEur: LiveData<String>
        get() = _basePriceEur

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapBasePriceEur)
    }

    /**
     * Publishes whichever formatted base string is non-blank. When both are present they are
     * joined on two lines, so base "A" and loyaltyBase "B" give "A\nB". A blank base publishes the
     * loyalty value as is, even if null or blank.
     */
    private val mapBasePriceEur: (Product) -> Unit = {
        val formattedPrice = it.prices?.alternativePrice?.formattedPrice
        if (formattedPrice?.base.isNullOrBlank()) {
            _basePriceEur.value = formattedPrice?.loyaltyBase
        } else if (formattedPrice?.loyaltyBase.isNullOrBlank()) {
            _basePriceEur.value = formattedPrice?.base
        } else {
            _basePriceEur.value = formattedPrice?.base + "\n" + formattedPrice?.loyaltyBase
        }
    }

}
