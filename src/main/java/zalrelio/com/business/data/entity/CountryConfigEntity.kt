/*
 * Wraps one country config document, held as a string-keyed map in "klapp_preferences_db", behind
 * typed properties. The loaded document sits in mDoc and every setter writes only into
 * mDocChanges, so getters return a pending change first and fall back to the stored value. save()
 * calls toMap() to lay the pending changes over the currently stored document, upserts the result
 * and then rebinds to it, so the merged data becomes the new baseline. Values pass through the
 * conversions registered in PersistenceConfig's typeConversions by class; Builder chains setters
 * on the same instance and Mapper adapts the entity to EntityMapper.
 */
package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import zalrelio.com.business.data.entity.store.CustomerServiceContactInfoWrapper
import kotlin.reflect.KClass

/**
 * DataClass that represents a country specific config
 * This Entity reflects all changes into the original document.
 */
class CountryConfigEntity : CountryConfig,
    ICountryConfig,
    MapSupport {
    /**
     * The key constants are declared without initializers and are given their values in the init
     * block below, which runs when the companion is initialized. The factories all load from or
     * build an entity for the same database name that _dbName returns.
     */
    companion object {

        @JvmField
        val DOC_TYPE: String
        @JvmField
        val TYPE: String
        @JvmField
        val _ID: String
        @JvmField
        val COUNTRY: String
        @JvmField
        val ENABLED: String
        @JvmField
        val URL: String
        @JvmField
        val PAYBACK_URL: String
        @JvmField
        val SEPERATOR: String
        @JvmField
        val CURRENCY_CODE: String
        @JvmField
        val CURRENCY_SYMBOL: String
        @JvmField
        val FAQ_URL: String
        @JvmField
        val LEGAL_INFORMATION: String
        @JvmField
        val CUSTOMER_SERVICE: String

        @JvmField
        val LOYALTY: String

        @JvmStatic
        fun create(id: String): CountryConfigEntity {
            // When no stored document exists, the entity starts from a map holding only _id, so id
            // is set and a later save() upserts under that id.
            val doc = PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db")
            return CountryConfigEntity(doc ?: mapOf(_ID to id))
        }

        /**
         * Finds the entity with the given identifier or null if not found.
         *
         * @param id - the requested entities identifier
         * @return - the entity result or null if no entity is found in the database.
         */
        @JvmStatic
        fun findById(id: String): CountryConfigEntity? {
            // Unlike create(id), this returns null instead of a fresh entity when the database has
            // no document for the id.
            val doc = PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db")
            return doc?.let { CountryConfigEntity(it) }
        }

        /**
         * Searches for all entities with the given ids.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<CountryConfigEntity> =
            PersistenceConfig.getContext().getDocuments(ids, "klapp_preferences_db")
                .filterNotNull().map { CountryConfigEntity(it) }

        /**
         * The entity starts with no _id, so id is null and delete() does nothing until a document
         * with an _id is bound.
         */
        @JvmStatic
        fun create(): CountryConfigEntity = CountryConfigEntity(HashMap())


        @JvmStatic
        fun create(map: MutableMap<String, Any?>): CountryConfigEntity = CountryConfigEntity(map)

        /**
         * These strings are the field names in the stored document, so renaming one stops existing
         * documents from being read under that key.
         */
        init {
            DOC_TYPE = "countryConfig"
            TYPE = "type"
            _ID = "_id"
            COUNTRY = "country"
            ENABLED = "enabled"
            URL = "url"
            PAYBACK_URL = "paybackUrl"
            SEPERATOR = "seperator"
            CURRENCY_CODE = "currencyCode"
            CURRENCY_SYMBOL = "currencySymbol"
            FAQ_URL = "faqUrl"
            LEGAL_INFORMATION = "legalInformation"
            CUSTOMER_SERVICE = "customerService"
            LOYALTY = "loyalty"
        }
    }

    /**
     * Baseline snapshot of the document as last loaded or saved. rebind replaces it, and setters
     * never modify it.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed like the document. A key present with a null value means "remove this
     * field" in toMap() and makes the getter return the converted null instead of the stored
     * value.
     */
    private var mDocChanges: MutableMap<String, Any?>

    /**
     * The init block at the end has already run when this body starts, and rebind then replaces
     * both maps.
     */
    constructor(doc: Map<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Runs after addDefaults in rebind, so type is always "countryConfig", even when the input map
     * carries another type.
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[TYPE] = DOC_TYPE
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Uses the id from mDoc, so a document that was never saved or bound with an _id is not
     * deleted. The in-memory maps are left as they were.
     */
    @Throws(CoachBinderException::class)
    fun delete() {
        this.id?.let {
            PersistenceConfig.getContext().deleteDocument(it, this._dbName)
        }
    }

    /**
     * Copies every key first, so unknown keys pass through unchanged. Each known field is then run
     * through the write conversion for its class, and the result replaces the original only when
     * it is non-null. With no conversion registered, write returns the value as is. The map-valued
     * fields look up their conversion under the wrapper class, not Map.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val typesCorrected = HashMap<String, Any?>()
        typesCorrected.putAll(doc)
        val countryTmp: String? = write<String>(doc[COUNTRY], String::class)
        if (countryTmp != null) {
            typesCorrected[COUNTRY] = countryTmp
        }
        val enabledTmp: Boolean? = write<Boolean>(doc[ENABLED], Boolean::class)
        if (enabledTmp != null) {
            typesCorrected[ENABLED] = enabledTmp
        }
        val urlTmp: String? = write<String>(doc[URL], String::class)
        if (urlTmp != null) {
            typesCorrected[URL] = urlTmp
        }
        val paybackUrlTmp: String? = write<String>(doc[PAYBACK_URL], String::class)
        if (paybackUrlTmp != null) {
            typesCorrected[PAYBACK_URL] = paybackUrlTmp
        }
        val seperatorTmp: String? = write<String>(doc[SEPERATOR], String::class)
        if (seperatorTmp != null) {
            typesCorrected[SEPERATOR] = seperatorTmp
        }
        val currencyCodeTmp: String? = write<String>(doc[CURRENCY_CODE], String::class)
        if (currencyCodeTmp != null) {
            typesCorrected[CURRENCY_CODE] = currencyCodeTmp
        }
        val currencySymbolTmp: String? = write<String>(doc[CURRENCY_SYMBOL], String::class)
        if (currencySymbolTmp != null) {
            typesCorrected[CURRENCY_SYMBOL] = currencySymbolTmp
        }
        val faqUrlTmp: String? = write<String>(doc[FAQ_URL], String::class)
        if (faqUrlTmp != null) {
            typesCorrected[FAQ_URL] = faqUrlTmp
        }
        val legalInformationTmp: Map<String, Any?>? =
            write<Map<String, Any?>>(doc[LEGAL_INFORMATION], LegalInformationWrapper::class)
        if (legalInformationTmp != null) {
            typesCorrected[LEGAL_INFORMATION] = legalInformationTmp
        }
        val customerServiceTmp: Map<String, Any?>? =
            write<Map<String, Any?>>(doc[CUSTOMER_SERVICE], CustomerServiceContactInfoWrapper::class)
        if (customerServiceTmp != null) {
            typesCorrected[CUSTOMER_SERVICE] = customerServiceTmp
        }
        val loyaltyTmp: Map<String, Any?>? =
            write<Map<String, Any?>>(doc[LOYALTY], LoyaltyConfigWrapper::class)
        if (loyaltyTmp != null) {
            typesCorrected[LOYALTY] = loyaltyTmp
        }
        return typesCorrected
    }

    /**
     * Every simple property follows this pattern: a key in mDocChanges wins even when its value is
     * null. Example: after country = null, the getter returns read(null) although mDoc may still
     * hold "DE", and toMap() drops "country".
     */
    override var country: String?
        set(value) {
            this.mDocChanges[COUNTRY] = write<String>(value, String::class)
        }
        get() {
            if (this.mDocChanges.containsKey(COUNTRY)) {
                return read<String>(this.mDocChanges[COUNTRY], String::class)
            }
            return if (this.mDoc.containsKey(COUNTRY)) {
                read<String>(this.mDoc[COUNTRY], String::class)
            } else null
        }

    override var currencyCode: String?
        set(value) {
            this.mDocChanges[CURRENCY_CODE] = write<String>(value, String::class)
        }
        get() {
            if (this.mDocChanges.containsKey(CURRENCY_CODE)) {
                return read<String>(this.mDocChanges[CURRENCY_CODE], String::class)
            }
            return if (this.mDoc.containsKey(CURRENCY_CODE)) {
                read<String>(this.mDoc[CURRENCY_CODE], String::class)
            } else null
        }

    override var currencySymbol: String?
        set(value) {
            this.mDocChanges[CURRENCY_SYMBOL] = write<String>(value, String::class)
        }
        get() {
            if (this.mDocChanges.containsKey(CURRENCY_SYMBOL)) {
                return read<String>(this.mDocChanges[CURRENCY_SYMBOL], String::class)
            }
            return if (this.mDoc.containsKey(CURRENCY_SYMBOL)) {
                read<String>(this.mDoc[CURRENCY_SYMBOL], String::class)
            } else null
        }

    /**
     * The setter stores the map form from CustomerServiceContactInfoWrapper.toMap, and the getter
     * rebuilds a wrapper from whichever map is current. The stored value must therefore be a map,
     * or the cast fails.
     */
    override var customerService: CustomerServiceContactInfoWrapper?
        set(value) {
            this.mDocChanges[CUSTOMER_SERVICE] =
                CustomerServiceContactInfoWrapper.toMap(value)
        }
        get() {
            if (this.mDocChanges.containsKey(CUSTOMER_SERVICE)) {
                val value: Any? = this.mDocChanges[CUSTOMER_SERVICE]
                return CustomerServiceContactInfoWrapper.fromMap(
                    value as MutableMap<String, Any?>
                )
            }
            if (this.mDoc.containsKey(CUSTOMER_SERVICE)) {
                val value: Any? = this.mDoc[CUSTOMER_SERVICE]
                return CustomerServiceContactInfoWrapper.fromMap(
                    value as MutableMap<String, Any?>
                )
            }
            return null
        }

    /**
     * Both directions use the conversion registered for Boolean::class. Without one, the raw
     * stored value is returned unchanged.
     */
    override var enabled: Boolean?
        set(value) {
            this.mDocChanges[ENABLED] = write<Boolean>(value, Boolean::class)
        }
        get() {
            if (this.mDocChanges.containsKey(ENABLED)) {
                return read<Boolean>(this.mDocChanges[ENABLED], Boolean::class)
            }
            return if (this.mDoc.containsKey(ENABLED)) {
                read<Boolean>(this.mDoc[ENABLED], Boolean::class)
            } else null
        }

    override var faqUrl: String?
        set(value) {
            this.mDocChanges[FAQ_URL] = write<String>(value, String::class)
        }
        get() {
            if (this.mDocChanges.containsKey(FAQ_URL)) {
                return read<String>(this.mDocChanges[FAQ_URL], String::class)
            }
            return if (this.mDoc.containsKey(FAQ_URL)) {
                read<String>(this.mDoc[FAQ_URL], String::class)
            } else null
        }

    /**
     * Read from mDoc only, so an _id placed in pending changes through setAll is not seen here,
     * and save() still upserts under the old id before rebinding.
     */
    val id: String?
        get() = this.mDoc[_ID] as String?

    override var legalInformation: LegalInformationWrapper?
        set(value) {
            // Same map round trip as customerService, using LegalInformationWrapper's toMap and
            // fromMap.
            this.mDocChanges[LEGAL_INFORMATION] =
                LegalInformationWrapper.toMap(value)
        }
        get() {
            if (this.mDocChanges.containsKey(LEGAL_INFORMATION)) {
                val value: Any? = this.mDocChanges[LEGAL_INFORMATION]
                return LegalInformationWrapper.fromMap(value as MutableMap<String, Any?>)
            }
            if (this.mDoc.containsKey(LEGAL_INFORMATION)) {
                val value: Any? = this.mDoc[LEGAL_INFORMATION]
                return LegalInformationWrapper.fromMap(value as MutableMap<String, Any?>)
            }
            return null
        }

    /**
     * Same map round trip as customerService, using LoyaltyConfigWrapper's toMap and fromMap.
     */
    override var loyalty: LoyaltyConfigWrapper?
        set(value) {
            this.mDocChanges[LOYALTY] = LoyaltyConfigWrapper.toMap(value)
        }
        get() {
            if (this.mDocChanges.containsKey(LOYALTY)) {
                val value: Any? = this.mDocChanges[LOYALTY]
                return LoyaltyConfigWrapper.fromMap(value as MutableMap<String, Any?>)
            }
            if (this.mDoc.containsKey(LOYALTY)) {
                val value: Any? = this.mDoc[LOYALTY]
                return LoyaltyConfigWrapper.fromMap(value as MutableMap<String, Any?>)
            }
            return null
        }

    override var paybackUrl: String?
        set(value) {
            this.mDocChanges[PAYBACK_URL] = write<String>(value, String::class)
        }
        get() {
            if (this.mDocChanges.containsKey(PAYBACK_URL)) {
                return read<String>(this.mDocChanges[PAYBACK_URL], String::class)
            }
            return if (this.mDoc.containsKey(PAYBACK_URL)) {
                read<String>(this.mDoc[PAYBACK_URL], String::class)
            } else null
        }

    override var seperator: String?
        set(value) {
            this.mDocChanges[SEPERATOR] = write<String>(value, String::class)
        }
        get() {
            if (this.mDocChanges.containsKey(SEPERATOR)) {
                return read<String>(this.mDocChanges[SEPERATOR], String::class)
            }
            return if (this.mDoc.containsKey(SEPERATOR)) {
                read<String>(this.mDoc[SEPERATOR], String::class)
            } else null
        }

    /**
     * No pending change is consulted here. rebind always sets TYPE, so the non-null assertion
     * fails only if a registered String read conversion returns null.
     */
    override val type: String
        get() = read<String>(this.mDoc[TYPE], String::class)!!

    override var url: String?
        set(value) {
            this.mDocChanges[URL] = write<String>(value, String::class)
        }
        get() {
            if (this.mDocChanges.containsKey(URL)) {
                return read<String>(this.mDocChanges[URL], String::class)
            }
            return if (this.mDoc.containsKey(URL)) {
                read<String>(this.mDoc[URL], String::class)
            } else null
        }

    // Applies the registered read conversion for the given type, if there is one.
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // Conversions are looked up by exact class, with no per-field choice. The cast is
        // unchecked, so a value of the wrong type is not caught here.
        val conv = PersistenceConfig.getContext().typeConversions[clazz]
        return if (conv == null) value as T else conv.read(value) as T
    }

    /**
     * Order matters: the input is copied, then defaults and then constants are applied so type
     * cannot be overridden, and the change map is reset last, which discards any unsaved edits.
     */
    fun rebind(doc: Map<String, Any?>) {
        this.mDoc = HashMap()
        this.mDoc.putAll(doc)
        addDefaults(this.mDoc)
        addConstants(this.mDoc)
        this.mDocChanges = HashMap()
    }

    /**
     * If upsertDocument throws, rebind is never reached, so the pending changes survive and save()
     * can be retried.
     */
    @Throws(CoachBinderException::class)
    fun save() {
        val data: Map<String, Any?> = toMap()
        PersistenceConfig.getContext().upsertDocument(data, this.id, this._dbName)
        rebind(data)
    }

    /**
     * Values go straight into the change map, without the write conversions the setters apply. A
     * null value still marks its key for removal.
     */
    fun setAll(map: Map<String, Any?>) {
        this.mDocChanges.putAll(map)
    }

    // Merges the pending changes into the stored document; null values remove the key.
    override fun toMap(): MutableMap<String, Any?> {
        val doc = this.id?.let { PersistenceConfig.getContext().getDocument(it, this._dbName) }
            ?: this.mDoc
        val copy: MutableMap<String, Any?> = mutableMapOf()
        // This writes into the pending changes as a side effect, so type is present even when the
        // stored base lacks it.
        this.mDocChanges[TYPE] = DOC_TYPE
        copy.putAll(doc)
        for ((key, value1) in this.mDocChanges) {
            if (value1 == null) {
                copy.remove(key)
            } else {
                copy[key] = value1
            }
        }
        return copy
    }

    // Applies the registered write conversion for the given type, if there is one.
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // The mirror of read: the conversion is chosen by class and the result is an unchecked
        // cast.
        val conv = PersistenceConfig.getContext().typeConversions[clazz]
        return if (conv == null) value as T else conv.write(value) as T
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {}

    /**
     * Same literal the companion factories pass, so instance reads, deletes and upserts target the
     * database the factories load from.
     */
    val _dbName: String
        get() = "klapp_preferences_db"

    /**
     * Wraps the given entity itself, not a copy. Every setter records a pending change on that
     * entity, and nothing is persisted until save() is called on it.
     */
    class Builder(parent: CountryConfigEntity) {
        val obj: CountryConfigEntity

        fun setCountry(value: String): Builder {
            this.obj.country = value
            return this
        }

        fun setCurrencyCode(value: String): Builder {
            this.obj.currencyCode = value
            return this
        }

        fun setCurrencySymbol(value: String): Builder {
            this.obj.currencySymbol = value
            return this
        }

        fun setCustomerService(value: CustomerServiceContactInfoWrapper): Builder {
            this.obj.customerService = value
            return this
        }

        fun setEnabled(value: Boolean): Builder {
            this.obj.enabled = value
            return this
        }

        fun setFaqUrl(value: String): Builder {
            this.obj.faqUrl = value
            return this
        }

        fun setLegalInformation(value: LegalInformationWrapper): Builder {
            this.obj.legalInformation = value
            return this
        }

        fun setLoyalty(value: LoyaltyConfigWrapper): Builder {
            this.obj.loyalty = value
            return this
        }

        fun setPaybackUrl(value: String): Builder {
            this.obj.paybackUrl = value
            return this
        }

        fun setSeperator(value: String): Builder {
            this.obj.seperator = value
            return this
        }

        fun setUrl(value: String): Builder {
            this.obj.url = value
            return this
        }

        /**
         * Returns the very instance passed to the constructor, together with the changes recorded
         * so far.
         */
        fun exit(): CountryConfigEntity {
            return this.obj
        }

        init {
            this.obj = parent
        }
    }

    /**
     * An object mapper that provides support for transforming between a CountryConfigEntity and
     * a Map of String keys and Object values.
     */
    class Mapper : EntityMapper<CountryConfigEntity> {
        override fun fromMap(map: Map<String, Any?>): CountryConfigEntity {
            // toMutableMap copies the input, and create goes through the constructor, so the
            // result is type-corrected and has type set.
            return CountryConfigEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: CountryConfigEntity): Map<String, Any?> {
            // Delegates to the entity, so this may read the stored document from the database, and
            // it records TYPE in the entity's pending changes.
            return obj.toMap()
        }
    }

    init {
        // Initializer blocks run before the secondary constructor body, so mDocChanges is non-null
        // before rebind is called.
        this.mDocChanges = HashMap()
    }
}
