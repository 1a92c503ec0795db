/*
 * Turns a Product into LiveData values for a loyalty price label: the label text, current and old
 * prices, discount percentages, alternative-currency prices, colours and country-specific notes.
 * setData records the card flag and sets the background and colours. It then hands the product to
 * mapValuesFrom, which runs the lambdas from getMapperMethods only for bonus-buy products with a
 * non-blank loyalty price. Several lambdas write the same fields, so the list order decides the
 * final values. The lambdas read context and mStoreDataCache, so both must be injected before
 * setData is called.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.databinding.adapters.Converters
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.uicore.offersbase.utils.Conditions
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import com.zalrelio.util.StringUtils
import java.util.Locale
import kotlin.math.absoluteValue
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LoyaltyPriceLabelValueMapper : AbstractValueMapper<Product>() {

    /**
     * Supplies the resources for label strings and colours, read by configureLabel,
     * configureDiscount, the Polish and Bulgarian mappers and setupColor.
     */
    @RootContext
    lateinit var context: Context

    /**
     * Its homeStore is passed to Conditions checks; when it is null,
     * configureNonLoyaltyDiscountPercent only sets the show-only tag and
     * configurePolishPriceIndication changes nothing.
     */
    @Bean
    lateinit var mStoreDataCache: StoreDataCache

    /**
     * Kept between calls, so the one-argument setData reuses the flag from the last two-argument
     * call; it only drives _backgroundVisible.
     */
    private var isCard: Boolean = false

    /**
     * Minimum absolute discount for a bonusbuy promotion to count in
     * configureNonLoyaltyDiscountPercent: a discount of -5 or 5 qualifies, -4 does not.
     */
    private val bonusByDiscountThreshold = 5

    /**
     * Backing state, exposed read-only through the getters below. _showOnlyTag starts false,
     * _backgroundVisible true, and the alternative-currency and placeholder values start empty;
     * the rest stay null until a mapper writes them.
     */
    private val _price = MutableLiveData<String>()
    private val _discountPercent = MutableLiveData<String>()
    private val _comparisonPrice = MutableLiveData<String>()
    private val _comparisonDiscountPercent = MutableLiveData<String>()
    private val _showOnlyTag = MutableLiveData(false)
    private val _oldPrice = MutableLiveData<String>()
    private val _oldPriceComparison = MutableLiveData<String>()
    private val _loyaltyLabel = MutableLiveData<String>()
    private val _color = MutableLiveData<ColorDrawable>()
    private val _priceComparisonColor = MutableLiveData<ColorDrawable>()
    private val _priceComparison = MutableLiveData<Boolean>()
    private val _backgroundVisible = MutableLiveData(true)
    private val _priceEur = MutableLiveData("")
    private val _oldPriceEur = MutableLiveData("")
    private val _designPlaceholder = MutableLiveData("")
    private val _loyaltyLabelRelativeToExistingPrice = MutableLiveData<String>()
    private val _loyaltyLabelExistingPrice = MutableLiveData<String>()
    private val _loyaltyLabelPerishabilityDiscount = MutableLiveData<String>()


    /**
     * A non-blank detailTitle wins, with CRLF breaks turned into HTML breaks ("A\r\nB" becomes
     * "A<br>B"); a blank transaction number clears the label; otherwise its first two characters
     * choose a string resource, so "0412" gives label_BBY_000004 and an unmatched prefix falls
     * back to price_with_card.
     */
    private val configureLabel: (Product) -> Unit = { product ->

        when {
            !product.detailTitle.isNullOrBlank() -> _loyaltyLabel.value = product.detailTitle?.replace("\r\n", "<br>")

            product.transactionNo.isNullOrBlank() -> _loyaltyLabel.value = ""

            else ->
                when {
                    product.transactionNo?.startsWith("02") == true -> _loyaltyLabel.value = context.resources.getString(R.string.label_BBY_000002)
                    product.transactionNo?.startsWith("04") == true -> _loyaltyLabel.value = context.resources.getString(R.string.label_BBY_000004)
                    product.transactionNo?.startsWith("13") == true -> _loyaltyLabel.value = context.resources.getString(R.string.label_BBY_000013)
                    product.transactionNo?.startsWith("22") == true -> _loyaltyLabel.value = context.resources.getString(R.string.label_BBY_000022)
                    product.transactionNo?.startsWith("21") == true -> _loyaltyLabel.value = context.resources.getString(R.string.label_BBY_000021)
                    else -> _loyaltyLabel.value = context.resources.getString(R.string.price_with_card)
                }

        }
    }


    /**
     * Both strings are formatted up front even when unused. Every call first clears the
     * percentages and the tag, so a product without a loyalty discount does not keep the previous
     * product's values. A show-price-only product takes the first branch and shows only the tag,
     * even if it is also a comparison product.
     */
    private val configureDiscount: (Product) -> Unit = { product ->

        val loyaltyDiscount = String.format(context.getString(R.string.reduce_percent), product.loyaltyDiscount)
        val discount = String.format(context.getString(R.string.reduce_percent), product.discount)

        _discountPercent.value = ""
        _comparisonDiscountPercent.value = ""
        _showOnlyTag.value = false

        when {
            product.showPriceOnly == true -> _showOnlyTag.value = true

            product.priceComparisonProduct == true -> {

                _discountPercent.value = loyaltyDiscount
                // Only a discount of exactly 0 leaves the comparison percent empty; null is not
                // equal to 0, so it takes the formatted string.
                _comparisonDiscountPercent.value = if (product.discount == 0) "" else discount
            }

            // A null or non-positive loyalty discount leaves both percentages empty from the reset
            // above.
            product.loyaltyDiscount != null -> if ((product.loyaltyDiscount ?: 0) > 0) {
                _discountPercent.value = loyaltyDiscount
                _comparisonDiscountPercent.value = loyaltyDiscount
            }
        }

    }

    /**
     * Last in the mapper list; for Bulgarian show-price-only products with the special logic
     * enabled, it undoes the tag set by the earlier mappers and clears the percent.
     */
    private val mapBulgarianPriceRules: (Product) -> Unit = { product ->
        if (product.showPriceOnly == true && product.country == "BG" && Conditions.isSpecialPriceLogicBgEnabled(context)) {
            _discountPercent.value = ""
            _showOnlyTag.value = false
        }
    }


    /**
     * Starts by showing the tag and clears it when one of the conditions below holds; with no home
     * store the tag stays shown. Running after configureDiscount, its result replaces the tag
     * value set there.
     */
    private val configureNonLoyaltyDiscountPercent: (Product) -> Unit = {
        _showOnlyTag.value = true

        mStoreDataCache.homeStore?.also { homeStore ->
            if (Conditions.hasSmallDiscount(it, homeStore)) {
                // showPriceOnly must be exactly false, so null skips these branches; a null price
                // counts as 0 and does not clear the tag.
                if (it.showPriceOnly == false) {
                    if ((it.price ?: 0).toInt() > 0) {
                        _showOnlyTag.value = false
                    }
                }
            }

            if (Conditions.hasDiscount(it)) {
                if (it.showPriceOnly == false) {
                    // A bonusbuy discount below the threshold does not match here and falls to the
                    // next check, which clears the tag only when there is no loyalty base price.
                    if (it.promotionMessage == "reducedPrice" ||
                        (it.promotionMessage == "bonusbuy" && (it.discount ?: 0).absoluteValue >= bonusByDiscountThreshold) ||
                        it.promotionMessage == "halfPrice"
                    ) {
                        _showOnlyTag.value = false
                        if (!it.formattedOldPrice.isNullOrBlank() && it.formattedOldPrice?.lowercase(Locale.getDefault())?.contains("uvp") == true) {
                            _showOnlyTag.value = false
                        }
                    } else if (it.promotionMessage == "bonusbuy" && it.loyaltyFormattedBasePrice.isNullOrBlank()) {
                        _showOnlyTag.value = false
                    }
                    // Leaves the mapper, so the loyalty-discount check below runs only for
                    // products that lack a discount or whose showPriceOnly is not false.
                    return@also
                }
            }

            // Only reached when no formatted price exists; a positive loyalty discount then clears
            // the tag.
            if (it.showPriceOnly == false && it.formattedPrice == null && it.loyaltyDiscount != null) {
                if ((it.loyaltyDiscount ?: 0) > 0) {
                    _showOnlyTag.value = false
                }
            }
        }

    }

    /**
     * Sets the Polish existing-price and prior-price notes; other countries and show-price-only
     * products leave these fields untouched, so they keep their last values. The ls label lets the
     * nested returns leave the whole mapper, not only the also block.
     */
    private val configurePolishPriceIndication: (Product) -> Unit = ls@{

        if (it.showPriceOnly == true) return@ls

        if (it.country == "PL") {

            mStoreDataCache.homeStore?.also { homeStore ->

                if (it.cheapestCond30 != null) {
                    if (Conditions.isSpecialPriceLogicEnabled(context)) {
                        // A small discount hides both existing-price texts; otherwise both are
                        // shown.
                        if (Conditions.hasSmallDiscount(it, homeStore)) {
                            _loyaltyLabelRelativeToExistingPrice.value = ""
                            _loyaltyLabelExistingPrice.value = ""
                        } else {
                            _loyaltyLabelRelativeToExistingPrice.value = context.getString(com.zalrelio.ui.R.string.existing_price_comparison)
                            _loyaltyLabelExistingPrice.value = context.getString(com.zalrelio.ui.R.string.existing_price)
                        }

                        if (it.loyaltyDiscount != null) {
                            if ((it.loyaltyDiscount ?: 0) > 0) {
                                // With a positive loyalty discount, the 30-day lowest price goes
                                // into the placeholder and the thirty-day note is shown.
                                _designPlaceholder.value = it.cheapestCond30.toString()
                                _loyaltyLabelPerishabilityDiscount.value = context.getString(com.zalrelio.ui.R.string.lowest_thirty_days_price_before_discount)
                                return@ls
                            }
                        }

                        _designPlaceholder.value = ""
                        _loyaltyLabelPerishabilityDiscount.value = ""

                        return@ls
                    }
                }

                // Reached when there is no 30-day price or the special logic is off: the
                // existing-price texts are cleared, and a positive loyalty discount shows the
                // price-before-first-discount note instead.
                _loyaltyLabelRelativeToExistingPrice.value = ""
                _loyaltyLabelExistingPrice.value = ""

                if (it.loyaltyDiscount != null) {
                    if ((it.loyaltyDiscount ?: 0) > 0) {
                        _loyaltyLabelPerishabilityDiscount.value = context.getString(R.string.price_before_first_discount)
                        return@ls
                    }
                }

                _loyaltyLabelPerishabilityDiscount.value = ""
            }

        }
    }

    /**
     * Both old-price fields are cleared first, so show-price-only products keep them empty.
     */
    private val configureOldPrice: (Product) -> Unit = ls@{

        _oldPrice.value = ""
        _oldPriceComparison.value = ""

        when {

            it.showPriceOnly == true -> return@ls

            // For comparison products the old loyalty price is shown unless
            // priceIsSameAsLoyaltyOldPrice holds.
            it.priceComparisonProduct == true ->
                if (!Conditions.priceIsSameAsLoyaltyOldPrice(it)) {
                    _oldPrice.value = it.loyaltyFormattedOldPrice.toString()
                }

            // Non-comparison products use the same check; with no loyalty old price, the else
            // branch stores a single space instead of an empty string.
            it.loyaltyFormattedOldPrice != null -> {
                if (!Conditions.priceIsSameAsLoyaltyOldPrice(it)) {
                    _oldPrice.value = it.loyaltyFormattedOldPrice.toString()
                }
                _oldPriceComparison.value = ""

            }
            else -> _oldPrice.value = " "
        }
    }

    /**
     * For comparison products the comparison slot shows the regular formatted price beside the
     * loyalty price; otherwise both slots hold the loyalty price.
     */
    private val configurePrice: (Product) -> Unit = {

        _price.value = it.loyaltyFormattedPrice
        _comparisonPrice.value = if (it.priceComparisonProduct == true) it.formattedPrice else it.loyaltyFormattedPrice
    }

    private val configurePriceComparison: (Product) -> Unit = {

        _priceComparison.value = it.priceComparisonProduct ?: false
    }

    private val configurePriceEur: (Product) -> Unit = {

        _priceEur.value = it.prices?.alternative?.formatted?.loyalty
    }

    /**
     * The alternative old price is wrapped in HTML strike tags and shown only when both
     * alternative prices are present and the product is not show-price-only. For show-price-only
     * products with an alternative loyalty price, the old price from configureOldPrice is cleared,
     * and single spaces go into the alternative old price and the placeholder.
     */
    private val configureOldPriceEur: (Product) -> Unit = ls@{

        if (!it.prices?.alternative?.formatted?.loyaltyOld.isNullOrBlank() && !it.prices?.alternative?.formatted?.loyalty.isNullOrBlank() && it.showPriceOnly != true) {
            _oldPriceEur.value = "<s>${it.prices?.alternative?.formatted?.loyaltyOld}</s>"
        }
        else if (it.showPriceOnly == true) {
            if(it.prices?.alternative?.formatted?.loyalty.isNullOrBlank()) {
                _oldPriceEur.value = ""
                _designPlaceholder.value = ""
            } else {
                _oldPrice.value = ""
                _oldPriceEur.value = " "
                _designPlaceholder.value = " "
            }
        } else {
            _oldPriceEur.value = ""
        }
    }


    /**
     * The main colour is always the loyalty blue; only comparison products get red for the
     * comparison price.
     */
    private fun setupColor(product: Product) {
        val red = Converters.convertColorToDrawable(context.getColor(R.color.kis_red))
        var blue = Converters.convertColorToDrawable(context.getColor(R.color.kis_loyalty_blue))

        _color.value = blue
        _priceComparisonColor.value = if (product.priceComparisonProduct == true) red else blue
    }

    /**
     * If the base class applies these in list order, later entries win where fields overlap:
     * configureOldPriceEur can clear _oldPrice, the Polish mapper can overwrite
     * _designPlaceholder, and the last two rewrite _showOnlyTag.
     */
    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(
            configureLabel,
            configurePrice,
            configureDiscount,
            configureOldPrice,
            configurePriceComparison,
            configurePriceEur,
            configureOldPriceEur,
            configurePolishPriceIndication,
            configureNonLoyaltyDiscountPercent,
            mapBulgarianPriceRules
        )
    }

    /**
     * Runs the full getMapperMethods list rather than the passed methods, and does nothing unless
     * bonusbuy is true and the loyalty price is not blank; other products keep the values left by
     * the previous product.
     */
    override fun mapValuesFrom(dto: Product, vararg methods: (Product) -> Unit) {
        if (dto.bonusbuy == true && StringUtils.isNotBlank(dto.loyaltyFormattedPrice)) {
            super.mapValuesFrom(dto, *getMapperMethods().toTypedArray())
        }
    }

    open fun setData(product: Product?, isCard: Boolean) {
        this.isCard = isCard
        setData(product)
    }

    /**
     * Background visibility is set even for a null product, and colours are set for any product.
     * Price fields change only through mapValuesFrom, and only when loyaltyFormattedPrice is
     * non-null.
     */
    override fun setData(product: Product?) {
        _backgroundVisible.value = !isCard

        product?.let {


            setupColor(it)
            setupBonusBuyPriceComparison(it)

            if (it.loyaltyFormattedPrice != null) {
                mapValuesFrom(it)
            }
        }
    }

    private fun setupBonusBuyPriceComparison(product: Product) {
        // Currently has no effect on the displayed values
        if (product.qualifiedForBonusBuy == false) {
        }
    }


    /**
     * Getters return the backing MutableLiveData typed as LiveData, so observers cannot write
     * through them.
     */
    fun getLoyaltyLabel(): LiveData<String> {
        return _loyaltyLabel
    }

    fun getPrice(): LiveData<String> {
        return _price
    }

    fun getDiscountPercent(): LiveData<String> {
        return _discountPercent
    }

    fun getComparisonPrice(): LiveData<String> {
        return _comparisonPrice
    }

    fun getComparisonDiscountPercent(): LiveData<String> {
        return _comparisonDiscountPercent
    }

    fun getShowOnlyTag(): LiveData<Boolean> {
        return _showOnlyTag
    }

    fun getOldPrice(): LiveData<String> {
        return _oldPrice
    }

    fun getOldPriceComparison(): LiveData<String> {
        return _oldPriceComparison
    }

    fun getColor(): LiveData<ColorDrawable> {
        return _color
    }

    fun getPriceComparisonColor(): LiveData<ColorDrawable> {
        return _priceComparisonColor
    }

    fun getPriceComparison(): LiveData<Boolean> {
        return _priceComparison
    }

    fun getBackgroundVisible(): LiveData<Boolean> {
        return _backgroundVisible
    }

    fun getPriceEur(): LiveData<String> {
        return _priceEur
    }

    fun getOldPriceEur(): LiveData<String> {
        return _oldPriceEur
    }

    /**
     * Written by configureOldPriceEur and, for Polish products, again by
     * configurePolishPriceIndication after it.
     */
    fun getDesignPlaceholder(): LiveData<String> {
        return _designPlaceholder
    }

    fun getLoyaltyLabelRelativeToExistingPrice(): LiveData<String> {
        return _loyaltyLabelRelativeToExistingPrice
    }

    fun getLoyaltyLabelExistingPrice(): LiveData<String> {
        return _loyaltyLabelExistingPrice
    }

    /**
     * Only written for Polish products, so for others it keeps its last value.
     */
    fun getLoyaltyLabelPerishabilityDiscount(): LiveData<String> {
        return _loyaltyLabelPerishabilityDiscount
    }
}
