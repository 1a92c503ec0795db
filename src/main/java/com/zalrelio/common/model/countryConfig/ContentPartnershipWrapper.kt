package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(ContentPartnershipWrapper.Mapper::class)
class ContentPartnershipWrapper(doc: MutableMap<String, Any>) : ContentPartnership(), MapSupport, IContentPartnership, MandatoryCheck
{
    private var mDoc: MutableMap<String, Any> = mutableMapOf()
    init{
        // ensureTypes copies doc and rebind builds a new LinkedHashMap, so later setters never
        // write into the caller's map. Nested values are still shared.
        rebind(ensureTypes(doc))
    }
    constructor() : this(mutableMapOf()) {
    }

    /**
     * Creates instances and converts them to maps.
     */
    companion object Companion:
        WrapperCompanion<ContentPartnershipWrapper>()
    {
        /**
         * This key holds the DisneyLegal data as a nested map, not as a wrapper object.
         */
        const val DISNEY_LEGAL = "disneyLegal"

        /**
         * Conversion of a subclass to a map, e.g. if used as a value in a mapWrapper
         *
         * @param obj the ContentPartnership object
         * @return the corresponding Map
         */
        override fun toMap(obj: ContentPartnershipWrapper?): MutableMap<String, Any>
        {
            // A null wrapper gives an empty map rather than null, so callers can store the result
            // directly.
            if (obj == null)
            {
                return mutableMapOf()
            }
            // This builds a new top-level map, so editing the result does not touch mDoc. Nested
            // maps remain the same objects.
            val map = mutableMapOf<String, Any>()
            for((key, value) in obj.mDoc)
            {
                if (value != null) map[key] = value
            }
            return map
        }

        override fun create(doc: MutableMap<String, Any>): ContentPartnershipWrapper {
            return ContentPartnershipWrapper( doc)
        }

        override fun create(): ContentPartnershipWrapper {
            return ContentPartnershipWrapper( HashMap())
        }
    }

    /**
     * add the constants to the mDoc, should be private
     *
     * @param map
     */
    private fun addConstants(map: MutableMap<String, Any>)
    {
    }

    /**
     * Set default values to map
     *
     * @param map to be filled
     */
    private fun addDefaults(map: MutableMap<String, Any>)
    {
        // A fresh instance therefore already has an entry under DISNEY_LEGAL, even when the source
        // document lacks the key.
        val defaults = mutableMapOf<String, Any>(
            DISNEY_LEGAL to DisneyLegalWrapper.toMap(DisneyLegalWrapper.create())
        )
        for((key, value) in defaults)
        {
            if (value != null) map[key] = value
        }
    }

    /**
     * Builder for the Wrapper class.
     * Use to simplify the creation, but can be used as data class easily.
     *
     * <pre>
     * YourClass.builder()
     * .setX(something)
     * .setY(another)
     * .exit();
     * </pre>
     */
    fun builder():Builder  = Builder(this)

    /**
     * Builder for parent typed data class.
     */
    class Builder constructor(parent: ContentPartnershipWrapper)
    {
        // The builder edits the wrapper it was given in place; exit returns that same instance,
        // not a copy.
        val obj: ContentPartnershipWrapper = parent

        /**
         * Exit the builder and get the complete data object
         *
         * @return the complete object
         */
        fun exit(): ContentPartnershipWrapper
        {
            obj.validate()
            return obj
        }

        /**
         * Set Method for the property DisneyLegal.
         *
         * @param value to set
         * @return this
         */
        fun setDisneyLegal(value: DisneyLegalWrapper): Builder
        {
            obj.disneyLegal = value
            return this
        }
    }

    /**
     * For a Mapifyable interface we use a Mapper to allow instance creation from and to Map.
     */
    class Mapper: IMapifyable<ContentPartnershipWrapper>
    {
        /**
         * From a Map result an instance of the class.
         *
         * @param map the raw data
         * @return a new Instance
         */
        override fun fromMap(map: Map<String, Any>): ContentPartnershipWrapper
        {
            // The map is copied first, so the wrapper never writes into the map passed in.
            return create(map.toMutableMap())
        }

        /**
         * From the Instance get a Map of the raw data
         *
         * @param obj the entity to map
         * @return Map will be filled
         */
        override fun toMap(obj: ContentPartnershipWrapper): MutableMap<String, Any>
        {
            return obj.toMap()
        }
    }

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any>
    {
        val newDoc = HashMap<String, Any>()
        newDoc.putAll(doc)
        return newDoc
    }

    /**
     * @return the DisneyLegal
     */
    override var disneyLegal: DisneyLegalWrapper?
        get()
        {
            val map = mDoc
            // This map is always empty, so the fallback yields null. Defaults reach mDoc only
            // through addDefaults in rebind.
            val defaultMap = mutableMapOf<String, Any>()
            // stored value first, default value otherwise
            val safeValue = map[DISNEY_LEGAL] ?: defaultMap[DISNEY_LEGAL]
            var value: DisneyLegalWrapper? = null
            if (safeValue != null)
            {
                try
                {
                    // A stored value that is not a map makes the cast throw. The error goes to
                    // PersistenceConfig.onTypeConversionError and the getter returns null instead
                    // of throwing.
                    @Suppress("UNCHECKED_CAST")
                    value = DisneyLegalWrapper.fromMap(safeValue as MutableMap<String, Any>)
                } catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(
                        e,
                        DISNEY_LEGAL,
                        safeValue,
                        DisneyLegalWrapper::class))
                }

            }
            return value
        }
        /**
         * @param value to set
         */
        set(value)
        {
            // The setter stores the map form, so toMap and persistence see plain maps only.
            mDoc[DISNEY_LEGAL] = DisneyLegalWrapper.toMap(value)
        }

    // Because of this order, document values override defaults and constants override document
    // values. rebind also discards everything previously held in mDoc.
    fun rebind(doc: Map<String, Any>)
    {
        // first the defaults
        mDoc = LinkedHashMap()
        addDefaults(mDoc)
        // then the real values.
        mDoc.putAll(doc)
        // lastly the constants
        addConstants(mDoc)
    }

    // This merges into the current mDoc without reapplying defaults or constants. Keys absent from
    // map keep their old values.
    override fun setAll(map: Map<String, Any>)
    {
        mDoc.putAll(map)
    }

    override fun validate()
    {
    }

    override fun toMap(): MutableMap<String, Any>
    {
        return Companion.toMap(this)
    }
}
