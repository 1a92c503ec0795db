/*
 * Builds a vertical disclaimer block in code: a divider line styled through a theme wrapper,
 * followed by a text view whose contents are filled in later. The after-views hook adds both
 * children at fixed indices. setDisclaimerText finds the text view by its index, so it must only
 * be called after that hook has added the children.
 */
package com.zalrelio.crm.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.get
import com.zalrelio.crm.R
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class DisclaimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        // Full width with wrapped height, set at construction so it is in place before the
        // injected setup runs.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    @AfterViews
    open fun init() {
        val horizontalSeparator =
            View(ContextThemeWrapper(context, R.style.Divider), null, 0)
        val horizontalSeparatorLayoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                context.resources
                    .getDimensionPixelOffset(R.dimen.circle_indicator_default_stroke_width)
            )
        // Only a bottom margin is set, which spaces the divider from the text below it.
        horizontalSeparatorLayoutParams.setMargins(
            0,
            0,
            0,
            context.resources
                .getDimensionPixelOffset(R.dimen.loyalty_coupons_disclaimer_padding)
        )
        horizontalSeparator.layoutParams = horizontalSeparatorLayoutParams

        val disclaimerText = TextView(context)
        val disclaimerTextLayoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        disclaimerText.layoutParams = disclaimerTextLayoutParams
        // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        disclaimerText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            disclaimerText.resources.getDimension(R.dimen.coupons_disclaimer_text_size)
        )

        // The order matters: the separator goes in at 0 first, because adding the text at index 1
        // to an empty layout would throw IndexOutOfBoundsException.
        addView(horizontalSeparator, SEPARATOR_VIEW_INDEX)
        addView(disclaimerText, TEXT_VIEW_INDEX)
    }

    open fun setDisclaimerText(disclaimer: String) {
        // The cast relies on index 1 holding the TextView added in init; calling this before init
        // has run throws.
        val disclaimerText = this[TEXT_VIEW_INDEX] as TextView
        disclaimerText.text = disclaimer
    }

    companion object {
        private const val SEPARATOR_VIEW_INDEX: Int = 0
        private const val TEXT_VIEW_INDEX: Int = 1
    }
}
