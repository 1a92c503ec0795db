/*
 * Turns one Product into the LiveData strings, colours and flags that a loyalty price label binds
 * to: main and comparison prices, old prices, discount texts, the tag flag and the Polish price
 * notes. setData records isCard, sets background visibility and colours, and then calls
 * mapValuesFrom if a loyalty price exists. mapValuesFrom hands the whole mapper list to the base
 * class, but only for bonus-buy products. Every mapper writes the same private MutableLiveData
 * fields, so later mappers overwrite or read what earlier ones left.
 * configurePolishPriceIndication reads the discount text and tag set before it, and
 * configureXtraPrice swaps values that configurePrice and configureDiscount wrote. Some fields are
 * written only on certain branches, so they keep the values from the previous product.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.databinding.adapters.Converters
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.OfferPromotion
import com.zalrelio.assets.Product
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.R
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.ui.offerbase.utils.Conditions
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import com.zalrelio.util.StringUtils
import java.util.Locale
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Injected with the Xtra feature switch and the application context. The context is used for
 * string and colour resources and for the UiFacade_ instance.
 */
class LoyaltyPriceLabelValueMapper @Inject constructor(
    private val xtraFeaturesManager: XtraFeaturesManager,
    @ApplicationContext private val context: Context,
) : AbstractValueMapper<Product>() {

    /**
     * Absolute discount at or above which a bonus-buy product clears the tag in
     * configureNonLoyaltyDiscountPercent. For example, a discount of -7 gives 7, which is at least
     * 5, so the tag is cleared; -3 is not enough.
     */
    private val bonusByDiscountThreshold = 5
    /**
     * Changed only by the two-argument setData, so a one-argument call reuses the last value.
     */
    private var isCard: Boolean = false
    private val _price: MutableLiveData<String?> = MutableLiveData()
    private val _discountPercent: MutableLiveData<String?> = MutableLiveData()
    private val _comparisonPrice: MutableLiveData<String?> = MutableLiveData()
    private val _comparisonPriceRo: MutableLiveData<String?> = MutableLiveData()
    private val _comparisonDiscountPercent: MutableLiveData<String?> = MutableLiveData()
    /**
     * Written by configureDiscount, configureNonLoyaltyDiscountPercent,
     * configurePolishPriceIndication, mapBulgarianPriceRules and configureXtraPrice in that list
     * order, and the last write wins.
     */
    private val _showOnlyTag: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _oldPrice: MutableLiveData<String?> = MutableLiveData()
    private val _oldPriceRo: MutableLiveData<String?> = MutableLiveData()
    private val _oldPriceRoXtra: MutableLiveData<String?> = MutableLiveData()
    private val _oldPriceComparison: MutableLiveData<String?> = MutableLiveData()
    private val _loyaltyLabel: MutableLiveData<String?> = MutableLiveData()
    private val _color: MutableLiveData<Int> = MutableLiveData()
    private val _priceComparisonColor: MutableLiveData<ColorDrawable> = MutableLiveData()
    private val _priceColor: MutableLiveData<ColorDrawable> = MutableLiveData()
    private val _priceComparison: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts true and is replaced with the opposite of isCard on every setData call.
     */
    private val _backgroundVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    private val _priceEur = MutableLiveData("")
    private val _oldPriceEur = MutableLiveData("")
    private val _designPlaceholder = MutableLiveData("")
    private val _loyaltyLabelRelativeToExistingPrice = MutableLiveData<String>()
    private val _loyaltyLabelExistingPrice = MutableLiveData<String>()
    private val _loyaltyLabelPerishabilityDiscount = MutableLiveData("")
    private val _product = MutableLiveData<Product>()

    val backgroundVisible: LiveData<Boolean>
        get() = _backgroundVisible

    val color: LiveData<Int>
        get() = _color

    val comparisonDiscountPercent: LiveData<String?>
        get() = _comparisonDiscountPercent

    val comparisonPrice: LiveData<String?>
        get() = _comparisonPrice

    val comparisonPriceRo: LiveData<String?>
        get() = _comparisonPriceRo

    val designPlaceholder: LiveData<String>
        get() = _designPlaceholder

    val discountPercent: LiveData<String?>
        get() = _discountPercent

    val loyaltyLabel: LiveData<String?>
        get() = _loyaltyLabel

    val loyaltyLabelExistingPrice: LiveData<String>
        get() = _loyaltyLabelExistingPrice

    val loyaltyLabelPerishabilityDiscount: LiveData<String>
        get() = _loyaltyLabelPerishabilityDiscount

    val loyaltyLabelRelativeToExistingPrice: LiveData<String>
        get() = _loyaltyLabelRelativeToExistingPrice

    /**
     * The order of this list matters. configurePolishPriceIndication needs the discount text and
     * tag from configureDiscount and configureNonLoyaltyDiscountPercent, and configureXtraPrice
     * must come after the price and discount mappers whose results it swaps.
     */
    override fun getMapperMethods(): MutableList<(Product) -> Unit> = mutableListOf(
            configureLabel, configurePrice, configureDiscount, configureOldPrice,
            configurePriceComparison, configurePriceEur, configureOldPriceEur, configureNonLoyaltyDiscountPercent,
            configurePolishPriceIndication, mapBulgarianPriceRules, configureXtraPrice
        )

    val oldPrice: LiveData<String?>
        get() = _oldPrice

    val oldPriceComparison: LiveData<String?>
        get() = _oldPriceComparison

    val oldPriceEur: LiveData<String>
        get() = _oldPriceEur

    val oldPriceRo: LiveData<String?>
        get() = _oldPriceRo

    val oldPriceRoXtra: LiveData<String?>
        get() = _oldPriceRoXtra

    val price: LiveData<String?>
        get() = _price

    val priceColor: LiveData<ColorDrawable>
        get() = _priceColor

    val priceComparison: LiveData<Boolean>
        get() = _priceComparison

    val priceComparisonColor: LiveData<ColorDrawable>
        get() = _priceComparisonColor

    val priceEur: LiveData<String>
        get() = _priceEur

    val product: LiveData<Product>
        get() = _product

    val showOnlyTag: LiveData<Boolean>
        get() = _showOnlyTag

    /**
     * Stores the card flag before mapping, because the one-argument setData reads it for
     * background visibility.
     */
    fun setData(dto: Product?, isCard: Boolean) {
        this.isCard = isCard
        setData(dto)
    }

    /**
     * Background visibility is set even for a null dto; a null dto changes nothing else.
     */
    override fun setData(dto: Product?) {
        _backgroundVisible.value = isCard.not()
        dto?.let { product ->
            setupColor(product)
            setupBonusBuyPriceComparison(product)

            // With no loyalty price, only the colours are updated, and all text fields keep the
            // previous product's values.
            product.loyaltyFormattedPrice?.let {
                mapValuesFrom(product)
            }
        }
    }

    /**
     * Ignores the methods passed in and always applies the full mapper list. It does so only when
     * bonusbuy is true and loyaltyFormattedPrice has text; otherwise nothing is mapped.
     */
    override fun mapValuesFrom(dto: Product, vararg methods: (Product) -> Unit) {
        if (dto.bonusbuy == true && StringUtils.isNotBlank(dto.loyaltyFormattedPrice)) {
            super.mapValuesFrom(dto, *getMapperMethods().toTypedArray())
        }
    }

    /**
     * Picks the label text. If both titles are blank and a transaction number exists, a resource
     * is chosen by the number's two-character prefix: for example, "13..." gives label_BBY_000013,
     * and an unlisted prefix gives price_with_card. If both titles are blank and there is no
     * number, the label is empty. Otherwise a title is used with CRLF turned into <br>.
     */
    private val configureLabel = { product: Product ->
        if (product.detailTitle.isNullOrBlank() && product.detailTitleXtra.isNullOrBlank()
            && product.transactionNo.isNullOrBlank().not()) {

            // The prefixes are all different, so the order of these checks does not change the
            // result.
            _loyaltyLabel.value = when {
                product.transactionNo?.startsWith("02") == true -> {
                    context.resources.getString(R.string.label_BBY_000002)
                }
                product.transactionNo?.startsWith("04") == true -> {
                    context.resources.getString(R.string.label_BBY_000004)
                }
                product.transactionNo?.startsWith("13") == true -> {
                    context.resources.getString(R.string.label_BBY_000013)
                }
                product.transactionNo?.startsWith("22") == true -> {
                    context.resources.getString(R.string.label_BBY_000022)
                }
                product.transactionNo?.startsWith("21") == true -> {
                    context.resources.getString(R.string.label_BBY_000021)
                }
                else -> context.resources.getString(R.string.price_with_card)
            }

        } else if (product.detailTitle.isNullOrBlank() && product.detailTitleXtra.isNullOrBlank()) {
            _loyaltyLabel.value = ""
        } else {
            // When Xtra is enabled, detailTitleXtra is chosen even if only detailTitle has text,
            // which gives a null or blank label.
            _loyaltyLabel.value = when {
                xtraFeaturesManager.isXtraFeatureEnabled() -> {
                    product.detailTitleXtra
                }

                else -> {
                    product.detailTitle
                }
            }?.replace("\r\n", "<br>")

        }
    }

    /**
     * Resets both discount texts and the tag, then applies only the first matching case:
     * show-price-only, price comparison, or a positive loyalty discount. Each let block ends in a
     * statement and so yields non-null Unit, which stops the ?: chain. If no case matches, both
     * texts stay empty.
     */
    private val configureDiscount: (Product) -> Unit = { product: Product ->
        // A null discount gives an empty text rather than a formatted "null".
        val loyaltyDiscountText = product.loyaltyDiscount
            ?.let { String.format(context.getString(R.string.reduce_percent), it) } ?: ""
        val nonLoyaltyDiscountText = product.discount
            ?.let { String.format(context.getString(R.string.reduce_percent), it) } ?: ""

        _product.value = product
        _discountPercent.value = ""
        _comparisonDiscountPercent.value = ""
        _showOnlyTag.value = false

        product.showPriceOnly.takeIf { it == true }?.let {
            _showOnlyTag.value = true
            if (product.country == "PL") {
                _loyaltyLabelPerishabilityDiscount.value =
                    context.getString(R.string.only_additional_field)
            } else {
                _loyaltyLabelPerishabilityDiscount.value = ""
            }
        } ?: product.priceComparisonProduct.takeIf { it == true }?.let {
            _discountPercent.value = loyaltyDiscountText
            // A discount of exactly 0 hides the comparison text. A null discount falls through to
            // the country branch, where the non-loyalty text is empty, so HR shows only its prefix
            // and a space.
            _comparisonDiscountPercent.value = if (product.discount == 0) {
                ""
            } else {
                when (product.country) {
                    "BG" -> {
                        loyaltyDiscountText
                    }

                    "HR" -> {
                        context.getString(R.string.hr_country_loyalty_discount_text) +
                                " " + nonLoyaltyDiscountText
                    }

                    else -> {
                        nonLoyaltyDiscountText
                    }
                }
            }
        } ?: product.loyaltyDiscount.takeIf {
            product.loyaltyDiscount != null && it!! > 0
        }?.let {
            _discountPercent.value = loyaltyDiscountText

            // Example for HR with 3-price logic, loyalty discount 20 and discount 10: the main
            // text is the reduce_percent text for 20 and the comparison text is the one for 10.
            // With discount 0, the comparison text is empty and the tag is shown.
            if (Conditions.is3PriceLogic(product) && product.country == "HR") {
                if (product.discount == 0) {
                    _comparisonDiscountPercent.value = ""
                    _showOnlyTag.value = true

                } else {
                    _comparisonDiscountPercent.value = nonLoyaltyDiscountText
                }

            } else if (product.country == "PL" && Conditions.is3PriceLogic(product)) {
                _comparisonDiscountPercent.value = nonLoyaltyDiscountText
            } else {
                _comparisonDiscountPercent.value = loyaltyDiscountText
            }

        }

    }
    /**
     * Sets the tag to true first and clears it only under the conditions below. If
     * storeDataCacheFacade is null, the tag stays true and overrides what configureDiscount set.
     * Because showPriceOnly == false is required, a null showPriceOnly never clears the tag.
     */
    private val configureNonLoyaltyDiscountPercent: (Product) -> Unit = { product: Product ->
        _showOnlyTag.value = true
        UiFacade_.getInstance_(context).storeDataCacheFacade?.let { storeDataCache ->

            if (Conditions.hasSmallDiscount(product, storeDataCache) && product.showPriceOnly == false) {
                if ((product.price ?: 0).toInt() > 0) {
                    _showOnlyTag.value = true
                }
            }

            if (Conditions.hasDiscount(product) && product.showPriceOnly == false) {

                // Because mapValuesFrom only runs for bonus-buy products, bonusbuy is always true
                // here. A discount of -7 clears the tag through this branch, while -3 clears it
                // only when loyaltyFormattedBasePrice is blank or the promotion matches one of the
                // two ids.
                if (product.promotionMessage == OfferPromotion.DISCOUNT.id ||
                    (product.bonusbuy == true && Math.abs(product.discount ?: 0) >= bonusByDiscountThreshold)
                ) {
                    _showOnlyTag.value = false
                    product.formattedOldPrice?.takeIf { it.isNullOrBlank() .not() }?.let {
                            if (
                                product
                                    .formattedOldPrice
                                    ?.lowercase(Locale.getDefault())
                                    ?.contains("uvp") == true
                            ) {
                                _showOnlyTag.value = false
                            }
                        }
                } else if (product.promotionMessage == OfferPromotion.DISCOUNT_50.id ||
                    (product.bonusbuy == true && product.loyaltyFormattedBasePrice.isNullOrBlank())
                ) {
                    _showOnlyTag.value = false
                }
            } else if (product.showPriceOnly == false &&
                product.formattedPrice == null &&
                product.loyaltyDiscount != null && product.loyaltyDiscount!! > 0
            ) {
                _showOnlyTag.value = false
            }

        }

    }

    /**
     * Clears all old-price fields, then applies the first matching case: show-price-only leaves
     * them empty, then price comparison, then a non-null loyalty old price, then the fallback. The
     * empty let body yields Unit, so show-price-only products stop the chain there.
     */
    private val configureOldPrice = { product: Product ->
        _oldPrice.value = ""
        setOldPriceRo("")
        _oldPriceComparison.value = ""

        product.showPriceOnly.takeIf { it == true }?.let {
        } ?: product.priceComparisonProduct.takeIf { it == true }?.let {
            // The else binds to the inner country check, so when the price equals the loyalty old
            // price, nothing is set.
            if (Conditions.priceIsSameAsLoyaltyOldPrice(product).not()) if (product.country == "RO") {
                setOldPriceRo(product.loyaltyFormattedOldPrice)
            } else {
                _oldPrice.value = product.loyaltyFormattedOldPrice ?: ""
            }
        } ?: product.loyaltyFormattedOldPrice.takeIf {
            product.loyaltyFormattedOldPrice != null
        }?.let {
            // The first else belongs to the RO check and the second to the equality check. So when
            // the prices are equal, only HR shows formattedOldPrice instead.
            if (Conditions.priceIsSameAsLoyaltyOldPrice(product).not()) if (product.country == "RO") {
                setOldPriceRo(product.loyaltyFormattedOldPrice)
            } else {
                _oldPrice.value = product.loyaltyFormattedOldPrice.toString()
            } else if (product.country == "HR") {
                _oldPrice.value = product.formattedOldPrice ?: ""
            }

            if (product.country == "HR") {
                if (Conditions.is3PriceLogic(product)) {
                    _oldPriceComparison.value = product.loyaltyFormattedOldPrice ?: ""
                } else {
                    _oldPriceComparison.value = ""
                }
            } else {
                _oldPriceComparison.value = ""
            }

        } ?: if (product.country == "PL" && (product.loyaltyFormattedOldPrice != null || product.formattedOldPrice != null
            )
        ) {
            _oldPrice.value = ""
            setOldPriceRo("")
        } else {
            _oldPrice.value = " "
            setOldPriceRo(" ")

        }
    }

    /**
     * Fills the struck-through EUR loyalty old price, wrapped in <s> tags, only when both EUR
     * loyalty values have text and showPriceOnly is not true. For show-price-only products that
     * have a EUR loyalty price, the old price is cleared and single spaces are set. Without a EUR
     * loyalty price, only the placeholder is cleared and the EUR old price keeps its previous
     * value.
     */
    private val configureOldPriceEur = { product: Product ->
        if (product.prices?.alternativePrice?.formattedPrice?.loyaltyOld.isNullOrBlank()
                .not() && product.prices?.alternativePrice?.formattedPrice?.loyalty.isNullOrBlank()
                .not() && product.showPriceOnly != true
        ) {
            _oldPriceEur.value =
                "<s>${product.prices?.alternativePrice?.formattedPrice?.loyaltyOld}</s>"
        } else if (product.showPriceOnly == true && product.prices?.alternativePrice?.formattedPrice?.loyalty.isNullOrBlank()
                .not()
        ) {
            _oldPrice.value = ""
            _oldPriceEur.value = " "
            _designPlaceholder.value = " "
        } else if (product.showPriceOnly == true && product.prices?.alternativePrice?.formattedPrice?.loyalty.isNullOrBlank()
        ) {

            _designPlaceholder.value = ""
        } else {
            _oldPriceEur.value = ""

        }
    }

    /**
     * Clears the three Polish labels, then sets them only for PL products that are not
     * show-price-only, and only if the store data cache is available. Later statements overwrite
     * earlier ones, so the perishability rule and the final "only" rule take precedence.
     */
    private val configurePolishPriceIndication = { product: Product ->
        _loyaltyLabelRelativeToExistingPrice.value = ""
        _loyaltyLabelExistingPrice.value = ""
        _loyaltyLabelPerishabilityDiscount.value = ""

        if (product.showPriceOnly != true && product.country == "PL") {
            UiFacade_.getInstance_(context).storeDataCacheFacade?.let { storeDataCache ->

                val isPerishableProduct = Conditions.isPolishOfferPerishable(product)

                if (isPerishableProduct) {
                    _loyaltyLabelRelativeToExistingPrice.value = ""
                    _loyaltyLabelExistingPrice.value = ""

                    if (Conditions.hasSmallDiscount(product, storeDataCache)) {

                        // Compares the discount text that configureDiscount produced. When it
                        // falls below the threshold, the comparison discount is hidden and the tag
                        // is shown.
                        if (_discountPercent.value?.let { Conditions.polishIsPriceBelowThreshold(it) } == true) {
                            _comparisonDiscountPercent.value = ""
                            _showOnlyTag.value = true
                        }

                        _loyaltyLabelPerishabilityDiscount.value =
                            context.getString(R.string.only_additional_field)
                        _designPlaceholder.value = ""

                    }

                    // Overrides the only_additional_field text set just above whenever the loyalty
                    // discount is positive.
                    if (product.loyaltyDiscount != null && product.loyaltyDiscount!! > 0) {
                        _loyaltyLabelPerishabilityDiscount.value =
                            context.getString(R.string.price_before_first_discount)

                    }
                } else {
                    if (Conditions.hasSmallDiscount(product, storeDataCache)) {
                        if (_discountPercent.value?.let { Conditions.polishIsPriceBelowThreshold(it) } == true) {
                            _comparisonDiscountPercent.value = ""
                            _showOnlyTag.value = true
                        }

                        _loyaltyLabelRelativeToExistingPrice.value = ""
                        _loyaltyLabelExistingPrice.value = ""
                        _loyaltyLabelPerishabilityDiscount.value =
                            ""
                        _designPlaceholder.value = ""

                    } else {
                        _loyaltyLabelRelativeToExistingPrice.value =
                            context.getString(R.string.existing_price_comparison)
                        _loyaltyLabelExistingPrice.value = context.getString(R.string.existing_price)
                    }

                    if (product.loyaltyDiscount != null && product.loyaltyDiscount!! > 0) {
                        _designPlaceholder.value = ""
                        _loyaltyLabelPerishabilityDiscount.value =
                            context.getString(R.string.lowest_thirty_days_price_before_discount)
                    } else {
                        _designPlaceholder.value = ""
                        _loyaltyLabelPerishabilityDiscount.value = ""
                    }

                }

                // A null perishability replaces both branch results, using the tag value as it
                // stands at this point.
                if (product.perishability == null) {
                    if (_showOnlyTag.value == false) {
                        _loyaltyLabelPerishabilityDiscount.value =
                            context.getString(R.string.price_before_first_discount)
                    } else {
                        _loyaltyLabelPerishabilityDiscount.value = ""
                    }
                }

                // Matches when the discount text equals the "only" string resource or the tag is
                // set, and it replaces whatever label was chosen above.
                if (product.country == "PL" && (_discountPercent.value == context.getString(R.string.only) ||
                            _showOnlyTag.value == true)) {
                    _loyaltyLabelPerishabilityDiscount.value =
                        context.getString(R.string.only_additional_field)
                }
            }
        }
    }

    /**
     * The main price is always the loyalty price, and both comparison fields start as a single
     * space. RO without Xtra fills only the RO comparison field; every other case fills only
     * _comparisonPrice. For example, CZ with loyalty discount 0 and formattedPrice "19,90" shows
     * "19,90", while BG never takes the first case and normally falls to the loyalty price.
     */
    private val configurePrice = { product: Product ->
        _price.value = product.loyaltyFormattedPrice
        _comparisonPriceRo.value = " "
        _comparisonPrice.value = " "

        if (product.country == "RO" && !xtraFeaturesManager.isXtraFeatureEnabled()) {
            if (product.priceComparisonProduct == true) {
                _comparisonPriceRo.value = product.formattedPrice
            } else {
                _comparisonPriceRo.value = product.loyaltyFormattedPrice
            }
        } else {
            _comparisonPrice.value = when {
                product.priceComparisonProduct == true && product.country != "BG" -> {
                    product.formattedPrice
                }

                Conditions.is3PriceLogic(product) && (product.country == "HR" || product.country == "PL") -> {
                    product.formattedPrice
                }

                product.country == "CZ" && product.loyaltyDiscount == 0 && product.formattedPrice?.isEmpty() == false -> {
                    product.formattedPrice
                }

                else -> {
                    product.loyaltyFormattedPrice
                }
            }


        }
    }
    /**
     * Starts from the product's own flag. The overrides below apply to different countries, so at
     * most one of them can change the flag.
     */
    private val configurePriceComparison = { product: Product ->
        _priceComparison.value = product.priceComparisonProduct ?: false
        if (Conditions.is3PriceLogic(product) && product.country == "PL") {
            _priceComparison.value = true
        }
        if (Conditions.is3PriceLogic(product) && product.country == "BG") {
            _priceComparison.value = false
        }
        if (Conditions.is3PriceLogic(product) && product.country == "HR") {
            _priceComparison.value = true
        }

        if (product.country == "CZ" && product.loyaltyDiscount == 0 &&
            product.formattedPrice?.isNotEmpty() == true
        ) {
            _priceComparison.value = true
        }
    }

    /**
     * Copies the EUR loyalty price as given, including null.
     */
    private val configurePriceEur = { product: Product ->
        _priceEur.value = product.prices?.alternativePrice?.formattedPrice?.loyalty
    }

    /**
     * Runs last in the list, so it swaps the final values. For example, price "1,99" and
     * comparison "2,49" become price "2,49" and comparison "1,99". After the swap, a non-blank
     * comparison discount clears the tag.
     */
    private val configureXtraPrice = {product: Product ->
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            // This swaps the values held by the LiveData objects, so the objects that observers
            // are bound to stay the same and see the swapped values.
            val originalPriceValue = _comparisonPrice.value
            // The earlier mappers set both values on every run, so each product is swapped once.
            _comparisonPrice.value = _price.value
            _price.value = originalPriceValue

            val originalDiscountValue = _comparisonDiscountPercent.value
            _comparisonDiscountPercent.value = _discountPercent.value
            _discountPercent.value = originalDiscountValue

            @Suppress("UNUSED_EXPRESSION")
            _comparisonDiscountPercent.value?.let {
                if(it.isNotBlank())  _showOnlyTag.value = false
            } ?: Unit
        }
    }



    /**
     * For BG show-price-only products, this removes the discount text and tag after the Polish
     * rules run. With Xtra enabled, configureXtraPrice then moves the empty text into the
     * comparison discount.
     */
    private val mapBulgarianPriceRules: (Product) -> Unit = { product: Product ->
        product.takeIf {
            it.showPriceOnly == true && it.country == "BG"
        }?.let {
            _discountPercent.value = ""
            _showOnlyTag.value = false
        }
    }

    /**
     * Sends the RO old price to the Xtra or non-Xtra field and blanks the other, so only one of
     * them holds the value.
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
        if (product.qualifiedForBonusBuy == false) {
            // The check has no effect on the mapped values
        }
    }

    /**
     * Runs before the loyalty-price check in setData, so colours are updated even when no text is
     * mapped. The comparison and main price colours use the same country and discount conditions
     * as configurePrice. BG is checked first for the comparison colour, and Xtra is checked first
     * for the main price colour.
     */
    private fun setupColor(product: Product) {
        val normalColor = context.getColor(R.color.kis_red).convertColorToDrawable()
        val loyaltyColor = context.getColor(R.color.kis_loyalty_blue).convertColorToDrawable()
        val xtraColor = context.getColor(R.color.xtra_blue).convertColorToDrawable()

        val isXtraFeatureEnabled = xtraFeaturesManager.isXtraFeatureEnabled()

        _color.value = if (product.country == "RO" || isXtraFeatureEnabled) {
            context.getColor(R.color.kis_red)
        } else {
            context.getColor(R.color.kis_loyalty_blue)
        }

        _priceComparisonColor.value = when {
            product.country == "BG" -> {
                loyaltyColor
            }

            product.priceComparisonProduct == true ||
                    (Conditions.is3PriceLogic(product) && (product.country == "HR" || product.country == "PL")) -> {
                if (isXtraFeatureEnabled) xtraColor else normalColor
            }

            product.country == "CZ" && product.loyaltyDiscount == 0 && product.formattedPrice?.isEmpty() == false -> {
                normalColor
            }

            isXtraFeatureEnabled -> {
                xtraColor
            }

            else -> loyaltyColor
        }

        _priceColor.value = when {
            isXtraFeatureEnabled -> {
                normalColor
            }

            product.country == "BG" -> {
                loyaltyColor
            }

            product.priceComparisonProduct == true ||
                    (Conditions.is3PriceLogic(product) && (product.country == "HR" || product.country == "PL")) -> {
                normalColor
            }

            product.country == "CZ" && product.loyaltyDiscount == 0 && product.formattedPrice?.isEmpty() == false -> {
                normalColor
            }

            else -> loyaltyColor
        }
    }


    /**
     * Wraps the data binding converter, which builds a ColorDrawable from an ARGB colour int.
     */
    private fun Int.convertColorToDrawable(): ColorDrawable? {
        return Converters.convertColorToDrawable(this)
    }
}
