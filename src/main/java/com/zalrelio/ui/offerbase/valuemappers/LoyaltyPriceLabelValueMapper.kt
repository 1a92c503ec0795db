/*
 * Turns a Product into LiveData values for a loyalty price label: label text, current and old
 * prices, discount percentages, colours, alternative-currency prices and extra labels for Polish
 * and Bulgarian products. setData stores the card flag, sets background visibility and colours,
 * then calls mapValuesFrom. mapValuesFrom hands the lambdas from getMapperMethods to the base
 * class only for bonus-buy products with a non-blank loyalty price. Each lambda writes to the
 * private MutableLiveData fields, which views read through the read-only LiveData getters further
 * down.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.databinding.adapters.Converters
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.facade.FeatureManagerFacade
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.ui.offerbase.utils.Conditions
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LoyaltyPriceLabelValueMapper : AbstractValueMapper<Product>() {
    @RootContext
    lateinit var context: Context
    /**
     * Only the two-argument setData writes this flag, so a later call to the one-argument setData
     * reuses the last stored value.
     */
    private var isCard = false

    private val _price = MutableLiveData<String>()
    private val _discountPercent = MutableLiveData<String>()
    private val _comparisonPrice = MutableLiveData<String>()
    private val _comparisonDiscountPercent = MutableLiveData<String>()
    private val _showOnlyTag = MutableLiveData<Boolean>(false)
    private val _oldPrice = MutableLiveData<String>()
    private val _oldPriceComparison = MutableLiveData<String>()
    private val _loyaltyLabel = MutableLiveData<String>()
    private val _color = MutableLiveData<ColorDrawable>()
    private val _priceComparisonColor = MutableLiveData<ColorDrawable>()
    private val _priceComparison = MutableLiveData<Boolean>()
    /**
     * Stays visible until setData runs, and is then hidden for cards.
     */
    private val _backgroundVisible = MutableLiveData<Boolean>(true)
    /**
     * Both EUR values start empty, but configurePriceEur can later set null when any step of the
     * prices chain is null.
     */
    private val _priceEur = MutableLiveData<String>("")
    private val _oldPriceEur = MutableLiveData<String>("")

    // polandDetailSpecialPrice
    private val _detailLoyaltyLabelRelativeToExistingPrice = MutableLiveData<String>()
    private val _detailLoyaltyLabelExistingPrice = MutableLiveData<String>()
    private val _detailLoyaltyLabelPerishabilityDiscount = MutableLiveData<String>()
    /**
     * Unlike the other detail fields, this one starts as an empty string rather than holding no
     * value.
     */
    private val _detailLoyaltyPolishThirtyDaysPrice = MutableLiveData<String>("")

    /**
     * The facade is looked up on first use, after injection, and is nullable; with no facade the
     * feature checks return null, which every == true check treats as off.
     */
    private val featureManagerFacade: FeatureManagerFacade? by lazy {
        UiFacade_.getInstance_(context).featureManagerFacade
    }

    /**
     * A non-blank detailTitle wins, with CRLF pairs turned into HTML line breaks. A blank
     * transaction number gives an empty label, and otherwise the first two characters pick a
     * resource. For example, "1300" selects label_BBY_000013, while any prefix not listed, such as
     * "99", falls back to price_with_card.
     */
    private val configureLabel: Product.() -> Unit = {
        if (!detailTitle.isNullOrBlank()) {
            _loyaltyLabel.value = detailTitle?.replace("\r\n", "<br>")
        } else if (transactionNo.isNullOrBlank()) {
            _loyaltyLabel.value = ""
        } else {
            _loyaltyLabel.value = if (transactionNo?.startsWith("02") == true) {
                context.resources.getString(R.string.label_BBY_000002)
            } else if (transactionNo?.startsWith("04") == true) {
                context.resources.getString(R.string.label_BBY_000004)
            } else if (transactionNo?.startsWith("13") == true) {
                context.resources.getString(R.string.label_BBY_000013)
            } else if (transactionNo?.startsWith("22") == true) {
                context.resources.getString(R.string.label_BBY_000022)
            } else if (transactionNo?.startsWith("21") == true) {
                context.resources.getString(R.string.label_BBY_000021)
            } else {
                context.resources.getString(R.string.price_with_card)
            }
        }
    }

    /**
     * _color is always blue; the comparison colour turns red only when priceComparisonProduct is
     * exactly true, so null and false both give blue.
     */
    private fun setupColor(product: Product) {
        val kisRed = context.getColor(R.color.kis_red)
        val kisLoyaltyBlue = context.getColor(R.color.kis_loyalty_blue)
        val red = Converters.convertColorToDrawable(kisRed)
        val blue = Converters.convertColorToDrawable(kisLoyaltyBlue)

        _color.value = blue
        _priceComparisonColor.value = if (product.priceComparisonProduct == true) {
            red
        } else {
            blue
        }
    }

    /**
     * Fields are reset first so no value from a previous product survives. For a comparison
     * product, a null or 0 normal discount shows no comparison discount, and a null loyalty
     * discount shows no discount.
     */
    private val configureDiscount: Product.() -> Unit = {
        val discount = String.format(context.getString(R.string.reduce_percent), loyaltyDiscount)
        val normalDiscount = String.format(context.getString(R.string.reduce_percent), this.discount)

        _discountPercent.value = ""
        _comparisonDiscountPercent.value = ""
        _showOnlyTag.value = false

        if (showPriceOnly == true) {
            // Price-only wins over the comparison branch, so both discount texts stay empty
            // whenever the only-tag is shown.
            _showOnlyTag.value = true
        } else if (priceComparisonProduct == true) {
            _discountPercent.value = if (loyaltyDiscount == null) "" else discount
            _comparisonDiscountPercent.value = if (this.discount == null || this.discount == 0) {
                ""
            } else {
                normalDiscount
            }
        } else {
            // For ordinary products both discount texts get the same loyalty percentage, but only
            // when it is above zero; null, zero or negative values leave them empty from the reset
            // above.
            loyaltyDiscount?.let {
                if (it > 0) {
                    _discountPercent.value = discount
                    _comparisonDiscountPercent.value = discount
                }
            }
        }
    }

    /**
     * Runs after configureDiscount and undoes its price-only tag for Bulgarian products when the
     * feature is on, so such a product shows neither tag nor discount. The country match is
     * case-sensitive.
     */
    private val mapBulgarianPriceRules: Product.() -> Unit = {
        if (showPriceOnly == true && country.equals("BG") && isSpecialPriceBgEnabled() == true) {
            _discountPercent.value = ""
            _showOnlyTag.value = false
        }
    }

    /**
     * Acts only for Polish products whose showPriceOnly is exactly false, since null fails the
     * inner check. In every other case, including a missing store cache, none of the detail fields
     * are written, so they keep their earlier values.
     */
    private val configurePolishPriceIndication: Product.() -> Unit = {
        if (showPriceOnly != true) {
            if ((country.equals("PL")) && showPriceOnly == false) {
                val bonusProductFromCache = UiFacade_.getInstance_(context).storeDataCacheFacade
                    ?: return@configurePolishPriceIndication
                val thirtyDayPrice = cheapestCond30

                if (thirtyDayPrice != null && isSpecialPricePlEnabled() == true) {
                    // Conditions.hasSmallDiscount, given the product and the store cache, decides
                    // whether the existing-price labels are hidden.
                    if (Conditions.hasSmallDiscount(this, bonusProductFromCache)) {
                        _detailLoyaltyLabelRelativeToExistingPrice.value = ""
                        _detailLoyaltyLabelExistingPrice.value = ""
                    } else {
                        _detailLoyaltyLabelRelativeToExistingPrice.value =
                            context.getString(R.string.existing_price_comparison)
                        _detailLoyaltyLabelExistingPrice.value = context.getString(R.string.existing_price)
                    }

                    // A positive loyalty discount adds the lowest-thirty-days label, and the
                    // thirty-day value is written with toString. Null or zero clears both.
                    if (loyaltyDiscount != null && (loyaltyDiscount ?: 0) > 0) {
                        _detailLoyaltyLabelPerishabilityDiscount.value =
                            context.getString(R.string.lowest_thirty_days_price_before_discount)
                        _detailLoyaltyPolishThirtyDaysPrice.value =
                            this.cheapestCond30.toString()
                    } else {
                        _detailLoyaltyLabelPerishabilityDiscount.value = ""
                        _detailLoyaltyPolishThirtyDaysPrice.value = ""
                    }
                } else {
                    // Without a thirty-day price or with the feature off, the thirty-day price
                    // value is cleared.
                    _detailLoyaltyPolishThirtyDaysPrice.value = ""
                    _detailLoyaltyLabelRelativeToExistingPrice.value = ""
                    _detailLoyaltyLabelExistingPrice.value = ""
                    // Without the thirty-day branch, a positive loyalty discount still shows the
                    // price-before-first-discount label.
                    if (loyaltyDiscount != null && (loyaltyDiscount ?: 0) > 0) {
                        _detailLoyaltyLabelPerishabilityDiscount.value =
                            context.getString(R.string.price_before_first_discount)
                    } else {
                        _detailLoyaltyLabelPerishabilityDiscount.value = ""
                    }
                }
            }
        }
    }

    /**
     * Both old-price fields are reset first, so a price-only product ends with both empty.
     */
    private val configureOldPrice: Product.() -> Unit = {
        _oldPrice.value = ""
        _oldPriceComparison.value = ""
        if (showPriceOnly == true) {
            return@configureOldPrice
        }

        if (priceComparisonProduct == true) {
            _oldPrice.value = "$loyaltyFormattedOldPrice"
        } else if (loyaltyFormattedOldPrice != null && loyaltyFormattedOldPrice ?: "0" != "0") {
            _oldPrice.value = "$loyaltyFormattedOldPrice"
            _oldPriceComparison.value = ""
        } else {
            _oldPrice.value = " " // space just for format
        }
    }

    /**
     * The main price is always the loyalty price. The comparison price is the regular
     * formattedPrice for comparison products and otherwise repeats the loyalty price.
     */
    private val configurePrice: Product.() -> Unit = {
        _price.value = loyaltyFormattedPrice
        _comparisonPrice.value = if (priceComparisonProduct == true) {
            formattedPrice
        } else {
            loyaltyFormattedPrice
        }
    }

    /**
     * A null flag is stored as false.
     */
    private val configurePriceComparison: Product.() -> Unit = {
        _priceComparison.value = priceComparisonProduct ?: false
    }

    private val configurePriceEur: Product.() -> Unit = {
        _priceEur.value = prices?.alternativePrice?.formattedPrice?.loyalty
    }

    /**
     * The old EUR price is wrapped in strikethrough HTML only when both the old and the current
     * alternative loyalty prices are non-blank and the product is not price-only; otherwise it is
     * empty.
     */
    private val configureOldPriceEur: Product.() -> Unit = {
        val oldPrice = prices?.alternativePrice?.formattedPrice?.loyaltyOld
        _oldPriceEur.value = if (!oldPrice.isNullOrBlank() && (!prices?.alternativePrice?.formattedPrice?.loyalty.isNullOrBlank()) && showPriceOnly != true) {
            "<s>$oldPrice</s>"
        } else {
            ""
        }
    }

    private fun setupBonusBuyPriceComparison(product: Product) {
        if (product.qualifiedForBonusBuy == false) {
        }
    }

    /**
     * configureDiscount comes before mapBulgarianPriceRules, which overrides the discount and
     * only-tag values it sets.
     */
    override fun getMapperMethods(): List<(Product.() -> Unit)> {
        return listOf(
            configureLabel,
            configurePrice,
            configureDiscount,
            configureOldPrice,
            configurePriceComparison,
            configurePriceEur,
            configureOldPriceEur,
            configurePolishPriceIndication,
            mapBulgarianPriceRules,
        )
    }

    /**
     * The methods argument is ignored and the full list is always used. Products that are not
     * bonus buys, or that have a blank loyalty price, map nothing, and the LiveData keep the
     * previous product's values.
     */
    override fun mapValuesFrom(dto: Product, vararg methods: Product.() -> Unit) {
        if (dto.bonusbuy == true && StringUtils.isNotBlank(dto.loyaltyFormattedPrice)) {
            super.mapValuesFrom(dto, *getMapperMethods().toTypedArray())
        }
    }

    /**
     * The flag is stored before delegating because the one-argument setData reads it at once.
     */
    fun setData(product: Product?, isCard: Boolean) {
        this.isCard = isCard
        setData(product)
    }

    /**
     * A null product only updates background visibility. Colours are set even when the price
     * mapping is later skipped.
     */
    override fun setData(product: Product?) {
        _backgroundVisible.value = !isCard

        product?.let {
            setupColor(product)
            setupBonusBuyPriceComparison(product)
            // Only a non-null loyalty price reaches mapValuesFrom, which also rejects a blank one.
            if (product.loyaltyFormattedPrice != null) {
                mapValuesFrom(product)
            }
        }
    }

    val price: LiveData<String>
        get() = _price

    val oldPrice: LiveData<String>
        get() = _oldPrice

    val oldPriceComparison: LiveData<String>
        get() = _oldPriceComparison

    val discountPercent: LiveData<String>
        get() = _discountPercent

    val loyaltyLabel: LiveData<String>
        get() = _loyaltyLabel

    val comparisonPrice: LiveData<String>
        get() = _comparisonPrice

    val comparisonDiscountPercent: LiveData<String>
        get() = _comparisonDiscountPercent

    val color: LiveData<ColorDrawable>
        get() = _color

    val priceComparisonColor: LiveData<ColorDrawable>
        get() = _priceComparisonColor

    val priceComparison: LiveData<Boolean>
        get() = _priceComparison

    val backgroundVisible: LiveData<Boolean>
        get() = _backgroundVisible

    val priceEur: LiveData<String>
        get() = _priceEur

    val oldPriceEur: LiveData<String>
        get() = _oldPriceEur

    val detailLoyaltyLabelRelativeToExistingPrice: LiveData<String>
        get() = _detailLoyaltyLabelRelativeToExistingPrice

    val detailLoyaltyLabelExistingPrice: LiveData<String>
        get() = _detailLoyaltyLabelExistingPrice

    val detailLoyaltyLabelPerishabilityDiscount: LiveData<String>
        get() = _detailLoyaltyLabelPerishabilityDiscount

    val detailLoyaltyPolishThirtyDaysPrice: LiveData<String>
        get() = _detailLoyaltyPolishThirtyDaysPrice

    /**
     * Both checks return null when the facade is missing, which callers treat the same as
     * disabled.
     */
    fun isSpecialPriceBgEnabled() = featureManagerFacade?.isBulgariaSpecialPriceEnabled()

    fun isSpecialPricePlEnabled() = featureManagerFacade?.isPolandSpecialPriceEnabled()

    val showOnlyTag: LiveData<Boolean>
        get() = _showOnlyTag
}
