/*
 * Builds a single base-price text for a product and publishes it through basePrice. The one
 * mapping step picks a branch by which of formattedBasePrice, loyaltyFormattedBasePrice and the
 * doesBasePriceEurApply result are blank. It then joins the present values with "/" or clears the
 * text, and the product's country code can override the join.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.utils.Conditions.Companion.doesBasePriceEurApply
import com.zalrelio.ui.offerbase.utils.Conditions.Companion.is3PriceLogic
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class DetailsBasePriceMapper @Inject constructor(@ApplicationContext private val context: Context) : AbstractValueMapper<Product>() {

    /**
     * Only mapBasePrice writes this holder; outside code observes it read-only through basePrice.
     */
    private val _basePrice: MutableLiveData<String> = MutableLiveData()
    val basePrice: LiveData<String> get() = _basePrice

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(
            mapBasePrice
        )
    }

    /**
     * Every branch assigns a value, so text from an earlier product never lingers; an empty string
     * means there is nothing to show.
     */
    private val mapBasePrice: (Product) -> Unit = {
        val formattedBasePriceBlank = it.formattedBasePrice.isNullOrBlank()
        if (formattedBasePriceBlank) {
            // With no regular base price but both a loyalty price "B" and a conversion value "C",
            // the result is "B/C". Country "HR" clears the text instead.
            if (!(it.loyaltyFormattedBasePrice.isNullOrBlank()) && !(doesBasePriceEurApply(it).isNullOrBlank())) {
                if (it.country == "HR") {
                    _basePrice.value = ""
                } else {
                    _basePrice.value = it.loyaltyFormattedBasePrice + "/" + doesBasePriceEurApply(it)
                }
            } else {
                // A price-comparison product with a positive loyaltyDiscount gets an empty text,
                // and a null discount counts as 0. Otherwise loyaltyFormattedBasePrice is used as
                // it is, even if null or blank.
                if (it.priceComparisonProduct == true && (it.loyaltyDiscount
                        ?: 0) > 0
                ) {
                    _basePrice.value = ""
                } else if (it.country == "HR") {
                    _basePrice.value = ""
                } else {
                    _basePrice.value = it.loyaltyFormattedBasePrice
                }
            }
        } else if (it.loyaltyFormattedBasePrice.isNullOrBlank()) {
            // When only the regular price "A" is present, a conversion value "C" gives "A/C";
            // without one the text is just "A".
            if (doesBasePriceEurApply(it).isNullOrBlank() || it.formattedBasePrice.isNullOrBlank()) {
                _basePrice.value = it.formattedBasePrice
            } else {
                _basePrice.value = it.formattedBasePrice + "/" + doesBasePriceEurApply(it)
            }
        } else {
            if (doesBasePriceEurApply(it).isNullOrBlank() || it.loyaltyFormattedBasePrice.isNullOrBlank() || it.formattedBasePrice.isNullOrBlank()) {
                // Both prices are present but there is no conversion value. "HR" shows only the
                // regular price, "PL" clears the text when is3PriceLogic holds, and every other
                // country gets "A/B".
                if (it.country == "HR") {
                    _basePrice.value = it.formattedBasePrice
                } else if (it.country == "PL" && is3PriceLogic(it))
                    _basePrice.value = ""
                else {
                    _basePrice.value =
                        it.formattedBasePrice + "/" + it.loyaltyFormattedBasePrice
                }
            } else {
                // When all three values are present the text is "A/B/C", but "HR" still keeps only
                // the regular price.
                if (it.country == "HR") {
                    _basePrice.value = it.formattedBasePrice
                } else {
                    _basePrice.value =
                        it.formattedBasePrice + "/" + it.loyaltyFormattedBasePrice + "/" + doesBasePriceEurApply(
                            it
                        )
                }
            }
        }
    }
}
