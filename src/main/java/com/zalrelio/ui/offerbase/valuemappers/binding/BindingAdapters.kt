/*
 * Data-binding adapters that push values held by value mappers into Android views. The two mapper
 * adapters pick a branch by the runtime class of an AbstractValueMapper<Product> and read that
 * mapper's value properties, while the loyalty adapter picks a branch by the view's id. The text
 * branches cast the view to TextView, so the XML must attach them to TextViews. setValue is the
 * shared text sink: a blank value hides the view, and any other value is shown as HTML with
 * newlines turned into line breaks. The remaining adapters set tint, height, text size,
 * visibility, strike-through and background directly.
 */
package com.zalrelio.ui.offerbase.valuemappers.binding

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.DetailsBasePriceMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.LabelValueMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.UnitMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.ValidityMapper
import com.zalrelio.ui.offerbase.valuemappers.common.DescriptionValueMapper
import com.zalrelio.ui.offerbase.valuemappers.common.SpecialOfferBadgeMapper
import com.zalrelio.ui.offerbase.valuemappers.common.SubtitleValueMapper
import com.zalrelio.ui.offerbase.valuemappers.common.TitleValueMapper
import com.zalrelio.ui.offerbase.valuemappers.details.DetailsBasePriceEurMapper
import com.zalrelio.ui.util.TypeFaceGenerator_
import com.zalrelio.ui.util.initBackground
import com.zalrelio.ui.util.initColor

@BindingAdapter("dynamicBackgroundTint")
fun setDynamicBackgroundTintResource(view: View, colorResId: Int) {
    // The Int goes straight to ColorStateList.valueOf, so it is used as a color value and is not
    // looked up as a resource.
    view.backgroundTintList = ColorStateList.valueOf(colorResId)
}

@BindingAdapter(requireAll = true, value = ["cardMapper"])
fun setProductCardValueMapper(view: View, mapper: AbstractValueMapper<Product>?) {
    // A null mapper leaves the view untouched, and mapper types not listed below reach the else
    // branch and are ignored.
    if (mapper == null) return
    when (mapper) {
        is TitleValueMapper -> setValue(view as TextView, mapper.title.value)

        is SubtitleValueMapper -> {
            setValue(view as TextView, mapper.subtitle.value)
            // A null color keeps the current text color.
            mapper.subtitleColor.value?.let { view.setTextColor(it) }
        }

        is DetailsBasePriceMapper -> setValue(view as TextView, mapper.basePrice.value)

        is DetailsBasePriceEurMapper -> setValue(view as TextView, mapper.basePriceEur.value)

        is UnitMapper -> setValue(view as TextView, mapper.unit.value)

        is ValidityMapper -> view.mapValidity(mapper)

        is DescriptionValueMapper -> setValue(view as TextView, mapper.description.value)

        is SpecialOfferBadgeMapper -> view.mapSpecialOfferBadge(mapper)

        is LabelValueMapper -> view.mapLabelValue(mapper)
        else -> return
    }
}

@BindingAdapter(requireAll = true, value = ["detailMapper"])
fun setProductDetailsValueMapper(view: View, detailMapper: AbstractValueMapper<Product>?) {
    // Differs from the card adapter only in the details package's DetailsBasePriceMapper,
    // UnitMapper and ValidityMapper classes. The shared branches use the same mappers as the card
    // adapter.
    if (detailMapper == null) return
    when (detailMapper) {
        is TitleValueMapper -> setValue(view as TextView, detailMapper.title.value)

        is SubtitleValueMapper -> {
            setValue(view as TextView, detailMapper.subtitle.value)
            detailMapper.subtitleColor.value?.also { view.setTextColor(it) }
        }

        is com.zalrelio.ui.offerbase.valuemappers.details.DetailsBasePriceMapper ->
            setValue(view as TextView, detailMapper.basePrice.value)

        is DetailsBasePriceEurMapper -> setValue(view as TextView, detailMapper.basePriceEur.value)

        is com.zalrelio.ui.offerbase.valuemappers.details.UnitMapper ->
            setValue(view as TextView, detailMapper.unit.value)

        is com.zalrelio.ui.offerbase.valuemappers.details.ValidityMapper -> {
            (view as TextView).apply {
                val res = context.resources
                val paddingX = res.getDimensionPixelOffset(R.dimen.drawable_padding_left)
                val paddingY = res.getDimensionPixelOffset(R.dimen.divider_height)
                // Card-style styling is applied only when the mapper is not for product details:
                // grey text, bold font, and padding of drawable_padding_left horizontally and
                // divider_height vertically.
                if (!detailMapper.isProductDetails) {
                    this.initColor(R.color.kis_secondary_dark_grey)
                    setPadding(paddingX, paddingY, paddingX, paddingY)
                    typeface = TypeFaceGenerator_.getInstance_(context).robotoBold
                }

                detailMapper.validityBackgroundLabel.value?.also { this.initBackground(it) }

                // setValue runs last, so a blank validity still hides the view after the styling
                // above is applied.
                setValue(this, detailMapper.validity.value)
            }
        }

        is DescriptionValueMapper -> setValue(view as TextView, detailMapper.description.value)

        is SpecialOfferBadgeMapper -> view.mapSpecialOfferBadge(detailMapper)

        is LabelValueMapper -> view.mapLabelValue(detailMapper)

        else -> return
    }
}

@BindingAdapter("android:layout_height")
fun setDynamicHeight(view: View, sp: Float) {
    // The float is truncated to a raw pixel count, so 48.9 gives 48. layoutParams must already be
    // set.
    view.layoutParams.height = sp.toInt()
}

