/*
 * Maps a Product to subtitle text and a subtitle colour resolved through the Context. Both are
 * exposed as LiveData and filled by the one mapping function returned from getMapperMethods.
 */
package com.zalrelio.ui.offerbase.valuemappers.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class SubtitleValueMapper @Inject constructor(
    @ApplicationContext private val context: Context
): AbstractValueMapper<Product>() {

    private val _subtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = _subtitle

    private val _subtitleColor = MutableLiveData<Int>()
    val subtitleColor: LiveData<Int> = _subtitleColor

    private val mapSubtitle: (Product) -> Unit = label@{ data ->
        if (!isValid(data)) {
            _subtitle.value = ""
            return@label
        }

        // A null or blank subtitle becomes empty text, yet the colour below is still resolved and
        // set.
        _subtitle.value = if (!data.subtitle.isNullOrBlank()) {
            data.subtitle
        } else ""
        _subtitleColor.value = context.getColor(getTextColorId(data))
    }

    /**
     * Bonus-buy products get the loyalty colour when a loyalty price is present and red otherwise.
     * A bonusbuy of false or null gives black.
     */
    private fun getTextColorId(data: Product) = if (data.bonusbuy == true && !data.loyaltyFormattedPrice.isNullOrBlank())
        R.color.kis_loyalty_blue
    else if (data.bonusbuy == true) R.color.kis_red
    else R.color.kis_black

    private fun isValid(data: Product?): Boolean = data != null

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapSubtitle)
    }
}
