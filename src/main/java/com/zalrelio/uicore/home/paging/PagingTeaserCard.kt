/*
 * Renders one paging card from a mapper through data binding and keeps its header image and badge
 * in step with the mapper's LiveData. bind swaps the mapper, moving the observers from the old one
 * to the new. The window attach and detach callbacks add and remove those same observers, because
 * observeForever is not tied to any lifecycle.
 */
package com.zalrelio.uicore.home.paging

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zalrelio.uicore.databinding.TeaserPagingCardBinding
import com.zalrelio.uicore.home.base.BindableView
import com.zalrelio.uicore.util.dpToPx
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.setHeight
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class PagingTeaserCard<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    BindableView<PagingTeaserCardMapper<T>> {

    private var binding: TeaserPagingCardBinding? = null
    private var mapper: PagingTeaserCardMapper<T>? = null
    private var cardHeight = 0

    override fun bind(
        dto: PagingTeaserCardMapper<T>?
    ) {
        if (binding == null)
            binding = TeaserPagingCardBinding.inflate(LayoutInflater.from(context), this, true)

        // Detaches from the previous mapper first, so a recycled card stops reacting to another
        // page's data.
        mapper?.image?.removeObserver(imageObserver)
        mapper?.badgeText?.removeObserver(badgeObserver)
        this.mapper = dto

        if (cardHeight > 0) {
            binding?.run {
                // Leaves 12 dp of the page height outside the card container; for example, a
                // height of 172 gives 160 dp.
                cvContainer?.setHeight((cardHeight - 12).dpToPx())
            }
        }
        binding?.mapper = mapper
        // Lets LiveData expressions in the layout update under the view tree's lifecycle.
        binding?.lifecycleOwner = this.findViewTreeLifecycleOwner()

        mapper?.image?.observeForever(imageObserver)
        mapper?.badgeText?.observeForever(badgeObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mapper?.image?.observeForever(imageObserver)
        mapper?.badgeText?.observeForever(badgeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mapper?.image?.removeObserver(imageObserver)
        mapper?.badgeText?.removeObserver(badgeObserver)
    }

    open fun setPagingCardHeight(cardHeight: Int) {
        // Must be set before bind, because that is where the height is applied.
        this.cardHeight = cardHeight
    }

    /**
     * Replaces whatever header view was shown with the emitted one.
     */
    private val imageObserver = Observer<View> { image ->
        binding?.run {
            headerImageContainer.removeAllViews()
            headerImageContainer.addView(image)
            // Applies pending binding changes now rather than on the next frame.
            executePendingBindings()
        }
    }

    private val badgeObserver = Observer<String> {
        binding?.run {
            // A null or blank badge text hides both the badge text and its background view.
            if (it.isNullOrBlank()) {
                tvBadge.gone()
                vBadge.gone()
            } else {
                tvBadge.visible()
                vBadge.visible()
            }
            executePendingBindings()
        }
    }
}
