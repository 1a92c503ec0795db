/*
 * Presents a string-keyed map as a partner plan with a partner id, name, description and a list of
 * tiers, following the same pattern as ContentPartnershipWrapper. The constructor copies the input
 * into a private mDoc that all properties read and write. String getters cast the stored value; on
 * a mismatch they report to PersistenceConfig.onTypeConversionError and return null. The tiers
 * getter converts each element map with TierWrapper.fromMap and drops the ones that fail. Builder
 * changes an existing instance in place, and Mapper moves between plain maps and wrappers through
 * create and toMap.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(PartnerPlanWrapper.Mapper::class)
class PartnerPlanWrapper(doc: MutableMap<String, Any?>) : PartnerPlan(), MapSupport, IPartnerPlan, MandatoryCheck {
    /**
     * Holds every field under its key constant; toMap, setAll and rebind work directly on this
     * map.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    fun builder() = Builder(this)

    constructor() : this(mutableMapOf())

    init {
        // The double copy, first by ensureTypes and then by rebind, keeps the caller's map and
        // mDoc separate at the top level.
        rebind(ensureTypes(doc))
    }

    companion object : WrapperCompanion<PartnerPlanWrapper>() {
    @JvmStatic
    override fun toMap(obj: PartnerPlanWrapper?): MutableMap<String, Any> {
        val m: MutableMap<String, Any> = mutableMapOf()
        if(obj != null) {
            obj.mDoc.entries.forEach {
                if (it.value != null)
                    m[it.key] = it.value!!
            }
        }
        return m
    }

    @JvmStatic
    override fun create(doc: MutableMap<String, Any?>): PartnerPlanWrapper {
        return PartnerPlanWrapper(doc)
    }

    @JvmStatic
    override fun create(): PartnerPlanWrapper {
        return PartnerPlanWrapper(HashMap())
    }


            // -------------------------------------
            // Document Constant Keys
            // -------------------------------------
            const val PARTNER_ID = "partnerId"
            /**
             * Document keys for the four properties; getters report conversion errors under these
             * same names.
             */
            const val NAME = "name"
            const val DESCRIPTION = "description"
            const val TIERS = "tiers"
            // -------------------------------------

        }

    /**
     * Each setter writes straight into the parent's mDoc, so changes take effect before exit is
     * called.
     */
    class Builder(parent: PartnerPlanWrapper){
        val obj: PartnerPlanWrapper = parent

        fun exit(): PartnerPlanWrapper {
            obj.validate()
            return obj
        }

        fun setDescription(value: String): Builder{
            this.obj.description = value
            return this
        }
        fun setName(value: String): Builder{
            this.obj.name = value
            return this
        }
        fun setPartnerId(value: String): Builder{
            this.obj.partnerId = value
            return this
        }
        /**
         * Passes the list to the tiers setter, which stores TierWrapper.toMap(value) rather than
         * the wrapper objects themselves.
         */
        fun setTiers(value: MutableList<TierWrapper>): Builder{
            this.obj.tiers = value
            return this
        }

    }



    override fun toMap(): MutableMap<String, Any> {
        return PartnerPlanWrapper.toMap(this)
    }
    /**
     * No conversion happens here despite the name; values keep whatever type the caller supplied.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        return map
    }
    /**
     * With defs empty, rebind adds no fallback values, so unset string fields read as null.
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defs: MutableMap<String, Any?> = mutableMapOf(
        )
        defs.entries.forEach {
            if (it.value != null)
                map[it.key] = it.value!!
        }
    }
    /**
     * Empty, so the last step of rebind adds nothing; anything added here would overwrite the same
     * keys coming from doc.
     */
    private fun addConstants(map: MutableMap<String, Any?>) {}
    override var partnerId: String?
        get() {
            val defaults: Map<String, Any?> = mutableMapOf()
            // A key that is absent or mapped to null returns null without any report.
            val value = mDoc[PARTNER_ID] ?: defaults[PARTNER_ID] ?: return null
            return try {
                // A non-string value, for example a list stored under partnerId, throws here; it
                // is reported and read as null.
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PARTNER_ID, value, String::class))
                null
            }
        }
        set(value) { mDoc[PARTNER_ID] = value }
    override var name: String?
        get() {
            val defaults: Map<String, Any?> = mutableMapOf()
            val value = mDoc[NAME] ?: defaults[NAME] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME, value, String::class))
                null
            }
        }
        set(value) { mDoc[NAME] = value }
    override var description: String?
        get() {
            val defaults: Map<String, Any?> = mutableMapOf()
            val value = mDoc[DESCRIPTION] ?: defaults[DESCRIPTION] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DESCRIPTION, value, String::class))
                null
            }
        }
        set(value) { mDoc[DESCRIPTION] = value }
    // Entries that cannot be converted are reported and left out of the list.
    override var tiers: List<TierWrapper>?
        get() {
            val defaults: Map<String, Any?> = mutableMapOf()
            // Setting tiers to null stores an empty list, so this returns an empty list
            // afterwards, not null.
            val value = mDoc[TIERS] ?: defaults[TIERS] ?: return null
            return try {
                val result = ArrayList<TierWrapper>()
                // A non-list value makes this cast throw; the outer catch reports it against List
                // and the whole property reads as null.
                for (item in value as List<*>) {
                    val wrapper = try {
                        @Suppress("UNCHECKED_CAST")
                        TierWrapper.fromMap(item as MutableMap<String, Any?>)
                    } catch (e: Exception) {
                        // The raw item is reported so the handler sees the element that failed,
                        // such as a string in place of a map.
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TIERS, item, TierWrapper::class))
                        null
                    }
                    if (wrapper != null) {
                        result.add(wrapper)
                    }
                }
                result
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TIERS, value, List::class))
                null
            }
        }
        set(value) { mDoc[TIERS] = if (value != null) TierWrapper.toMap(value) else emptyList<Any>() }
    
    /**
     * Starts from a fresh map, so any earlier content is dropped rather than merged.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    
    }

    /**
     * Overwrites matching keys, keeps the rest and skips any type check, so bad values only
     * surface in later getter calls.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    /**
     * Empty, so Builder.exit returns the plan without checking that any field is set.
     */
    override fun validate() {
    
    }

    /**
     * Both directions copy at the top level: toMap builds a new map and fromMap copies before
     * create.
     */
    class Mapper: IMapifyable<PartnerPlanWrapper> {
        override fun toMap(obj: PartnerPlanWrapper): Map<String, Any> = obj.toMap()
        override fun fromMap(map: Map<String, Any?>): PartnerPlanWrapper = PartnerPlanWrapper.create(map.toMutableMap())
    }

}
