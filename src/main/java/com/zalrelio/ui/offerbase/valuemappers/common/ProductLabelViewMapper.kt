/*
 * Computes a product's promotion label title and subtitle, plus two legal-text visibility flags,
 * each published as LiveData. getMapperMethods lists three lambdas: the label mapper and two that
 * mirror showLegalText and showEnergyDrinkLegalText, treating null as false. The label mapper
 * walks an ordered chain of promotion, bonus-buy, store-country and price-only checks, and the
 * first match sets the title. It needs the store data cache from UiFacade_ to run at all.
 */
package com.zalrelio.ui.offerbase.valuemappers.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.OfferPromotion
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import java.util.Locale
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class ProductLabelViewMapper @Inject constructor(@ApplicationContext var context: Context) : AbstractValueMapper<Product>() {

    private val _productLabelTitle = MutableLiveData<String>()
    private val _productLabelSubTitle = MutableLiveData<String>()
    private val _alcoholicProductLabelVisible = MutableLiveData<Boolean>()
    private val _energyDrinkProductLabelVisible = MutableLiveData<Boolean>()

    private val mapAlcoholicProductLabel: (product: Product) -> Unit = { product ->
        _alcoholicProductLabelVisible.value = product.showLegalText ?: false
    }

    private val mapEnergyDrinkProductLabel: (product: Product) -> Unit = { product ->
        _energyDrinkProductLabelVisible.value = product.showEnergyDrinkLegalText ?: false
    }

    private val mapProductLabel: (product: Product) -> Unit = mapProductLabel@{ product ->
        val promoMsg = product.promotionMessage
        // Passed to every translation lookup; a null bonusbuy counts as false.
        val isBigDeal = product.bonusbuy == true
        // Without the store cache the lambda returns before touching either label, so the previous
        // product's title and subtitle remain.
        val storeDataCacheFacade = UiFacade_.getInstance_(context).storeDataCacheFacade ?: return@mapProductLabel

        // Without a promotion both are cleared; the bonus-buy exit clears only the title.
        if (promoMsg == null) {
            _productLabelTitle.value = ""
            _productLabelSubTitle.value = ""
            return@mapProductLabel
        } else if (product.bonusbuy == true
                && (product.loyaltyFormattedPrice.isNullOrBlank() == false
                        && product.qualifiedForBonusBuy == false && product.showPriceOnly == false)) {
            _productLabelTitle.value = ""
            return@mapProductLabel
        }

        // The subtitle is reset here, and only the qualified bonus-buy branch below sets it again.
        _productLabelSubTitle.value = ""
        // Requires showPriceOnly to be explicitly false. A null value falls into the else chain
        // even for plain discounts or invalid promotion ids.
        if (product.showPriceOnly == false
                && (promoMsg == OfferPromotion.DISCOUNT.id || promoMsg == OfferPromotion.DISCOUNT_50.id ||
                        !OfferPromotion.isValid(promoMsg))) {
            _productLabelTitle.value = ""
        } else {
            val detailAction = product.detailAction;
            // A DISCOUNT whose detail action contains the label_sonderposten string, compared
            // ignoring case, is relabelled with the SPECIAL_ITEMS translation.
            if (promoMsg == OfferPromotion.DISCOUNT.id
                    && !detailAction.isNullOrBlank()
                    && detailAction.contains(context.resources.getString(R.string.label_sonderposten), true)) {

                _productLabelTitle.value = OfferPromotion.getTranslationIdForCountry(
                        OfferPromotion.SPECIAL_ITEMS.id, isBigDeal, context, product.country)

            } else if (storeDataCacheFacade.id?.lowercase(Locale.getDefault())?.startsWith("pl") == true
                    && product.bonusbuy == false) {
                if (promoMsg == OfferPromotion.SPECIAL_ITEMS.id) {
                    _productLabelTitle.value = OfferPromotion.getTranslationIdForCountry(
                            OfferPromotion.LIMITED_SUPPLY.id, isBigDeal, context, product.country)
                } else {
                    _productLabelTitle.value = context.resources.getString(R.string.special_offer)
                }
            } else if (product.qualifiedForBonusBuy == true) {
                val bbyMessage = product.bbyMessage
                // Only a message of exactly two entries is used, the first as title and the second
                // as subtitle. Any other size leaves the title unchanged.
                if (bbyMessage != null && bbyMessage.size == 2) {
                    _productLabelTitle.value = bbyMessage[0]
                    _productLabelSubTitle.value = bbyMessage[1]
                }
            } else if (OfferPromotion.getTranslationIdForCountry(promoMsg, isBigDeal, context, product.country)?.isNotEmpty() == true
                    && product.bonusbuy == false
                    && product.loyaltyFormattedPrice.isNullOrEmpty()) {
                _productLabelTitle.value = OfferPromotion.getTranslationIdForCountry(promoMsg, isBigDeal, context, product.country)

            } else if (product.showPriceOnly == true) {
                // Reached only when the price-only flag is true and none of the earlier branches
                // matched.
                _productLabelTitle.value = context.resources.getString(R.string.product_label_show_price_only)
            } else {
                // The fallback assigns the lookup result directly, so it can set null or an empty
                // string.
                _productLabelTitle.value = OfferPromotion.getTranslationIdForCountry(promoMsg, isBigDeal, context, product.country)
            }
        }
    }

    val alcoholicProductLabelVisible: LiveData<Boolean>
        get() = _alcoholicProductLabelVisible

    val energyDrinkProductLabelVisible: LiveData<Boolean>
        get() = _energyDrinkProductLabelVisible

    override fun getMapperMethods() = listOf(mapProductLabel, mapAlcoholicProductLabel, mapEnergyDrinkProductLabel)

    val productLabelSubTitle: LiveData<String>
        get() = _productLabelSubTitle

    val productLabelTitle: LiveData<String>
        get() = _productLabelTitle


}
