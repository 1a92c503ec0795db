/*
 * Maps a product to a subtitle string and a text color, published through subtitle and
 * subtitleColor. The color is picked from the product's bonusbuy flag and loyalty price, then
 * resolved from a color resource into a color int with the root context.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class SubtitleValueMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var storeDataCache: StoreDataCache

    private val _subtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = _subtitle

    private val _subtitleColor = MutableLiveData<Int>()
    val subtitleColor: LiveData<Int> = _subtitleColor

    /**
     * For a null product only the subtitle is cleared, and subtitleColor keeps the last color. A
     * blank or null subtitle is published as an empty string.
     */
    private val mapSubtitle: (Product) -> Unit = {
        if (!isValid(it)) {
            _subtitle.value = ""
        } else {
            _subtitle.value = if(it.subtitle.isNullOrBlank()) "" else it.subtitle
            _subtitleColor.value = ContextCompat.getColor(context, getTextColorId(it))
        }
    }

    /**
     * Bonus-buy products with a loyalty price get loyalty blue, other bonus-buy products get red,
     * and products whose bonusbuy is false or null get black. Returns a resource id, not a color.
     */
    private fun getTextColorId(data: Product): Int {
        return if (data.bonusbuy == true && !data.loyaltyFormattedPrice.isNullOrBlank())
            R.color.kis_loyalty_blue
        else if (data.bonusbuy == true)
            R.color.kis_red
        else
            R.color.kis_black
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapSubtitle)
    }

    private fun isValid(product: Product?): Boolean {
        return product != null
    }
}
