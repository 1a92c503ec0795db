/*
 * Wraps a country configuration held as a mutable string-keyed map and exposes each entry as a
 * typed property. Each getter converts the stored value when it is read, and each setter writes
 * straight back into the map. Construction copies the incoming map, lays default maps for most
 * nested sections underneath it, and then forces the document type entry. A value that fails
 * conversion is reported to PersistenceConfig and read as null instead of throwing. The Builder
 * and Mapper both work on this same map, and the companion's toMap hands out a copy without null
 * entries.
 */
package com.zalrelio.common.model.countryConfig

import com.zalrelio.common.model.countryConfig.wifi.WifiConfigWrapper
import com.zalrelio.common.model.emobility.EmobilityWrapper
import com.zalrelio.common.model.loyalty.LoyaltyConfigWrapper
import com.zalrelio.common.model.loyalty.XtraConfigWrapper
import com.zalrelio.common.model.qualifio.QualifioConfigWrapper
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import kotlin.reflect.KClass

/**
 * The Mapper named here is the nested class below, which converts between maps and wrappers
 * through create and toMap.
 */
@Mapifyable(CountryConfigWrapper.Mapper::class)
class CountryConfigWrapper : CountryConfig, MapSupport, ICountryConfig, MandatoryCheck {

    /**
     * Delegates to the map constructor with an empty map, so a blank instance still receives the
     * defaults and the type entry from rebind.
     */
    constructor(): this(LinkedHashMap())

    /**
     * The caller's map is copied by ensureTypes and again in rebind, so later top-level puts on
     * this wrapper never reach the passed map; nested maps inside it are shared, not copied.
     */
    constructor(doc: MutableMap<String, Any?>) {
        this.rebind(this.ensureTypes(doc))
    }

    /**
     * Chains setters on an existing wrapper; each set call writes directly into that wrapper's
     * document, so changes take effect even if exit is never called.
     */
    class Builder (val obj: CountryConfigWrapper) {

        /**
         * Returns the wrapped object after calling validate, whose body is empty, so exit
         * currently checks nothing.
         */
        fun exit() = obj.also{ it.validate() }
    
        /**
         * Each setter returns this Builder for chaining and takes a non-null value, although the
         * wrapped property itself accepts null.
         */
        fun setContentPartnership(value : ContentPartnershipWrapper) = this.apply{obj.contentPartnership = value}
        fun setCountry(value : String) = this.apply{obj.country = value}
        fun setCurrencyCode(value : String) = this.apply{obj.currencyCode = value}
        fun setCurrencySymbol(value : String) = this.apply{obj.currencySymbol = value}
        fun setCustomerService(value : CustomerServiceContactInfoWrapper) = this.apply{obj.customerService = value}
        fun setEmobility(value : EmobilityWrapper) = this.apply{obj.emobility = value}
        fun setEnabled(value : Boolean) = this.apply{obj.enabled = value}
        fun setFaqUrl(value : String) = this.apply{obj.faqUrl = value}
        fun setFeedbackUrl(value : String) = this.apply{obj.feedbackUrl = value}
        /**
         * The list is stored by reference, so later changes to it show up in the document.
         */
        fun setHomeScreenItems(value : List<String>) = this.apply{obj.homeScreenItems = value}
        fun setKScanDZ(value : KScanConfigWrapper) = this.apply{obj.kScanDZ = value}
        fun setLegalInformation(value : LegalInformationWrapper) = this.apply{obj.legalInformation = value}
        fun setLoyalty(value : LoyaltyConfigWrapper) = this.apply{obj.loyalty = value}
        fun setMarketPlace(value : MarketPlaceWrapper) = this.apply{obj.marketPlace = value}
        fun setMobileSelfScanningConfig(value : MobileSelfScanningConfigWrapper) = this.apply{obj.mobileSelfScanningConfig = value}
        fun setPaybackUrl(value : String) = this.apply{obj.paybackUrl = value}
        fun setPurchaseConfig(value : PurchaseSummaryConfigWrapper) = this.apply{obj.purchaseConfig = value}
        fun setQualifoGamification(value : QualifioConfigWrapper) = this.apply{obj.qualifoGamification = value}
        fun setSeperator(value : String) = this.apply{obj.seperator = value}
        fun setSocialStoriesId(value : String) = this.apply{obj.socialStoriesId = value}
        fun setUmbrella(value : UmbrellaWrapper) = this.apply{obj.umbrella = value}
        fun setUrl(value : String) = this.apply{obj.url = value}
        fun setWifi(value : WifiConfigWrapper) = this.apply{obj.wifi = value}
        fun setXtraConfig(value : XtraConfigWrapper) = this.apply{obj.xtraConfig = value}
    }

