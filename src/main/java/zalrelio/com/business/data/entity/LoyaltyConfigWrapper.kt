/*
 * Wraps a string-keyed map as a loyalty configuration whose five properties are each a nested map,
 * read and written through URLDataWrapper or CidaasIdsWrapper. Input maps pass through
 * ensureTypes, which applies any registered write conversion per key, and then rebind, which
 * copies the result into the private mDoc that every getter and setter shares. Getters build a new
 * nested wrapper from the stored map on each call, and setters store the nested wrapper's exported
 * map, so the document holds plain maps throughout. The companion and Mapper turn maps and lists
 * of maps into wrappers and back, dropping null entries on export.
 */
package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class LoyaltyConfigWrapper : LoyaltyConfig, MapSupport, ILoyaltyConfig {

    companion object {
        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): LoyaltyConfigWrapper {
            return LoyaltyConfigWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): LoyaltyConfigWrapper? {
            return if (obj == null) null else LoyaltyConfigWrapper(obj)
        }

        @JvmStatic
        fun toMap(obj: LoyaltyConfigWrapper?): Map<String, Any?> {
            if (obj == null) {
                return LinkedHashMap()
            }
            // Only entries that hold a value are exported
            val result: MutableMap<String, Any?> = LinkedHashMap()
            // Iterates the live mDoc and omits entries whose value is null; for example
            // {dataProtection={url=u}, clientIDs=null} exports as {dataProtection={url=u}}.
            for (entry in obj.mDoc) {
                if (entry.value != null) {
                    result[entry.key] = entry.value!!
                }
            }
            return result
        }

        @JvmStatic
        fun create(): LoyaltyConfigWrapper {
            // Passes a HashMap where the no-argument constructor passes a LinkedHashMap, but
            // ensureTypes and rebind copy it either way, so the choice does not reach mDoc.
            return LoyaltyConfigWrapper(HashMap())
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<LoyaltyConfigWrapper>? {
            // Wraps each map in list order; a null list gives null, while an empty list gives an
            // empty mutable list.
            return if (obj == null) null else obj.mapTo(mutableListOf()) {
                LoyaltyConfigWrapper(it)
            }
        }

        @JvmStatic
        fun toMap(obj: List<LoyaltyConfigWrapper>?): List<Map<String, Any?>> {
            // A null list yields an empty list rather than null, unlike the list form of fromMap.
            return if (obj == null) emptyList() else obj.map {
                val result: MutableMap<String, Any?> = LinkedHashMap()
                result.putAll(toMap(it))
                result
            }
        }

        /**
         * Keys of mDoc, shared by ensureTypes, the property accessors and any caller building a
         * map by hand.
         */
        @JvmField val DATA_PROTECTION = "dataProtection"
        @JvmField val TERMS_AND_CONDITIONS = "termsAndConditions"
        @JvmField val PROFILING_LOYALTY = "profilingLoyalty"
        @JvmField val CLIENT_IDS = "clientIDs"
        @JvmField val MICROGAME_TCS = "microgameTCs"
    }

    /**
     * Setters mutate the wrapped instance in place and return the builder for chaining; exit
     * returns that same instance, not a copy.
     */
    class Builder(val obj : LoyaltyConfigWrapper) {

        fun exit() : LoyaltyConfigWrapper {
            return obj
        }
        fun setDataProtection(value: URLDataWrapper) : Builder {
            obj.dataProtection = value
            return this
        }
        fun setTermsAndConditions(value: URLDataWrapper) : Builder {
            obj.termsAndConditions = value
            return this
        }
        fun setProfilingLoyalty(value: URLDataWrapper) : Builder {
            obj.profilingLoyalty = value
            return this
        }
        fun setClientIDs(value: CidaasIdsWrapper) : Builder {
            obj.clientIDs = value
            return this
        }
        fun setMicrogameTCs(value: URLDataWrapper) : Builder {
            obj.microgameTCs = value
            return this
        }

    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Replaced by rebind in every constructor, so this initial empty map is never read.
     */
    private var mDoc : MutableMap<String, Any?> = mutableMapOf()

    constructor(doc : MutableMap<String, Any?>) : super() {
        // ensureTypes runs first so converted values land in the copy that rebind stores; the
        // caller's map is not kept, so later changes to it do not reach this wrapper.
        rebind(ensureTypes(doc))
    }

    constructor() : this(LinkedHashMap())

    /**
     * Only the five known keys are converted, and only when write returns non-null; other keys are
     * copied unchanged, and with no conversion registered for a class the raw value is kept.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val newDoc = HashMap<String, Any?>()
        newDoc.putAll(doc)
        write<Any?>(doc[DATA_PROTECTION], URLDataWrapper::class)?.let { newDoc[DATA_PROTECTION] = it  }
        write<Any?>(doc[TERMS_AND_CONDITIONS], URLDataWrapper::class)?.let { newDoc[TERMS_AND_CONDITIONS] = it  }
        write<Any?>(doc[PROFILING_LOYALTY], URLDataWrapper::class)?.let { newDoc[PROFILING_LOYALTY] = it  }
        write<Any?>(doc[CLIENT_IDS], CidaasIdsWrapper::class)?.let { newDoc[CLIENT_IDS] = it  }
        write<Any?>(doc[MICROGAME_TCS], URLDataWrapper::class)?.let { newDoc[MICROGAME_TCS] = it  }
        return newDoc
    }
   override var dataProtection : URLDataWrapper?
        get() {
            // The stored value must be a MutableMap for the cast; a fresh wrapper is built on each
            // call, so changing it does not update this object until it is assigned back.
            return if (mDoc.containsKey(DATA_PROTECTION)) URLDataWrapper.fromMap(mDoc[DATA_PROTECTION] as MutableMap<String,Any?>) else null
        }
       set(value) {
            // Setting null stores an empty map via toMap(null), so the key stays present and the
            // getter then returns a wrapper over an empty map rather than null.
            mDoc[DATA_PROTECTION] = URLDataWrapper.toMap(value)
    }
     override var termsAndConditions : URLDataWrapper?
        get() {
            return if (mDoc.containsKey(TERMS_AND_CONDITIONS)) URLDataWrapper.fromMap(mDoc[TERMS_AND_CONDITIONS] as MutableMap<String,Any?>) else null
        }
       set(value) {
            mDoc[TERMS_AND_CONDITIONS] = URLDataWrapper.toMap(value)
    }
     override var profilingLoyalty : URLDataWrapper?
        get() {
            return if (mDoc.containsKey(PROFILING_LOYALTY)) URLDataWrapper.fromMap(mDoc[PROFILING_LOYALTY] as MutableMap<String,Any?>) else null
        }
       set(value) {
            mDoc[PROFILING_LOYALTY] = URLDataWrapper.toMap(value)
    }
     override var clientIDs : CidaasIdsWrapper?
        get() {
            // Same pattern as dataProtection, with CidaasIdsWrapper reading and exporting the
            // nested map.
            return if (mDoc.containsKey(CLIENT_IDS)) CidaasIdsWrapper.fromMap(mDoc[CLIENT_IDS] as MutableMap<String,Any?>) else null
        }
       set(value) {
            mDoc[CLIENT_IDS] = CidaasIdsWrapper.toMap(value)
    }
     override var microgameTCs : URLDataWrapper?
        get() {
            return if (mDoc.containsKey(MICROGAME_TCS)) URLDataWrapper.fromMap(mDoc[MICROGAME_TCS] as MutableMap<String,Any?>) else null
        }
       set(value) {
            mDoc[MICROGAME_TCS] = URLDataWrapper.toMap(value)
    }

    fun rebind(doc:Map<String, Any?>) {
        // Starts from a new map so any previously bound document is dropped; defaults and
        // constants are applied after the copy so they act on the new contents.
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    override fun toMap(): Map<String, Any?> {
        return Companion.toMap(this)
    }

    // Applies the registered type conversion for the class, if there is one
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        if (conversion == null) {
            return value as T?
        }
        return conversion.read(value) as T?
    }

    /**
     * Counterpart of read used when storing: the conversion registered for clazz turns a value
     * into its stored form, otherwise the value is cast unchanged.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz]
        if (conversion == null) {
            return value as T?
        }
        return conversion.write(value) as T?
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    class Mapper : EntityMapper<LoyaltyConfigWrapper> {

        override fun fromMap(map: Map<String, Any?>): LoyaltyConfigWrapper {
            // Copies the incoming read-only map to a mutable one before wrapping, so the caller's
            // map need not be mutable.
            return LoyaltyConfigWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyConfigWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
