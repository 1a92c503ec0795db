/*
 * Contract for an offer cycle that can be turned into a map through MapSupport. It holds nullable,
 * mutable fields for the cycle's dates, disclaimers, tip links and categories, a key constant for
 * each field, and a read-only toMap.
 */
package zalrelio.com.business.data.dto

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.business.model.gson.offer.OfferCategoryWrapper

interface IOfferCycle : MapSupport {

    /**
     * Each constant's value equals one property name; DATE_FROM, DATE_TO, STORE_ID, CYCLE_TYPE,
     * ORDINAL and TYPE use the same strings as in IOffer.
     */
    companion object {

        const val DISCLAIMER_DETAIL: String = "disclaimerDetail"
        const val DISCLAIMER_LIST: String = "disclaimerList"
        const val ADVERTISING_WEEK: String = "advertisingWeek"
        const val DATE_TO: String = "dateTo"
        const val DATE_FROM: String = "dateFrom"
        const val TIP_URL: String = "tipUrl"
        const val TIP_TEASER_IMAGE: String = "tipTeaserImage"
        const val CATEGORIES: String = "categories"
        const val TYPE: String = "type"
        const val STORE_ID: String = "storeId"
        const val CYCLE_TYPE = "cycleType"
        const val UPCOMING = "upcoming"
        const val ORDINAL = "ordinal"

    }

    /**
     * Unlike IOffer, type here is a nullable var and no DOC_TYPE constant exists; categories holds
     * OfferCategoryWrapper items rather than strings.
     */
    var cycleType: String?
    var storeId: String?
    var disclaimerDetail: String?
    var disclaimerList: String?
    var advertisingWeek: Int?
    var dateFrom: String?
    var dateTo: String?
    var tipUrl: String?
    var tipTeaserImage: String?
    var categories: List<OfferCategoryWrapper>?
    var ordinal: Int?
    var upcoming: Boolean?
    var type: String?

    override fun toMap(): Map<String, Any?>
}
