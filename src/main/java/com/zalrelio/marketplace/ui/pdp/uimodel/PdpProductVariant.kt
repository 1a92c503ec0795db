/*
 * Describes one selectable product variant and derives its display state: image-or-text visibility
 * and opacity are fixed in init, and the background drawable is recomputed on each read. Exactly
 * one of image and text is visible.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import android.view.View
import com.zalrelio.marketplace.R

internal data class PdpProductVariant(val title: String,
                               val isAvailable: Boolean,
                               val productId: String,
                               val isSelected: Boolean,
                               val imageUrl: String?,
                               val showAdultImageWarning: Boolean = false) {
    val imageVisibility: Int
    val textVisibility: Int
    val alpha: Float
    init {
        // Null, empty or whitespace-only URLs count as missing, so the text shows instead.
        val hasImage = imageUrl != null && !imageUrl.isBlank()
        imageVisibility = if (hasImage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        textVisibility = if (hasImage) {
            View.GONE
        } else {
            View.VISIBLE
        }
        alpha = if (isAvailable) FULL_OPACITY else MEDIUM_OPACITY
    }

    /**
     * Selection outranks availability, so a selected but unavailable variant still gets the
     * selected background.
     */
    val background: Int
        get() = if (isSelected) R.drawable.mp_product_variant_selected_background
                 else if (isAvailable) R.drawable.mp_product_variant_available_background
                 else R.drawable.mp_product_variant_unavailable_background

    companion object {
        private const val FULL_OPACITY = 1.0f
        private const val MEDIUM_OPACITY = 0.35f
    }

}
