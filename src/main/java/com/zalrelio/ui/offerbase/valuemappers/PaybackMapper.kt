/*
 * Turns a Product into one payback info string exposed as LiveData. The mapper lambda is handed to
 * the base class through getMapperMethods, and it needs the injected context when it formats.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.validation.getValidatedPayBackString
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class PaybackMapper : AbstractValueMapper<Product>() {
    @RootContext
    lateinit var context: Context

    private val _paybackInfo: MutableLiveData<String> = MutableLiveData()
    val paybackInfo: LiveData<String> = _paybackInfo

    protected override fun getMapperMethods() = listOf(mapperPaybackInfo)

    /**
     * A null or blank payback type gives an empty string without calling
     * getValidatedPayBackString.
     */
    private val mapperPaybackInfo: (Product) -> Unit = {
        _paybackInfo.value = if (it.paybackType.isNullOrBlank()) "" else getValidatedPayBackString(context, it)
    }
}
