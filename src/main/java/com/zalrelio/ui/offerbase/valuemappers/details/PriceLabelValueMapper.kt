/*
 * Turns one Product into the text, colours, sizes and paddings of a price label, published as
 * read-only LiveData for data binding. setData first picks a single- or dual-price layout from
 * loyaltyFormattedPrice. If formattedPrice is present, it passes the product and the
 * getMapperMethods list to mapValuesFrom from AbstractValueMapper. Each apply function in that
 * list writes some of the shared private MutableLiveData fields. Several of them overwrite
 * _oldPrice and _discountPercent, and applyPolishPriceIndication reads the _discountPercent value
 * left by the others, so the list order and the country rules decide the final text.
 */
package com.zalrelio.ui.offerbase.valuemappers.details

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.Converters
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.OfferPromotion
import com.zalrelio.assets.Product
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.R
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.ui.offerbase.utils.Conditions
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import com.zalrelio.ui.util.SystemUtil
import java.util.Locale
import kotlin.math.abs
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Dependencies are injected by Hilt; context is the application context, so resources are resolved
 * without any activity theme.
 */
class PriceLabelValueMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val uiFacade: UiFacade,
    private val xtraFeaturesManager: XtraFeaturesManager
) : AbstractValueMapper<Product>() {

    /**
     * Country codes compared with Product.country; BULGARIA is public while the other two are
     * private to this class.
     */
    companion object {
        private const val ROMANIA = "RO"
        private const val POLAND = "PL"
        const val BULGARIA = "BG"
    }

    /**
     * Backing state for the public LiveData getters below; only code in this class writes these
     * fields. Fields created with "" or true have a value before the first setData, and the others
     * stay null until a mapper or setData sets them.
     */
    private val _price = MutableLiveData("")
    private val _discountPercent = MutableLiveData("")
    private val _discountPercentTextColor = MutableLiveData<Int>()
    private val _priceTextColorDetail = MutableLiveData<Int>()
    private val _discountPercentTextBackground = MutableLiveData<ColorStateList>()
    private val _oldPrice = MutableLiveData("")
    private val _oldPriceRo = MutableLiveData<String>()
    private var _priceSizeRo = MutableLiveData<Float>()
    private val _detailLabel = MutableLiveData<String>()
    private val _detailBackgroundVisible = MutableLiveData(true)
    private val _detailMainPriceTextSize = MutableLiveData<Float>()
    private val _detailPadding = MutableLiveData<Int>()
    private val _detailDiscountHorizontalPadding = MutableLiveData<Int>()
    private val _detailPriceLabelTextSize = MutableLiveData<Float>()
    private val _detailPriceEur = MutableLiveData("")
    private val _detailOldPriceEur = MutableLiveData("")
    private val _designPlaceholder = MutableLiveData("")
    private val _detailLabelRelativeToExistingPrice = MutableLiveData<String>()
    private val _detailLabelExistingPrice = MutableLiveData<String>()
    private val _detailLabelPerishabilityDiscount = MutableLiveData("")
    private val _detailPolishThirtyDaysPrice = MutableLiveData("")
    private val _labelTextColor = MutableLiveData<ColorDrawable>()

    /**
     * Each lambda binds an apply function to this instance, so inside those functions mapper is
     * always this object and mapper.x is the same field as x.
     */
    private val mapLabel = { it: Product -> applyLabel(this, it) }
    private val mapBulgarianPriceRules = { it: Product -> applyBulgarianPriceRules(this, it) }
    private val mapPolishPriceIndication = { it: Product -> applyPolishPriceIndication(this, it) }
    private val mapOldPrice = { it: Product -> applyOldPrice(this, it) }
    private val mapDiscountPercent = { it: Product -> applyDiscountPercent(this, it) }
    private val mapPrice = { it: Product -> applyPrice(this, it) }
    private val mapPriceEur = { it: Product -> applyPriceEur(this, it) }
    private val mapOldPriceEur = { it: Product -> applyOldPriceEur(this, it) }

    /**
     * Read-only views over the private fields, so observers cannot write the label state.
     */
    val discountHorizontalPadding: LiveData<Int>
        get() = _detailDiscountHorizontalPadding

    val padding: LiveData<Int>
        get() = _detailPadding

    val backgroundVisible: LiveData<Boolean>
        get() = _detailBackgroundVisible

    val priceLabelTextSize: LiveData<Float>
        get() = _detailPriceLabelTextSize

    val priceEur: LiveData<String>
        get() = _detailPriceEur

    val oldPriceEur: LiveData<String>
        get() = _detailOldPriceEur

    val discountPercentTextColor: LiveData<Int>
        get() = _discountPercentTextColor

    val priceTextColorDetail: LiveData<Int>
        get() = _priceTextColorDetail

    val mainPriceTextSize: LiveData<Float>
        get() = _detailMainPriceTextSize

    val discountPercentTextBackground: LiveData<ColorStateList>
        get() = _discountPercentTextBackground

    val designPlaceholder: LiveData<String>
        get() = _designPlaceholder

    val priceSizeRo: LiveData<Float>
        get() = _priceSizeRo

    val detailLabelRelativeToExistingPrice: LiveData<String>
        get() = _detailLabelRelativeToExistingPrice

    val detailLabelExistingPrice: LiveData<String>
        get() = _detailLabelExistingPrice

    val detailLabelPerishabilityDiscount: LiveData<String>
        get() = _detailLabelPerishabilityDiscount

    val detailPolishThirtyDaysPrice: LiveData<String>
        get() = _detailPolishThirtyDaysPrice

    val discountPercent: LiveData<String>
        get() = _discountPercent

    val labelTextColor: LiveData<ColorDrawable>
        get() = _labelTextColor

    val price: LiveData<String>
        get() = _price

    val oldPrice: LiveData<String>
        get() = _oldPrice

    val oldPriceRo: LiveData<String>
        get() = _oldPriceRo

    val label: LiveData<String>
        get() = _detailLabel

    /**
     * Stores the card flag before delegating, because setData(dto) reads isCard to decide
     * background visibility; calling setData(dto) alone reuses the last flag.
     */
    fun setData(dto: Product?, isCard: Boolean) {
        this.isCard = isCard
        setData(dto)
    }

    /**
     * Flag for the card placement; when set, the detail background is hidden
     */
    private var isCard = false

    /**
     * Hands the mapper functions to mapValuesFrom in this order. Applied in sequence, the later
     * entries win where they write the same field: applyPriceEur can blank the old price set by
     * applyOldPrice, and applyPolishPriceIndication rewrites the discount text set by
     * applyDiscountPercent.
     */
    override fun getMapperMethods(): List<(Product) -> Unit> = listOf(
                mapPrice,
                mapLabel,
                mapOldPrice,
                mapPriceEur,
                mapOldPriceEur,
                mapBulgarianPriceRules,
                mapDiscountPercent,
                mapPolishPriceIndication
        )

    override fun setData(dto: Product?) {
        // Set on every call, even for a null dto; switchToDualPriceView may then force it to
        // false.
        _detailBackgroundVisible.value = !isCard

        // A null dto leaves every other value as it was.
        dto?.run {
            setupColor(this)
            setupRomanianPriceSize(this)

            // Example: loyaltyFormattedPrice "" gives the normal text sizes and 15 dp padding; any
            // non-empty loyalty price switches to small sizes and 3 dp padding.
            if (this.loyaltyFormattedPrice.isNullOrEmpty()) {
                // 1 price layout
                _detailMainPriceTextSize.value = context.resources.getDimension(R.dimen.price_label_view_normal)
                _detailPadding.value = SystemUtil.getPixelsFromDp(context, rootViewPadding)
                _detailPriceLabelTextSize.value = context.resources.getDimension(R.dimen.price_label_details_view_normal)
            } else {
                switchToDualPriceView()
            }

            // prevent execution if there is no price on the data
            if (this.formattedPrice == null) return

            mapValuesFrom(this, *getMapperMethods().toTypedArray())
        }
    }

    /**
     * True for the DISCOUNT or DISCOUNT_50 promotion ids, or for a bonus-buy product with a
     * positive discount; for example, bonusbuy true with discount 0 gives false. A null product
     * gives false.
     */
    private fun hasDiscount(product: Product?): Boolean {
        product?.run {
            if (promotionMessage == OfferPromotion.DISCOUNT.id ||
                    promotionMessage == OfferPromotion.DISCOUNT_50.id
            ) return true

            if (bonusbuy == true && discount != null && (discount ?: 0) > 0) return true
        }
        return false
    }

    /**
     * True only when formattedOldPrice is neither null nor empty.
     */
    private fun hasOldPrice(product: Product?): Boolean {
        product?.run {
            return !this.formattedOldPrice.isNullOrEmpty()
        }
        return false
    }

    private fun applyDiscountPercent(mapper: PriceLabelValueMapper, it: Product) {
        // Without a store cache the function returns before any discount text or colour is
        // written.
        val storeDataCacheFacade = mapper.uiFacade.storeDataCacheFacade ?: return
        var percentLabel = mapper.context.getString(R.string.only)

        // Bulgaria starts from a single space instead of the "only" text, so a Bulgarian product
        // shows no word unless a later branch sets a percentage.
        if (it.country == BULGARIA) percentLabel = " "

        // Starts from the special-offer style (red text, white background, no padding); the
        // branches below switch to the red badge when they show a percentage.
        mapper.setDiscountPercentUIParams(true, it)

        // Example: Polish product, discount 10, showPriceOnly false gives the reduce_percent text
        // formatted with 10 and the badge style. Discount 5 is not above 5, so it keeps "only".
        if (it.country == POLAND && it.discount != null) {
            if ((it.discount ?: 0) > 5 && it.showPriceOnly == false) {
                percentLabel = mapper.context.resources.getString(R.string.reduce_percent).format(it.discount)
                mapper.setDiscountPercentUIParams(false, it)
            }
        }

        fun setSpecialPromotionDiscountParams() {
            if (mapper.hasDiscount(it) && it.showPriceOnly == false) {
                val discount = it.discount

                // The first matching branch wins. Example: bonusbuy with discount 7 reaches the
                // first branch because abs(7) >= bonusByDiscountThreshold (5).
                when {
                    it.promotionMessage == OfferPromotion.DISCOUNT.id ||
                            (it.bonusbuy == true && abs(discount ?: 0) >= mapper.bonusByDiscountThreshold) -> {
                        percentLabel = mapper.context.resources.getString(R.string.reduce_percent).format(it.discount)

                        // When the lowercased old price contains "uvp", the old price is written
                        // as <s>…</s> markup for strikethrough instead of the plain text set by
                        // applyOldPrice.
                        if (!it.formattedOldPrice.isNullOrBlank() && it.formattedOldPrice?.lowercase(Locale.getDefault())?.contains("uvp") == true) {
                            percentLabel = mapper.context.resources.getString(R.string.reduce_percent).format(it.discount)
                            mapper._oldPrice.value = "<s>${it.formattedOldPrice}</s>"
                        }
                    }
                    // Label text here comes from OfferPromotion.getTranslationIdForCountry, and
                    // the old price is always wrapped in strikethrough markup.
                    it.promotionMessage == OfferPromotion.DISCOUNT_50.id ||
                            (it.bonusbuy == true && it.loyaltyFormattedBasePrice.isNullOrBlank()) -> {
                        percentLabel = OfferPromotion.getTranslationIdForCountry(it.promotionMessage, it.bonusbuy == true, mapper.context, it.country)
                        mapper._oldPrice.value = "<s>${it.formattedOldPrice}</s>"
                    }
                }
                // Runs for every product that passed hasDiscount with showPriceOnly false, even
                // when neither when branch matched.
                mapper.setDiscountPercentUIParams(false, it)
            }

            // Overrides the earlier choice for products where both Conditions checks hold.
            // Example: discount 20 is above 15 and shows a percentage badge; discount 10 falls
            // back to "only" in special-offer style.
            if (Conditions.hasOldPrice(it) && Conditions.czWithSpecialItemsPromotion(it, storeDataCacheFacade)) {
                if ((it.discount ?: 0) > 15) {
                    percentLabel = mapper.context.resources.getString(R.string.reduce_percent).format(it.discount)
                    mapper.setDiscountPercentUIParams(false, it)
                } else {
                    percentLabel = mapper.context.getString(R.string.only)
                    mapper.setDiscountPercentUIParams(true, it)
                }
            }
        }

        setSpecialPromotionDiscountParams()

        // Published once, after all branches, so only the final label reaches observers.
        mapper._discountPercent.value = percentLabel

        // Polish products left with the "only" text also get the only_additional_field line.
        if (it.country == POLAND && percentLabel == mapper.context.getString(R.string.only)) {
           mapper._detailLabelPerishabilityDiscount.value = mapper.context.getString(R.string.only_additional_field)
        }
    }

    private fun applyBulgarianPriceRules(mapper: PriceLabelValueMapper, it: Product) {
        val isBulgaria = it.country == BULGARIA

        // A Bulgarian price-only product gets a blank discount text; the return has no later
        // statements to skip.
        if (it.showPriceOnly == true && isBulgaria) {
            mapper._discountPercent.value = " "
            return
        }
    }

    private fun applyLabel(mapper: PriceLabelValueMapper, it: Product) {
        // Example: bonusbuy with a detailTitle and no loyalty price shows detailTitle; any loyalty
        // price shows price_without_xtra or price_without_card, depending on the Xtra feature
        // flag; otherwise the label is empty.
        val labelToSet = when {
            it.bonusbuy == true && !it.detailTitle.isNullOrBlank() && it.loyaltyFormattedPrice.isNullOrBlank() -> it.detailTitle
            !it.loyaltyFormattedPrice.isNullOrBlank() -> if (mapper.xtraFeaturesManager.isXtraFeatureEnabled()) mapper.context.getString(R.string.price_without_xtra) else mapper.context.getString(R.string.price_without_card)
            else -> ""
        }
        mapper._detailLabel.value = labelToSet
    }

    private fun applyOldPrice(mapper: PriceLabelValueMapper, it: Product) {
        with(mapper) {
            // Resets both old-price fields first, so the early returns below leave a blank old
            // price rather than one from the previous product.
            _oldPrice.value = " "
            _oldPriceRo.value = ""
            if (it.showPriceOnly == true) return
            val storeDataCacheFacade = uiFacade.storeDataCacheFacade ?: return
            when {
                // Applies only when an old price exists and discount is non-null; a zero discount
                // keeps the blank old price.
                hasOldPrice(it) && it.discount != null -> {
                    if (it.discount == null || it.discount != 0) {
                        _oldPrice.value = it.formattedOldPrice
                    }
                    // In the dual-price layout, Romania moves the old price into _oldPriceRo.
                    // Bulgaria with an alternative standard price, or country "HR", shows it
                    // struck through, and every other country clears _oldPrice.
                    if (!it.loyaltyFormattedPrice.isNullOrEmpty()) {
                        if (it.country == ROMANIA) {
                            _oldPriceRo.value = it.formattedOldPrice
                            _oldPrice.value = ""
                        }
                        if (it.country == BULGARIA && !it.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank()) {
                            _oldPrice.value = "<s>${it.formattedOldPrice}</s>"
                        } else {
                            if (it.country == "HR") {
                                _oldPrice.value = "<s>${it.formattedOldPrice}</s>"
                            } else {
                                _oldPrice.value = ""
                            }
                        }
                    }
                    // A small discount hides the old price and turns the discount text into "only"
                    // with special-offer colours; for Romania the old price stays in _oldPriceRo.
                    if (Conditions.hasSmallDiscount(it, storeDataCacheFacade)) {
                        if (it.country == ROMANIA) {
                            _oldPriceRo.value = it.formattedOldPrice
                        }
                        _oldPrice.value = " "
                        _discountPercent.value = context.getString(R.string.only)
                        setDiscountPercentUIParams(true, it)
                    }
                    // Same 15 threshold as applyDiscountPercent: discount 16 shows the old price
                    // and a percentage badge, while 15 hides it and shows "only".
                    if (Conditions.czWithSpecialItemsPromotion(it, storeDataCacheFacade)) {
                        if ((it.discount ?: 0) > 15) {
                            _oldPrice.value = it.formattedOldPrice
                            _discountPercent.value = context.resources.getString(R.string.reduce_percent).format(it.discount)
                            setDiscountPercentUIParams(false, it)
                        } else {
                            _oldPrice.value = " "
                            _discountPercent.value = context.getString(R.string.only)
                            setDiscountPercentUIParams(true, it)
                        }
                    }
                }
                // A Czech store with a permanent-discount promotion and no old price gets the
                // "only" text.
                storeDataCacheFacade.isCzechStore && it.promotionMessage == OfferPromotion.PERMANENT_DISCOUNT.id -> {
                    _discountPercent.value = context.getString(R.string.only)
                    setDiscountPercentUIParams(true, it)
                }
                // Special-items products show "only" when discount is exactly 0; a null or
                // non-zero discount keeps the old price blank.
                it.promotionMessage == OfferPromotion.SPECIAL_ITEMS.id -> {
                    if (it.discount != null && it.discount == 0) {
                        _discountPercent.value = context.getString(R.string.only)
                        setDiscountPercentUIParams(true, it)
                    } else {
                        _oldPrice.value = " "
                    }
                }
                else -> {
                    _oldPrice.value = " "
                }
            }
        }
    }

    private fun applyOldPriceEur(mapper: PriceLabelValueMapper, it: Product) {
        // Shows the alternative-currency old price struck through only when both its old and
        // standard values are present and the product is not price-only.
        if (!it.prices?.alternativePrice?.formattedPrice?.old.isNullOrBlank() && !it.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank() && it.showPriceOnly != true) {
            mapper._detailOldPriceEur.value = "<s>${it.prices?.alternativePrice?.formattedPrice?.old}</s>"
        } else {
            // Price-only products get single spaces instead of empty strings for both the
            // alternative old price and the design placeholder.
            if (it.showPriceOnly == true) {
                mapper._detailOldPriceEur.value = " "
                mapper._designPlaceholder.value = " "
            } else {
                mapper._detailOldPriceEur.value = ""
            }
        }
    }

    /**
     * Applies only to Polish products that are not price-only. It reads the _discountPercent text
     * written by the earlier mappers and may replace it.
     */
    private fun applyPolishPriceIndication(mapper: PriceLabelValueMapper, it: Product) {
        if (it.showPriceOnly == true) return
        if (it.country == POLAND) {
            val storeDataCacheFacade = mapper.uiFacade.storeDataCacheFacade ?: return

            // The non-perishable and perishable paths differ mainly in which comparison labels
            // they show when there is no small discount.
            if (!Conditions.isPolishOfferPerishable(it)) {
                if (Conditions.hasSmallDiscount(it, storeDataCacheFacade) && it.promotionMessage != OfferPromotion.DISCOUNT_50.id) {
                    // Uses the already-published discount text; if
                    // Conditions.polishIsPriceBelowThreshold accepts it, the text becomes "only"
                    // in special-offer style.
                    mapper._discountPercent.value?.let { percent ->
                        if(Conditions.polishIsPriceBelowThreshold(percent)) {
                            mapper.setDiscountPercentUIParams(true, it)
                            mapper._discountPercent.value = mapper.context.getString(R.string.only)
                        }
                    }
                    // A null discount counts as 0, so it also falls below 5 and becomes "only".
                    if((it.discount ?: 0) < 5) {
                        mapper.setDiscountPercentUIParams(true, it)
                        mapper._discountPercent.value = mapper.context.getString(R.string.only)
                    }
                    // In the small-discount case, all comparison labels and the old price are
                    // cleared except the only_additional_field line.
                    mapper._detailLabelRelativeToExistingPrice.value = ""
                    mapper._detailLabelExistingPrice.value = mapper.context.getString(R.string.only_additional_field)
                    mapper._detailLabelPerishabilityDiscount.value = ""
                    mapper._detailPolishThirtyDaysPrice.value = ""
                    mapper._oldPrice.value = ""
                } else {
                    // Without a small discount, the labels compare against the existing price and
                    // the lowest price of the last thirty days.
                    mapper._detailLabelRelativeToExistingPrice.value = mapper.context.getString(R.string.existing_price_comparison)
                    mapper._detailLabelExistingPrice.value = mapper.context.getString(R.string.existing_price)
                    mapper._detailLabelPerishabilityDiscount.value = mapper.context.getString(R.string.lowest_thirty_days_price_before_discount)
                    mapper._detailPolishThirtyDaysPrice.value = ""
                }
            } else {
                mapper._detailLabelRelativeToExistingPrice.value = ""
                mapper._detailLabelExistingPrice.value = ""
                if (Conditions.hasSmallDiscount(it, storeDataCacheFacade) && it.promotionMessage != OfferPromotion.DISCOUNT_50.id) {
                    mapper._discountPercent.value?.let { percent ->
                        if(Conditions.polishIsPriceBelowThreshold(percent)) {
                            mapper.setDiscountPercentUIParams(true, it)
                            mapper._discountPercent.value = mapper.context.getString(R.string.only)
                        }
                    }
                    if((it.discount ?: 0) < 5) {
                        mapper.setDiscountPercentUIParams(true, it)
                        mapper._discountPercent.value = mapper.context.getString(R.string.only)
                    }
                    mapper._detailLabelExistingPrice.value = mapper.context.getString(R.string.only_additional_field)
                    mapper._detailLabelPerishabilityDiscount.value = ""
                    mapper._oldPrice.value = ""
                } else {
                    // A perishable product without a small discount is labelled with the price
                    // before its first discount.
                    mapper._detailLabelPerishabilityDiscount.value = mapper.context.getString(R.string.price_before_first_discount)
                }
            }
            // With no perishability set, the perishability line depends only on the final discount
            // text: it is hidden for "only" and otherwise shows the price before the first
            // discount.
            if (it.perishability == null) {
                if (mapper._discountPercent.value == mapper.context.getString(R.string.only)) {
                    mapper._detailLabelPerishabilityDiscount.value = ""
                } else {
                    mapper._detailLabelPerishabilityDiscount.value = mapper.context.getString(R.string.price_before_first_discount)
                }
            }

            // Last rule for Polish products: the "only" text always pairs with the
            // only_additional_field line, overriding the assignments above.
            if (it.country == POLAND && mapper._discountPercent.value == mapper.context.getString(R.string.only)) {
                mapper._detailLabelPerishabilityDiscount.value = mapper.context.getString(R.string.only_additional_field)
            }
        }
    }

    private fun applyPrice(mapper: PriceLabelValueMapper, it: Product) {
        // Copies the formatted price unchanged; setData has already ensured it is non-null before
        // the mappers run.
        mapper._price.value = it.formattedPrice
    }

    private fun applyPriceEur(mapper: PriceLabelValueMapper, it: Product) {
        // Published even when null or blank.
        mapper._detailPriceEur.value = it.prices?.alternativePrice?.formattedPrice?.standard
        // An alternative standard price with no old price blanks _oldPrice and sets the design
        // placeholder to a space; otherwise the placeholder is cleared.
        if (!it.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank() && !hasOldPrice(it)) {
            mapper._oldPrice.value = ""
            mapper._designPlaceholder.value = " "
        } else {
            mapper._designPlaceholder.value = ""
        }
    }

    /**
     * Sets the discount badge style. With true it uses no padding and red text on white; with
     * false it uses discountPadding and white text on a red background. The main price colour is
     * the same red in both cases.
     */
    private fun setDiscountPercentUIParams(isSpecialOffer: Boolean, product: Product) {
        val discountPercentTextColor: Int
        val priceTextColorDetail: Int
        val discountPercentTextBackground: ColorStateList?

        if (isSpecialOffer) {
            _detailDiscountHorizontalPadding.value = SystemUtil.getPixelsFromDp(context, 0f)
            discountPercentTextColor = ContextCompat.getColor(context, R.color.kis_red)
            priceTextColorDetail = ContextCompat.getColor(context, R.color.kis_red)
            discountPercentTextBackground = Converters.convertColorToColorStateList(context.getColor(R.color.white))
        } else {
            _detailDiscountHorizontalPadding.value = SystemUtil.getPixelsFromDp(context, discountPadding)
            discountPercentTextColor = ContextCompat.getColor(context, R.color.white)
            priceTextColorDetail = ContextCompat.getColor(context, R.color.kis_red)
            discountPercentTextBackground = Converters.convertColorToColorStateList(context.getColor(R.color.kis_red))
        }
        _discountPercentTextColor.value = discountPercentTextColor
        _priceTextColorDetail.value = priceTextColorDetail
        _discountPercentTextBackground.value = discountPercentTextBackground
    }

    /**
     * The label colour is always the same red drawable; the product is not read.
     */
    private fun setupColor(dto: Product) {
        val drawable: ColorDrawable =
                Converters.convertColorToDrawable(context.getColor(R.color.kis_red))
        _labelTextColor.value = drawable
    }

    /**
     * Uses the Romanian text size only for a Romanian bonus-buy product with a loyalty price;
     * every other product gets the normal size.
     */
    private fun setupRomanianPriceSize(product: Product) {
        _priceSizeRo.value = if (product.country == ROMANIA
                && product.bonusbuy == true && !product.loyaltyFormattedPrice.isNullOrBlank()) {
            context.resources.getDimension(R.dimen.price_label_view_country_ro)
        } else {
            context.resources.getDimension(R.dimen.price_label_view_normal)
        }
    }

    /**
     * Dual-price layout: hides the detail background regardless of isCard and uses the small sizes
     * with 3 dp padding.
     */
    private fun switchToDualPriceView() {
        _detailBackgroundVisible.value = false
        _detailMainPriceTextSize.value = context.resources.getDimension(R.dimen.price_label_view_small)
        _detailPadding.value = SystemUtil.getPixelsFromDp(context, dualPriceViewPadding)
        _detailPriceLabelTextSize.value = context.resources.getDimension(R.dimen.price_label_details_view_small)
    }

    /**
     * bonusByDiscountThreshold is compared with the absolute discount; the three paddings are dp
     * values passed to SystemUtil.getPixelsFromDp.
     */
    private val bonusByDiscountThreshold = 5
    private val dualPriceViewPadding = 3f
    private val rootViewPadding = 15f
    private val discountPadding = 4f
}
