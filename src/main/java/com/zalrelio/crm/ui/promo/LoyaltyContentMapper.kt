/*
 * Maps a content id string to teaser card content: title and badge text are always cleared, and
 * the image is a newly built LoyaltyContentImage bound to that id.
 */
package com.zalrelio.crm.ui.promo

import android.content.Context

import com.zalrelio.uicore.home.paging.PagingTeaserCardMapper

import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LoyaltyContentMapper : PagingTeaserCardMapper<String>() {

    @RootContext
    protected override lateinit var context: Context

    override val mapTitle: (String?) -> Unit = {
        _title.value = null
    }

    override val mapImage: (String?) -> Unit = { input ->
        val promoContentImage = LoyaltyContentImage_.build(context)
        if (input != null) {
            // The listener is read now, so it must be set before mapImage runs.
            promoContentImage.bind(input, onLoyaltyContentBannerClickListener)
            _image.value = promoContentImage
        }
    }

    override val mapBadgeText: (String?) -> Unit = {
        _badgeText.value = null
    }

    var onLoyaltyContentBannerClickListener: OnLoyaltyContentBannerClickListener? = null
}
