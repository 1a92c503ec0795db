/*
 * Turns a Product into the observable texts, flags and colors of a loyalty price label. setData
 * records whether the label sits on a card, sets background visibility and colors, and, for
 * bonus-buy products with a loyalty price, hands the ordered list of configure steps to the base
 * mapper. The steps share the private MutableLiveData holders: earlier steps reset and fill values
 * that later steps read and overwrite, so the final state comes from the whole sequence rather
 * than any one step. Every write goes through LiveData.setValue, so calls must come from the main
 * thread.
 */
package com.zalrelio.ui.offerbase.valuemappers.details

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.databinding.adapters.Converters
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.R
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.ui.offerbase.utils.Conditions
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import com.zalrelio.util.StringUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The application Context is used only to read string and color resources, and the xtra feature
 * flag decides which holder of each plain/Xtra pair receives a value.
 */
class LoyaltyPriceLabelValueMapper @Inject constructor(@ApplicationContext private val context: Context, private val uiFacade: UiFacade, private val xtraFeaturesManager: XtraFeaturesManager) :
        AbstractValueMapper<Product>() {

    /**
     * Holders created without an argument hold null until a product is mapped; those given false,
     * true or an empty string start with that value.
     */
    private val _price: MutableLiveData<String> = MutableLiveData()
    private val _discountPercent: MutableLiveData<String> = MutableLiveData()
    private val _comparisonPrice: MutableLiveData<String> = MutableLiveData()
    private val _comparisonDiscountPercent: MutableLiveData<String> = MutableLiveData()
    private val _showOnlyTag: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _oldPrice: MutableLiveData<String> = MutableLiveData()
    private val _oldPriceXtra: MutableLiveData<String> = MutableLiveData()
    private val _oldPriceRo: MutableLiveData<String> = MutableLiveData()
    private val _oldPriceRoXtra: MutableLiveData<String> = MutableLiveData()
    private val _oldPriceComparison: MutableLiveData<String> = MutableLiveData()
    private val _loyaltyLabel: MutableLiveData<String> = MutableLiveData()
    /**
     * Kept between calls: the one-argument setData uses the value from the last two-argument call,
     * or false if there was none.
     */
    private var isCard: Boolean = false
    private val _color: MutableLiveData<ColorDrawable> = MutableLiveData()
    private val _colorPrice: MutableLiveData<ColorDrawable> = MutableLiveData()
    private val _priceComparisonColor: MutableLiveData<ColorDrawable> = MutableLiveData()
    private val _priceComparison: MutableLiveData<Boolean> = MutableLiveData()
    private val _backgroundVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    private val _priceEur = MutableLiveData("")
    private val _oldPriceEur = MutableLiveData("")
    private val _detailLoyaltyLabelRelativeToExistingPrice = MutableLiveData<String>()
    private val _detailLoyaltyLabelExistingPrice = MutableLiveData<String>()
    private val _detailLoyaltyLabelPerishabilityDiscount = MutableLiveData<String>("")
    private val _detailLoyaltyPolishThirtyDaysPrice = MutableLiveData<String>("")

    /**
     * Prefers the product's own title; only when both titles are null or blank does it fall back
     * to a text chosen by the prefix of transactionNo.
     */
    private val configureLabel: (product: Product) -> Unit = {
        when {
            (it.detailTitle.isNullOrBlank() && it.detailTitleXtra.isNullOrBlank()) ->
                it.transactionNo.let {
                    // A null or blank transactionNo clears the label. The prefixes are distinct,
                    // so at most one matches; e.g. "1300..." gives label_BBY_000013, and any other
                    // prefix gives price_with_card.
                    if (!it.isNullOrBlank()) _loyaltyLabel.value =
                            when {
                                it.startsWith("02") -> context.resources.getString(
                                        R.string.label_BBY_000002
                                )

                                it.startsWith("04") -> context.resources.getString(
                                        R.string.label_BBY_000004
                                )

                                it.startsWith("13") -> context.resources.getString(
                                        R.string.label_BBY_000013
                                )

                                it.startsWith("22") -> context.resources.getString(
                                        R.string.label_BBY_000022
                                )

                                it.startsWith("21") -> context.resources.getString(
                                        R.string.label_BBY_000021
                                )

                                else -> context.resources.getString(R.string.price_with_card)
                            }
                    else _loyaltyLabel.value = ""
                }

            else -> {
                // With the xtra feature on, detailTitleXtra is used even when only detailTitle is
                // set, and the label then becomes null. Windows line breaks become <br>, so
                // consumers receive markup rather than raw line breaks.
                _loyaltyLabel.value =
                        (if (xtraFeaturesManager.isXtraFeatureEnabled()) it.detailTitleXtra else it.detailTitle)?.replace(
                                "\r\n",
                                "<br>"
                        )
            }
        }
    }

    /**
     * Both strings use the same reduce_percent format, one with loyaltyDiscount and one with the
     * plain discount. The three holders are reset first, so a product that matches no branch shows
     * no percentage and no tag.
     */
    private val configureDiscount: (product: Product) -> Unit = {
        val discountPercentFormat = context.getString(R.string.reduce_percent)
        val discountOrLoyaltyPercent = String.format(discountPercentFormat, it.loyaltyDiscount)
        val discountOnlyPercentFormat = context.getString(R.string.reduce_percent)
        val discountPercent = String.format(discountOnlyPercentFormat, it.discount)

        _discountPercent.value = ""
        _comparisonDiscountPercent.value = ""
        _showOnlyTag.value = false

        when {
            // Price-only products show the tag instead of a percentage; for PL this also fills the
            // existing-price label, which the other branches leave untouched.
            it.showPriceOnly == true -> {
                _showOnlyTag.value = true
                if (it.country == "PL") _detailLoyaltyLabelExistingPrice.value =
                        context.getString(R.string.only_additional_field)
                else  _detailLoyaltyLabelExistingPrice.value = ""
            }

            // Comparison products show the loyalty percentage even when loyaltyDiscount is 0 or
            // null; for HR, loyaltyDiscount 15 gives the HR text, a space, then reduce_percent
            // formatted with 15.
            it.priceComparisonProduct == true -> {
                _discountPercent.value =
                        when {
                            it.country == "HR" -> context.getString(R.string.hr_country_loyalty_discount_text) + " " + discountOrLoyaltyPercent
                            else -> discountOrLoyaltyPercent
                        }

                // A plain discount of 0 hides the comparison percentage.
                _comparisonDiscountPercent.value = if (it.discount == 0) "" else discountPercent
            }

            // Elvis binds tighter than >, so this reads (loyaltyDiscount ?: 0) > 0; a value of 0
            // or null falls through and leaves both percentages empty. Here the comparison text
            // repeats the loyalty percentage.
            it.loyaltyDiscount != null && it.loyaltyDiscount ?: 0 > 0 -> {
                _discountPercent.value =
                        when {
                            it.country == "HR" -> context.getString(R.string.hr_country_loyalty_discount_text) + " " + discountOrLoyaltyPercent
                            else -> discountOrLoyaltyPercent
                        }

                _comparisonDiscountPercent.value = discountOrLoyaltyPercent
            }
        }
    }

    /**
     * Clears both old-price pairs and the comparison text first, so price-only products end with
     * all of them empty.
     */
    private val configureOldPrice: (product: Product) -> Unit = configureOldPrice@{
        setOldPrice("")
        setOldPriceRo("")
        _oldPriceComparison.value = ""

        if (it.showPriceOnly == true) return@configureOldPrice
        when {
            it.priceComparisonProduct == true -> {
                // For comparison products the loyalty old price is used as it is, even when null;
                // RO writes to the separate Ro pair.
                if (it.country == "RO") setOldPriceRo(it.loyaltyFormattedOldPrice)
                else setOldPrice(it.loyaltyFormattedOldPrice)
            }

            // Reads (loyaltyFormattedOldPrice ?: "0") != "0", so both null and the literal "0" go
            // to the else branch.
            it.loyaltyFormattedOldPrice != null && it.loyaltyFormattedOldPrice ?: "0" != "0" -> {
                if (it.country == "RO") setOldPriceRo(it.loyaltyFormattedOldPrice)
                else setOldPrice(it.loyaltyFormattedOldPrice)
                _oldPriceComparison.value = ""
            }

            else -> {
                // A single space rather than an empty string marks products without an old price;
                // price-only products keep the empty strings from the reset.
                setOldPrice(" ")
                setOldPriceRo(" ")
            }
        }
    }

    /**
     * Wraps the alternative loyaltyOld price in <s> tags for strike-through only when both
     * alternative prices are non-blank and the product is not price-only; otherwise the text is
     * cleared.
     */
    private val configureOldPriceEur: (product: Product) -> Unit = {
        _oldPriceEur.value = if (it.prices?.alternativePrice?.formattedPrice?.loyaltyOld.isNullOrBlank().not()
                && it.prices?.alternativePrice?.formattedPrice?.loyalty.isNullOrBlank().not()
                && it.showPriceOnly != true) "<s>${it.prices?.alternativePrice?.formattedPrice?.loyaltyOld}</s>" else ""
    }

    /**
     * Runs after configureDiscount and configureOldPrice and overwrites their results for PL
     * products. Nothing happens for price-only products, for other countries, or when uiFacade has
     * no storeDataCacheFacade, which is passed to hasSmallDiscount.
     */
    private val configurePolishPriceIndication: (product: Product) -> Unit = configurePolishPriceIndication@{ product: Product ->
        if (product.showPriceOnly == true) return@configurePolishPriceIndication
        if (product.country == "PL")
            uiFacade.storeDataCacheFacade?.let {
                if (Conditions.isPolishOfferPerishable(product)) {
                    _detailLoyaltyLabelRelativeToExistingPrice.value = ""
                    _detailLoyaltyLabelExistingPrice.value = ""

                    // A small discount turns the tag on and may replace the old price set earlier:
                    // with 3-price logic, a loyaltyDiscount of 6 keeps loyaltyFormattedOldPrice,
                    // while 5 or less, or null, clears it. setOldPrice touches only the plain
                    // pair, so the Ro pair stays as configureOldPrice left it.
                    if (Conditions.hasSmallDiscount(product, it)) {
                        _showOnlyTag.value = true
                        _detailLoyaltyLabelPerishabilityDiscount.value =
                                context.getString(R.string.only_additional_field)

                        if (Conditions.is3PriceLogic(product)) {
                            if ((product.loyaltyDiscount ?: 0) > 5) {
                                setOldPrice(product.loyaltyFormattedOldPrice)
                            } else {
                                setOldPrice("")
                            }
                        } else setOldPrice("")
                    }

                    // A positive loyaltyDiscount replaces the only_additional_field text just
                    // written.
                    if (product.loyaltyDiscount != null && product.loyaltyDiscount ?: 0 > 0) {
                        _detailLoyaltyLabelPerishabilityDiscount.value =
                                context.getString(R.string.price_before_first_discount)
                    }
                } else {

                    // Same rule as the perishable branch, but this path also clears the two
                    // existing-price labels, which the other path fills with comparison texts.
                    if (Conditions.hasSmallDiscount(product, it)) {
                        _showOnlyTag.value = true
                        _detailLoyaltyLabelRelativeToExistingPrice.value = ""
                        _detailLoyaltyLabelExistingPrice.value = ""
                        _detailLoyaltyLabelPerishabilityDiscount.value =
                                context.getString(R.string.only_additional_field)
                        Conditions.is3PriceLogic(product).let { isThreePriceLogic ->
                            if (isThreePriceLogic) {
                                if ((product.loyaltyDiscount ?: 0) > 5) {
                                    setOldPrice(product.loyaltyFormattedOldPrice)
                                } else {
                                    setOldPrice("")
                                }
                            } else setOldPrice("")
                        }
                    } else {
                        _detailLoyaltyLabelRelativeToExistingPrice.value =
                                context.getString(R.string.existing_price_comparison)
                        _detailLoyaltyLabelExistingPrice.value =
                                context.getString(R.string.existing_price)
                    }

                    // This block always overwrites the perishability label written above: a
                    // positive loyaltyDiscount gives the thirty-days text, and anything else
                    // empties it.
                    if (product.loyaltyDiscount != null) {
                        if (product.loyaltyDiscount ?: 0 > 0) {
                            _detailLoyaltyLabelPerishabilityDiscount.value =
                                    context.getString(
                                            R.string.lowest_thirty_days_price_before_discount
                                    )
                            _detailLoyaltyPolishThirtyDaysPrice.value = ""
                        } else {
                            _detailLoyaltyLabelPerishabilityDiscount.value = ""
                            _detailLoyaltyPolishThirtyDaysPrice.value = ""
                        }
                    } else {
                        _detailLoyaltyLabelPerishabilityDiscount.value = ""
                        _detailLoyaltyPolishThirtyDaysPrice.value = ""
                    }
                }

                // Reads the percentage written by configureDiscount: a non-empty one that does not
                // contain the only text turns the tag off again.
                if (_discountPercent.value?.isNotEmpty() == true && _discountPercent.value?.contains(
                                context.getString(R.string.only)
                        ) != true
                ) {
                    _showOnlyTag.value = false
                }

                // showOnlyTag is the public view of _showOnlyTag, so this sees the value decided
                // just above; for a product without perishability, the tag chooses between the
                // first-discount text and an empty label.
                if (product.perishability == null) {
                    if (showOnlyTag.value == false) {
                        _detailLoyaltyLabelPerishabilityDiscount.value =
                                context.getString(R.string.price_before_first_discount)
                    } else {
                        _detailLoyaltyLabelPerishabilityDiscount.value = ""
                    }
                }

                // The country is always PL here, so this is the last override. For a
                // non-comparison product with a small discount and loyaltyDiscount 0, the
                // percentage stays empty and the tag stays on, so the label ends as
                // only_additional_field even though the thirty-days block had emptied it.
                if (product.country == "PL" && (_discountPercent.value == context.getString(R.string.only) || showOnlyTag.value == true)) {
                    _detailLoyaltyLabelPerishabilityDiscount.value =
                            context.getString(R.string.only_additional_field)
                }

            }
    }

    /**
     * The comparison price is the regular formattedPrice for comparison products and otherwise
     * repeats the loyalty price.
     */
    private val configurePrice: (product: Product) -> Unit = {
        _price.value = it.loyaltyFormattedPrice
        _comparisonPrice.value =
                if (it.priceComparisonProduct == true) it.formattedPrice else it.loyaltyFormattedPrice
    }

    /**
     * A null flag is published as false.
     */
    private val configurePriceComparison: (product: Product) -> Unit = {
        _priceComparison.value = it.priceComparisonProduct ?: false
    }

    /**
     * Becomes null when the product has no alternative price, replacing the initial empty string.
     */
    private val configurePriceEur: (product: Product) -> Unit = {
        _priceEur.value = it.prices?.alternativePrice?.formattedPrice?.loyalty
    }

    /**
     * For BG price-only products, this removes the tag that configureDiscount turned on and
     * empties the percentage.
     */
    private val mapBulgarianPriceRules: (product: Product) -> Unit = {
        if (it.showPriceOnly == true && it.country == "BG") {
            _discountPercent.value = ""
            _showOnlyTag.value = false
        }
    }


    /**
     * Order matters. configureDiscount resets _showOnlyTag and fills _discountPercent before
     * configurePolishPriceIndication reads and overrides them; configureOldPrice runs before it, so
     * the Polish old-price decision is kept. mapBulgarianPriceRules runs last,
     * so its clearing wins over configureDiscount.
     */
    override fun getMapperMethods(): List<(product: Product) -> Unit> {
        return listOf(
                configureLabel,
                configurePrice,
                configureDiscount,
                configureOldPrice,
                configurePolishPriceIndication,
                configurePriceComparison,
                configurePriceEur,
                configureOldPriceEur,
                mapBulgarianPriceRules
        )
    }

    /**
     * Ignores the passed methods and always supplies the full ordered list, but only for bonus-buy
     * products with a non-blank loyalty price; otherwise nothing is mapped and the mapped holders
     * keep the values from the previous product.
     */
    override fun mapValuesFrom(dto: Product, vararg methods: (dto: Product) -> Unit) {
        if (dto.bonusbuy == true && StringUtils.isNotBlank(dto.loyaltyFormattedPrice)) {
            super.mapValuesFrom(dto, *getMapperMethods().toTypedArray())
        }
    }

    /**
     * Stores isCard before delegating, because the overload reads it.
     */
    fun setData(dto: Product?, isCard: Boolean) {
        this.isCard = isCard
        setData(dto)
    }

    override fun setData(dto: Product?) {
        // Set even for a null product; a card gets false.
        _backgroundVisible.value = isCard.not()

        // A null product changes nothing else, so earlier values stay in place.
        dto?.let {
            setupColor()
            setupBonusBuyPriceComparison(it)
            // Both this null check and the bonus-buy check in mapValuesFrom must pass before any
            // configure step runs.
            it.loyaltyFormattedPrice?.let {
                mapValuesFrom(dto)
            }
        }
    }

    /**
     * Exactly one holder of the plain/Xtra pair receives the price and the other receives an empty
     * string, so only one old price is shown at a time; the flag is read again on every call.
     */
    private fun setOldPrice(price: String?) {
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            _oldPriceXtra.value = price
            _oldPrice.value = ""
        } else {
            _oldPriceXtra.value = ""
            _oldPrice.value = price
        }
    }

    /**
     * Same split for the Ro pair, which is used for RO products.
     */
    private fun setOldPriceRo(price: String?) {
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            _oldPriceRoXtra.value = price
            _oldPriceRo.value = ""
        } else {
            _oldPriceRoXtra.value = ""
            _oldPriceRo.value = price
        }
    }

    private fun setupBonusBuyPriceComparison(product: Product) {
        val condition: Boolean = product.qualifiedForBonusBuy == false
    }

    /**
     * Without the xtra feature, both main colors are loyalty blue; with it, the label uses
     * xtra_blue and the price uses kis_red. The comparison color is loyalty blue in both cases.
     * Colors are set before the bonus-buy check, so they update even when nothing else is mapped.
     */
    private fun setupColor() {
        val kisRedColor = Converters.convertColorToDrawable(context.getColor(R.color.kis_red))
        val kislPyColor = Converters.convertColorToDrawable(context.getColor(R.color.kis_loyalty_blue))
        val kisXtraColor = Converters.convertColorToDrawable(context.getColor(R.color.xtra_blue))

        _color.value = if (!xtraFeaturesManager.isXtraFeatureEnabled()) kislPyColor else kisXtraColor
        _colorPrice.value = if (!xtraFeaturesManager.isXtraFeatureEnabled()) kislPyColor else kisRedColor
        _priceComparisonColor.value = kislPyColor
    }

    /**
     * Read-only views of the holders above, so only this class writes them.
     */
    val backgroundVisible: LiveData<Boolean>
        get() = _backgroundVisible

    val priceEur: LiveData<String>
        get() = _priceEur

    val oldPriceEur: LiveData<String>
        get() = _oldPriceEur

    val oldPrice: LiveData<String>
        get() = _oldPrice

    val loyaltyLabel: LiveData<String>
        get() = _loyaltyLabel

    val discountPercent: LiveData<String>
        get() = _discountPercent

    val comparisonDiscountPercent: LiveData<String>
        get() = _comparisonDiscountPercent

    /**
     * Also read inside the PL step to see the tag value set earlier in the same mapping.
     */
    val showOnlyTag: LiveData<Boolean>
        get() = _showOnlyTag

    val price: LiveData<String>
        get() = _price

    val comparisonPrice: LiveData<String>
        get() = _comparisonPrice

    val oldPriceXtra: LiveData<String>
        get() = _oldPriceXtra

    /**
     * For non-RO products these hold the empty string from the reset, or a single space when the
     * product has no old price.
     */
    val oldPriceRo: LiveData<String>
        get() = _oldPriceRo

    val oldPriceRoXtra: LiveData<String>
        get() = _oldPriceRoXtra

    val priceComparison: LiveData<Boolean>
        get() = _priceComparison

    val oldPriceComparison: LiveData<String>
        get() = _oldPriceComparison

    val color: LiveData<ColorDrawable>
        get() = _color

    val colorPrice: LiveData<ColorDrawable>
        get() = _colorPrice

    val priceComparisonColor: LiveData<ColorDrawable>
        get() = _priceComparisonColor

    val detailLoyaltyLabelRelativeToExistingPrice: LiveData<String>
        get() = _detailLoyaltyLabelRelativeToExistingPrice

    val detailLoyaltyLabelExistingPrice: LiveData<String>
        get() = _detailLoyaltyLabelExistingPrice

    /**
     * Only the PL step writes it, so mapping a product from another country leaves whatever an
     * earlier PL product set.
     */
    val detailLoyaltyLabelPerishabilityDiscount: LiveData<String>
        get() = _detailLoyaltyLabelPerishabilityDiscount

    val detailLoyaltyPolishThirtyDaysPrice: LiveData<String>
        get() = _detailLoyaltyPolishThirtyDaysPrice
}
