/*
 * Builds the base-price text shown on product details and publishes it as LiveData. The single
 * mapper method picks which of the regular base price, the loyalty base price and the
 * alternative-currency text from Conditions.doesBasePriceEurApply are present. It then joins the
 * present ones with slashes in that order.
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
open class DetailsBasePriceMapper() : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private val _basePrice = MutableLiveData<String>()
    private val mapBasePrice: (Product).() -> Unit = {
        if (formattedBasePrice.isNullOrBlank()) {
            when {
                // Example: loyalty "1,80 €/kg" with alternative "0,92 EUR/kg" gives "1,80
                // €/kg/0,92 EUR/kg".
                !Conditions.doesBasePriceEurApply(this).isNullOrBlank() && !this.loyaltyFormattedBasePrice.isNullOrBlank() ->
                    _basePrice.value =
                        this.loyaltyFormattedBasePrice + "/" + Conditions.doesBasePriceEurApply(this)
                // A price-comparison product with a positive loyalty discount shows no base price
                // at all.
                this.priceComparisonProduct == true && (loyaltyDiscount ?: 0) > 0 -> _basePrice.value = ""
                else -> _basePrice.value = this.loyaltyFormattedBasePrice
            }

        } else {
            when {
                // With both regular and loyalty base prices present, the regular one comes first.
                !this.loyaltyFormattedBasePrice.isNullOrBlank() -> {
                    when {
                            // All three parts present give "base/loyalty/alternative"; otherwise
                            // the alternative part is dropped.
                            !Conditions.doesBasePriceEurApply(this).isNullOrBlank() && !this.loyaltyFormattedBasePrice.isNullOrBlank() && !this.formattedBasePrice.isNullOrBlank() ->
                            _basePrice.value =
                                formattedBasePrice + "/" + loyaltyFormattedBasePrice + "/" + Conditions.doesBasePriceEurApply(
                                    this
                                )
                            else -> _basePrice.value =
                            this.formattedBasePrice + "/" + this.loyaltyFormattedBasePrice
                        }
                }
                else -> when {

                    // Example: base "2,00 €/kg" with alternative "1,02 EUR/kg" gives "2,00
                    // €/kg/1,02 EUR/kg"; without an alternative the base price is used as is.
                    !Conditions.doesBasePriceEurApply(this).isNullOrBlank() && !this.formattedBasePrice.isNullOrBlank() ->
                        _basePrice.value = this.formattedBasePrice + "/"  + Conditions.doesBasePriceEurApply(
                            this
                        )
                    else -> _basePrice.value = this.formattedBasePrice
                }
            }


        }
    }

    override fun getMapperMethods(): List<(Product).() -> Unit> {
        return listOf(mapBasePrice)
    }

    fun getBasePrice(): LiveData<String> {
        return _basePrice
    }
}
