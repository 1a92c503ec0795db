/*
 * Keeps loyalty configuration as a string-keyed map document and exposes each entry as a typed
 * nested wrapper. Construction copies the incoming map and rebinds it over a set of empty
 * defaults, so callers' maps are not written through. Property getters turn stored sub-maps into
 * wrapper objects, and setters store the wrappers' map form. The builder, the Mapper and the
 * companion's toMap all work on the same backing document.
 */
package com.zalrelio.common.model.loyalty

import com.zalrelio.common.model.countryConfig.LoyaltyPointsWrapper
import com.zalrelio.common.model.countryConfig.URLDataWrapper
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import kotlin.reflect.KClass

@Mapifyable(LoyaltyConfigWrapper.Mapper::class)
class LoyaltyConfigWrapper(doc: MutableMap<String, Any>) : LoyaltyConfig(), MapSupport, ILoyaltyConfig, MandatoryCheck {
    /**
     * Creation, key names and serialisation for the wrapper. Both create overloads go through the
     * primary constructor, so defaults are always applied.
     */
    companion object : WrapperCompanion<LoyaltyConfigWrapper>() {
        const val DATA_PROTECTION: String = "dataProtection"
        const val TERMS_AND_CONDITIONS: String = "termsAndConditions"
        const val PROFILING_LOYALTY: String = "profilingLoyalty"
        const val CLIENT_IDS: String = "clientIDs"
        const val MICROGAME_TCS: String = "microgameTCs"
        const val PARTNER_BENEFITS_TCS: String = "partnerBenefitsTCs"
        const val LOYALTY_POINT_LOGIC: String = "loyaltyPointLogic"
        const val MARKETPLACE_COUPON_TCS: String = "marketplaceCouponTCs"
        const val DAILY_SURPRISES_TCS: String = "dailySurprisesTCs"
        @JvmStatic
        override fun create(doc: MutableMap<String, Any>): LoyaltyConfigWrapper = LoyaltyConfigWrapper(doc)
        @JvmStatic
        override fun create(): LoyaltyConfigWrapper = LoyaltyConfigWrapper(HashMap<String, Any>())
        @JvmStatic
        override fun toMap(obj: LoyaltyConfigWrapper?): MutableMap<String, Any> {
            val doc = mutableMapOf<String, Any>()
            obj?.let { instance ->
                for (entry in instance.mDoc) {
                    entry.value?.let { value ->
                        doc[entry.key] = value
                    }
                }
            }
            return doc
        }
    }

    /**
     * This is declared before the init block so that its initializer runs first. Otherwise the
     * initializer would overwrite the document that rebind assigns.
     */
    private var mDoc: MutableMap<String, Any> = mutableMapOf()

    init {
        // The incoming doc is copied by ensureTypes and then merged into a fresh map, so later
        // writes to mDoc never reach the caller's map.
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf<String, Any>())

    private fun addConstants(doc: MutableMap<String, Any>) {
    }

    /**
     * Seeds an empty wrapper map under eight keys. CLIENT_IDS is the only key left out, so
     * clientIDs reads as null until a value is supplied.
     */
    private fun addDefaults(doc: MutableMap<String, Any>) {
       val defaultsDoc = mutableMapOf<String, Any?>(
            DATA_PROTECTION to URLDataWrapper.toMap(URLDataWrapper.create())
            ,TERMS_AND_CONDITIONS to URLDataWrapper.toMap(URLDataWrapper.create())
            ,PROFILING_LOYALTY to URLDataWrapper.toMap(URLDataWrapper.create())
            ,MICROGAME_TCS to URLDataWrapper.toMap(URLDataWrapper.create())
            ,PARTNER_BENEFITS_TCS to URLDataWrapper.toMap(URLDataWrapper.create())
            ,LOYALTY_POINT_LOGIC to LoyaltyPointsWrapper.toMap(LoyaltyPointsWrapper.create())
            ,MARKETPLACE_COUPON_TCS to URLDataWrapper.toMap(URLDataWrapper.create())
            ,DAILY_SURPRISES_TCS to URLDataWrapper.toMap(URLDataWrapper.create())
       )

        // Each default is written unconditionally. rebind relies on calling this before merging
        // the caller's data, so that real values replace the defaults.
        for(entry in defaultsDoc) {
            entry.value?.let { value ->
                doc.set(entry.key, value)
            }
        }
    }

    fun builder(): LoyaltyConfigWrapper.Builder = Builder(this)
    /**
     * Mutates the wrapper it was created from rather than a copy, so each setter takes effect
     * immediately, even if exit is never called.
     */
    class Builder(parent: LoyaltyConfigWrapper) {
        val obj  = parent
        // Runs validate and returns the same instance the builder was given.
        fun exit(): LoyaltyConfigWrapper {
            obj.validate()
            return obj
        }

        fun setClientIDs(value: CidaasIdsWrapper): Builder {
            obj.clientIDs = value
            return this
        }

        fun setDailySurprisesTCs(value: URLDataWrapper): Builder {
            obj.dailySurprisesTCs = value
            return this
        }

        fun setDataProtection(value: URLDataWrapper): Builder {
            obj.dataProtection = value
            return this
        }

        fun setLoyaltyPointLogic(value: LoyaltyPointsWrapper): Builder {
            obj.loyaltyPointLogic = value
            return this
        }

        fun setMarketplaceCouponTCs(value: URLDataWrapper): Builder {
            obj.marketplaceCouponTCs = value
            return this
        }

        fun setMicrogameTCs(value: URLDataWrapper): Builder {
            obj.microgameTCs = value
            return this
        }

