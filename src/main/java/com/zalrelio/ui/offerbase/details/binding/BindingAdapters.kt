/*
 * Defines data-binding adapters that set background, shadow, height, text size, strike-through and
 * visibility on views. setProductDetailsValueMapper picks a branch by the mapper's concrete type
 * and reads its values. Most text goes through setValue, which hides the TextView when the text is
 * null or empty and otherwise renders it as HTML with newlines kept as line breaks.
 */
package com.zalrelio.ui.offerbase.details.binding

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
import com.zalrelio.ui.offerbase.valuemappers.DescriptionValueMapper
import com.zalrelio.ui.offerbase.valuemappers.DetailsBasePriceEurMapper
import com.zalrelio.ui.offerbase.valuemappers.DetailsBasePriceMapper
import com.zalrelio.ui.offerbase.valuemappers.SpecialOfferBadgeMapper
import com.zalrelio.ui.offerbase.valuemappers.SubtitleValueMapper
import com.zalrelio.ui.offerbase.valuemappers.TitleValueMapper
import com.zalrelio.ui.offerbase.valuemappers.UnitMapper
import com.zalrelio.ui.offerbase.valuemappers.ValidityMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.LabelValueMapper
import com.zalrelio.ui.util.TypeFaceGenerator_
import com.zalrelio.ui.util.initBackground
import com.zalrelio.ui.util.initColor
import com.zalrelio.ui.valuemappers.AbstractValueMapper

/**
 * HTML parsing collapses plain newlines into spaces, so each \n becomes <br/>; for example "a\nb"
 * becomes "a<br/>b".
 */
private fun addBreakLineDetection(value: String) = value.replace("\n", "<br/>")

@BindingAdapter("background")
fun setBackground(view: View, drawable: Drawable) {
    view.setBackground(drawable)
}

@BindingAdapter(value = ["backgroundVisible"])
fun setBackgroundVisible(view: View, value: Boolean) {
    // True shows the shadow_rect drawable; false removes any background.
    view.background =  if (value) ContextCompat.getDrawable(view.context, R.drawable.shadow_rect) else null
}

@BindingAdapter("android:layout_height")
fun setDynamicHeight(view: View, value: Float) {
  // The float is truncated to whole pixels, so 48.7 becomes 48.
  view.layoutParams.height = value.toInt()
}

@BindingAdapter("textSize")
fun setDynamicTextSize(view: TextView, value: Float) {
  // The value is taken as raw pixels, not sp, so it is not scaled by the user's font size setting.
  view.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
}

@BindingAdapter(requireAll = true, value = ["mapper"])
fun setProductDetailsValueMapper(view: View, mapper: AbstractValueMapper<Product>?) {
    if (mapper == null) {
        return
    }
    // Each branch casts view to the type it needs, so binding a mapper to the wrong kind of view
    // throws ClassCastException; a mapper that matches none of the types is ignored.
    when (mapper) {
        is TitleValueMapper -> {
            setValue(view as TextView, mapper.title.value)
        }
        is SubtitleValueMapper -> {
            setValue(view as TextView, mapper.subtitle.value)
            // The color is applied only when present; null leaves the current text color.
            mapper.subtitleColor.value?.let {
                view.setTextColor(it)
            }
        }
        is DetailsBasePriceMapper -> {
            setValue(view as TextView, mapper.basePrice.value)
        }
        is DetailsBasePriceEurMapper -> {
            setValue(view as TextView, mapper.basePriceEur.value)
        }
        is UnitMapper -> {
            setValue(view as TextView, mapper.unit.value)
        }
        is ValidityMapper -> {
            val textView = view as TextView
            val resources = view.context.resources
            val textHorizontalPadding = resources.getDimensionPixelOffset(R.dimen.drawable_padding_left)
            val textVerticalPadding = resources.getDimensionPixelOffset(R.dimen.divider_height)
            // Outside product details the label is restyled with dark grey color, padding and a
            // bold Roboto face.
            if (!mapper.isProductDetails()) {
                view.initColor(R.color.kis_secondary_dark_grey)
                view.setPadding(textHorizontalPadding, textVerticalPadding, textHorizontalPadding, textVerticalPadding)
                view.typeface = TypeFaceGenerator_.getInstance_(view.context).robotoBold
            }
            mapper.validityBackgroundLabel.value?.let {
                initBackground(view, it)
            }
            setValue(textView, mapper.validity.value)
        }
        is DescriptionValueMapper -> {
            setValue(view as TextView, mapper.description.value)
        }
        is SpecialOfferBadgeMapper -> {
            // Only an explicit true shows the badge; false or null hides it with GONE.
            view.visibility = if (mapper.badgeVisible.value == true) View.VISIBLE else View.GONE
        }
        is LabelValueMapper -> {
            mapper.priceLabelColor.value?.let {
                (view as TextView).setTextColor(it)
            }
            setValue(view as TextView, mapper.priceLabel.value)
        }
    }
}

@BindingAdapter("strikeText")
fun setStrikeTextFlag(view: TextView, isStrike: Boolean) {
    // The flag is only ever added; false leaves paintFlags unchanged.
    if (isStrike) {
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}

@BindingAdapter("value")
fun setValue(view: TextView, value: String?) {
    // Null or empty text hides the view with GONE so it takes no layout space; any non-empty value
    // makes it visible again.
    if (value == null || value.isEmpty()) {
        view.visibility = View.GONE
        return
    }
    view.visibility = View.VISIBLE
    view.text = Html.fromHtml(addBreakLineDetection(value), Html.FROM_HTML_MODE_LEGACY)
}

@BindingAdapter("visible")
fun setVisibility(view: View, value: Boolean) {
    view.visibility = if (value) View.VISIBLE else View.GONE
}
