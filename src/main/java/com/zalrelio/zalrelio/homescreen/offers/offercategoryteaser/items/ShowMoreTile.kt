/*
 * A clickable tile that inflates its own layout into itself and lets callers set its click
 * handler. init must run before bind, since until then the binding is null and bind only sets the
 * listener.
 */
package com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.zalrelio.databinding.OfferCategoryTeaserShowMoreTileViewBinding
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class ShowMoreTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Null until init inflates the layout; bind reads it only through a safe call.
     */
    private var binding: OfferCategoryTeaserShowMoreTileViewBinding? = null

    open fun bind(listener: View.OnClickListener, config: Int) {
        if (config == 4) {
            binding?.let {
                it.offerCategoryTeaserName?.let { name ->
                    val nameParams = name.layoutParams as ViewGroup.MarginLayoutParams
                    // Values are pixels: top margin 8, the other sides 0.
                    nameParams.setMargins(0, 8, 0, 0)
                    // Assigning the params back makes the view lay out again with the new margin.
                    name.layoutParams = nameParams
                }
            }

        }
        this.setOnClickListener(listener)
    }

    @AfterInject
    open fun init() {
        // This guard keeps a repeated call from inflating a second copy into the tile.
        if (binding == null) {
            binding =
                OfferCategoryTeaserShowMoreTileViewBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
                )
        }
    }
}
