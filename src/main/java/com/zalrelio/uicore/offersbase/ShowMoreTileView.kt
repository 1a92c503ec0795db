/*
 * Displays a rounded "show more" card with a count of remaining products, a title and an optional
 * arrow. Setup happens in two steps. The AndroidAnnotations after-views hook styles the card and
 * inflates the layout into it. After that, bind fills the content and sizes the tile to match a
 * product card. Until init has run, binding is null, and the safe calls make bind skip the text,
 * arrow and sizing.
 */
package com.zalrelio.uicore.offersbase

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.ShowMoreTileViewBinding
import com.zalrelio.ui.util.setHeight
import com.zalrelio.ui.util.setWidth

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class ShowMoreTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {
    /**
     * Stays null until init inflates the layout, and every access goes through a safe call.
     */
    protected open var binding: ShowMoreTileViewBinding? = null


    /**
     * Width is always the product card width, and only the height depends on the flag, so the tile
     * lines up with neighbouring product cards.
     */
    private fun handleShowMoreTileSizing(isDoublePrice: Boolean) {
        binding?.showMoreTileRoot?.setWidth(
            context.resources.getDimensionPixelSize(
                R.dimen.product_item_card_width
            )
        )
        // With isDoublePrice true the taller double-price height is used, and with false the
        // regular card height.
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

    @AfterViews
    protected open fun init() {
        // Converts 8 dp into pixels for the current screen density, because the card radius is set
        // in pixels.
        this.radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            this.resources.displayMetrics
        )
        this.elevation = 0f
        // Passing true attaches the inflated layout directly to this card, so no separate addView
        // call is needed.
        binding = ShowMoreTileViewBinding.inflate(LayoutInflater.from(this.context), this, true)
    }


    open fun bind(
        remainingProducts: Int,
        title: String,
        onClickListener: View.OnClickListener,
        showArrow: Boolean,
        isDoublePrice: Boolean
    ) {
        // Background and ripple are reset on every bind, so the tile looks the same however it was
        // used before.
        this.setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.more_tile_colors))
        this.rippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
        // The count is converted to a String, because passing an Int to setText would be treated
        // as a string resource id.
        binding?.textRemainingProducts?.text = remainingProducts.toString()
        binding?.textMoreProducts?.text = title
        // The arrow is set when showArrow is true and cleared otherwise, so a recycled tile does
        // not keep the arrow from an earlier bind.
        if(showArrow) {
            binding?.imageView?.setImageResource(R.drawable.ic_red_arrow_right)
        } else {
            binding?.imageView?.setImageDrawable(null)
        }
        this.setOnClickListener(onClickListener)
        // Sizing runs last, after the content is set, and reads its dimensions from resources on
        // every bind.
        handleShowMoreTileSizing(isDoublePrice)
    }
}
