/*
 * Maps each Ad in the paging teaser to a card that has no title or badge text and uses a freshly
 * built LoyaltyAdImage as its image. The two listener fields are read each time mapImage runs, so
 * they have to be assigned before ads are mapped.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

import android.content.Context

import com.zalrelio.ui.teaser.Ad
import com.zalrelio.uicore.home.paging.PagingTeaserCardMapper

import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class LoyaltyAdMapper : PagingTeaserCardMapper<Ad>() {
    @RootContext
    protected override lateinit var context: Context

    var onCustomAdClickListener: OnCustomAdClickListener? = null

    var onCustomAdOpenUrlClickListener: OnCustomAdOpenUrlClickListener? = null

    /**
     * Always sets the title to null, so loyalty cards show no title.
     */
    override val mapTitle: (Ad) -> Unit = { _title.value = null }

    /**
     * Builds a new view for every ad and binds it with whichever listeners are set at that moment,
     * then publishes the view as the card image.
     */
    override val mapImage: (Ad) -> Unit = { data ->  // data = Ad
        val ad = LoyaltyAdImage_.build(context)
        data?.let {
            ad.bind(it, onCustomAdClickListener, onCustomAdOpenUrlClickListener)
            _image.value = ad
        }
    }

    override val mapBadgeText: (Ad) -> Unit = { _badgeText.value = null }
}
