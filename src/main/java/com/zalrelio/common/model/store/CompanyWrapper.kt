/*
 * Wraps a string-keyed map as a Company whose ten String properties read and write entries of that
 * map under the key constants in the companion object. Any incoming map is copied into a fresh
 * internal map by ensureTypes and then rebind, so later changes to the caller's map never reach
 * the wrapper. Getters return a value only when it is a String and report other types to
 * PersistenceConfig, while setters store values, null included, as they are. The Builder chains
 * setters on one shared instance, and toMap, the companion and Mapper turn the internal map back
 * into a copy without null entries.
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
 * The Mapper class named here converts instances to and from plain maps through the companion's
 * create and toMap.
 */
@Mapifyable(CompanyWrapper.Mapper::class)
class CompanyWrapper(
    doc: Map<String, Any?>
) : Company(),
    MapSupport,
    ICompany,
    MandatoryCheck {
    /**
     * Sole backing store for every property; rebind replaces it with a new map, while setAll and
     * the setters change it in place.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    init {
        // Both steps copy the input, so a read-only map passed in still yields a mutable,
        // independent backing map.
        rebind(ensureTypes(doc))
    }

    constructor() : this(
        mutableMapOf()
    )

    /**
     * Every setter writes through the property setter of the same wrapped object, so the Builder
     * holds no state of its own.
     */
    class Builder(
        val obj: CompanyWrapper
    ) {
        // Runs validate before handing back the same instance the Builder was created with, not a
        // copy.
        fun exit(): CompanyWrapper {
            obj.validate()
            return obj
        }

        fun setName(
            value: String
        ) = apply {
            obj.name = value
        }

        fun setStreet(
            value: String
        ) = apply {
            obj.street = value
        }

        fun setZip(
            value: String
        ) = apply {
            obj.zip = value
        }

        fun setCity(
            value: String
        ) = apply {
            obj.city = value
        }

        fun setCompanyIdent(
            value: String
        ) = apply {
            obj.companyIdent = value
        }

        fun setJurisdiction(
            value: String
        ) = apply {
            obj.jurisdiction = value
        }

        fun setOffice(
            value: String
        ) = apply {
            obj.office = value
        }

        fun setCommercialRegister(
            value: String
        ) = apply {
            obj.commercialRegister = value
        }

        fun setManagingDirectors(
            value: String
        ) = apply {
            obj.managingDirectors = value
        }

        fun setVat(
            value: String
        ) = apply {
            obj.vat = value
        }
    }

    /**
     * Each key constant equals its property name, and the getters, setters and maps all use these
     * exact strings.
     */
    companion object : WrapperCompanion<CompanyWrapper>() {
        const val NAME = "name"
        const val STREET = "street"
        const val ZIP = "zip"
        const val CITY = "city"
        const val COMPANY_IDENT = "companyIdent"
        const val JURISDICTION = "jurisdiction"
        const val OFFICE = "office"
        const val COMMERCIAL_REGISTER = "commercialRegister"
        const val MANAGING_DIRECTORS = "managingDirectors"
        const val VAT = "vat"

        @JvmStatic
        override fun create(doc: Map<String, Any?>): CompanyWrapper = CompanyWrapper(doc)

        @JvmStatic
        override fun create() = CompanyWrapper(HashMap())

        /**
         * Copies the backing map without its null values, so a name of "A" with vat set to null
         * yields only name="A"; a null obj gives an empty map.
         */
        @JvmStatic
        override fun toMap(obj: CompanyWrapper?) = obj?.mDoc?.filterValues { it != null }?.toMap() ?: mutableMapOf()
    }

    fun builder() = Builder(this)

    /**
     * Copies every entry unchanged into a new HashMap; no value is converted here, so type
     * mismatches only show up later in the getters.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> = HashMap<String, Any?>()
        .apply { putAll(doc) }

    /**
     * The defaults map is empty, so this loop writes nothing into doc.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) = mapOf<String, Any?>()
        .filterValues { it != null }
        .forEach { (k, v) ->
            doc[k] = v
        }

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    /**
     * Replaces the whole state: keys missing from doc are gone afterwards, unlike setAll, which
     * only adds or overwrites.
     */
    fun rebind(
        doc: Map<String, Any?>
    ): Unit {
        // Defaults go in first so that entries from doc win when the same key appears in both.
        mDoc = mutableMapOf<String, Any?>()
            .also { addDefaults(it) }
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * Merges into the existing backing map without clearing it; a null value in map is stored as a
     * null entry.
     */
    override fun setAll(
        map: Map<String, Any?>
    ) {
        mDoc.putAll(map)
    }

    // Each getter falls back to the (empty) defaults and reports values of the wrong type to PersistenceConfig.
    override var name: String?
        get() {
        // The fallback reads from a freshly made empty map, so a missing or null key always ends
        // up as null here.
        val value = mDoc[NAME] ?: mutableMapOf<String, Any?>()[NAME]
        if (value != null) {
            try {
                // An unchecked cast to String: any other stored type, such as a zip kept as the
                // Int 12345, throws and goes to the catch block.
                return value as String
            } catch (e: Exception) {
                // After the mismatch is reported, control falls through and the getter returns
                // null, unless the error handler itself throws.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME, value, String::class))
            }
        }
        return null
    }
        set(value) {
        // Assigning null keeps the key with a null value; toMap drops such entries, but
        // containsKey on the backing map would still see it.
        mDoc[NAME] = value
    }


    override var street: String?
        get() {
        val value = mDoc[STREET] ?: mutableMapOf<String, Any?>()[STREET]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STREET, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc[STREET] = value
    }


    override var zip: String?
        get() {
        val value = mDoc[ZIP] ?: mutableMapOf<String, Any?>()[ZIP]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ZIP, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc[ZIP] = value
    }


    override var city: String?
        get() {
        val value = mDoc[CITY] ?: mutableMapOf<String, Any?>()[CITY]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CITY, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc[CITY] = value
    }


    override var companyIdent: String?
        get() {
        val value = mDoc[COMPANY_IDENT] ?: mutableMapOf<String, Any?>()[COMPANY_IDENT]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COMPANY_IDENT, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc[COMPANY_IDENT] = value
    }


    override var jurisdiction: String?
        get() {
        val value = mDoc[JURISDICTION] ?: mutableMapOf<String, Any?>()[JURISDICTION]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, JURISDICTION, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc[JURISDICTION] = value
    }


    override var office: String?
        get() {
        val value = mDoc[OFFICE] ?: mutableMapOf<String, Any?>()[OFFICE]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OFFICE, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc[OFFICE] = value
    }


    override var commercialRegister: String?
        get() {
        val value = mDoc[COMMERCIAL_REGISTER] ?: mutableMapOf<String, Any?>()[COMMERCIAL_REGISTER]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COMMERCIAL_REGISTER, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc[COMMERCIAL_REGISTER] = value
    }


    override var managingDirectors: String?
        get() {
        val value = mDoc[MANAGING_DIRECTORS] ?: mutableMapOf<String, Any?>()[MANAGING_DIRECTORS]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, MANAGING_DIRECTORS, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc[MANAGING_DIRECTORS] = value
    }


    /**
     * Works the same way as the nine getters above: it returns the stored String, or null when the
     * key is missing, null or of another type.
     */
    override var vat: String?
        get() {
        val value = mDoc[VAT] ?: mutableMapOf<String, Any?>()[VAT]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, VAT, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc[VAT] = value
    }


    override fun validate() {
    }

    /**
     * Routes through the companion so the instance form and the static form always return the same
     * filtered copy.
     */
    override fun toMap() = CompanyWrapper.toMap(this)

    /**
     * Lets map-based code convert instances to and from plain maps through the companion's toMap
     * and create.
     */
    class Mapper : IMapifyable<CompanyWrapper> {
        override fun toMap(
            obj: CompanyWrapper
        ) = obj.toMap()

        // The map is copied before create runs, and the constructor copies it again, so the
        // wrapper never shares the caller's map.
        override fun fromMap(
            map: Map<String, Any>
        ) = CompanyWrapper.create(map.toMap())
    }
}
