/*
 * Turns a Product into the text, colour, size and padding values that a price label binds to, and
 * publishes each one through its own read-only LiveData backed by a private MutableLiveData.
 * setData first picks a normal or a dual-price layout from the loyalty price, then hands the
 * product and the mapper lambdas from getMapperMethods to mapValuesFrom. Several lambdas write the
 * same fields, such as old price, discount text and design placeholder, so when they run in list
 * order the last write for a field wins. Nothing is reset between calls, so a field a lambda skips
 * keeps the previous product's value.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.Converters
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.OfferPromotion
import com.zalrelio.assets.Product
import com.zalrelio.translations.R.string as TranslationsString
import com.zalrelio.ui.R
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.ui.offerbase.utils.Conditions
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import com.zalrelio.ui.util.SystemUtil
import java.util.Locale
import kotlin.math.abs
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class PriceLabelValueMapper @Inject constructor(@ApplicationContext private val context: Context) : AbstractValueMapper<Product>() {

    /**
     * Kept across calls: only the two-argument setData changes it, so the one-argument setData
     * reuses the last card flag it was given.
     */
    private var isCard = false
    /**
     * Lower bound on the absolute bonus-buy discount that earns a percentage badge, e.g. a
     * discount of -7 gives abs 7 >= 5 and qualifies, while 4 does not.
     */
    private val bonusByDiscountThreshold = 5
    /**
     * These three values are passed to SystemUtil.getPixelsFromDp before they become padding: this
     * one for the dual-price layout, the next for the normal layout and the last for a non-special
     * discount badge.
     */
    private val dualPriceViewPadding = 3f
    private val rootViewPadding = 15f
    private val discountPadding = 4f
    /**
     * Fields created with a value, such as "" or true, hold it before the first mapping, while
     * those created without one stay unset until a lambda or setData writes them.
     */
    private val _price = MutableLiveData("")
    val price: LiveData<String> get() = _price
    private val _discountPercent = MutableLiveData("")
    val discountPercent: LiveData<String> get() = _discountPercent
    private val _discountPercentTextColor = MutableLiveData<Int>()
    val discountPercentTextColor: LiveData<Int> get() = _discountPercentTextColor
    private val _priceTextColor = MutableLiveData<Int>()
    val priceTextColor: LiveData<Int> get() = _priceTextColor
    private val _discountPercentTextBackground = MutableLiveData<ColorStateList>()
    val discountPercentTextBackground: LiveData<ColorStateList> get() = _discountPercentTextBackground
    private val _oldPrice = MutableLiveData("")
    val oldPrice: LiveData<String> get() = _oldPrice
    private val _label = MutableLiveData<String>()
    val label: LiveData<String> get() = _label
    private val _backgroundVisible = MutableLiveData(true)
    val backgroundVisible: LiveData<Boolean> get() = _backgroundVisible
    private val _mainPriceTextSize = MutableLiveData<Float>()
    val mainPriceTextSize: LiveData<Float> get() = _mainPriceTextSize
    private val _padding = MutableLiveData<Int>()
    val padding: LiveData<Int> get() = _padding
    private val _discountHorizontalPadding = MutableLiveData<Int>()
    val discountHorizontalPadding: LiveData<Int> get() = _discountHorizontalPadding
    private val _priceLabelTextSize = MutableLiveData<Float>()
    val priceLabelTextSize: LiveData<Float> get() = _priceLabelTextSize
    private val _priceEur = MutableLiveData("")
    val priceEur: LiveData<String> get() = _priceEur
    private val _oldPriceEur = MutableLiveData("")
    val oldPriceEur: LiveData<String> get() = _oldPriceEur
    private val _designPlaceholder = MutableLiveData("")
    val designPlaceholder: LiveData<String> get() = _designPlaceholder
    private val _labelRelativeToExistingPrice = MutableLiveData<String>()
    val labelRelativeToExistingPrice: LiveData<String> get() = _labelRelativeToExistingPrice
    private val _labelExistingPrice = MutableLiveData<String>()
    val labelExistingPrice: LiveData<String> get() = _labelExistingPrice
    private val _labelPerishabilityDiscount = MutableLiveData("")
    val labelPerishabilityDiscount: LiveData<String> get() = _labelPerishabilityDiscount
    private val _oldPriceRo = MutableLiveData<String>()
    val oldPriceRo: LiveData<String> get() = _oldPriceRo
    private val _comparisonPriceRo = MutableLiveData<String>()
    val comparisonPriceRo: LiveData<String> get() = _comparisonPriceRo
    private val _priceComparisonColor = MutableLiveData<ColorDrawable>()
    val priceComparisonColor: LiveData<ColorDrawable> get() = _priceComparisonColor

    /**
     * Bonus buy with a detail title and no loyalty price shows the detail title; any non-blank
     * loyalty price shows the price_without_card text; every other case clears the label to "".
     */
    private val mapLabel = { product: Product ->
        _label.value = if (product.bonusbuy == true && !product.detailTitle.isNullOrBlank() &&
            product.loyaltyFormattedPrice.isNullOrBlank()
        ) {
            product.detailTitle
        } else if (!product.loyaltyFormattedPrice.isNullOrBlank()) {
            context.getString(TranslationsString.price_without_card)
        } else {
            ""
        }
    }

    /**
     * Only touches the discount text for price-only Bulgarian products, and it runs before
     * mapDiscountPercent, which starts Bulgarian products at " " too and writes the discount text
     * again at its end unless it returns early.
     */
    private val mapBulgarianPrice = { product: Product ->
        if (product.showPriceOnly == true && product.country == BULGARIA) {
            _discountPercent.value = " "
        }
    }

    /**
     * The three labels are cleared first, so price-only and non-Polish products, and a missing
     * store cache facade, all end with them empty.
     */
    private val mapPolishPriceIndication = mapPolishPriceIndication@{ product: Product ->
        _labelRelativeToExistingPrice.value = ""
        _labelExistingPrice.value = ""
        _labelPerishabilityDiscount.value = ""
        if (product.showPriceOnly != true) {
            if (product.country == "PL") {
                val storeDataCacheFacade = UiFacade_.getInstance_(context).storeDataCacheFacade
                    ?: return@mapPolishPriceIndication
                // Non-perishable branch: a small discount, unless it is the DISCOUNT_50 promotion,
                // shows only the additional field and clears the old price, while any other
                // discount shows the existing-price comparison labels and the 30-day lowest price
                // label.
                if (!Conditions.isPolishOfferPerishable(product)) {
                    if (Conditions.hasSmallDiscount(product, storeDataCacheFacade) &&
                        product.promotionMessage != OfferPromotion.DISCOUNT_50.id
                    ) {
                        _labelRelativeToExistingPrice.value = ""
                        _labelExistingPrice.value = ""
                        _labelPerishabilityDiscount.value = context.getString(R.string.only_additional_field)
                        _designPlaceholder.value = ""
                        _oldPrice.value = ""
                    } else {
                        _labelRelativeToExistingPrice.value =
                            context.getString(R.string.existing_price_comparison)
                        _labelExistingPrice.value = context.getString(R.string.existing_price)
                        _labelPerishabilityDiscount.value =
                            context.getString(R.string.lowest_thirty_days_price_before_discount)
                        _designPlaceholder.value = ""
                    }
                } else {
                    _labelRelativeToExistingPrice.value = ""
                    _labelExistingPrice.value = ""
                    if (Conditions.hasSmallDiscount(product, storeDataCacheFacade) &&
                        product.promotionMessage != OfferPromotion.DISCOUNT_50.id
                    ) {
                        _labelPerishabilityDiscount.value = context.getString(R.string.only_additional_field)
                        _oldPrice.value = ""
                    } else {
                        _labelPerishabilityDiscount.value =
                            context.getString(R.string.price_before_first_discount)
                    }
                }
                // A null perishability overrides both branches above. The discount text it
                // compares is the one before mapDiscountPercent runs, so it is the value
                // mapOldPrice set in this pass, or whatever an earlier call left.
                if (product.perishability == null) {
                    if (_discountPercent.value == context.getString(R.string.only)) {
                        _labelPerishabilityDiscount.value = ""
                    } else {
                        _labelPerishabilityDiscount.value =
                            context.getString(R.string.price_before_first_discount)
                    }
                }
            }
        }
    }

    /**
     * The starting value is "" for Polish products with an old price and " " otherwise, and the
     * same rule is applied again in the small-discount and fallback cases below.
     */
    private val mapOldPrice = mapOldPrice@{ product: Product ->
        _oldPrice.value = if (product.country == "PL" && product.formattedOldPrice != null) "" else " "
        _oldPriceRo.value = ""
        if (product.showPriceOnly != true) {
            val storeDataCacheFacade = UiFacade_.getInstance_(context).storeDataCacheFacade
                ?: return@mapOldPrice
            // Each check below can overwrite the one before it: a non-zero discount shows the old
            // price, a loyalty price clears it, a small discount restores the starting value with
            // the special badge, and the Czech special-items promotion decides last.
            if (Conditions.hasOldPrice(product) && product.discount != null) {
                if (product.discount != 0) _oldPrice.value = product.formattedOldPrice
                if (product.loyaltyFormattedPrice.orEmpty().isNotEmpty()) _oldPrice.value = ""
                if (Conditions.hasSmallDiscount(product, storeDataCacheFacade)) {
                    _oldPrice.value = if (product.country == "PL" && product.formattedOldPrice != null) "" else " "
                    _discountPercent.value = context.getString(R.string.only)
                    setDiscountPercentUIParams(true, product)
                }
                if (Conditions.czWithSpecialItemsPromotion(product, storeDataCacheFacade)) {
                    // Above 15 the old price stays visible with the normal badge, e.g. discount
                    // 20; at 15 or below, e.g. discount 10, the old price becomes " " and the
                    // badge gets special styling.
                    if ((product.discount ?: 0) > 15) {
                        _oldPrice.value = product.formattedOldPrice
                        setDiscountPercentUIParams(false, product)
                    } else {
                        _oldPrice.value = " "
                        setDiscountPercentUIParams(true, product)
                    }
                }
            } else {
                // Without an old price and discount, the special badge is shown for Czech
                // permanent discounts and for special-items offers with discount 0, and every
                // other case gets the starting old-price rule.
                if (!storeDataCacheFacade.isCzechStore ||
                    product.promotionMessage != OfferPromotion.PERMANENT_DISCOUNT.id
                ) {
                    if (product.promotionMessage == OfferPromotion.SPECIAL_ITEMS.id &&
                        product.discount == 0
                    ) {
                        _discountPercent.value = context.getString(R.string.only)
                        setDiscountPercentUIParams(true, product)
                    } else if (product.country == "PL" && product.formattedOldPrice != null) {
                        _oldPrice.value = ""
                    } else {
                        _oldPrice.value = " "
                    }
                } else {
                    _discountPercent.value = context.getString(R.string.only)
                    setDiscountPercentUIParams(true, product)
                }
            }
        }
    }

    /**
     * Returning early here leaves the discount text and styling from earlier lambdas in place;
     * otherwise the text is built in tempDiscountPercent and written once at the end.
     */
    private val mapDiscountPercent = mapDiscountPercent@{ product: Product ->
        val storeDataCacheFacade = UiFacade_.getInstance_(context).storeDataCacheFacade
            ?: return@mapDiscountPercent
        var tempDiscountPercent = context.getString(R.string.only)
        if (product.country == BULGARIA) tempDiscountPercent = " "
        // The special styling set here is the default, and a later branch that picks a percentage
        // or promotion text switches it to the normal styling.
        setDiscountPercentUIParams(true, product)
        // showPriceOnly must be exactly false, so null skips this block. A Polish discount of 6 is
        // formatted through reduce_percent, while a discount of 5 keeps the default text.
        if (product.country == "PL" && product.discount != null && (product.discount ?: 0) > 5 &&
            product.showPriceOnly == false
        ) {
            tempDiscountPercent = String.format(
                context.resources.getString(R.string.reduce_percent), product.discount
            )
            setDiscountPercentUIParams(false, product)
        }
        if (Conditions.hasDiscount(product) && product.showPriceOnly == false) {
            // Percentage badge for plain discounts and large enough bonus-buy discounts
            if (product.promotionMessage == OfferPromotion.DISCOUNT.id ||
                (
                    product.bonusbuy == true &&
                        abs(product.discount ?: 0) >= bonusByDiscountThreshold
                    )
            ) {
                tempDiscountPercent = String.format(
                    context.resources.getString(R.string.reduce_percent),
                    product.discount
                )
                // The check lowercases the old price text and looks for "uvp" in any case. A match
                // wraps the old price in the s tag pair, and the discount text is formatted the
                // same way as above.
                if (!product.formattedOldPrice.isNullOrBlank() &&
                    product.formattedOldPrice?.lowercase(Locale.getDefault())?.contains("uvp") == true
                ) {
                    tempDiscountPercent = String.format(
                        context.resources.getString(R.string.reduce_percent),
                        product.discount
                    )
                    _oldPrice.value = "<s>" + product.formattedOldPrice + "</s>"
                }
            } else if (product.promotionMessage == OfferPromotion.DISCOUNT_50.id ||
                (
                    product.bonusbuy == true &&
                        product.loyaltyFormattedBasePrice.isNullOrBlank()
                    )
            ) {
                tempDiscountPercent = OfferPromotion.getTranslationIdForCountry(
                    product.promotionMessage,
                    product.bonusbuy == true,
                    context,
                    product.country
                )
                _oldPrice.value = "<s>" + product.formattedOldPrice + "</s>"
            }
            // Runs for every discounted, non-price-only product, even when neither promotion
            // branch above matched and the text is still the default.
            setDiscountPercentUIParams(false, product)
        }
        // This Czech special-items check comes last, so its result overrides the Polish and
        // generic discount texts chosen above, with the same over-15 threshold that mapOldPrice
        // uses.
        if (Conditions.hasOldPrice(product) &&
            Conditions.czWithSpecialItemsPromotion(product, storeDataCacheFacade)
        ) {
            if ((product.discount ?: 0) > 15) {
                tempDiscountPercent = String.format(
                    context.resources.getString(R.string.reduce_percent), product.discount
                )
                setDiscountPercentUIParams(false, product)
            } else {
                tempDiscountPercent = context.getString(R.string.only)
                setDiscountPercentUIParams(true, product)
            }
        }
        _discountPercent.value = tempDiscountPercent
        // Comparing with the only text catches every path that kept or restored it, and this
        // overrides the perishability label mapPolishPriceIndication set earlier.
        if (product.country == "PL" && tempDiscountPercent == context.getString(R.string.only)) {
            _labelPerishabilityDiscount.value = context.getString(R.string.only_additional_field)
        }
    }

    /**
     * Romanian products show their price in the comparison field and leave the main price at " ";
     * every other country does the reverse.
     */
    private val mapPrice = { product: Product ->
        _price.value = " "
        _comparisonPriceRo.value = " "
        if (product.country == "RO") {
            _comparisonPriceRo.value = product.formattedPrice
        } else {
            _price.value = product.formattedPrice
        }
    }

    /**
     * The alternative standard price is copied even when null or blank. When that price is present
     * and there is no old price, the old price is cleared and the placeholder set to " ".
     */
    private val mapPriceEur = { product: Product ->
        _priceEur.value = product.prices?.alternativePrice?.formattedPrice?.standard
        if (!product.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank() &&
            !Conditions.hasOldPrice(product)
        ) {
            _oldPrice.value = ""
            _designPlaceholder.value = " "
        } else {
            _designPlaceholder.value = ""
        }
    }

    /**
     * Without price-only, a struck alternative old price needs both alternative prices. With
     * price-only and an alternative standard price, the old price is cleared and the alternative
     * old price and placeholder set to " ". In the remaining price-only case only the placeholder
     * is cleared.
     */
    private val mapOldPriceEur = { product: Product ->
        if (!product.prices?.alternativePrice?.formattedPrice?.old.isNullOrBlank() &&
            !product.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank() &&
            product.showPriceOnly != true
        ) {
            _oldPriceEur.value = "<s>" + product.prices?.alternativePrice?.formattedPrice?.old + "</s>"
        } else if (product.showPriceOnly == true) {
            if (!product.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank()) {
                _oldPrice.value = ""
                _oldPriceEur.value = " "
                _designPlaceholder.value = " "
            } else {
                _designPlaceholder.value = ""
            }
        } else {
            _oldPriceEur.value = ""
        }
    }

    /**
     * Stores the card flag before delegating, so later calls to the one-argument overload keep
     * using it.
     */
    fun setData(dto: Product?, isCard: Boolean) {
        this.isCard = isCard
        setData(dto)
    }

    override fun setData(dto: Product?) {
        // Set even for a null product; switchToDualPriceView can still hide the background
        // afterwards when isCard is false.
        _backgroundVisible.value = !isCard
        if (dto != null) {
            setupColor()
            // Any non-empty loyalty price picks the small dual-price sizes and padding; otherwise
            // the normal dimensions and root padding are used.
            if (dto.loyaltyFormattedPrice.orEmpty().isNotEmpty()) {
                switchToDualPriceView()
            } else {
                _mainPriceTextSize.value = context.resources.getDimension(
                    R.dimen.price_label_view_normal
                )
                _padding.value = SystemUtil.getPixelsFromDp(context, rootViewPadding)
                _priceLabelTextSize.value = context.resources.getDimension(
                    R.dimen.price_label_details_view_normal
                )
            }
            // Without a formatted price no mapper runs, so all text fields keep the previous
            // product's values.
            if (dto.formattedPrice != null) {
                mapValuesFrom(dto, *getMapperMethods().toTypedArray())
            }
        }
    }

    /**
     * Both branches paint the price text kis_red. Special offers get zero padding and red text on
     * white, and all other badges get discountPadding with white text on red.
     */
    private fun setDiscountPercentUIParams(isSpecialOffer: Boolean, product: Product) {
        if (isSpecialOffer) {
            _discountHorizontalPadding.value = SystemUtil.getPixelsFromDp(context, 0f)
            _discountPercentTextColor.value = ContextCompat.getColor(context, R.color.kis_red)
            _priceTextColor.value = ContextCompat.getColor(context, R.color.kis_red)
            _discountPercentTextBackground.value = Converters.convertColorToColorStateList(
                context.getColor(
                    R.color.white
                )
            )
        } else {
            _discountHorizontalPadding.value = SystemUtil.getPixelsFromDp(context, discountPadding)
            _discountPercentTextColor.value = ContextCompat.getColor(context, R.color.white)
            _priceTextColor.value = ContextCompat.getColor(context, R.color.kis_red)
            _discountPercentTextBackground.value = Converters.convertColorToColorStateList(
                context.getColor(
                    R.color.kis_red
                )
            )
        }
    }

    /**
     * Recomputed on every setData call with a non-null product, always from kis_red.
     */
    private fun setupColor() {
        _priceComparisonColor.value = Converters.convertColorToDrawable(
            context.getColor(R.color.kis_red)
        )
    }

    /**
     * Forces the background off regardless of isCard, overriding the value setData wrote just
     * before.
     */
    private fun switchToDualPriceView() {
        _backgroundVisible.value = false
        _mainPriceTextSize.value = context.resources.getDimension(R.dimen.price_label_view_small)
        _padding.value = SystemUtil.getPixelsFromDp(context, dualPriceViewPadding)
        _priceLabelTextSize.value = context.resources.getDimension(
            R.dimen.price_label_details_view_small
        )
    }

    /**
     * The order matters: mapPolishPriceIndication reads the discount text that mapOldPrice set,
     * and mapDiscountPercent runs last so its discount text and Polish label override earlier
     * writes.
     */
    override fun getMapperMethods(): List<(Product) -> Unit> = listOf(
        mapPrice, mapLabel, mapOldPrice, mapPriceEur, mapOldPriceEur, mapPolishPriceIndication,
        mapBulgarianPrice, mapDiscountPercent
    )

    companion object {
        // Country code compared with product.country in mapBulgarianPrice and mapDiscountPercent;
        // the other countries are compared as inline literals.
        const val BULGARIA = "BG"
    }
}