    /**
     * The Builder is bound to this same instance, not to a copy.
     */
    fun builder() : Builder = Builder(this)

    /**
     * These constants are the document keys; each property reads and writes under exactly one of
     * them.
     */
    companion object : WrapperCompanion<CountryConfigWrapper>() {
        const val COUNTRY = "country"
        const val ENABLED = "enabled"
        const val URL = "url"
        const val PAYBACK_URL = "paybackUrl"
        const val FEEDBACK_URL = "feedbackUrl"
        const val SEPERATOR = "seperator"
        const val CURRENCY_CODE = "currencyCode"
        const val CURRENCY_SYMBOL = "currencySymbol"
        const val FAQ_URL = "faqUrl"
        const val LEGAL_INFORMATION = "legalInformation"
        const val QUALIFO_GAMIFICATION = "qualifoGamification"
        const val CUSTOMER_SERVICE = "customerService"
        const val EMOBILITY = "emobility"
        const val LOYALTY = "loyalty"
        const val XTRA_CONFIG = "xtraConfig"
        const val HOME_SCREEN_ITEMS = "homeScreenItems"
        const val MARKET_PLACE = "marketPlace"
        const val SOCIAL_STORIES_ID = "socialStoriesId"
        const val UMBRELLA = "umbrella"
        const val MOBILE_SELF_SCANNING_CONFIG = "mobileSelfScanningConfig"
        const val CONTENT_PARTNERSHIP = "contentPartnership"
        const val PURCHASE_CONFIG = "purchaseConfig"
        const val WIFI = "wifi"
        const val K_SCAN_DZ = "kScanDZ"
        const val TYPE = "type"

        // Written under the type key by addConstants on every rebind.
        const val DOC_TYPE = "countryConfig"
        // Runs last in rebind, so this entry overrides whatever type the incoming document held.
        private fun addConstants(map:MutableMap<String, Any?>) {
            map[TYPE] = DOC_TYPE
        }

        // Builds a default map for eleven nested sections by creating an empty wrapper and
        // converting it; customerService and marketPlace get no default and read as null unless
        // the document supplies them.
        private fun addDefaults(map:MutableMap<String, Any?>){
            val defaults = mapOf(
                LEGAL_INFORMATION to LegalInformationWrapper.toMap(LegalInformationWrapper.create()),
                QUALIFO_GAMIFICATION to QualifioConfigWrapper.toMap(QualifioConfigWrapper.create()),
                EMOBILITY to EmobilityWrapper.toMap(EmobilityWrapper.create()),
                LOYALTY to LoyaltyConfigWrapper.toMap(LoyaltyConfigWrapper.create()),
                XTRA_CONFIG to XtraConfigWrapper.toMap(XtraConfigWrapper.create()),
                UMBRELLA to UmbrellaWrapper.toMap(UmbrellaWrapper.create()),
                MOBILE_SELF_SCANNING_CONFIG to MobileSelfScanningConfigWrapper.toMap(MobileSelfScanningConfigWrapper.create()),
                CONTENT_PARTNERSHIP to ContentPartnershipWrapper.toMap(ContentPartnershipWrapper.create()),
                PURCHASE_CONFIG to PurchaseSummaryConfigWrapper.toMap(PurchaseSummaryConfigWrapper.create()),
                WIFI to WifiConfigWrapper.toMap(WifiConfigWrapper.create()),
                K_SCAN_DZ to KScanConfigWrapper.toMap(KScanConfigWrapper.create())
            )
            // A default whose converted map is null is skipped, so that key stays absent and its
            // getter returns null.
            defaults.forEach {
                if(it.value != null)
                    map[it.key] = it.value
            }
        }

        // A null wrapper yields an empty map; otherwise only non-null entries are copied. For
        // example a document holding country "x" and url null gives a map with country "x" plus
        // its default and type entries.
        @JvmStatic
        override fun toMap(obj: CountryConfigWrapper?): MutableMap<String, Any?> {
            if(obj == null)
                return LinkedHashMap<String, Any?>()
            val map = LinkedHashMap<String, Any?>()
            // The copy is shallow: nested section maps are the same objects as in the document.
            obj.mDoc.forEach {
                if (it.value != null) map[it.key] = it.value 
            }
            return map
        }

        // The given map is only the source; the constructor copies it rather than keeping it.
        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): CountryConfigWrapper = CountryConfigWrapper(doc)

