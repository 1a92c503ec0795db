/*
 * Derives the promotion label title and subtitle shown on a product and whether the alcohol legal
 * text is visible, each exposed as LiveData. The label logic branches on the promotion message,
 * the bonus-buy flags, showPriceOnly and the home store read from storeDataCache. Label strings
 * are resolved through context resources and OfferPromotion. Both injected fields must be set
 * before any mapper method runs.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.store.Store
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import java.util.Locale
import zalrelio.com.business.StringResourceIds
import zalrelio.com.business.model.gson.offer.OfferPromotion
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class ProductLabelViewMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var storeDataCache: StoreDataCache

    private val _productLabelTitle = MutableLiveData<String>()
    private val _productLabelSubTitle = MutableLiveData<String>()
    private val _alcoholicProductLabelVisible = MutableLiveData<Boolean>()

    /**
     * A null showLegalText hides the label.
     */
    private val mapAlcoholicProductLabel: (Product).() -> Unit = {
        _alcoholicProductLabelVisible.value = this.showLegalText ?: false
    }

    /**
     * Each branch sets the title and then returns; the subtitle changes only on paths that reach
     * one of the resets below, so its earlier value survives the first early return.
     */
    private val mapProductLabel: (Product).() -> Unit = mapProductLabel@{
        val promotionMessage = promotionMessage
        // Read on each mapping, so a home-store change applies at the next bind; it may be null
        // and is checked before use.
        val homeStore = storeDataCache.homeStore

        if (promotionMessage != null) {

            // A bonus-buy product with a loyalty price that does not qualify clears only the
            // title. This check sits before the subtitle reset below.
            if (this.bonusbuy == true && !this.loyaltyFormattedPrice.isNullOrBlank() && this.qualifiedForBonusBuy == false && this.showPriceOnly == false) {
                _productLabelTitle.value = ""
                return@mapProductLabel
            }

            //in case bonusbuy was previously set to subtitle
            _productLabelSubTitle.value = ""

            // With showPriceOnly exactly false, reduced-price, half-price and unrecognized
            // promotions get no title. The reduced-price check further down is therefore reached
            // only when showPriceOnly is not false.
            if (this.showPriceOnly == false && (promotionMessage == "reducedPrice" || promotionMessage == "halfPrice" || !OfferPromotion.isPromotion(
                    promotionMessage
                ))
            ) {
                _productLabelTitle.value = ""
            } else {

                // A reduced-price product whose detail action matches the special-items action
                // text, ignoring case, is labelled as special items.
                if (promotionMessage == "reducedPrice" && !detailAction.isNullOrBlank() && detailAction.equals(
                        context.resources.getString(
                            StringResourceIds.specialItemsDetailAction
                        ), ignoreCase = true
                    )
                ) {

                    _productLabelTitle.value = OfferPromotion.getPromotionLabel("specialItems", context)
                    return@mapProductLabel
                }

                // Polish home stores, those whose id starts with "pl" in any case, get their own
                // labels, but only for products with bonusbuy exactly false.
                if (Store.run { homeStore.isNotNullNorEmpty() } && homeStore?.id?.lowercase(Locale.getDefault())
                        ?.startsWith("pl") == true && this.bonusbuy == false
                ) {

                    if (promotionMessage == "specialItems") {
                        _productLabelTitle.value = OfferPromotion.getPromotionLabel("limitedSupply", context)
                        return@mapProductLabel
                    }

                    _productLabelTitle.value = context.resources.getString(StringResourceIds.polishStoreLabel)

                } else {
                    // A bbyMessage of exactly two entries supplies title and subtitle. Any other
                    // size leaves both unchanged, so the title keeps its previous value. The
                    // entries are cast to String.
                    if (this.qualifiedForBonusBuy == true) {
                        this.bbyMessage?.let {
                            if (it.size == 2) {
                                _productLabelTitle.value = it[0] as String
                                _productLabelSubTitle.value = it[1] as String
                            }
                        }
                    } else if (!OfferPromotion.getPromotionLabel(
                            promotionMessage,
                            context
                        ).isNullOrEmpty() && this.bonusbuy == false && this.loyaltyFormattedPrice.isNullOrEmpty()
                    ) {

                        // Used when a generic promotion label exists, the product is not bonus buy
                        // and it has no loyalty price.
                        _productLabelTitle.value =
                            OfferPromotion.getPromotionLabel(promotionMessage, context)
                    } else if (this.showPriceOnly == true) {
                        _productLabelTitle.value = context.resources.getString(
                            StringResourceIds.showPriceOnlyLabel
                        )
                    } else {

                        // Fallback: a country-specific translation chosen from the promotion
                        // message and the bonus-buy flag.
                        _productLabelTitle.value =
                            com.zalrelio.assets.OfferPromotion.getTranslationIdForCountry(
                                promotionMessage,
                                this.bonusbuy == true,
                                context,
                                this.country
                            )
                    }
                }
            }

        } else {
            // With no promotion message, both texts are cleared.
            _productLabelTitle.value = ""
            _productLabelSubTitle.value = ""
        }
    }

    override fun getMapperMethods(): List<(Product).() -> Unit> {
        // The label mapping runs before the alcohol mapping; the two write separate LiveData, so
        // their order does not change the results.
        return listOf(mapProductLabel, mapAlcoholicProductLabel)
    }

    fun getProductLabelTitle(): LiveData<String> {
        return _productLabelTitle
    }

    fun getProductLabelSubTitle(): LiveData<String> {
        return _productLabelSubTitle
    }

    fun getAlcoholicProductLabelVisible(): LiveData<Boolean> {
        return _alcoholicProductLabelVisible
    }
}
