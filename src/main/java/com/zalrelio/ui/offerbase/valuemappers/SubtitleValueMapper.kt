/*
 * Turns a Product into a subtitle string and a resolved text color, each held in its own LiveData.
 * The two mapping functions are returned together by getMapperMethods, and each reads the same
 * product independently.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class SubtitleValueMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private val _subtitle = MutableLiveData<String>()
    private val _subtitleColor = MutableLiveData<Int>()

    /**
     * Null or blank subtitles become an empty string, so this function never publishes null.
     */
    private val mapSubtitle: (data: Product) -> Unit = { data ->
        if (!isValid(data)) _subtitle.value = ""
        else _subtitle.value = if (data.subtitle.isNullOrBlank()) "" else data.subtitle
    }

    /**
     * The loyalty check must come before the plain bonusbuy check, because both require bonusbuy
     * to be true. A null or false bonusbuy falls through to black.
     */
    private fun getTextColorId(data: Product): Int {
        if (data.bonusbuy == true && !data.loyaltyFormattedPrice.isNullOrBlank()) {
            return R.color.kis_loyalty_blue
        }

        if (data.bonusbuy == true) {
            return R.color.kis_red
        }

        return R.color.kis_black
    }

    private val mapSubtitleColor: (data: Product) -> Unit = { data ->
        if (isValid(data)) _subtitleColor.value = ContextCompat.getColor(context, getTextColorId(data))
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapSubtitle, mapSubtitleColor)
    }

    private fun isValid(product: Product?): Boolean {
        return product != null
    }

    val subtitle: LiveData<String>
        get() = _subtitle

    val subtitleColor: LiveData<Int>
        get() = _subtitleColor
}
