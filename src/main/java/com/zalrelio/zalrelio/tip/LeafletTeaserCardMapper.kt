/*
 * Fills one Leaflet teaser card: each mapping lambda gets a possibly-null leaflet and writes a
 * single field (title, image or badge text) into the state holders of the base mapper. The title
 * is set even for a null leaflet, but the image and badge are then left unchanged.
 */
package com.zalrelio.zalrelio.tip

import android.content.Context

import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.data.Leaflet
import com.zalrelio.uicore.home.paging.PagingTeaserCardMapper
import com.zalrelio.util.DateUtil

import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LeafletTeaserCardMapper : PagingTeaserCardMapper<Leaflet>() {

    @RootContext
    override lateinit var context: Context

    override val mapTitle: (offer: Leaflet?) -> Unit = {
        _title.value = context.getString(R.string.leaflet)
    }
    /**
     * The image view is built every time, but it is only published to _image when the leaflet has
     * a teaser image.
     */
    override val mapImage: (offer: Leaflet?) -> Unit = { offer ->
        val leafletTeaserImage = LeafletTeaserImage_.build(context).apply {
            offer?.teaserImage?.let {
                bind(it, CarouselTeaserType.LEAFLET)
                _image.value = this
            }
        }
    }
    override val mapBadgeText: (offer: Leaflet?) -> Unit = { offer ->
        offer?.let {
            val offerStartDate = getFormattedDate(it.offerStartDate)
            val offerEndDate = getFormattedDate(it.offerEndDate)
            val outText = context.getString(R.string.leaflet_teaser_valid, offerStartDate, offerEndDate)
            _badgeText.value = outText
        }
    }

    /**
     * A null or unparsable date becomes an empty string instead of null, so the badge text is
     * still built.
     */
    private fun getFormattedDate(dateString: String?): String {
        return DateUtil.formatDate(DateUtil.parseDate(dateString), DATE_FORMAT) ?: ""
    }
}