@BindingAdapter("textSize")
fun setDynamicTextSize(view: TextView, sp: Float) {
    // COMPLEX_UNIT_PX means no scaling is applied, so 14f is 14 pixels.
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp)
}

@BindingAdapter("visible")
fun setVisibility(view: View, visible: Boolean) {
    // GONE also gives up the view's layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("loyaltyPriceCompare")
fun setLoyaltyPriceVisibility(view: View, mapper: AbstractValueMapper<Product>?) {
    if (mapper is LoyaltyPriceLabelValueMapper) {
        view.loyaltyPriceLabelValueMapper(mapper)
    } else if (view.id == R.id.loyalty_compare_price_container) {
        view.visibility = View.GONE
    }
}

@BindingAdapter("strikeText")
fun setStrikeTextFlag(view: TextView, strikeText: Boolean) {
    // The flag is only ever added, so passing false does not clear a strike-through that is
    // already set.
    if (strikeText) {
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}

@BindingAdapter("value")
fun setValue(view: TextView, value: String?) {
    // Whitespace-only text such as "  " also counts as blank and hides the view.
    if (value.isNullOrBlank()) {
        view.visibility = View.GONE
    } else {
        view.apply {
            visibility = View.VISIBLE
            // Newlines must become <br/> before parsing because HTML collapses whitespace, so
            // "a\nb" renders on two lines.
            text = Html.fromHtml(addBreakLineDetection(value), Html.FROM_HTML_MODE_LEGACY)
        }
    }
}

@BindingAdapter("background")
fun setBackground(view: View, drawable: Drawable) {
    view.background = drawable
}

@BindingAdapter("backgroundVisible")
fun setBackgroundVisible(view: View, visible: Boolean) {
    // Passing false removes the background entirely instead of restoring an earlier one.
    view.background = if (visible) ContextCompat.getDrawable(view.context, R.drawable.shadow_rect) else null
}

private fun addBreakLineDetection(value: String) = value.replace("\n", "<br/>")

private fun View.loyaltyPriceLabelValueMapper(mapper: LoyaltyPriceLabelValueMapper) {
    // Ids not listed here are left untouched.
    when (id) {
        R.id.loyalty_compare_price_container -> {
            // The container starts hidden and is shown only when priceComparison is true, so a
            // null value keeps it hidden.
            visibility = View.GONE
            mapper.priceComparison.value?.also { visibility = if (it) View.VISIBLE else View.GONE }
        }
        R.id.text_discount_compare -> mapTextDiscountCompare(mapper)
        R.id.text_price_compare -> {
            mapper.color.value?.also { (this as TextView).setTextColor(it) }
            // A null price leaves the text and visibility as they were, while the color above is
            // applied regardless.
            mapper.price.value?.also {
                (this as TextView).apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
        R.id.text_oldprice_compare -> {
            // A null product gives a null country, which never matches the code, so the old price
            // is shown.
            val country = mapper.product.value?.country
            // A null old price leaves the view unchanged.
            mapper.oldPriceComparison.value?.also {

                // Do NOT show price comparison for Croatia
                if (country == CROATIA_COUNTRY_CODE) {
                    (this as TextView).visibility = View.GONE
                } else {
                    (this as TextView).apply {
                        visibility = View.VISIBLE
                        text = it
                    }
                }
            }
        }
    }
}

private fun View.mapSpecialOfferBadge(mapper: SpecialOfferBadgeMapper) {
    // A null badgeVisible counts as false.
    visibility =
        if (mapper.badgeVisible.value == true) View.VISIBLE
        else View.GONE
}

private fun View.mapLabelValue(mapper: LabelValueMapper) {
    mapper.priceLabelColor.value?.also { (this as TextView).setTextColor(it) }
    // The color is applied before setValue, so it is set even when setValue hides a blank label.
    setValue(this as TextView, mapper.priceLabel.value)
}

private fun View.mapValidity(mapper: ValidityMapper) {
    (this as TextView).apply {
        val res = context.resources
        val paddingX = res.getDimensionPixelOffset(R.dimen.drawable_padding_left)
        val paddingY = res.getDimensionPixelOffset(R.dimen.divider_height)
        // Same steps as the details ValidityMapper branch, applied here to the cards
        // ValidityMapper type.
        if (!mapper.isProductDetails) {
            this.initColor(R.color.kis_secondary_dark_grey)
            setPadding(paddingX, paddingY, paddingX, paddingY)
            typeface = TypeFaceGenerator_.getInstance_(context).robotoBold
        }

        mapper.validityBackgroundLabel.value?.also { this.initBackground(it) }

        setValue(this, mapper.validity.value)
    }
}

private fun View.mapTextDiscountCompare(mapper: LoyaltyPriceLabelValueMapper) {
    val country = mapper.product.value?.country
    // A null discount leaves the view as it is, while a blank discount hides it and clears its
    // text.
    mapper.discountPercent.value?.also {
        if (it.isBlank()) {
            (this as TextView).apply {
                visibility = View.GONE
                text = ""
            }
        } else {
            // The tint is applied before the country check, so a view hidden for HR still gets the
            // tint.
            mapper.color.value?.also { this.backgroundTintList = ColorStateList.valueOf(it) }

            (this as TextView).apply {
                // Do NOT show price comparison for Croatia
                if (country == CROATIA_COUNTRY_CODE) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
    }
}

/**
 * Compared by exact, case-sensitive equality, so "hr" does not match.
 */
private const val CROATIA_COUNTRY_CODE = "HR"
