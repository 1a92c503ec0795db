/*
 * Derives a product's price label text and color and exposes them as read-only LiveData backed by
 * private mutable holders. The one mapping function, handed to the base class through
 * getMapperMethods, picks the loyalty or the regular rules from the flag that setData stores. Both
 * rule sets read strings and colors through the injected context.
 */
package com.zalrelio.uicore.offersbase.valuemappers.cards

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.uicore.offersbase.utils.Conditions.Companion.doesPolishPriceLabelingApply
import com.zalrelio.uicore.offersbase.utils.Conditions.Companion.isSpecialPriceLogicEnabled
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class LabelValueMapper : AbstractValueMapper<Product>() {

    /**
     * Injected by AndroidAnnotations. Every mapping function reads strings or colors from it, so
     * it must be set before any mapping runs.
     */
    @RootContext
    lateinit var context: Context

    val priceLabel: LiveData<String>
        get() = _priceLabel

    val priceLabelColor: LiveData<Int>
        get() = _priceLabelColor

    /**
     * Chooses between the loyalty and regular rules and keeps its value until the next setData
     * call.
     */
    private var isLoyalty: Boolean = false

    private val _priceLabel = MutableLiveData<String>()
    private val _priceLabelColor = MutableLiveData<Int>()

    private val mapRegularLabel: (product: Product) -> Unit = {
        _priceLabel.value = when {
            // Regular rules are checked top to bottom and the first match wins. When Polish price
            // labeling applies, cheapestCond30 is non-blank and the special price logic is
            // enabled, the label is cleared.
            doesPolishPriceLabelingApply(it) && !it.cheapestCond30.isNullOrBlank() && isSpecialPriceLogicEnabled(context) -> ""
            // A bonus-buy product with a detail title shows that title when it has no loyalty
            // formatted price, and the without-card string otherwise.
            it.bonusbuy == true && !it.detailTitle.isNullOrBlank() -> if (it.loyaltyFormattedPrice.isNullOrBlank()) it.detailTitle else if (it.loyaltyFormattedPrice.isNullOrBlank()) " " else context.getString(
                com.zalrelio.translations.R.string.price_without_card
            )
            // Without a loyalty price the label becomes a single space.
            it.loyaltyFormattedPrice.isNullOrBlank() -> " "
            else -> {
                context.getString(com.zalrelio.translations.R.string.price_without_card)
            }
        }
        _priceLabelColor.value = context.getColor(R.color.kis_red)
    }

    /**
     * Sets the loyalty blue color first, then picks the text, starting with the same cleared-label
     * rule as the regular case.
     */
    private val mapLoyaltyLabel: (product: Product) -> Unit = {
        _priceLabelColor.value = context.getColor(R.color.kis_loyalty_blue)
        when {
            doesPolishPriceLabelingApply(it) && !it.cheapestCond30.isNullOrBlank() && isSpecialPriceLogicEnabled(context) -> _priceLabel.value = ""
            // Next a detail title wins, with each \r\n pair turned into a space; a lone \n is left
            // as is.
            !it.detailTitle.isNullOrBlank() -> _priceLabel.value = it.detailTitle?.replace("\r\n", " ")
            it.transactionNo.isNullOrBlank() -> _priceLabel.value = " "
            // The label is chosen by the prefix of the transaction number
            else -> _priceLabel.value = when {
                // transactionNo cannot be null here because the branch above handled null.
                // Prefixes are tried in the listed order: for example "130045" gives
                // label_BBY_000013, and any unlisted prefix falls back to price_with_card.
                it.transactionNo!!.startsWith("02") -> context.resources.getString(R.string.label_BBY_000002)
                it.transactionNo!!.startsWith("04") -> context.resources.getString(R.string.label_BBY_000004)
                it.transactionNo!!.startsWith("13") -> context.resources.getString(R.string.label_BBY_000013)
                it.transactionNo!!.startsWith("22") -> context.resources.getString(R.string.label_BBY_000022)
                it.transactionNo!!.startsWith("21") -> context.resources.getString(R.string.label_BBY_000021)
                else -> context.resources.getString(R.string.price_with_card)
            }
        }
    }

    /**
     * Dispatches on isLoyalty at mapping time, so it follows whichever flag setData stored last.
     */
    private val mapPriceLabel: (product: Product) -> Unit = {
        if (isLoyalty) mapLoyaltyLabel(it) else mapRegularLabel(it)
    }

    override fun getMapperMethods(): MutableList<(product: Product) -> Unit> {
        return mutableListOf(
            mapPriceLabel
        )
    }

    /**
     * Stores the flag before super.setData so that any mapping triggered from there reads the new
     * value.
     */
    fun setData(item: Product?, isLoyalty: Boolean) {
        this.isLoyalty = isLoyalty
        super.setData(item)
    }

}
