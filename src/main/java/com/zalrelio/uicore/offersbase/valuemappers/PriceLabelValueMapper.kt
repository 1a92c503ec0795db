/*
 * Turns a Product into the LiveData values that a price label view binds to: current and old
 * price, euro prices, discount badge text and colors, caption labels, padding and text sizes.
 * setData first picks compact dual-price or normal sizing, depending on whether a loyalty price
 * exists. If formattedPrice is non-null, it then hands the mapper lambdas from getMapperMethods to
 * the inherited mapValuesFrom. The mappers share the private MutableLiveData fields, and several
 * of them write the same field. Branches that depend on the store read the home store from
 * StoreDataCache and change nothing when it is null.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.Converters
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.uicore.offersbase.utils.Conditions
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import java.util.Locale
import zalrelio.com.business.model.gson.offer.OfferPromotion
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * The generated AndroidAnnotations bean injects context and mStoreDataCache. Both are lateinit, so
 * any mapper that runs before injection throws UninitializedPropertyAccessException.
 */
@EBean
open class PriceLabelValueMapper : AbstractValueMapper<Product>() {

    companion object {
        const val BULGARIA = "BG"
        /**
         * Czech special items show a percent badge only when the discount is strictly above this
         * value: a discount of 16 shows the percent, while 15 shows the "only" text.
         */
        const val CZ_SPECIAL_ITEM_DISCOUNT_THRESHOLD = 15
    }

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var mStoreDataCache: StoreDataCache

    /**
     * Persists between calls, so setData(product) alone reuses the flag from the last two-argument
     * call. It starts false, which leaves the background visible.
     */
    private var isCard: Boolean = false

    /**
     * A bonusbuy discount needs an absolute value of at least 5 to show as a percent. For example,
     * -5 qualifies and -4 does not.
     */
    private val bonusByDiscountThreshold = 5

    /**
     * These dp values are converted to pixels through SystemUtil.getPixelsFromDp each time they
     * are applied.
     */
    private val dualPriceViewPadding = 3f
    private val rootViewPadding = 15f
    private val discountPadding = 4f

    /**
     * The mappers write both "" and " " as distinct values, so keep that distinction when editing.
     * Fields created without an initial value hold null until a mapper or setData sets them.
     */
    private val _backgroundVisible = MutableLiveData<Boolean>(true)
    private val _price = MutableLiveData<String>("")
    private val _discountPercent = MutableLiveData<String>("")
    private val _discountPercentTextColor = MutableLiveData<Int>()
    private val _discountPercentTextBackground = MutableLiveData<ColorStateList>()
    private val _oldPrice = MutableLiveData<String>("")
    private val _label = MutableLiveData<String>()
    private val _mainPriceTextSize = MutableLiveData<Float>()
    private val _padding = MutableLiveData<Int>()
    private val _discountHorizontalPadding = MutableLiveData<Int>()
    private val _priceLabelTextSize = MutableLiveData<Float>()

    private val _priceEur = MutableLiveData<String>("")
    private val _oldPriceEur = MutableLiveData<String>("")
    private val _designPlaceholder = MutableLiveData<String>("")

    private val _labelRelativeToExistingPrice = MutableLiveData<String>()
    private val _labelExistingPrice = MutableLiveData<String>()
    private val _labelPerishabilityDiscount = MutableLiveData<String>()

    /**
     * The title wins only for a bonusbuy product that has a non-blank detailTitle and no loyalty
     * price. Otherwise a loyalty price selects the price_without_card text, and every other case
     * gets an empty label.
     */
    private val mapLabel: (Product) -> Unit = {
        _label.value = if (it.bonusbuy == true && it.detailTitle.isNullOrBlank().not() && it.loyaltyFormattedPrice.isNullOrBlank()) {
            it.detailTitle
        } else if (it.loyaltyFormattedPrice.isNullOrBlank().not()) {
            context.getString(com.zalrelio.translations.R.string.price_without_card)
        } else {
            ""
        }
    }

    @Suppress("ComplexCondition")
    private val mapBulgarianPrice: (Product) -> Unit = {
        if (it.showPriceOnly == true && it.country == BULGARIA && Conditions.isSpecialPriceLogicBgEnabled(context)) {
            _discountPercent.value = " "
        }
    }

