/*
 * Contract for an offer category record built on MapSupport: fifteen mutable nullable properties
 * and a companion holding one string key for each of them. The properties cover naming, colour,
 * icon and image codes, position, validity dates, order, cycle and technical name, and two offer
 * lists: offers as plain strings and syncOffers as SyncOfferWrapper entries.
 */
package zalrelio.com.business.model.gson.offer

import zalrelio.com.coachbasebinderapi.MapSupport

interface IOfferCategory : MapSupport {
    /**
     * Every property is nullable, so implementations may leave any of them unset and callers must
     * check for null.
     */
    var name: String?
    var displayName: String?
    var colorCode: String?
    var iconCode: String?
    var imageCode: String?
    var position: Int?
    var offerCategoryId: String?
    var id: String?
    var dateTo: String?
    var dateFrom: String?
    var order: String?
    var offers: List<String>?
    var syncOffers: List<SyncOfferWrapper>?
    var cycleType: String?
    var technicalName: String?

    companion object {
        // Each key string equals its property name exactly, so a property rename must also update
        // its key.
        const val nameKey = "name"
        const val colorCodeKey = "colorCode"
        const val iconCodeKey = "iconCode"
        const val imageCodeKey = "imageCode"
        const val positionKey = "position"
        const val dateFromKey = "dateFrom"
        const val dateToKey = "dateTo"
        const val orderKey = "order"
        const val offersKey = "offers"
        const val technicalNameKey = "technicalName"
        const val cycleTypeKey = "cycleType"
        const val displayNameKey = "displayName"
        const val offerCategoryIdKey = "offerCategoryId"
        const val idKey = "id"
        const val syncOffersKey = "syncOffers"
    }
}
