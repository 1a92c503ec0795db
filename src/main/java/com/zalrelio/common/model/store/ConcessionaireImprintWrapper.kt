/*
 * Wraps a string-keyed map as a record with fourteen nullable String properties, each read from
 * and written to the entry under a key constant in the companion. Every construction path (the
 * companion's create methods, the constructors and Mapper.fromMap) goes through rebind, which
 * replaces the internal map with a new one filled from the given document. Getters cast the stored
 * value on each read, and setters write straight into the map. toMap produces the outward form by
 * dropping null-valued entries. The Builder mutates the wrapped instance in place and hands it
 * back from exit after calling validate.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * The annotation names the nested Mapper as the converter between this type and its plain map
 * form.
 */
@Mapifyable(ConcessionaireImprintWrapper.Mapper::class)
class ConcessionaireImprintWrapper : ConcessionaireImprint, MapSupport, IConcessionaireImprint, MandatoryCheck {

    /**
     * Factory and conversion entry points for the wrapper. The key strings below are shared by the
     * getters, the setters and the map form, so changing one changes which stored entry that
     * property reads and writes.
     */
    companion object :
        WrapperCompanion<ConcessionaireImprintWrapper>() {
        @JvmField
        val NAME: String = "name"

        @JvmField
        val STREET: String = "street"

        @JvmField
        val ZIP_CODE: String = "zipCode"

        @JvmField
        val CITY: String = "city"

        @JvmField
        val CORPORATE_EMAIL: String = "corporateEmail"

        @JvmField
        val CORPORATE_PHONE: String = "corporatePhone"

        @JvmField
        val TAX_ID: String = "taxId"

        @JvmField
        val NAME_OF_REGISTER: String = "nameOfRegister"

        @JvmField
        val NUMBER_OF_REGISTER: String = "numberOfRegister"

        @JvmField
        val COUNTRY_OF_ACQUISITION: String = "countryOfAcquisition"

        @JvmField
        val SUPERVISION_INFO: String = "supervisionInfo"

        @JvmField
        val ORGANIZATION_NAME: String = "organizationName"

        @JvmField
        val REFERENCE_OF_REGULATIONS: String = "referenceOfRegulations"

        @JvmField
        val MORE_INFO: String = "moreInfo"

        /**
         * Starts from an empty HashMap, which the constructor copies again before binding.
         */
        @JvmStatic
        override fun create(): ConcessionaireImprintWrapper {
            return ConcessionaireImprintWrapper(hashMapOf())
        }

        /**
         * The passed map is not kept. The constructor copies its entries, so later changes to doc
         * do not reach the wrapper, and the wrapper's changes do not reach doc.
         */
        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): ConcessionaireImprintWrapper {
            return ConcessionaireImprintWrapper(doc)
        }

