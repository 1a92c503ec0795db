/*
 * Works out how one product variant chip is drawn. It shows either an image or a text label, never
 * both, picks a background for its state, and dims the chip when the variant is unavailable.
 */
package com.zalrelio.marketplace.model

import android.view.View
import com.zalrelio.marketplace.R

data class PdpProductVariant(
    val title: String,
    val isAvailable: Boolean,
    val productId: String,
    val isSelected: Boolean,
    val imageUrl: String?,
    val showAdultImageWarning: Boolean = false
) {

    val imageVisibility = when {
        imageUrl.isNullOrBlank() -> View.GONE
        else -> View.VISIBLE
    }

    val textVisibility = when {
        imageUrl.isNullOrBlank() -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * Selection is checked before availability, so a selected but unavailable variant still gets
     * the selected background.
     */
    val background: Int
        get() = when {
            isSelected -> R.drawable.mp_product_variant_selected_background
            isAvailable -> R.drawable.mp_product_variant_available_background
            else -> R.drawable.mp_product_variant_unavailable_background
        }

    val alpha = if (isAvailable) FULL_OPACITY else MEDIUM_OPACITY

    companion object {
        private const val FULL_OPACITY = 1.0f
        private const val MEDIUM_OPACITY = 0.35f
    }
}
