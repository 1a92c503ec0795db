/*
 * Builds the service-counter text from a product's additional detail and its service-counter code,
 * and publishes it as LiveData. The text is only built when isValid finds both fields non-blank;
 * otherwise it is cleared to an empty string. The injected context supplies the localized string
 * that replaces the "b" code.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import java.util.Locale

@EBean
class ServiceCounterMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private val _serviceCounterText = MutableLiveData<String>()

    val serviceCounterText: LiveData<String>
        get() = _serviceCounterText

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapServiceCounter)
    }

    private val mapServiceCounter: (Product) -> Unit = {
        if (!isValid(it)) {
            _serviceCounterText.value = ""
        } else {
            // The result is the detail text, a space, then the counter part. Detail "D" with code
            // "B" gives "D " followed by the service_counter_info string, and any other code is
            // appended verbatim.
            val serviceCounter = StringBuilder()
            if (!it.detailAdditional.isNullOrBlank()) {
                serviceCounter.append(it.detailAdditional + " ")
            }
            if (!it.serviceCounter.isNullOrBlank()) {
                // Lowercasing in the default locale makes "B" and "b" both match.
                if (it.serviceCounter?.lowercase(Locale.getDefault()) == "b") {
                    serviceCounter.append(context.resources.getString(R.string.service_counter_info))
                } else {
                    serviceCounter.append(it.serviceCounter)
                }
            }
            _serviceCounterText.value = serviceCounter.toString()
        }
    }

    /**
     * Requires both fields to be non-blank; a null product also fails.
     */
    private fun isValid(productData: Product?): Boolean {
        return !productData?.serviceCounter.isNullOrBlank() && !productData?.detailAdditional.isNullOrBlank()
    }

}