    private val mapPolishPriceIndication: (Product) -> Unit = {
        if (it.showPriceOnly != true) {
            // Only Polish products that are not price-only and have a home store reach this block.
            // For any other product these three labels keep the values an earlier call set.
            if (it.country == "PL") {
                mStoreDataCache.homeStore?.let { store ->
                    if (it.cheapestCond30 == null || Conditions.isSpecialPriceLogicEnabled(context).not()) {
                        _labelRelativeToExistingPrice.value = ""
                        _labelExistingPrice.value = ""
                        if (Conditions.hasSmallDiscount(it, store)) {
                            _labelPerishabilityDiscount.value = ""
                        } else {
                            _labelPerishabilityDiscount.value = context.getString(com.zalrelio.ui.R.string.price_before_first_discount)
                        }
                    } else {
                        if (Conditions.hasSmallDiscount(it, store)) {
                            _labelRelativeToExistingPrice.value = ""
                            _labelExistingPrice.value = ""
                            _labelPerishabilityDiscount.value = ""
                            _designPlaceholder.value = ""
                        } else {
                            _labelRelativeToExistingPrice.value = context.getString(com.zalrelio.ui.R.string.existing_price_comparison)
                            _labelExistingPrice.value = context.getString(com.zalrelio.ui.R.string.existing_price)
                            _labelPerishabilityDiscount.value = context.getString(com.zalrelio.ui.R.string.lowest_thirty_days_price_before_discount)
                            // The placeholder is written after mapPriceEur, so for Polish products
                            // this value wins over the one that mapper set.
                            _designPlaceholder.value = it.cheapestCond30.toString()
                        }
                    }
                }
            }
        }
    }

