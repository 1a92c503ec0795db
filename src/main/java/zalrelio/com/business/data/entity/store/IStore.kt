package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport


/**
 * Store document whose companion constants are the map keys used for each field.
 */
public interface IStore : MapSupport  {

    var city : String?

    var closingDate : String?

    var company : CompanyWrapper?

    var concessionaires : MutableList<String>?

    var country : String?

    var distanceToPosition : Int?

    var features : MutableList<String>?

    var latitude : Double?

    var longitude : Double?

    var openingHours : MutableList<OpeningHourWrapper?>?

    var phone : String?

    var searchKeywords : String?

    var serviceCounters : MutableList<String>?

    var services : MutableList<String>?

    var specialOpeningHours : MutableList<OpeningHourWrapper?>?

    var storeId : String?

    var storeNumber : String?

    var storeReorg : StoreReorgWrapper?

    var storeReorgState : String?

    var street : String?

    val type : String

    /**
     * `type` is the only non-null field; every other field may be missing.
     */
    var zipcode : String?

    companion object {
        // Key names must match the property names exactly, since maps written with these keys are
        // read back through them.
        public const val DISTANCE_TO_POSITION : String = "distanceToPosition"
        public const val CITY : String = "city"
        public const val COUNTRY : String = "country"
        public const val LATITUDE : String = "latitude"
        public const val LONGITUDE : String = "longitude"
        public const val STORE_REORG : String = "storeReorg"
        public const val STORE_REORG_STATE : String = "storeReorgState"
        public const val STORE_ID : String = "storeId"
        public const val SEARCH_KEYWORDS : String = "searchKeywords"
        public const val STORE_NUMBER : String = "storeNumber"
        public const val STREET : String = "street"
        public const val ZIPCODE : String = "zipcode"
        public const val COMPANY : String = "company"
        public const val SERVICE_COUNTERS : String = "serviceCounters"
        public const val CONCESSIONAIRES : String = "concessionaires"
        public const val SERVICES : String = "services"
        public const val FEATURES : String = "features"
        public const val PHONE : String = "phone"
        public const val OPENING_HOURS : String = "openingHours"
        public const val SPECIAL_OPENING_HOURS : String = "specialOpeningHours"
        public const val CLOSING_DATE : String = "closingDate"
        public const val TYPE : String = "type"
        // Value for the `type` field marking a document as a store.
        public const val DOC_TYPE : String = "Store"
    }

    /**
     * Map form of this store, keyed by the constants above.
     */
    override fun toMap() : Map<String, Any?>
}
