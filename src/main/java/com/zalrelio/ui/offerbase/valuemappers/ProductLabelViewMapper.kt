/*
 * Derives a product's promotion label title, its subtitle and whether the legal-text label shows,
 * and publishes them as LiveData. getMapperMethods returns the label lambda before the legal-text
 * lambda. The label lambda reads the store id from the UI facade and string resources through the
 * injected context, so context must be set before mapping. Its branches are tested in order, and
 * several leave a field at its previous value instead of clearing it.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.OfferPromotion
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import java.util.Locale

@EBean
class ProductLabelViewMapper : AbstractValueMapper<Product>() {

    private val _alcoholicProductLabelVisible = MutableLiveData<Boolean>()
    private val _productLabelTitle = MutableLiveData<String>()
    private val _productLabelSubTitle = MutableLiveData<String>()

    @RootContext
    lateinit var context: Context

    val productLabelSubTitle: LiveData<String>
        get() = _productLabelSubTitle

    val productLabelTitle: LiveData<String>
        get() = _productLabelTitle

    val alcoholicProductLabelVisible: LiveData<Boolean>
        get() = _alcoholicProductLabelVisible


    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapProductLabel, mapAlcoholicProductLabel)
    }

    /**
     * A missing legal-text flag is treated as hidden.
     */
    private val mapAlcoholicProductLabel: (Product) -> Unit = {
        _alcoholicProductLabelVisible.value = it.showLegalText ?: false
    }

    private val mapProductLabel: (Product) -> Unit = mapProductLabel@{
        val offerPromotion = it.promotionMessage
        // Without a store cache facade the lambda returns before writing, so title and subtitle
        // keep whatever they held.
        val storeDataCacheFacade = UiFacade_.getInstance_(context).storeDataCacheFacade ?: return@mapProductLabel
        // No promotion clears both title and subtitle.
        if (offerPromotion == null) {
            _productLabelTitle.value = ""
            _productLabelSubTitle.value = ""
        } else {
            // Bonus-buy products that have a loyalty price but do not qualify and are not
            // price-only get a blank title; the subtitle is not touched in this case.
            if (it.bonusbuy == true && !it.loyaltyFormattedPrice.isNullOrBlank() && it.qualifiedForBonusBuy == false && it.showPriceOnly == false) {
                _productLabelTitle.value = ""
            } else {
                // Each remaining branch starts from an empty subtitle; only the qualified
                // bonus-buy branch sets it again.
                _productLabelSubTitle.value = ""
                // Because DISCOUNT with showPriceOnly false already ends here, the special-items
                // test below only matches DISCOUNT when showPriceOnly is true or null.
                if (it.showPriceOnly == false && (offerPromotion == OfferPromotion.DISCOUNT.id || offerPromotion == OfferPromotion.DISCOUNT_50.id || !OfferPromotion.isValid(offerPromotion))) {
                    _productLabelTitle.value = ""
                } else if (offerPromotion == OfferPromotion.DISCOUNT.id && !it.detailAction.isNullOrBlank() && it.detailAction.equals(context.resources.getString(R.string.label_sonderposten), ignoreCase = true)) {
                    // Reached for a DISCOUNT promotion whose detail action matches the
                    // special-items label string, ignoring case.
                    _productLabelTitle.value = OfferPromotion.getTranslationId(OfferPromotion.SPECIAL_ITEMS.id, context)
                } else if (storeDataCacheFacade.id?.toLowerCase(Locale.getDefault())?.startsWith("pl") == true && it.bonusbuy == false) {
                    // Applies to stores whose id starts with "pl" in any case, for non-bonus-buy
                    // products. Special items show the limited-supply label, and any other
                    // promotion shows the generic special-offer string.
                    if (offerPromotion == OfferPromotion.SPECIAL_ITEMS.id) {
                        _productLabelTitle.value = OfferPromotion.getTranslationId(OfferPromotion.LIMITED_SUPPLY.id, context)
                    } else {
                        _productLabelTitle.value = context.resources.getString(R.string.special_offer)
                    }
                } else if (it.qualifiedForBonusBuy == true) {
                    val temp = it.bbyMessage
                    // bbyMessage supplies the title and then the subtitle. A null list or any
                    // other size leaves the title at its previous value and the subtitle empty.
                    if (temp != null && temp.size == 2) {
                        _productLabelTitle.value = temp[0]
                        _productLabelSubTitle.value = temp[1]
                    }
                } else if (OfferPromotion.getTranslationId(offerPromotion, context).isNullOrEmpty() || it.bonusbuy != false || !it.loyaltyFormattedPrice.isNullOrEmpty()) {
                    // Reached when the promotion has no translation, bonusbuy is not false, or a
                    // loyalty price exists. Price-only products then show the price-only string
                    // instead of the translation.
                    if (it.showPriceOnly == true) {
                        _productLabelTitle.value = context.resources.getString(R.string.product_label_show_price_only)
                    } else {
                        _productLabelTitle.value = OfferPromotion.getTranslationId(offerPromotion, context)
                    }
                } else {
                    // Otherwise the promotion's own translation is the title.
                    _productLabelTitle.value = OfferPromotion.getTranslationId(offerPromotion, context)
                }
            }
        }
    }

}
