/*
 * Builds a single line of service-counter text for a Product and publishes it through LiveData.
 * The one mapping function is handed out through getMapperMethods, and each run overwrites the
 * previous text.
 */
package com.zalrelio.ui.offerbase.valuemappers.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import java.util.Locale
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class ServiceCounterMapper @Inject constructor(
    @ApplicationContext private val context: Context
): AbstractValueMapper<Product>() {

    private val _serviceCounterText = MutableLiveData<String>()
    val serviceCounterText: LiveData<String> = _serviceCounterText

    /**
     * A product whose serviceCounter is null or blank yields empty text, even when
     * detailAdditional is set. Otherwise any detailAdditional comes first, followed by a single
     * space.
     */
    private val mapServiceCounter: (Product) -> Unit = label@{ data ->
        if (!isValid(data)) {
            _serviceCounterText.value = ""
            return@label
        }

        val builder = StringBuilder()
        if (!data.detailAdditional.isNullOrBlank()) {
            builder.append("${data.detailAdditional} ")
        }

        if (!data.serviceCounter.isNullOrBlank()) {
            // A serviceCounter of "b" in either case is swapped for a string resource. Any other
            // value, e.g. "X1", is appended unchanged, giving "<detailAdditional> X1".
            val type = data.serviceCounter?.lowercase(Locale.getDefault())
            if (type == "b") {
                builder.append(context.resources.getString(R.string.service_counter_info))
            } else {
                builder.append(data.serviceCounter)
            }
        }

        _serviceCounterText.value = builder.toString()
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapServiceCounter)
    }

    private fun isValid(data: Product?): Boolean = !data?.serviceCounter.isNullOrBlank()
}