    @Suppress("ComplexCondition", "ComplexMethod", "NestedBlockDepth")
    private val mapOldPrice: (Product) -> Unit = {
        _oldPrice.value = " "
        if (it.showPriceOnly != true) {
            mStoreDataCache.homeStore?.let { store ->
                if (Conditions.hasOldPrice(it) && it.discount != null) {
                    // do not display old price 'if' discount is 0 ( too small discount )
                    if (it.discount != 0) {
                        _oldPrice.value = it.formattedOldPrice
                    }

                    // hide old price IF there is a card price
                    if (it.loyaltyFormattedPrice.isNullOrEmpty().not()) {
                        _oldPrice.value = ""
                    }

                    if (Conditions.hasSmallDiscount(it, store)) {
                        _oldPrice.value = " "
                        _discountPercent.value = context.getString(R.string.only)
                        setDiscountPercentUIParams(true)
                    }

                    // czech
                    if (store.isCzechStore && it.promotionMessage == "specialItems") {
                        if (it.discount ?: 0 > CZ_SPECIAL_ITEM_DISCOUNT_THRESHOLD) {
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
                } else if (store.isCzechStore && it.promotionMessage == "smallPrice" || it.promotionMessage == "specialItems" && it.discount == 0) {
                    _discountPercent.value = context.getString(R.string.only)
                    setDiscountPercentUIParams(true)
                } else {
                    _oldPrice.value = " "
                }
            }
        }
    }

    @Suppress("NestedBlockDepth", "ComplexCondition")
    private val mapDiscountPercent: (Product) -> Unit = discount@{
        val store = mStoreDataCache.homeStore
        // Skips Czech special items that mapOldPrice already handled, so their badge text and
        // colors stay as that mapper set them.
        if (store != null && store.isCzechStore && it.promotionMessage == "specialItems" && Conditions.hasOldPrice(it) && it.discount != null && it.showPriceOnly != true) return@discount
        var discountDiff = context.getString(R.string.only)
        setDiscountPercentUIParams(true)
        // showPriceOnly must be exactly false here, so a null flag leaves the red "only" badge in
        // place.
        if (Conditions.hasDiscount(it) && it.showPriceOnly == false) {
            // Parsed as reducedPrice || (bonusbuy && |discount| >= 5).
            if (it.promotionMessage == "reducedPrice" || it.promotionMessage == "bonusbuy" && Math.abs(it.discount ?: 0) >= bonusByDiscountThreshold) {
                discountDiff = String.format(context.resources.getString(R.string.reduce_percent), it.discount)
                // An old price containing "uvp" in any letter case is wrapped in <s> tags for
                // strike-through. The percent is then formatted from the ui module's
                // reduce_percent string instead.
                if (it.formattedOldPrice.isNullOrBlank().not() && it.formattedOldPrice?.lowercase(Locale.getDefault())?.contains("uvp") == true) {
                    discountDiff = String.format(context.resources.getString(com.zalrelio.ui.R.string.reduce_percent), it.discount)
                    _oldPrice.value = "<s>${it.formattedOldPrice}</s>"
                }
            } else if (it.promotionMessage == "halfPrice" || it.promotionMessage == "bonusbuy" && it.loyaltyFormattedBasePrice.isNullOrBlank()) {
                discountDiff = OfferPromotion.getPromotionLabel(it.promotionMessage, context)
                _oldPrice.value = "<s>${it.formattedOldPrice}</s>"
            }
            // Switches to white on red for any discounted product, including one whose text stays
            // "only".
            setDiscountPercentUIParams(false)
        }
        _discountPercent.value = discountDiff
    }

    private val mapPrice: (Product) -> Unit = {
        _price.value = it.formattedPrice
    }

    private val mapPriceEur: (Product) -> Unit = {
        _priceEur.value = it.prices?.alternative?.formatted?.standard
        if (!it.prices?.alternative?.formatted?.standard.isNullOrBlank() && !Conditions.hasOldPrice(it)) {
            _oldPrice.value = ""
            _designPlaceholder.value = " "
        } else {
            _designPlaceholder.value = ""
        }
    }

    private val mapOldPriceEur: (Product) -> Unit = {
        if (!it.prices?.alternative?.formatted?.old.isNullOrBlank() &&
            !it.prices?.alternative?.formatted?.standard.isNullOrBlank() &&
            it.showPriceOnly != true
        ) {
            _oldPriceEur.value = "<s>${it.prices?.alternative?.formatted?.old}</s>"
        } else if (it.showPriceOnly == true) {
            if (it.prices?.alternative?.formatted?.standard.isNullOrBlank()) {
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
     * true gives red text on white with zero horizontal padding. false gives white text on red
     * with discountPadding applied.
     */
    private fun setDiscountPercentUIParams(redText: Boolean) =
        if (redText) {
            _discountHorizontalPadding.value = SystemUtil.getPixelsFromDp(context, 0f)
            _discountPercentTextColor.value = ContextCompat.getColor(context, R.color.kis_red)
            _discountPercentTextBackground.value =
                Converters.convertColorToColorStateList(context.getColor(R.color.white))
        } else {
            _discountHorizontalPadding.value = SystemUtil.getPixelsFromDp(context, discountPadding)
            _discountPercentTextColor.value = ContextCompat.getColor(context, R.color.white)
            _discountPercentTextBackground.value =
                Converters.convertColorToColorStateList(context.getColor(R.color.kis_red))
        }

    /**
     * Used when a loyalty price is present. It hides the background even for non-card views,
     * because it runs after setData has set visibility from isCard.
     */
    private fun switchToDualPriceView() {
        _backgroundVisible.value = false
        _mainPriceTextSize.value = context.resources.getDimension(R.dimen.price_label_view_small)
        _padding.value = SystemUtil.getPixelsFromDp(context, dualPriceViewPadding)
        _priceLabelTextSize.value =
            context.resources.getDimension(R.dimen.price_label_details_view_small)
    }

    /**
     * Order matters: later mappers overwrite fields set by earlier ones. mapPriceEur and
     * mapOldPriceEur can blank _oldPrice after mapOldPrice set it, and mapDiscountPercent
     * replaces any _discountPercent written by mapOldPrice except for Czech special items;
     * mapBulgarianPrice runs last so its blank text is kept.
     */
    override fun getMapperMethods() =
        listOf(
            mapPrice,
            mapLabel,
            mapOldPrice,
            mapPriceEur,
            mapOldPriceEur,
            mapPolishPriceIndication,
            mapDiscountPercent,
            mapBulgarianPrice
        )


    fun setData(product: Product?, isCard: Boolean) {
        this.isCard = isCard
        setData(product)
    }

    /**
     * A null product updates only the background visibility, and every other field keeps its
     * earlier value. A null formattedPrice updates sizing but runs no mapper.
     */
    override fun setData(product: Product?) {
        _backgroundVisible.value = !isCard

        product?.let {
            if (!it.loyaltyFormattedPrice.isNullOrEmpty()) {
                switchToDualPriceView()
            } else {
                _mainPriceTextSize.value =
                    context.resources.getDimension(R.dimen.price_label_view_normal)
                _padding.value = SystemUtil.getPixelsFromDp(context, rootViewPadding)
                _priceLabelTextSize.value =
                    context.resources.getDimension(R.dimen.price_label_details_view_normal)
            }
            if (it.formattedPrice != null) {
                mapValuesFrom(
                    it,
                    *getMapperMethods().toTypedArray()
                )
            }
        }
    }

    /**
     * Read-only views of the private fields for binding. Only this class can change the values.
     */
    val backgroundVisible: LiveData<Boolean>
        get() = _backgroundVisible

    val price: LiveData<String>
        get() = _price

    val discountPercent: LiveData<String>
        get() = _discountPercent

    val discountPercentTextColor: LiveData<Int>
        get() = _discountPercentTextColor

    val discountPercentTextBackground: LiveData<ColorStateList>
        get() = _discountPercentTextBackground

    val discountHorizontalPadding: LiveData<Int>
        get() = _discountHorizontalPadding

    val oldPrice: LiveData<String>
        get() = _oldPrice

    val label: LiveData<String>
        get() = _label

    val mainPriceTextSize: LiveData<Float>
        get() = _mainPriceTextSize

    val priceEur: LiveData<String>
        get() = _priceEur

    val oldPriceEur: LiveData<String>
        get() = _oldPriceEur

    val designPlaceholder: LiveData<String>
        get() = _designPlaceholder

    val labelRelativeToExistingPrice: LiveData<String>
        get() = _labelRelativeToExistingPrice

    val labelExistingPrice: LiveData<String>
        get() = _labelExistingPrice

    val labelPerishabilityDiscount: LiveData<String>
        get() = _labelPerishabilityDiscount

    val padding: LiveData<Int>
        get() = _padding

    val priceLabelTextSize: LiveData<Float>
        get() = _priceLabelTextSize
}