        // Starts from an empty map, so the result holds only the defaults and the type entry.
        @JvmStatic
        override fun create(): CountryConfigWrapper = CountryConfigWrapper(HashMap())
    }

    /**
     * Writes the entries straight into the document without ensureTypes, addDefaults or
     * addConstants, so a supplied type entry replaces the constant and a null value replaces a
     * default section.
     */
    override fun setAll(map: Map<String,Any?>){
        mDoc.putAll(map)
    }

    /**
     * Returns a shallow HashMap copy of the input without converting any values; rebind then
     * copies it once more.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        
        val dst = HashMap<String, Any?>()
        dst.putAll(doc)

        return dst
    }

    // Reads a field from the document; a failed conversion is reported and yields null
    private inline fun <T> readField(key: String, type: KClass<*>, convert: (Any) -> T): T? {
        // A missing key and a key stored with null both end here, with no error report.
        val value = mDoc[key] ?: return null
        // Because readField is inline, the lambda's cast or fromMap call runs inside this try, and
        // its exception is caught here.
        return try {
            convert(value)
        } catch (e: Exception) {
            // The key, the raw value and the expected type go to the shared error hook before null
            // is returned.
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, type))
            null
        }
    }
    
    /**
     * Nested sections are stored as plain maps and converted through fromMap on each read; the
     * cast only checks that the value is a map, not its key or value types, and a non-map value is
     * reported.
     */
    override var contentPartnership : ContentPartnershipWrapper?
        get() = readField(CONTENT_PARTNERSHIP, ContentPartnershipWrapper::class) {
            ContentPartnershipWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(CONTENT_PARTNERSHIP, ContentPartnershipWrapper.toMap(value)) }
        
    /**
     * Plain values are cast, not converted: a number stored under this key fails the String cast,
     * is reported, and reads as null.
     */
    override var country : String?
        get() = readField(COUNTRY, String::class) {it as String}
        set(value) { mDoc.put(COUNTRY, value) }
        
    override var currencyCode : String?
        get() = readField(CURRENCY_CODE, String::class) {it as String}
        set(value) { mDoc.put(CURRENCY_CODE, value) }
        
    override var currencySymbol : String?
        get() = readField(CURRENCY_SYMBOL, String::class) {it as String}
        set(value) { mDoc.put(CURRENCY_SYMBOL, value) }
        
    override var customerService : CustomerServiceContactInfoWrapper?
        get() = readField(CUSTOMER_SERVICE, CustomerServiceContactInfoWrapper::class) {
            CustomerServiceContactInfoWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(CUSTOMER_SERVICE, CustomerServiceContactInfoWrapper.toMap(value)) }
        
    override var emobility : EmobilityWrapper?
        get() = readField(EMOBILITY, EmobilityWrapper::class) {
            EmobilityWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(EMOBILITY, EmobilityWrapper.toMap(value)) }
        
    /**
     * A stored string such as "true" is not parsed; it fails the Boolean cast and reads as null.
     */
    override var enabled : Boolean?
        get() = readField(ENABLED, Boolean::class) {it as Boolean}
        set(value) { mDoc.put(ENABLED, value) }
        
    override var faqUrl : String?
        get() = readField(FAQ_URL, String::class) {it as String}
        set(value) { mDoc.put(FAQ_URL, value) }
        
    override var feedbackUrl : String?
        get() = readField(FEEDBACK_URL, String::class) {it as String}
        set(value) { mDoc.put(FEEDBACK_URL, value) }
        
    /**
     * Unlike the other getters, this one converts element by element, so one bad element does not
     * discard the whole list.
     */
    override var homeScreenItems : List<String>?
        get() {
            val value = mDoc[HOME_SCREEN_ITEMS] ?: return null
            return try {
                val items = ArrayList<String>()
                // A value that is not a List fails this cast and reaches the outer handler, which
                // reports it against List and returns null.
                for (item in value as List<*>) {
                    // Elements that cannot be converted are reported and skipped
                    val converted = try {
                        // A null element also fails this cast, so it is reported and dropped; for
                        // example a stored list ["a", 5, null, "b"] reads as ["a", "b"] with two
                        // reports.
                        item as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, HOME_SCREEN_ITEMS, item, String::class))
                        null
                    }
                    if (converted != null) items.add(converted)
                }
                // A new ArrayList is returned, so changes to it do not reach the document.
                items
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, HOME_SCREEN_ITEMS, value, List::class))
                null
            }
        }
        set(value) { mDoc.put(HOME_SCREEN_ITEMS, value) }
        
    override var kScanDZ : KScanConfigWrapper?
        get() = readField(K_SCAN_DZ, KScanConfigWrapper::class) {
            KScanConfigWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(K_SCAN_DZ, KScanConfigWrapper.toMap(value)) }
        
    override var legalInformation : LegalInformationWrapper?
        get() = readField(LEGAL_INFORMATION, LegalInformationWrapper::class) {
            LegalInformationWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(LEGAL_INFORMATION, LegalInformationWrapper.toMap(value)) }
        
    override var loyalty : LoyaltyConfigWrapper?
        get() = readField(LOYALTY, LoyaltyConfigWrapper::class) {
            LoyaltyConfigWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(LOYALTY, LoyaltyConfigWrapper.toMap(value)) }
        
    override var marketPlace : MarketPlaceWrapper?
        get() = readField(MARKET_PLACE, MarketPlaceWrapper::class) {
            MarketPlaceWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(MARKET_PLACE, MarketPlaceWrapper.toMap(value)) }
        
    override var mobileSelfScanningConfig : MobileSelfScanningConfigWrapper?
        get() = readField(MOBILE_SELF_SCANNING_CONFIG, MobileSelfScanningConfigWrapper::class) {
            MobileSelfScanningConfigWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(MOBILE_SELF_SCANNING_CONFIG, MobileSelfScanningConfigWrapper.toMap(value)) }
        
    override var paybackUrl : String?
        get() = readField(PAYBACK_URL, String::class) {it as String}
        set(value) { mDoc.put(PAYBACK_URL, value) }
        
    override var purchaseConfig : PurchaseSummaryConfigWrapper?
        get() = readField(PURCHASE_CONFIG, PurchaseSummaryConfigWrapper::class) {
            PurchaseSummaryConfigWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(PURCHASE_CONFIG, PurchaseSummaryConfigWrapper.toMap(value)) }
        
    override var qualifoGamification : QualifioConfigWrapper?
        get() = readField(QUALIFO_GAMIFICATION, QualifioConfigWrapper::class) {
            QualifioConfigWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(QUALIFO_GAMIFICATION, QualifioConfigWrapper.toMap(value)) }
        
    override var seperator : String?
        get() = readField(SEPERATOR, String::class) {it as String}
        set(value) { mDoc.put(SEPERATOR, value) }
        
    override var socialStoriesId : String?
        get() = readField(SOCIAL_STORIES_ID, String::class) {it as String}
        set(value) { mDoc.put(SOCIAL_STORIES_ID, value) }
        
    /**
     * Non-null because rebind always writes the type entry; if setAll stores a non-string there,
     * the error is reported and then the double bang throws, and a stored null throws without a
     * report.
     */
    override val type: String
            get() = readField(TYPE, String::class) { it as String }!!
        
    override var umbrella : UmbrellaWrapper?
        get() = readField(UMBRELLA, UmbrellaWrapper::class) {
            UmbrellaWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(UMBRELLA, UmbrellaWrapper.toMap(value)) }
        
    override var url : String?
        get() = readField(URL, String::class) {it as String}
        set(value) { mDoc.put(URL, value) }
        
    override var wifi : WifiConfigWrapper?
        get() = readField(WIFI, WifiConfigWrapper::class) {
            WifiConfigWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(WIFI, WifiConfigWrapper.toMap(value)) }
        
    override var xtraConfig : XtraConfigWrapper?
        get() = readField(XTRA_CONFIG, XtraConfigWrapper::class) {
            XtraConfigWrapper.fromMap(it as MutableMap<String, Any?>)}
        set(value) { mDoc.put(XTRA_CONFIG, XtraConfigWrapper.toMap(value)) }
        

    /**
     * Although declared after the accessors, this initializer runs before any constructor body,
     * since the class has no primary constructor; rebind then replaces the map.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * Backs the Mapifyable annotation on this class with the conversions below.
     */
    class Mapper : IMapifyable<CountryConfigWrapper> {
        // Copies the incoming map into a mutable one for the constructor, which then copies it
        // again.
        override fun fromMap(map:Map<String, Any?>) = CountryConfigWrapper.create(map.toMutableMap())
        // Delegates to the instance toMap, so the result omits null entries.
        override fun toMap(obj:CountryConfigWrapper) = obj.toMap()
    }

    /**
     * Returns a fresh copy of the document with null entries left out.
     */
    override fun toMap(): Map<String, Any?> = Companion.toMap(this) 

    /**
     * Order matters: defaults go in first so supplied sections override them, and the type goes in
     * last so nothing supplied can override it. For example a document with wifi and type "other"
     * ends with its own wifi map, default maps for the other ten defaulted sections, and type
     * "countryConfig".
     */
    fun rebind(doc: Map<String, Any?>) {
        this.mDoc = LinkedHashMap()
        addDefaults(this.mDoc)
        this.mDoc.putAll(doc)
        addConstants(this.mDoc)
    }

    /**
     * The body is empty, so Builder.exit accepts any state, including a config with no country
     * set.
     */
    override fun validate() {
    }
            
}
