/*
 * Lists the properties of an offer category and their matching key constants, again on top of
 * MapSupport. A category refers to offers in two ways: by plain strings in offers, and by wrapper
 * objects in syncOffers.
 */
package com.zalrelio.common.model.offer

import com.schwarz.crystalapi.MapSupport

/**
 * Interface representing an offer category.
 */
interface IOfferCategory : MapSupport {
    /**
     * name, displayName and technicalName are three separate nullable fields, and none of them is
     * derived from another.
     */
    var name: String?
    var colorCode: String?
    var iconCode: String?
    var imageCode: String?
    var position: Int?
    var dateFrom: String?
    var dateTo: String?
    var salesTo: String?
    var salesFrom: String?
    var order: String?
    var offers: List<String>?
    var technicalName: String?
    var cycleType: String?
    var displayName: String?
    var offerCategoryId: String?
    var id: String?
    var syncOffers: List<SyncOfferWrapper>?

    companion object {
        const val NAME = "name"
        const val COLOR_CODE = "colorCode"
        const val ICON_CODE = "iconCode"
        const val IMAGE_CODE = "imageCode"
        const val POSITION = "position"
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
        const val SALES_TO = "salesTo"
        const val SALES_FROM = "salesFrom"
        const val ORDER = "order"
        const val OFFERS = "offers"
        const val TECHNICAL_NAME = "technicalName"
        const val CYCLE_TYPE = "cycleType"
        const val DISPLAY_NAME = "displayName"
        const val OFFER_CATEGORY_ID = "offerCategoryId"
        const val ID = "id"
        const val SYNC_OFFERS = "syncOffers"
    }
}