        /**
         * A null object maps to an empty map rather than to null, so callers always get a usable
         * map.
         */
        @JvmStatic
        override fun toMap(obj: ConcessionaireImprintWrapper?): Map<String, Any?> {
            if (obj == null) {
                return mutableMapOf()
            } else {
                // filterValues builds a new map, so a property set to null disappears from the
                // output. The caller cannot change mDoc through the returned map. Example: after
                // name = "A" and then street = null, the result holds only name.
                return  obj.mDoc.filterValues { it != null }
            }
        }
    }

    /**
     * Delegates to the map constructor with an empty map, giving the same state as create().
     */
    constructor() : this(mutableMapOf())

    /**
     * The property initializer of mDoc runs before this body. rebind then replaces that
     * placeholder with the bound document.
     */
    constructor(doc: MutableMap<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * The single backing store for every property. It is reassigned by rebind, mutated by setters
     * and setAll, and read by getters and toMap.
     */
    private var mDoc: MutableMap<String, Any?>  = mutableMapOf()

    /**
     * Returns a fresh HashMap holding the same entries, so the result never aliases the caller's
     * map. The values are copied by reference and are not converted to the property types here.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val result = HashMap<String, Any?>()
        result.putAll(doc)
        return result
    }

    /**
     * Rebuilds the state from scratch: anything previously held in mDoc is discarded, not merged.
     */
    fun rebind(doc:Map<String, Any?>) {

        mDoc = mutableMapOf()

        // Defaults go in first so that any key present in doc overrides them in the next step.
        addDefaults(mDoc)

        // Entries from doc are taken as given, including keys with no matching property and values
        // of any type. Type problems only show up later, when a getter reads them.
        mDoc.putAll(doc)

        // Applied last, so a constant would win over both the defaults and the incoming document.
        addConstants(mDoc)
    }

    /**
     * Only non-null default values are copied in. The default map here has no entries, so nothing
     * is added.
     */
    private fun addDefaults(map:MutableMap<String, Any?>) {
        mapOf<String, Any?>()
            .filterValues { it != null }
            .forEach { map.put(it.key, it.value!!) }
    }

    private fun addConstants(map:MutableMap<String, Any?>) {}

    override fun validate() {}

    // A stored value of the wrong type is reported to PersistenceConfig and read as null.
    override var name: String?
        get() {
            // A missing key and a key holding null are treated alike. Both fall back to the
            // defaults lookup, which has no entries, so the value stays null.
            val value = mDoc[NAME] ?: mapOf<String, Any?>()[NAME]
            // Null short-circuits before the cast, so an absent property never triggers a
            // type-conversion report.
            if (value == null) {
                return null
            }
            // Example: if a map bound a number such as 42 under "name", the cast throws, the error
            // is reported with key "name", and the getter returns null. The stored value itself
            // stays unchanged.
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME, value, String::class))
                null
            }
        }
        set(value) {
            // Assigning null keeps the key in mDoc with a null value. toMap later drops it, and
            // the getter reads it as absent.
            mDoc[NAME] = value
        }

    override var street: String?
        get() {
            val value = mDoc[STREET] ?: mapOf<String, Any?>()[STREET]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STREET, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[STREET] = value
        }

    /**
     * The cast is strict. A numeric zip code stored by an external map is not turned into text. It
     * is reported and read as null.
     */
    override var zipCode: String?
        get() {
            val value = mDoc[ZIP_CODE] ?: mapOf<String, Any?>()[ZIP_CODE]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ZIP_CODE, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[ZIP_CODE] = value
        }

    override var city: String?
        get() {
            val value = mDoc[CITY] ?: mapOf<String, Any?>()[CITY]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CITY, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[CITY] = value
        }

    override var corporateEmail: String?
        get() {
            val value = mDoc[CORPORATE_EMAIL] ?: mapOf<String, Any?>()[CORPORATE_EMAIL]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CORPORATE_EMAIL, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[CORPORATE_EMAIL] = value
        }

    override var corporatePhone: String?
        get() {
            val value = mDoc[CORPORATE_PHONE] ?: mapOf<String, Any?>()[CORPORATE_PHONE]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CORPORATE_PHONE, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[CORPORATE_PHONE] = value
        }

    override var taxId: String?
        get() {
            val value = mDoc[TAX_ID] ?: mapOf<String, Any?>()[TAX_ID]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TAX_ID, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[TAX_ID] = value
        }

    override var nameOfRegister: String?
        get() {
            val value = mDoc[NAME_OF_REGISTER] ?: mapOf<String, Any?>()[NAME_OF_REGISTER]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME_OF_REGISTER, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[NAME_OF_REGISTER] = value
        }

    override var numberOfRegister: String?
        get() {
            val value = mDoc[NUMBER_OF_REGISTER] ?: mapOf<String, Any?>()[NUMBER_OF_REGISTER]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NUMBER_OF_REGISTER, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[NUMBER_OF_REGISTER] = value
        }

    override var countryOfAcquisition: String?
        get() {
            val value = mDoc[COUNTRY_OF_ACQUISITION] ?: mapOf<String, Any?>()[COUNTRY_OF_ACQUISITION]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUNTRY_OF_ACQUISITION, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[COUNTRY_OF_ACQUISITION] = value
        }

    override var supervisionInfo: String?
        get() {
            val value = mDoc[SUPERVISION_INFO] ?: mapOf<String, Any?>()[SUPERVISION_INFO]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SUPERVISION_INFO, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[SUPERVISION_INFO] = value
        }

    override var organizationName: String?
        get() {
            val value = mDoc[ORGANIZATION_NAME] ?: mapOf<String, Any?>()[ORGANIZATION_NAME]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORGANIZATION_NAME, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[ORGANIZATION_NAME] = value
        }

    override var referenceOfRegulations: String?
        get() {
            val value = mDoc[REFERENCE_OF_REGULATIONS] ?: mapOf<String, Any?>()[REFERENCE_OF_REGULATIONS]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, REFERENCE_OF_REGULATIONS, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[REFERENCE_OF_REGULATIONS] = value
        }

    override var moreInfo: String?
        get() {
            val value = mDoc[MORE_INFO] ?: mapOf<String, Any?>()[MORE_INFO]
            if (value == null) {
                return null
            }
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, MORE_INFO, value, String::class))
                null
            }
        }
        set(value) {
            mDoc[MORE_INFO] = value
        }

    /**
     * Merges directly into the current map, overwriting equal keys. Unlike rebind, it keeps
     * existing entries and does not reapply defaults or constants.
     */
    override fun setAll(map:Map<String, Any?>) {
        mDoc.putAll(map)
    }

    /**
     * Delegates to the companion so that instance and static conversion share the same
     * null-dropping rule.
     */
    override fun toMap(): Map<String, Any?> {
        return ConcessionaireImprintWrapper.toMap(this)
    }

    /**
     * The builder wraps this very instance, not a copy, so each setter call changes this object
     * immediately.
     */
    fun builder(): Builder {
        return Builder((this))
    }

    /**
     * Fluent setters that each assign one property and return the same builder, so calls can be
     * chained in any order. A key set twice keeps the last value.
     */
    class Builder(
        val obj: ConcessionaireImprintWrapper,
    ) {
        /**
         * validate runs only here. Setter calls made directly on the wrapper, or through setAll,
         * do not trigger it.
         */
        fun exit(): ConcessionaireImprintWrapper {
            obj.validate()
            return obj
        }

        /**
         * The parameter is non-null String, so a property cannot be cleared through the builder.
         * Clearing needs the property setter with null.
         */
        fun setCity(value: String): Builder {
            obj.city = value

            return this
        }

        fun setCorporateEmail(value: String): Builder {
            obj.corporateEmail = value

            return this
        }

        fun setCorporatePhone(value: String): Builder {
            obj.corporatePhone = value

            return this
        }

        fun setCountryOfAcquisition(value: String): Builder {
            obj.countryOfAcquisition = value

            return this
        }

        fun setMoreInfo(value: String): Builder {
            obj.moreInfo = value

            return this
        }

        fun setName(value: String): Builder {
            obj.name = value

            return this
        }

        fun setNameOfRegister(value: String): Builder {
            obj.nameOfRegister = value

            return this
        }

        fun setNumberOfRegister(value: String): Builder {
            obj.numberOfRegister = value

            return this
        }

        fun setOrganizationName(value: String): Builder {
            obj.organizationName = value

            return this
        }

        fun setReferenceOfRegulations(value: String): Builder {
            obj.referenceOfRegulations = value

            return this
        }

        fun setStreet(value: String): Builder {
            obj.street = value

            return this
        }

        fun setSupervisionInfo(value: String): Builder {
            obj.supervisionInfo = value

            return this
        }

        fun setTaxId(value: String): Builder {
            obj.taxId = value

            return this
        }

        fun setZipCode(value: String): Builder {
            obj.zipCode = value

            return this
        }
    }

    /**
     * Converts between the wrapper and its map form for the framework's mapify support.
     */
    class Mapper : IMapifyable<ConcessionaireImprintWrapper> {
        /**
         * Same output as the wrapper's own toMap, with null-valued entries omitted.
         */
        override fun toMap(obj: ConcessionaireImprintWrapper): Map<String, Any?>{
            return obj.toMap()
        }

        /**
         * toMutableMap makes one copy and the constructor makes another. Changes to the returned
         * wrapper never reach the input map.
         */
        override fun fromMap(map: Map<String, Any?>): ConcessionaireImprintWrapper {
            return ConcessionaireImprintWrapper.create(map.toMutableMap())
        }
    }
}
