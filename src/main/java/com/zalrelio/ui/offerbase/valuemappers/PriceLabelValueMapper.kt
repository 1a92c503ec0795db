/*
 * Turns a Product into LiveData values that a price label view binds to: current and old prices,
 * euro alternative prices, the discount badge text and colours, a label, country-specific legal
 * price texts, and text sizes and padding. setData first picks the sizing (a compact dual-price
 * layout when a loyalty price exists, the normal one otherwise). Then, when formattedPrice is not
 * null, it hands the lambdas from getMapperMethods to the inherited mapValuesFrom. All lambdas
 * write into the same backing fields, so a later lambda can replace what an earlier one set.
 * setDiscountPercentUIParams can run several times in one pass, and the last call decides the
 * badge style.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.Converters
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.OfferPromotion
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.facade.FeatureManagerFacade
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.ui.offerbase.utils.Conditions
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import java.util.Locale
import kotlin.math.abs

/**
 * An AndroidAnnotations bean whose context is injected as the root context. Anything that reads
 * context, including the lazy featureManagerFacade, works only after that injection.
 */
@EBean
open class PriceLabelValueMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context
    /**
     * Kept between calls. setData(product) on its own reuses the last value, which starts as
     * false, so the background starts out visible.
     */
    private var isCard: Boolean = false
    /**
     * Used in mapDiscountPercent: a BONUS_BUY with discount 7 (or -7, since abs is applied) gets a
     * percent badge, while discount 4 falls through to the DISCOUNT_50/BONUS_BUY branch.
     */
    private val bonusByDiscountThreshold = 5
    /**
     * Resolved on the first feature check. If it is null, both feature getters return null, which
     * the == true checks treat as disabled.
     */
    private val featureManagerFacade: FeatureManagerFacade? by lazy {
        UiFacade_.getInstance_(context).featureManagerFacade
    }
    /**
     * These three values are in dp and are converted with SystemUtil.getPixelsFromDp before being
     * published: 3 for the dual-price layout, 15 for the normal layout, and 4 as horizontal
     * padding of the large discount badge.
     */
    private val dualPriceViewPadding = 3F
    private val rootViewPadding = 15F
    private val discountPadding = 4F

    /**
     * Starts as true. setData sets it to !isCard, and switchToDualPriceView may then force it to
     * false.
     */
    private val _backgroundVisible = MutableLiveData<Boolean>(true)
    val backgroundVisible: LiveData<Boolean> get() = _backgroundVisible

    private val _mainPriceTextSize = MutableLiveData<Float>()
    val mainPriceTextSize: LiveData<Float> get() = _mainPriceTextSize

    private val _padding = MutableLiveData<Int>()
    val padding: LiveData<Int> get() = _padding

    private val _discountHorizontalPadding = MutableLiveData<Int>()
    val discountHorizontalPadding: LiveData<Int> get() = _discountHorizontalPadding

    private val _priceLabelTextSize = MutableLiveData<Float>()
    val priceLabelTextSize: LiveData<Float> get() = _priceLabelTextSize

    private val _price = MutableLiveData<String>("")
    val price: LiveData<String>
        get() = _price

    private val _priceEur = MutableLiveData<String>("")
    val priceEur: LiveData<String>
        get() = _priceEur

    private val _discountPercent = MutableLiveData<String>("")
    val discountPercent: LiveData<String>
        get() = _discountPercent

    private val _discountPercentTextColor = MutableLiveData<Int>()
    val discountPercentTextColor: LiveData<Int>
        get() = _discountPercentTextColor

    private val _discountPercentTextBackground = MutableLiveData<ColorStateList>()
    val discountPercentTextBackground: LiveData<ColorStateList>
        get() = _discountPercentTextBackground

    /**
     * Written by mapOldPrice, mapPriceEur and mapDiscountPercent. The last two can put raw
     * <s>…</s> strike-through markup into the string.
     */
    private val _oldPrice = MutableLiveData<String>("")
    val oldPrice: LiveData<String>
        get() = _oldPrice

    private val _oldPriceEur = MutableLiveData<String>("")
    val oldPriceEur: LiveData<String>
        get() = _oldPriceEur

    private val _label = MutableLiveData<String>()
    val label: LiveData<String>
        get() = _label

    private val _designPlaceholder = MutableLiveData<String>("")
    val designPlaceholder: LiveData<String>
        get() = _designPlaceholder

    private val _detailLabelRelativeToExistingPrice = MutableLiveData<String>()

    val detailLabelRelativeToExistingPrice: LiveData<String>
        get() = _detailLabelRelativeToExistingPrice

    private val _detailLabelExistingPrice = MutableLiveData<String>()

    val detailLabelExistingPrice: LiveData<String>
        get() = _detailLabelExistingPrice

    private val _detailLabelPerishabilityDiscount = MutableLiveData<String>()

    val detailLabelPerishabilityDiscount: LiveData<String>
        get() = _detailLabelPerishabilityDiscount

    private val _detailPolishThirtyDaysPrice = MutableLiveData<String>("")

    val detailPolishThirtyDaysPrice: LiveData<String>
        get() = _detailPolishThirtyDaysPrice

    /**
     * A bonus buy with a non-blank detailTitle and no loyalty price shows the title. Any non-blank
     * loyalty price shows the price_without_card text instead, even for a bonus buy. Everything
     * else gets "".
     */
    private val mapLabel: (Product) -> Unit = {
        _label.value =
            if (it.bonusbuy == true && !it.detailTitle.isNullOrBlank() && it.loyaltyFormattedPrice.isNullOrBlank()) {
                it.detailTitle
            } else if (!it.loyaltyFormattedPrice.isNullOrBlank()) context.getString(com.zalrelio.translations.R.string.price_without_card)
            else ""
    }
    /**
     * A single space, not empty, blanks the discount text while keeping its slot. This runs after
     * mapDiscountPercent, so it replaces the value set there.
     */
    private val mapBulgarianPriceRules: (Product) -> Unit = {
        if (it.showPriceOnly == true && it.country == "BG" && isSpecialPriceBgEnabled() == true) {
            _discountPercent.value = " "
        }
    }

    /**
     * Acts only for PL products that are not showPriceOnly. For other countries, or when
     * storeDataCacheFacade is null, the four detail fields keep whatever the previous product left
     * in them.
     */
    private val mapPolishPriceIndication: (Product) -> Unit = mapPolish@{
        if (it.showPriceOnly == true) return@mapPolish
        if (it.country == "PL") {
            val storeDataCacheFacade = UiFacade_.getInstance_(context).storeDataCacheFacade ?: return@mapPolish
            // With a known 30-day lowest price and the Polish feature on, a small discount hides
            // all four texts. Otherwise it shows the comparison labels and cheapestCond30 as text.
            if (it.cheapestCond30 != null && isSpecialPricePlEnabled() == true){
                if (Conditions.hasSmallDiscount(it, storeDataCacheFacade)){

                    _detailLabelRelativeToExistingPrice.value = ""
                    _detailLabelExistingPrice.value = ""
                    _detailLabelPerishabilityDiscount.value = ""
                    _detailPolishThirtyDaysPrice.value = ""
                }else {

                    _detailLabelRelativeToExistingPrice.value =
                        context.getString(com.zalrelio.ui.R.string.existing_price_comparison)
                    _detailLabelExistingPrice.value =
                        context.getString(com.zalrelio.ui.R.string.existing_price)
                    _detailLabelPerishabilityDiscount.value =
                        context.getString(com.zalrelio.ui.R.string.lowest_thirty_days_price_before_discount)
                    _detailPolishThirtyDaysPrice.value = it.cheapestCond30.toString()
                }
            } else {

                _detailLabelRelativeToExistingPrice.value = ""
                _detailLabelExistingPrice.value = ""

                if (Conditions.hasSmallDiscount(it, storeDataCacheFacade)){
                    _detailLabelPerishabilityDiscount.value = ""
                } else {
                    _detailLabelPerishabilityDiscount.value =
                        context.getString(com.zalrelio.ui.R.string.price_before_first_discount)
                }
            }
        }
    }

    /**
     * Sets " " first, so an early return for showPriceOnly or a missing facade leaves a blank slot
     * rather than the previous product's old price.
     */
    private val mapOldPrice: (Product) -> Unit = mapOld@{
        _oldPrice.value = " "
        if (it.showPriceOnly == true) return@mapOld
        val storeDataCacheFacade = UiFacade_.getInstance_(context).storeDataCacheFacade ?: return@mapOld
        // Needs a non-empty formattedOldPrice and a non-null discount. With discount 0 the slot
        // stays " ", and any loyalty price then clears it to "".
        if (hasOldPrice(it) && it.discount != null) {
            if (it.discount != 0) {
                _oldPrice.value = it.formattedOldPrice
            }
            if (!it.loyaltyFormattedPrice.isNullOrEmpty()) {
                _oldPrice.value = ""
            }
            // A small discount overrides the earlier steps with a blank slot and the small "only"
            // style. mapDiscountPercent later rewrites both the text and the style.
            if (Conditions.hasSmallDiscount(
                    it,
                    storeDataCacheFacade
                )
            ) {
                _oldPrice.value = " "
                _discountPercent.value = context.getString(R.string.only)
                setDiscountPercentUIParams(true)
            }
            if (storeDataCacheFacade.isCzechStore() && it.promotionMessage == OfferPromotion.SPECIAL_ITEMS.id) {
                // The comparison is strict: discount 20 shows the old price and a percent badge,
                // while exactly 15 gets "only".
                if ((it.discount ?: 0) > CZ_SPECIAL_ITEM_DISCOUNT_THRESHOLD) {
                    _oldPrice.value = it.formattedOldPrice
                    _discountPercent.value = String.format(
                        context.resources.getString(R.string.reduce_percent),
                        it.discount
                    )
                    setDiscountPercentUIParams(false)
                } else {
                    _oldPrice.value = " "
                    _discountPercent.value = context.getString(R.string.only)
                    setDiscountPercentUIParams(true)
                }
            }
        } else if (storeDataCacheFacade.isCzechStore() && it.promotionMessage == OfferPromotion.PERMANENT_DISCOUNT.id
            || (it.promotionMessage == OfferPromotion.SPECIAL_ITEMS.id && it.discount == 0)
        ) {
            _discountPercent.value = context.getString(R.string.only)
            setDiscountPercentUIParams(true)
        } else {
            _oldPrice.value = " "
        }
    }

    /**
     * Starts from "only" with the small style. Only products that pass hasDiscount and whose
     * showPriceOnly is exactly false (null does not qualify) get a different text.
     */
    private val mapDiscountPercent: (Product) -> Unit = {
        var discountPercent = context.getString(R.string.only)
        setDiscountPercentUIParams(true)
        if (hasDiscount(it) && it.showPriceOnly == false) {
            if (it.promotionMessage == OfferPromotion.DISCOUNT.id ||
                (it.promotionMessage == OfferPromotion.BONUS_BUY.id && abs(
                    it.discount ?: 0
                ) >= bonusByDiscountThreshold)
            ) {
                discountPercent = String.format(
                    context.resources.getString(R.string.reduce_percent),
                    it.discount
                )
                // When the old price text contains "uvp" in any letter case, it is wrapped in
                // strike-through markup. This replaces whatever mapOldPrice or mapPriceEur put
                // there.
                if (!it.formattedOldPrice.isNullOrBlank()
                    && it.formattedOldPrice?.lowercase(Locale.getDefault())?.contains("uvp") == true
                ) {
                    discountPercent = String.format(
                        context.resources.getString(R.string.reduce_percent), it.discount
                    )
                    _oldPrice.value = "<s>" + it.formattedOldPrice + "</s>"
                }
            } else if (it.promotionMessage == OfferPromotion.DISCOUNT_50.id ||
                (it.promotionMessage == OfferPromotion.BONUS_BUY.id && it.loyaltyFormattedBasePrice.isNullOrBlank())
            ) {
                discountPercent = OfferPromotion.getTranslationId(it.promotionMessage, context)
                _oldPrice.value = "<s>" + it.formattedOldPrice + "</s>"
            }
            // Applies the large white-on-red style to every product that passes hasDiscount,
            // including one whose text is still "only".
            setDiscountPercentUIParams(false)
        }
        _discountPercent.value = discountPercent
    }

    private val mapPrice: (Product) -> Unit = { _price.value = it.formattedPrice }

    /**
     * priceEur can become null when there is no alternative price. A euro price without an old
     * price clears oldPrice and fills the placeholder with " ".
     */
    private val mapPriceEur: (Product) -> Unit = {
        _priceEur.value = it.prices?.alternativePrice?.formattedPrice?.standard
        if (!it.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank() && !hasOldPrice(
                it
            )
        ) {
            _oldPrice.value = ""
            _designPlaceholder.value = " "
        } else {
            _designPlaceholder.value = ""
        }
    }

    /**
     * The euro old price is struck through only when both the euro old and standard prices exist.
     * For showPriceOnly, the " " placeholder replaces what mapPriceEur set.
     */
    private val mapOldPriceEur: (Product) -> Unit = {
        if (!it.prices?.alternativePrice?.formattedPrice?.old.isNullOrBlank() && !it.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank()
            && it.showPriceOnly != true
        ) {
            _oldPriceEur.value =
                "<s>" + it.prices?.alternativePrice?.formattedPrice?.old + "</s>"
        } else if (it.showPriceOnly == true) {
            _oldPriceEur.value = " "
            _designPlaceholder.value = " "
        } else {
            _oldPriceEur.value = ""
        }
    }

    /**
     * Runs in this order, so later mappers overwrite earlier ones: mapDiscountPercent always sets
     * discountPercent, replacing any value set in mapOldPrice, and mapBulgarianPriceRules runs last
     * so its " " is kept. mapPriceEur and mapDiscountPercent can also overwrite oldPrice.
     */
    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(
            mapPrice,
            mapLabel,
            mapOldPrice,
            mapPriceEur,
            mapOldPriceEur,
            mapPolishPriceIndication,
            mapDiscountPercent,
            mapBulgarianPriceRules
        )
    }

    /**
     * Stores the flag before delegating, because setData(product) reads isCard.
     */
    fun setData(product: Product?, isCard: Boolean) {
        this.isCard = isCard
        setData(product)
    }

    /**
     * A null product only updates background visibility. A product with a null formattedPrice gets
     * sizing but no mapping, so all text fields keep their previous values.
     */
    override fun setData(product: Product?) {
        _backgroundVisible.value = !isCard

        if (product != null) {
            if (!product.loyaltyFormattedPrice.isNullOrEmpty()) {
                switchToDualPriceView()
            } else {
                _mainPriceTextSize.value =
                    context.resources.getDimension(R.dimen.price_label_view_normal)
                _padding.value = SystemUtil.getPixelsFromDp(context, rootViewPadding)
                _priceLabelTextSize.value =
                    context.resources.getDimension(R.dimen.price_label_details_view_normal)
            }

            if (product.formattedPrice != null) {
                mapValuesFrom(product, *getMapperMethods().toTypedArray())
            }
        }
    }

    private fun hasOldPrice(product: Product?) =
        product != null && !product.formattedOldPrice.isNullOrEmpty()

    /**
     * BONUS_BUY counts only with discount strictly above 0. A null discount is treated as 0, and a
     * null product yields false.
     */
    private fun hasDiscount(product: Product?): Boolean {
        return if (product != null) {
            (product.promotionMessage == OfferPromotion.DISCOUNT.id ||
                    product.promotionMessage == OfferPromotion.DISCOUNT_50.id ||
                    ((product.promotionMessage == OfferPromotion.BONUS_BUY.id &&
                            (product.discount ?: 0) > 0)))
        } else {
            false
        }
    }

    /**
     * Small style is red text on white with 0 dp horizontal padding. Large style is white text on
     * red with discountPadding.
     */
    private fun setDiscountPercentUIParams(isSmallDiscount: Boolean) {
        val textColor: Int
        val textBackground: ColorStateList

        if (isSmallDiscount) {
            textColor = ContextCompat.getColor(context, R.color.kis_red)
            _discountHorizontalPadding.value = SystemUtil.getPixelsFromDp(context, 0F)
            textBackground = Converters.convertColorToColorStateList(
                context.getColor(R.color.white)
            ) as ColorStateList
        } else {
            textColor = ContextCompat.getColor(context, R.color.white)
            _discountHorizontalPadding.value = SystemUtil.getPixelsFromDp(context, discountPadding)
            textBackground = Converters.convertColorToColorStateList(
                context.getColor(R.color.kis_red)
            ) as ColorStateList
        }

        _discountPercentTextColor.value = textColor
        _discountPercentTextBackground.value = textBackground
    }

    /**
     * Runs after setData has set the background from isCard, so a loyalty price always hides the
     * background, even when isCard is false.
     */
    private fun switchToDualPriceView() {
        _backgroundVisible.value = false
        _mainPriceTextSize.value = context.resources.getDimension(R.dimen.price_label_view_small)
        _padding.value = SystemUtil.getPixelsFromDp(context, dualPriceViewPadding)
        _priceLabelTextSize.value =
            context.resources.getDimension(R.dimen.price_label_details_view_small)
    }
    /**
     * Returns null when the facade is missing. Callers compare with == true, so null counts as
     * disabled.
     */
    fun isSpecialPriceBgEnabled(): Boolean? {
        return featureManagerFacade?.isBulgariaSpecialPriceEnabled
    }
    fun isSpecialPricePlEnabled(): Boolean? {
        return featureManagerFacade?.isPolandSpecialPriceEnabled
    }
    companion object {
        /**
         * Compared with >, so the Czech special-item percent badge needs a discount of at least
         * 16.
         */
        const val CZ_SPECIAL_ITEM_DISCOUNT_THRESHOLD = 15
    }
}
