/*
 * Produces a product's price label text and its color, with separate regular and loyalty
 * renderings. setData records the isLoyalty flag first and then passes the product to the base
 * class. The single mapping step reads that flag to route to mapRegularLabel or mapLoyaltyLabel.
 * The loyalty path also asks XtraFeaturesManager which color to use and which detail title to
 * show.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.R
import com.zalrelio.ui.offerbase.utils.Conditions.Companion.doesPolishPriceLabelingApply
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import com.zalrelio.translations.R as translationsR

class LabelValueMapper @Inject constructor(
    private val xtraFeaturesManager: XtraFeaturesManager,
    @ApplicationContext private val context: Context
) : AbstractValueMapper<Product>() {

    private val _priceLabel: MutableLiveData<String?> = MutableLiveData()
    val priceLabel: LiveData<String?> = _priceLabel

    private val _priceLabelColor: MutableLiveData<Int> = MutableLiveData()
    val priceLabelColor: LiveData<Int> = _priceLabelColor

    /**
     * This flag persists between calls and changes only through setData, so the most recent
     * setData decides which rendering runs.
     */
    private var isLoyalty: Boolean = false

    fun setData(dto: Product?, isLoyalty: Boolean) {
        // The flag is stored before super.setData so that any mapping triggered by that call
        // already sees the new value.
        this.isLoyalty = isLoyalty
        super.setData(dto)
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(
            mapPriceLabel
        )

    }

    private val mapPriceLabel: (Product) -> Unit = {
        if (isLoyalty) {
            mapLoyaltyLabel.invoke(it)
        } else {
            mapRegularLabel.invoke(it)
        }
    }

    /**
     * A bonus-buy product with a detail title and no loyalty price shows that title. Any loyalty
     * price switches the label to the "without card" string, and everything else gives an empty
     * string. The color here is always kis_red.
     */
    private val mapRegularLabel: (Product) -> Unit = {
        _priceLabel.value = when {
            (it.bonusbuy == true && !it.detailTitle.isNullOrBlank()) && it.loyaltyFormattedPrice.isNullOrBlank() -> {
                it.detailTitle
            }
            !it.loyaltyFormattedPrice.isNullOrBlank() -> {
                context.getString(translationsR.string.price_without_card)
            }
            else -> {
                ""
            }
        }
        _priceLabelColor.value = context.getColor(R.color.kis_red)
    }

    /**
     * The color is set first, whatever label follows: xtra_blue when the xtra feature is on,
     * otherwise kis_loyalty_blue. Under Polish labeling, a loyaltyFormattedPrice that is null, not
     * merely blank, empties the label.
     */
    private val mapLoyaltyLabel: (Product) -> Unit = {
        _priceLabelColor.value =
            context.getColor(if (xtraFeaturesManager.isXtraFeatureEnabled()) R.color.xtra_blue else R.color.kis_loyalty_blue)
        // Poland special case
        if (doesPolishPriceLabelingApply(it) && it.loyaltyFormattedPrice == null) {
            _priceLabel.value = ""
        } else {
            // A missing or blank transaction number gives a single space rather than an empty
            // string.
            if (it.transactionNo.isNullOrBlank()) {
                _priceLabel.value = " "
            } else if (it.detailTitle.isNullOrBlank() && it.detailTitleXtra.isNullOrBlank()) {
                // When both detail titles are blank, the first two characters of transactionNo
                // pick a fixed label. For example, "13…" maps to label_BBY_000013, and any prefix
                // not listed falls back to price_with_card.
                _priceLabel.value = when {
                    it.transactionNo?.startsWith("02") == true -> context.resources.getString(R.string.label_BBY_000002)
                    it.transactionNo?.startsWith("04") == true -> context.resources.getString(R.string.label_BBY_000004)
                    it.transactionNo?.startsWith("13") == true -> context.resources.getString(R.string.label_BBY_000013)
                    it.transactionNo?.startsWith("22") == true -> context.resources.getString(R.string.label_BBY_000022)
                    it.transactionNo?.startsWith("21") == true -> context.resources.getString(R.string.label_BBY_000021)
                    else -> context.resources.getString(R.string.price_with_card)
                }
            } else {
                // The xtra flag chooses which title is used. If the chosen title is null the label
                // becomes null, even when the other title is set.
                _priceLabel.value =
                    (if (xtraFeaturesManager.isXtraFeatureEnabled()) it.detailTitleXtra else it.detailTitle)?.toList()
                        ?.joinToString(" ")
            }
        }

    }
}
