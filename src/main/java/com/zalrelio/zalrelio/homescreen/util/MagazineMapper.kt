/*
 * Turns magazine data entities into Magazine display models. It copies the name, flyer link,
 * teaser image and offer dates, and adds a badge title from resources.
 */
package com.zalrelio.zalrelio.homescreen.util

import android.content.Context
import android.content.res.Resources
import com.zalrelio.common.model.tip.MagazineDataEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.model.Magazine
import com.zalrelio.zalrelio.tip.CarouselTeaserType
import com.zalrelio.zalrelio.tip.LeafletTeaserImage_

class MagazineMapper(private val resources: Resources, private val context: Context) {

    fun toMagazine(magazineDataEntity: MagazineDataEntity) = Magazine(
        name = magazineDataEntity.name,
        flyerUrl = magazineDataEntity.flyerUrl,
        teaserImage = magazineDataEntity.teaserImage,
        offerStartDate = magazineDataEntity.offerStartDate,
        offerEndDate = magazineDataEntity.offerEndDate,
        badgeTitle = resources.getString(R.string.magazine),
        backgroundView = magazineDataEntity.teaserImage?.let { LeafletTeaserImage_.build(context).apply { bind(it, CarouselTeaserType.MAGAZINE) } }
    )
}
