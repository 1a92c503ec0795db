/*
 * Defines the fields of a store record on top of MapSupport: address and coordinates, identifiers
 * and search keywords, reorganization data, company, concessionaires, social media, services,
 * features, phone, regular and special opening hours, closing and opening dates as strings, and
 * successor and predecessor stores. Nested values use the wrapper types rather than the plain
 * interfaces.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MapSupport

interface IStore : MapSupport {

    /**
     * The distance is held as a nullable Int and is writable, unlike type below it.
     */
    var distanceToPosition: Int?

    val type: String


    /**
     * From here down, every property is nullable and writable; type above is the only read-only,
     * non-null one.
     */
    var city: String?

    var country: String?

    var latitude: Double?

    var longitude: Double?

    var storeReorg: StoreReorgWrapper?

    var storeReorgState: String?

    var storeId: String?

    var searchKeywords: String?

    var storeNumber: String?

    var street: String?

    var zipcode: String?

    var company: CompanyWrapper?

    var serviceCounters: List<String>?

    var concessionaires: List<ConcessionaireWrapper>?

    var socialMedia: List<SocialMediaWrapper>?

    var services: List<String>?

    var features: List<String>?

    var phone: String?

    var openingHours: List<OpeningHourWrapper>?

    var specialOpeningHours: List<OpeningHourWrapper>?

    var closingDate: String?

    var earlyOpen: String?

    var firstOpen: String?

    var successorStore: String?

    var predecessorStore: String?


    companion object {

        // Each key constant repeats its property's name exactly, so a misspelling here would point
        // name-based access at a different field.
        const val DISTANCE_TO_POSITION = "distanceToPosition"

        const val CITY = "city"
        const val COUNTRY = "country"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"

        const val STORE_REORG = "storeReorg"
        const val STORE_REORG_STATE = "storeReorgState"

        const val STORE_ID = "storeId"
        const val SEARCH_KEYWORDS = "searchKeywords"
        const val STORE_NUMBER = "storeNumber"
        const val STREET = "street"
        const val ZIPCODE = "zipcode"

        const val COMPANY = "company"
        const val SERVICE_COUNTERS = "serviceCounters"
        const val CONCESSIONAIRES = "concessionaires"
        const val SOCIAL_MEDIA = "socialMedia"
        const val SERVICES = "services"
        const val FEATURES = "features"
        const val PHONE = "phone"

        const val OPENING_HOURS = "openingHours"
        const val SPECIAL_OPENING_HOURS = "specialOpeningHours"

        const val CLOSING_DATE = "closingDate"
        const val EARLY_OPEN = "earlyOpen"
        const val FIRST_OPEN = "firstOpen"

        const val SUCCESSOR_STORE = "successorStore"
        const val PREDECESSOR_STORE = "predecessorStore"

        const val TYPE = "type"

        // DOC_TYPE is the only constant here that names no property; it is a value string rather
        // than a field key.
        const val DOC_TYPE = "Store"
    }
}
