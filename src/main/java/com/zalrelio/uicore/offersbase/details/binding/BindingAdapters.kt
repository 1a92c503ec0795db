/*
 * Data-binding adapters that map layout attributes onto views: text that hides its view when empty
 * and is otherwise rendered as HTML, visibility, strike-through, a shadow background, pixel text
 * size and height. The mapper adapter checks the concrete mapper type, reads that mapper's
 * observable values and passes most of them through setValue, so an empty value collapses the
 * target view. Every mapper branch except the badge one casts the view to TextView, so for those
 * types the mapper attribute must be on a TextView.
 */
package com.zalrelio.uicore.offersbase.details.binding

import android.graphics.Paint
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.uicore.offersbase.valuemappers.DescriptionValueMapper
import com.zalrelio.uicore.offersbase.valuemappers.DetailsBasePriceMapper
import com.zalrelio.uicore.offersbase.valuemappers.SpecialOfferBadgeMapper
import com.zalrelio.uicore.offersbase.valuemappers.SubtitleValueMapper
import com.zalrelio.uicore.offersbase.valuemappers.TitleValueMapper
import com.zalrelio.uicore.offersbase.valuemappers.UnitMapper
import com.zalrelio.uicore.offersbase.valuemappers.ValidityMapper
import com.zalrelio.uicore.offersbase.valuemappers.cards.LabelValueMapper
import com.zalrelio.uicore.util.TypefaceGenerator_
import com.zalrelio.ui.util.initBackground
import com.zalrelio.ui.util.initColor
import com.zalrelio.ui.valuemappers.AbstractValueMapper

/**
 * Null and empty both give GONE; any other value is parsed as HTML, so "<b>2,99</b>" shows as a
 * bold 2,99 without the tags.
 */
@BindingAdapter("value")
fun setValue(view: TextView, value: String?) {
    if (value.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        view.text = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
    }
}

@BindingAdapter("visible")
fun setVisibility(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("strikeText")
fun setStrikeTextFlag(view: TextView, isStrikeText: Boolean) {
    // The flag is added for true and cleared for false, so a recycled view shows the
    // strike-through only when the current binding asks for it.
    if (isStrikeText) {
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * False sets the background to null, which removes any background from the layout, not only the
 * shadow.
 */
@BindingAdapter("backgroundVisible")
fun setBackgroundVisible(view: View, isShown: Boolean) {
    val drawable = if (isShown) ContextCompat.getDrawable(view.context, R.drawable.shadow_rect) else null
    view.background = drawable
}

@BindingAdapter("textSize")
fun setDynamicTextSize(view: TextView, size: Float) {
    // size is raw pixels, not sp.
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
}

/**
 * Overrides the framework attribute with a Float that is truncated to whole pixels (12.7 gives
 * 12); it changes the existing params in place, so they must be non-null.
 */
@BindingAdapter("android:layout_height")
fun setDynamicHeight(view: View, height: Float) {
    val layoutParams = view.layoutParams
    layoutParams.height = height.toInt()
}

@BindingAdapter(value = ["mapper"], requireAll = true)
fun setProductDetailsValueMapper(view: View, mapper: AbstractValueMapper<Product>?) {
    // A null mapper leaves the view as it is, and a mapper of any type not matched below does
    // nothing.
    if (mapper == null) {
        return
    }

    when (mapper) {
        is TitleValueMapper -> {
            setValue(view as TextView, mapper.title.value)
        }
        is SubtitleValueMapper -> {
            val textView = (view as TextView)
            setValue(textView, mapper.subtitle.value)
            mapper.subtitleColor.value?.let { textView.setTextColor(it) }
        }
        is DetailsBasePriceMapper -> {
            setValue(view as TextView, mapper.getBasePrice().value)
        }
        is UnitMapper -> {
            setValue(view as TextView, mapper.unit.value)
        }
        is ValidityMapper -> {
            val validityView = view as TextView
            val resources = validityView.context.resources
            val paddingHorizontal = resources.getDimensionPixelOffset(R.dimen.drawable_padding_left)
            val paddingVertical = resources.getDimensionPixelOffset(R.dimen.divider_height)

            // Colour, padding and bold typeface are applied only outside product details;
            // otherwise the view keeps whatever styling it already has.
            if (!mapper.isProductDetails) {
                validityView.initColor(R.color.kis_secondary_dark_grey)
                validityView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                validityView.typeface = TypefaceGenerator_.getInstance_(validityView.context).robotoBold
            }

            // The background label is applied only when present, and before the text, which can
            // still hide the view if it is empty.
            mapper.validityBackgroundLabel.value?.let { backgroundLabel ->
                validityView.initBackground(backgroundLabel)
            }

            setValue(validityView, mapper.validity.value)
        }

        is DescriptionValueMapper -> {
            setValue(view as TextView, mapper.getDescription().value)
        }

        is SpecialOfferBadgeMapper -> {
            // Comparing against TRUE makes a null value hide the badge, the same as false.
            view.visibility = if (java.lang.Boolean.TRUE == mapper.badgeVisible.value) View.VISIBLE else View.GONE
        }
        is LabelValueMapper -> {
            // The colour is set only when present, so a null colour keeps the previous one.
            mapper.priceLabelColor.value?.let {
                (view as TextView).setTextColor(it)
            }
            setValue(view as TextView, mapper.priceLabel.value)
        }
    }
}
