/*
 * Shows one loyalty promo banner: bind asks loyaltyInformationManager for an image URL for a
 * content id, loads it into contentImage through imageLoader, and reports taps on that image to a
 * listener with the same id.
 */
package com.zalrelio.crm.ui.promo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.databinding.LoyaltyContentViewBinding
import com.zalrelio.uicore.util.ImageLoader

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoyaltyContentImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Bean
    protected lateinit var imageLoader: ImageLoader

    @Bean
    protected lateinit var loyaltyInformationManager: LoyaltyInformationManager

    /**
     * Attached to this FrameLayout at construction, so bind can use contentImage right away.
     */
    private val binding: LoyaltyContentViewBinding =
        LoyaltyContentViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(contentId: String?, listener: OnLoyaltyContentBannerClickListener?) {
        val url = loyaltyInformationManager.getPromoBannerImageUrl(contentId)
        binding.contentImage.setOnClickListener { listener?.onBannerClick(contentId) }
        // A null URL skips loading, but the click handler set above stays in place.
        url?.let { imageLoader.loadDirectImageUrlIntoImageViewWithoutMyra(it, binding.contentImage) }
    }
}
