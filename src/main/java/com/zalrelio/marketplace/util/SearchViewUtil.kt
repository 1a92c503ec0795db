/*
 * Styles and wires an appcompat SearchView. It reaches the widget's inner views through the
 * appcompat ids. configure expands the view, sets its margins, icons, colours and hint, and
 * installs its own close-button handler. disableClose turns the close button off. setupView sets
 * the text size and forwards search-icon clicks and focus gains to the view's own click listener.
 * The calls do not depend on one another and can be made in any order.
 */
package com.zalrelio.marketplace.util

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.zalrelio.marketplace.R

fun SearchView.configure(@StringRes queryHintRes: Int, closeBlock: (() -> Unit)?) {
    visibility = View.VISIBLE

    // The close button gets a custom click listener below, so no close listener is left from an
    // earlier configure call.
    setOnCloseListener(null)
    setIconifiedByDefault(false)

    // The parent must supply MarginLayoutParams, otherwise this cast throws a ClassCastException.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.marginStart = resources.getDimensionPixelOffset(R.dimen.forty_dp)
    params.topMargin = 0
    params.marginEnd = resources.getDimensionPixelOffset(R.dimen.product_label_text_size_details)
    params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.loyalty_coupons_disclaimer_padding)

    findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).setImageResource(R.drawable.ic_search)
    queryHint = resources.getString(queryHintRes)
    background = context?.let { ContextCompat.getDrawable(it, R.drawable.rounded_corner) }
    findViewById<TextView>(androidx.appcompat.R.id.search_src_text).setTextAppearance(R.style.MarketplaceSearchView)
    findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).setColorFilter(
        ContextCompat.getColor(
            context,
            R.color.kis_secondary_dark_grey
        )
    )
    findViewById<View>(androidx.appcompat.R.id.search_plate).setBackgroundColor(
        ContextCompat.getColor(
            context,
            R.color.kis_secondary_200
        )
    )

    // Expands the view now and again on the next message-loop pass, so that it still ends up
    // expanded if layout work already queued changes its state.
    this.isIconified = false
    this.post { this.isIconified = false }

    // Clears the query without submitting it, collapses the view, and then runs the optional
    // callback.
    findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn).setOnClickListener {
        setQuery("", false)
        isIconified = true
        closeBlock?.invoke()
    }
}

fun SearchView.disableClose() {
    val searchCloseButton = findViewById<View>(androidx.appcompat.R.id.search_close_btn)
    // A lookup by id returns null when the view has no child with this id, so the button is only
    // disabled when it exists.
    if (searchCloseButton != null) {
        searchCloseButton.isEnabled = false
    }
}

fun SearchView.setupView() {
    findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        .setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium))

    // Tapping the search icon, or focus entering the query field, triggers the click listener set
    // on this SearchView.
    setOnSearchClickListener {
        performClick()
    }

    setOnQueryTextFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            performClick()
        }
    }
}