        fun setPartnerBenefitsTCs(value: URLDataWrapper): Builder {
            obj.partnerBenefitsTCs = value
            return this
        }

        fun setProfilingLoyalty(value: URLDataWrapper): Builder {
            obj.profilingLoyalty = value
            return this
        }

        fun setTermsAndConditions(value: URLDataWrapper): Builder {
            obj.termsAndConditions = value
            return this
        }
    }

    /**
     * Makes a shallow HashMap copy with no type conversion, so the values keep whatever types the
     * caller supplied.
     */
    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        map.putAll(doc)
        return map
    }

    class Mapper : IMapifyable<LoyaltyConfigWrapper> {
        override fun fromMap(map: Map<String, Any>): LoyaltyConfigWrapper {
            // map is copied here and copied again during construction, so the returned wrapper
            // holds no reference to the caller's map.
            return LoyaltyConfigWrapper.create(map.toMutableMap())
        }
        override fun toMap(obj: LoyaltyConfigWrapper): MutableMap<String, Any> {
            return obj.toMap()
        }
    }

    override fun toMap(): MutableMap<String, Any> {
        return LoyaltyConfigWrapper.toMap(this)
    }

    // Reads a nested wrapper from the document; conversion failures are reported and yield null.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> readWrapper(key: String, type: KClass<T>, fromMap: (MutableMap<String, Any>) -> T): T? {
        // A missing key yields null without raising a conversion error.
        val value = mDoc[key] ?: return null
        return try {
            // A value that is not a map fails this cast and takes the catch path. An exception
            // thrown inside fromMap is handled the same way.
            fromMap(value as MutableMap<String, Any>)
        } catch (e: Exception) {
            // The error is passed to the shared PersistenceConfig handler with the key, the raw
            // value and the expected type. The getter then returns null instead of throwing.
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, type))
            null
        }
    }

    /**
     * Each read rebuilds the wrapper from the stored sub-map. A write replaces that sub-map with
     * the map form of the new value.
     */
    override var dataProtection:  URLDataWrapper?
        get() = readWrapper(DATA_PROTECTION, URLDataWrapper::class) { URLDataWrapper.fromMap(it) }
        set(value){ mDoc[DATA_PROTECTION] = URLDataWrapper.toMap(value)}
    override var termsAndConditions:  URLDataWrapper?
        get() = readWrapper(TERMS_AND_CONDITIONS, URLDataWrapper::class) { URLDataWrapper.fromMap(it) }
        set(value){ mDoc[TERMS_AND_CONDITIONS] = URLDataWrapper.toMap(value)}
    override var profilingLoyalty:  URLDataWrapper?
        get() = readWrapper(PROFILING_LOYALTY, URLDataWrapper::class) { URLDataWrapper.fromMap(it) }
        set(value){ mDoc[PROFILING_LOYALTY] = URLDataWrapper.toMap(value)}
    /**
     * Unlike the other nested entries, this one has no default. It is absent until it is set or
     * supplied in the document.
     */
    override var clientIDs:  CidaasIdsWrapper?
        get() = readWrapper(CLIENT_IDS, CidaasIdsWrapper::class) { CidaasIdsWrapper.fromMap(it) }
        set(value){ mDoc[CLIENT_IDS] = CidaasIdsWrapper.toMap(value)}
    override var microgameTCs:  URLDataWrapper?
        get() = readWrapper(MICROGAME_TCS, URLDataWrapper::class) { URLDataWrapper.fromMap(it) }
        set(value){ mDoc[MICROGAME_TCS] = URLDataWrapper.toMap(value)}
    override var partnerBenefitsTCs:  URLDataWrapper?
        get() = readWrapper(PARTNER_BENEFITS_TCS, URLDataWrapper::class) { URLDataWrapper.fromMap(it) }
        set(value){ mDoc[PARTNER_BENEFITS_TCS] = URLDataWrapper.toMap(value)}
    override var loyaltyPointLogic:  LoyaltyPointsWrapper?
        get() = readWrapper(LOYALTY_POINT_LOGIC, LoyaltyPointsWrapper::class) { LoyaltyPointsWrapper.fromMap(it) }
        set(value){ mDoc[LOYALTY_POINT_LOGIC] = LoyaltyPointsWrapper.toMap(value)}
    override var marketplaceCouponTCs:  URLDataWrapper?
        get() = readWrapper(MARKETPLACE_COUPON_TCS, URLDataWrapper::class) { URLDataWrapper.fromMap(it) }
        set(value){ mDoc[MARKETPLACE_COUPON_TCS] = URLDataWrapper.toMap(value)}
    override var dailySurprisesTCs:  URLDataWrapper?
        get() = readWrapper(DAILY_SURPRISES_TCS, URLDataWrapper::class) { URLDataWrapper.fromMap(it) }
        set(value){ mDoc[DAILY_SURPRISES_TCS] = URLDataWrapper.toMap(value)}

    /**
     * Builds the document in three layers: defaults, then doc, then constants. For example,
     * rebind(mapOf("clientIDs" to m)) leaves nine entries, the eight defaults plus clientIDs,
     * while a doc containing dataProtection replaces that key's default.
     */
    fun rebind(doc: Map<String, Any>){
        mDoc = mutableMapOf<String, Any>()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }
    /**
     * Merges into the current document without restoring defaults, so only the given keys are
     * overwritten.
     */
    override fun setAll(map: Map<String, Any>){mDoc.putAll(map)}

    override fun validate() {
    }
}
