/*
 * Data binding adapter that lets layouts show or hide any view from a boolean expression.
 */
package com.zalrelio.marketplace.ui.binder

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("app:visible")
@Deprecated("TODO: remove this annotation when it's not used in any layout")
fun View.setVisibility(visible: Boolean) {
    // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
