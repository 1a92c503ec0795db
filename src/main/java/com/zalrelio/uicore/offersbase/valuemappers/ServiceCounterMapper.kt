/*
 * Turns a product into one line of service-counter text and publishes it through
 * serviceCounterText. The text is the additional detail, then a space, then either the counter
 * value or, for the code "b", a localized info string. A product missing either field yields an
 * empty string.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class ServiceCounterMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private val _serviceCounterText = MutableLiveData<String>()
    val serviceCounterText: LiveData<String> = _serviceCounterText

    /**
     * Example: detailAdditional "500 g" and serviceCounter "B" give "500 g " followed by the
     * service_counter_info string, because the code comparison ignores case.
     */
    private val mapServiceCounter: (Product) -> Unit = {
        if (!isValid(it)) {
            _serviceCounterText.value = ""
        } else {
            val builder = StringBuilder()
            if (!it.detailAdditional.isNullOrBlank()) {
                builder.append(it.detailAdditional + " ")
            }
            if (!it.serviceCounter.isNullOrBlank()) {
                // The code "b" is shown as the localized service counter info text
                if (it.serviceCounter?.lowercase() == "b") {
                    builder.append(context.resources.getString(R.string.service_counter_info))
                } else {
                    builder.append(it.serviceCounter)
                }
            }
            _serviceCounterText.value = builder.toString()
        }
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapServiceCounter)
    }

    /**
     * Both serviceCounter and detailAdditional must be non-blank, and a null product fails.
     */
    private fun isValid(product: Product?): Boolean {
        return !product?.serviceCounter.isNullOrBlank() && !product?.detailAdditional.isNullOrBlank()
    }
}
