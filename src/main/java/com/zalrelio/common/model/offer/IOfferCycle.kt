/*
 * Describes an offer cycle: its dates, disclaimers, tip content and its categories, which are held
 * as OfferCategoryWrapper objects. The key constants repeat the property names as strings for
 * MapSupport-based access.
 */
package com.zalrelio.common.model.offer

import com.schwarz.crystalapi.MapSupport

interface IOfferCycle : MapSupport {

    var disclaimerDetail: String?
    var disclaimerList: String?
    var advertisingWeek: Int?
    var dateTo: String?
    var dateFrom: String?
    var tipUrl: String?
    var tipTeaserImage: String?
    var categories: List<OfferCategoryWrapper>?
    var type: String?
    var storeId: String?
    var cycleType: String?
    var upcoming: Boolean?
    var ordinal: Int?

    companion object {
        const val DISCLAIMER_DETAIL = "disclaimerDetail"
        const val DISCLAIMER_LIST = "disclaimerList"
        const val ADVERTISING_WEEK = "advertisingWeek"
        const val DATE_TO = "dateTo"
        const val DATE_FROM = "dateFrom"
        const val TIP_URL = "tipUrl"
        const val TIP_TEASER_IMAGE = "tipTeaserImage"
        const val CATEGORIES = "categories"
        const val TYPE = "type"
        const val STORE_ID = "storeId"
        const val CYCLE_TYPE = "cycleType"
        // Key for upcoming, a nullable Boolean, so it can be true, false or absent.
        const val UPCOMING = "upcoming"
        const val ORDINAL = "ordinal"
    }

}
