/*
 * Turns leaflet data entities into Leaflet display models by copying the raw fields and adding
 * resource text and a teaser view built with the given context. The badge text uses
 * getFormattedDate to cut the offer dates down to day and month.
 */
package com.zalrelio.zalrelio.homescreen.util

import android.content.Context
import android.content.res.Resources
import com.zalrelio.common.model.tip.LeafletDataEntity
import com.zalrelio.common.model.tip.toLeafletPageData
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.tip.CarouselTeaserType
import com.zalrelio.zalrelio.tip.LeafletTeaserImage_
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.util.DateUtil

class LeafletMapper(private val resources: Resources, private val context: Context) {
    private val DATE_FORMAT = "dd.MM."

    private fun getFormattedDate(date: String?): String {
        val offerDate = DateUtil.parseDate(date)
        // When formatDate returns null the result is an empty string, so the badge text still gets
        // both of its arguments.
        return DateUtil.formatDate(offerDate, DATE_FORMAT) ?: ""
    }

    fun toLeaflet(leafletDataEntity: LeafletDataEntity) = Leaflet(
        leafletId = leafletDataEntity.leafletId,
        name = leafletDataEntity.name,
        title = leafletDataEntity.title,
        flyerUrl = leafletDataEntity.flyerUrl,
        teaserImage = leafletDataEntity.teaserImage,
        teaserFullImage = leafletDataEntity.teaserFullImage,
        type = leafletDataEntity.type,
        leafletType = leafletDataEntity.leafletType,
        pages = leafletDataEntity.pages?.map { it.toLeafletPageData() },
        offerStartDate = leafletDataEntity.offerStartDate,
        offerEndDate = leafletDataEntity.offerEndDate,
        badgeTitle = resources.getString(R.string.leaflet),
        badgeContent = resources.getString(
            R.string.leaflet_teaser_valid,
            getFormattedDate(leafletDataEntity.offerStartDate),
            getFormattedDate(leafletDataEntity.offerEndDate)),
        backgroundView = leafletDataEntity.teaserImage?.let {
            LeafletTeaserImage_.build(context)
                .apply { bind(it, CarouselTeaserType.LEAFLET) } }
    )
}
