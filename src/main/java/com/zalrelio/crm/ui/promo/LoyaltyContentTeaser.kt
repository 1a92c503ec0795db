/*
 * A paging teaser of string items whose mapper is a LoyaltyContentMapper; the teaser keeps a
 * banner click listener and copies it into the mapper when buildMapper runs.
 */
package com.zalrelio.crm.ui.promo

import android.content.Context
import android.util.AttributeSet

import com.zalrelio.uicore.home.paging.PagingTeaser
import com.zalrelio.uicore.home.paging.PagingTeaserCardMapper

import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoyaltyContentTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PagingTeaser<String>(
    context,
    attrs,
    defStyleAttr
) {

    override fun buildMapper(): PagingTeaserCardMapper<String> {
        val mapper: LoyaltyContentMapper = LoyaltyContentMapper_.getInstance_(context)
        // Copied at this point, so a listener set through setOnBannerClickListener after
        // buildMapper has run never reaches this mapper; set it first.
        mapper.onLoyaltyContentBannerClickListener = onLoyaltyContentBannerClickListener
        return mapper
    }

    fun setOnBannerClickListener(onLoyaltyContentBannerClickListener: OnLoyaltyContentBannerClickListener) {
        this.onLoyaltyContentBannerClickListener = onLoyaltyContentBannerClickListener
    }

    private var onLoyaltyContentBannerClickListener: OnLoyaltyContentBannerClickListener? = null
}
