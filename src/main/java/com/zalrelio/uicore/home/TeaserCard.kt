/*
 * Renders a rounded, elevated card whose content comes from a CardMapper. bind passes the data to
 * the mapper, inflates the layout once, wires the mapper into the data binding and registers four
 * observers. Those observers show or hide the badge, text area, image and loyalty logo, and they
 * resize the containers. They use observeForever, so they are removed when the card leaves the
 * window and registered again when it returns. A card that was never bound does nothing on
 * reattachment.
 */
package com.zalrelio.uicore.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.card.MaterialCardView
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.CardTeaserBinding
import com.zalrelio.uicore.home.base.BindableView
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible

abstract class TeaserCard<T> @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr), BindableView<T> {

    @get:IdRes
    protected abstract val viewId: Int

    protected abstract var mapper: CardMapper<T>

    private var binding: CardTeaserBinding? = null

    private var defaultCardHeight = 0
    private var defaultContainerHeight = 0

    init {
        radius = context.resources.getDimension(R.dimen.teasers_radius)
        elevation = context.resources.getDimension(R.dimen.teasers_elevation)
    }

    /**
     * Sets the listener, then binds, then assigns viewId as the view id, so every card of one
     * subclass gets that same id.
     */
    open fun bind(dto: T?, listener: OnClickListener) {
        setOnClickListener(listener)
        bind(dto)
        id = viewId
    }

    /**
     * The mapper gets the data before the first inflate, so the observers registered below receive
     * the current values at once, because LiveData delivers an existing value to a new observer.
     * Later calls only update the mapper, since binding is no longer null.
     */
    override fun bind(dto: T?) {
        mapper.setData(dto)
        if (binding == null) {
            binding = CardTeaserBinding.inflate(LayoutInflater.from(context), this, true).apply {
                setMapper(this@TeaserCard.mapper)
                lifecycleOwner = this@TeaserCard.findViewTreeLifecycleOwner()
                // Stores the heights from the inflated layout so that the title observer can
                // restore them after it shrinks the containers.
                defaultCardHeight = cvContainer.layoutParams.height
                defaultContainerHeight = llContainer.layoutParams.height
            }
            observeMapper()
        }
    }

    /**
     * observeForever ignores the lifecycle, so these stay active until onDetachedFromWindow
     * removes them. Observing again with the same observer does nothing.
     */
    private fun observeMapper() {
        mapper.badgeText.observeForever(badgeObserver)
        mapper.title.observeForever(titleObserver)
        mapper.image.observeForever(imageObserver)
        mapper.kLoyaltyLogo.observeForever(loyaltyLogoObserver)
    }

    private val badgeObserver = Observer { badgeText:String? ->
        binding?.run {
            if (badgeText.isNullOrBlank()) {
                tvBadge.gone()
                vBadge.gone()
            } else {
                tvBadge.visible()
                vBadge.visible()
            }
            executePendingBindings()
        }
    }

    private val titleObserver = Observer { title: String? ->
        binding?.run {
            // A large teaser takes priority over any title and hides the text area. Only title
            // changes run this code, and isLargeTeaser and subtitle are read as they are at that
            // moment. A blank title gives the no-text-area height, a title with a blank subtitle
            // gives the only-title heights, and a title with a subtitle gives the saved defaults.
            if (this@TeaserCard.mapper.isLargeTeaser.value == true) {
                cvContainer.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.teasers_height_large_type)
                llContainer.gone()
                imageArrow.gone()
            } else if (title.isNullOrBlank()) {
                cvContainer.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.teasers_height_no_text_area)
                llContainer.gone()
                imageArrow.gone()
            } else {
                llContainer.visible()
                imageArrow.visible()
                // Only a title without a subtitle shrinks both containers; with both set, the
                // default heights are restored.
                if (!title.isNullOrBlank() && this@TeaserCard.mapper.subtitle.value.isNullOrBlank()) {
                    cvContainer.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.teasers_height_only_title)
                    llContainer.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.teasers_height_no_subtitle)
                } else {
                    cvContainer.layoutParams.height = defaultCardHeight
                    llContainer.layoutParams.height = defaultContainerHeight
                }
            }
            executePendingBindings()
        }
    }

    private val imageObserver = Observer { image: View ->
        binding?.run {
            // Clears the previous image so that the container holds only the latest view.
            headerImageContainer.removeAllViews()
            headerImageContainer.addView(image)
            executePendingBindings()
        }
    }

    private val loyaltyLogoObserver = Observer { show: Boolean ->
        binding?.run {
            if (show) {
                loyaltyLogo.visible()
            } else {
                loyaltyLogo.gone()
            }
            executePendingBindings()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A card that was never bound has no binding and no observers, so nothing is reattached.
        val b = binding ?: return
        b.setMapper(mapper)
        observeMapper()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observers here stops the mapper's LiveData from holding on to this card
        // through them after the card leaves the window.
        mapper.badgeText.removeObserver(badgeObserver)
        mapper.title.removeObserver(titleObserver)
        mapper.image.removeObserver(imageObserver)
        mapper.kLoyaltyLogo.removeObserver(loyaltyLogoObserver)
        binding?.unbind()
    }
}
