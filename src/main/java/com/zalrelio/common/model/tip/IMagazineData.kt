/*
 * Contract for a map-backed magazine record with the same teaser fields as CarouselTeaserData plus
 * a read-only type. The companion names each map key, and DOC_TYPE "MAGAZINE" differs from the
 * leaflet value.
 */
package com.zalrelio.common.model.tip

import com.schwarz.crystalapi.MapSupport

interface IMagazineData : MapSupport {
    var name: String?
    var flyerUrl: String?
    var teaserImage: String?
    var offerStartDate: String?
    var offerEndDate: String?
    val type: String

    companion object{
        const val NAME = "name"
        const val FLYER_URL = "flyerUrl"
        const val TEASER_IMAGE = "teaserImage"
        const val OFFER_START_DATE = "offerStartDate"
        const val OFFER_END_DATE = "offerEndDate"
        const val TYPE = "type"
        const val DOC_TYPE = "MAGAZINE"
    }
}
