/*
 * Builds a rounded "show more" tile that sits at the end of a row of product cards and tells the
 * user how many products are left. It can render in one of two ways. In the classic layout it
 * fills the inflated text and arrow views, sets click handling on the whole card and gives it
 * fixed product-card dimensions. In the xtra layout it hosts the Compose ShowMoreButton and hides
 * the classic views. init must run before bind or setXtraHeight, because both go through the
 * binding that init creates.
 */
package com.zalrelio.ui.offerbase.views.cards

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.OfferShowMoreTileViewBinding
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.setHeight
import com.zalrelio.ui.util.setWidth
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class OfferShowMoreTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Stays null until init runs. Every use goes through a safe call, so bind or setXtraHeight
     * before init silently does nothing.
     */
    protected var binding: OfferShowMoreTileViewBinding? = null

    @AfterViews
    protected fun init() {
        // Converts 8dp to pixels for the corner radius, e.g. 16px on a screen with density 2.0.
        val radius = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                this.resources.displayMetrics
            )
        this.radius = radius

        elevation = 0f

        // Passing true attaches the inflated layout directly as this card's child.
        binding = OfferShowMoreTileViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun attachAccessibility(
        binding: OfferShowMoreTileViewBinding,
        remainingProducts: Int
    ) {
        // The three texts are hidden from accessibility so a screen reader announces only the
        // root's description, e.g. the show-all string formatted with "5" for five remaining
        // products.
        binding.textRemainingProducts.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.textMoreProducts.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.textShowAll.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.showMoreTileRoot.contentDescription =
            context.getString(R.string.voice_over_show_all_products, remainingProducts.toString())
    }

    fun bind(
        remainingProducts: Int,
        title: String,
        onClickListener: OnClickListener,
        showArrowToRight: Boolean,
        isDoublePrice: Boolean,
        @StringRes titleResId: Int? = null,
        hasXtra: Boolean = false
    ) {
        // The xtra path lets the height wrap the Compose button and leaves the card's own click
        // listener, colors and sizing untouched.
        if (hasXtra) {
            binding?.apply {
                showMoreTileRoot.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                composeShowMoreView.visible()
                composeShowMoreView.setContent {
                    // Here this is the binding, so the click lambda is rebuilt only when the
                    // listener or binding changes; the listener receives the compose view as the
                    // clicked view.
                    val onClick = remember(onClickListener, this) {
                        { onClickListener.onClick(composeShowMoreView) }
                    }

                    ShowMoreButton(onShowMore = onClick, productsLeft = remainingProducts)
                }

                // The classic texts and arrow are hidden so only the Compose button shows.
                textMoreProducts.gone()
                textRemainingProducts.gone()
                textShowAll.gone()
                imageView.gone()
            }
        } else {
            setCardBackgroundColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.more_tile_colors
                )
            )
            // A transparent ripple means touches on the card show no ripple.
            rippleColor = ColorStateList.valueOf(Color.TRANSPARENT)

            binding?.apply {
                textRemainingProducts.text = remainingProducts.toString()
                // A given titleResId wins over title; title is used only when titleResId is null.
                textMoreProducts.text = titleResId?.let { context.resources?.getString(it) } ?: title
                if (showArrowToRight) {
                    imageView.setImageResource(R.drawable.ic_red_arrow_right)
                }
                attachAccessibility(this, remainingProducts)
            }

            // In the classic layout the whole card is the click target.
            this.setOnClickListener(onClickListener)

            handleShowMoreTileSizing(isDoublePrice)
        }
    }

    /**
     * Width is always the product card width. Height matches the double-price card height when
     * isDoublePrice is true and the normal card height otherwise, so the tile lines up with its
     * neighbours.
     */
    private fun handleShowMoreTileSizing(isDoublePrice: Boolean) {
        binding?.showMoreTileRoot?.setWidth(
            context.resources.getDimensionPixelSize(
                R.dimen.product_item_card_width
            )
        )
        if (isDoublePrice) {
            binding?.showMoreTileRoot?.setHeight(
                context.resources.getDimensionPixelSize(
                    R.dimen.product_item_card_height_double_price
                )
            )
        } else {
            binding?.showMoreTileRoot?.setHeight(
                context.resources.getDimensionPixelSize(
                    R.dimen.product_item_card_height
                )
            )
        }
    }

    /**
     * Fixed xtra height. The xtra path of bind sets WRAP_CONTENT, so whichever of the two calls
     * runs last decides the height.
     */
    fun setXtraHeight() {
        binding?.showMoreTileRoot?.setHeight(context.resources.getDimensionPixelSize(R.dimen.offer_tile_xtra_height))
    }
}
