/*
 * Contract for a map-backed leaflet record: nullable text fields, a read-only type, a leaflet type
 * and a list of page wrappers. The companion holds the map key for each property, plus DOC_TYPE,
 * the type value for leaflet records.
 */
package com.zalrelio.common.model.tip

import com.schwarz.crystalapi.MapSupport

interface ILeafletData : MapSupport {
    var leafletId: String?
    var name: String?
    var title: String?
    var flyerUrl: String?
    var teaserImage: String?
    var teaserFullImage: String?
    var offerStartDate: String?
    var offerEndDate: String?
    val type: String
    var leafletType: String?
    var pages: List<LeafletPageDBWrapper>?

    companion object{
        const val LEAFLET_ID = "leafletId"
        const val NAME = "name"
        const val TITLE = "title"
        const val FLYER_URL = "flyerUrl"
        const val TEASER_IMAGE = "teaserImage"
        const val TEASER_FULL_IMAGE = "teaserFullImage"
        const val OFFER_START_DATE = "offerStartDate"
        const val OFFER_END_DATE = "offerEndDate"
        const val LEAFLET_TYPE = "leafletType"
        const val PAGES = "pages"
        const val TYPE = "type"
        // Equals LeafletData.DOC_TYPE, which the entity uses as the default for its read-only type
        // field.
        const val DOC_TYPE = "LEAFLET"
    }
}
