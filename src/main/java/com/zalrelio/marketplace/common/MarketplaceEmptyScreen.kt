/*
 * A reusable empty-state view that inflates its own layout into itself and fills an image, a
 * title, an optional subtitle and a button through setData; updateButtonTitle later changes only
 * the button label.
 */
package com.zalrelio.marketplace.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.databinding.CompoundViewMarketplaceEmptyScreenBinding
import com.zalrelio.marketplace.util.ViewUtils

class MarketplaceEmptyScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access with attachToParent set to true, so the child views join this
     * layout only once binding is first read.
     */
    val binding: CompoundViewMarketplaceEmptyScreenBinding by lazy {
        CompoundViewMarketplaceEmptyScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(
        @DrawableRes imageRes: Int,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int? = null,
        @StringRes buttonTitleRes: Int? = null,
        onClicked: () -> Unit
    ) {
        Glide.with(context)
            .load(imageRes)
            .into(binding.image)

        binding.title.text = resources.getString(titleRes)
        with(ViewUtils) { binding.subtitle.setTextOrHide(subtitleRes) }

        // A null buttonTitleRes leaves whatever label the button already had.
        buttonTitleRes?.let { binding.button.setText(it) }

        // Each call replaces the previous click listener.
        binding.button.setOnClickListener { onClicked() }
    }

    fun updateButtonTitle(@StringRes buttonLabel: Int) {
        binding.button.setText(buttonLabel)
    }
}
