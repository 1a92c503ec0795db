/*
 * Maps a Product's payback data to one display string in paybackInfo. The formatting is delegated
 * to the injected PaybackStringValidator, which also receives the root context.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.uicore.controls.PaybackStringValidator
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class PaybackMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var paybackStringValidator: PaybackStringValidator

    private val _paybackInfo = MutableLiveData<String>()
    val paybackInfo: LiveData<String>
        get() =_paybackInfo

    /**
     * A null or blank paybackType yields an empty string without calling the validator, so
     * observers are still updated. Otherwise the validator builds the string from the whole
     * product.
     */
    private val mapPaybackInfo: Product.() -> Unit = {
        _paybackInfo.value =
                if (paybackType.isNullOrBlank()) ""
                else {
                    paybackStringValidator.getValidatedPayBackString(context, this)
                }
    }

    override fun getMapperMethods(): List<Product.() -> Unit> {
        return listOf(mapPaybackInfo)
    }
}
