/*
 * Wraps a customer request as a mutable string-keyed map and exposes its fields as typed
 * properties. Each property getter and setter reads or writes the backing map under a fixed key.
 * Values pass through the registry's type conversion for the target class, while permissions go
 * through PermissionWrapper's map conversion instead. Construction first normalises the incoming
 * map with ensureTypes, and rebind then copies the result into the backing map. The companion
 * converts single maps and lists to and from wrappers, Builder chains setters on an existing
 * instance, and Mapper adapts the same conversions to the MapMapper interface.
 */
package com.zalrelio.crm.model.customer

import kotlin.reflect.KClass
import v0.ConverterRegistry
import v0.DocumentEntity
import v0.TypeConversion
import w0.MapMapper

class CustomerRequestWrapper : CustomerRequest, DocumentEntity, ICustomerRequest {
    /**
     * Backing document, replaced wholesale by rebind. It can hold null values after a property is
     * set to null, and toMap later drops those entries.
     */
    private var mDoc: MutableMap<String, Any?> =
        mutableMapOf()

    /**
     * Known fields are normalised before copying, so the stored map already holds converted
     * values. The caller's map is not modified because both ensureTypes and rebind copy into new
     * maps.
     */
    constructor(doc: Map<String, @JvmSuppressWildcards Any>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Delegates with an empty map, so ensureTypes finds no known keys and the backing map starts
     * empty.
     */
    constructor() : this(mutableMapOf())

    /**
     * Returns a Builder over this same instance, not a copy, so chained setters change this
     * wrapper.
     */
    fun builder(): Builder = Builder(this)

    override fun toMap(): MutableMap<String, Any> = toMap(this)

    // Applies the registered type conversion for the given class, if any
    @Suppress("UNCHECKED_CAST")
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // The lookup is by exact KClass, and with no entry the value is returned as is. Because
        // the cast to T is unchecked and erased, a type mismatch only surfaces where the caller
        // uses the result.
        val d = ConverterRegistry.instance.get().typeConversions[clazz] as TypeConversion? ?: return value as T
        return d.read(value) as T?
    }

    /**
     * Mirror of read for the stored direction. The setters and ensureTypes call it before putting
     * a value into the map, and with no registered conversion the value passes through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val d = ConverterRegistry.instance.get().typeConversions[clazz] as TypeConversion? ?: return value as T
        return d.write(value) as T?
    }

    /**
     * Discards the previous document rather than merging, so keys absent from doc disappear. The
     * map itself is new, but nested lists or maps are shared with the caller.
     */
    fun rebind(doc: Map<String, Any>) {
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        // Both hooks run after the caller's entries are copied; in this class they return Unit
        // without touching the map.
        addDefaults(mDoc)

        addConstants(mDoc)
    }

    /**
     * An absent key gives null without calling read. A present key goes through read and must end
     * up a String, otherwise the cast throws ClassCastException. Setting null stores a null entry,
     * so containsKey stays true afterwards.
     */
    override var addressline1: String?
        get() =
            if (mDoc.containsKey("addressline1")) read(
                mDoc["addressline1"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["addressline1"] = write(newValue, String::class) as Any?
        }

    override var addressline2: String?
        get() =
            if (mDoc.containsKey("addressline2")) read(
                mDoc["addressline2"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["addressline2"] = write(newValue, String::class) as Any?
        }

    override var birthdate: String?
        get() =
            if (mDoc.containsKey("birthdate")) read(
                mDoc["birthdate"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["birthdate"] = write(newValue, String::class) as Any?
        }

    override var city: String?
        get() =
            if (mDoc.containsKey("city")) read(
                mDoc["city"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["city"] = write(newValue, String::class) as Any?
        }

    override var country: String?
        get() =
            if (mDoc.containsKey("country")) read(
                mDoc["country"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["country"] = write(newValue, String::class) as Any?
        }

    override var householdsize: String?
        get() =
            if (mDoc.containsKey("householdsize")) read(
                mDoc["householdsize"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["householdsize"] = write(newValue, String::class) as Any?
        }

    override var mobilephone: String?
        get() =
            if (mDoc.containsKey("mobilephone")) read(
                mDoc["mobilephone"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["mobilephone"] = write(newValue, String::class) as Any?
        }

    /**
     * The cast to MutableList<String> is unchecked, so element types are not verified when the
     * list is read here.
     */
    @Suppress("UNCHECKED_CAST")
    override var nutrition: MutableList<String>?
        get() =
            if (mDoc.containsKey("nutrition")) read(
                mDoc["nutrition"],
                String::class
            ) as MutableList<String>? else null
        set(newValue) {
            mDoc["nutrition"] = write(newValue, String::class) as Any?
        }

    @Suppress("UNCHECKED_CAST")
    override var permissions: List<PermissionWrapper>?
        get() =
            if (mDoc.containsKey("permissions"))
                /**
                 * Bypasses the registry. The cast checks only that the stored value is a List,
                 * since element types are erased, and PermissionWrapper.fromMap turns the maps
                 * into wrappers.
                 */
                PermissionWrapper.fromMap(mDoc["permissions"] as List<MutableMap<String, Any?>>)
            else null
        set(newValue) {
            // Stores PermissionWrapper's map form, which is the list-of-maps shape the getter
            // casts back.
            mDoc["permissions"] = PermissionWrapper.toMap(newValue) as Any?
        }

    override var postalcode: String?
        get() =
            if (mDoc.containsKey("postalcode")) read(
                mDoc["postalcode"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["postalcode"] = write(newValue, String::class) as Any?
        }

    override var preferredStore: String?
        get() =
            if (mDoc.containsKey("preferredStore")) read(
                mDoc["preferredStore"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["preferredStore"] = write(newValue, String::class) as Any?
        }

    override var registrationChannel: String?
        get() =
            if (mDoc.containsKey("registrationChannel")) read(
                mDoc["registrationChannel"],
                String::class
            ) as String? else null
        set(newValue) {
            mDoc["registrationChannel"] = write(newValue, String::class) as Any?
        }

    // Converts the known fields of the document to their stored representation
    @Suppress("UNCHECKED_CAST")
    fun ensureTypes(doc: Map<String, Any>): Map<String, Any> {
        val docResult: MutableMap<String, Any> = HashMap()
        docResult.putAll(doc)
        var changed: Any? = write(doc[MOBILEPHONE], String::class)
        if (null != changed)
            docResult[MOBILEPHONE] = changed
        changed = write(doc[BIRTHDATE], String::class)
        if (null != changed)
            docResult[BIRTHDATE] = changed
        changed = write(doc[ADDRESSLINE1], String::class)
        if (null != changed)
            docResult[ADDRESSLINE1] = changed
        changed = write(doc[ADDRESSLINE2], String::class)
        if (null != changed)
            docResult[ADDRESSLINE2] = changed
        changed = write(doc[CITY], String::class)
        if (null != changed)
            docResult[CITY] = changed
        changed = write(doc[POSTALCODE], String::class)
        if (null != changed)
            docResult[POSTALCODE] = changed
        changed = write(doc[PERMISSIONS], String::class)
        if (null != changed)
            docResult[PERMISSIONS] = changed
        changed = write(doc[COUNTRY], String::class)
        if (null != changed)
            docResult[COUNTRY] = changed
        changed = write(doc[REGISTRATION_CHANNEL], String::class)
        if (null != changed)
            docResult[REGISTRATION_CHANNEL] = changed
        changed = write(doc[HOUSEHOLDSIZE], String::class)
        if (null != changed)
            docResult[HOUSEHOLDSIZE] = changed
        changed = write(doc[NUTRITION], String::class)
        if (null != changed)
            docResult[NUTRITION] = changed
        changed = write(doc[PREFERRED_STORE], String::class)
        if (null != changed)
            docResult[PREFERRED_STORE] = changed

        return docResult
    }

    private fun addConstants(map: MutableMap<String, Any?>) = Unit

    private fun addDefaults(map: MutableMap<String, Any?>) = Unit

    companion object {
        /**
         * Keys in the backing map; each equals its property name and the matching ICustomerRequest
         * constant.
         */
        const val MOBILEPHONE =
            "mobilephone"

        const val BIRTHDATE =
            "birthdate"

        const val ADDRESSLINE1 =
            "addressline1"

        const val ADDRESSLINE2 =
            "addressline2"

        const val CITY =
            "city"

        const val POSTALCODE =
            "postalcode"

        const val PERMISSIONS =
            "permissions"

        const val COUNTRY =
            "country"

        const val REGISTRATION_CHANNEL =
            "registrationChannel"

        const val HOUSEHOLDSIZE =
            "householdsize"

        const val NUTRITION =
            "nutrition"

        const val PREFERRED_STORE =
            "preferredStore"

        @JvmStatic
        fun create(doc: Map<String, @JvmSuppressWildcards Any>): CustomerRequestWrapper =
            CustomerRequestWrapper(doc)

        @JvmStatic
        fun create(): CustomerRequestWrapper =
            CustomerRequestWrapper(HashMap<String, Any>())

        /**
         * A null map gives null rather than an empty wrapper.
         */
        @JvmStatic
        fun fromMap(map: Map<String, @JvmSuppressWildcards Any>?): CustomerRequestWrapper? =
            if (map == null) null else
                CustomerRequestWrapper(map)

        /**
         * Builds a fresh map on each call and skips null-valued entries, so a field set to null is
         * absent from the result. A null wrapper gives an empty map, and edits to the result do
         * not reach the wrapper's top-level entries.
         */
        @JvmStatic
        fun toMap(wrapper: CustomerRequestWrapper?): MutableMap<String, Any> =
            if (wrapper == null) mutableMapOf<String, Any>() else {
                mutableMapOf<String, Any>().apply {
                    wrapper.mDoc.forEach {
                        if (it.value != null) {
                            put(it.key, it.value!!)
                        }
                    }
                }
            }

        /**
         * Keeps input order, one wrapper per map. Null input gives null, whereas toMap of a null
         * list gives an empty list.
         */
        @JvmStatic
        fun fromMap(list: List<Map<String, @JvmSuppressWildcards Any>>?): List<CustomerRequestWrapper>? =
            if (list == null) null else list.fold(
                mutableListOf<CustomerRequestWrapper>(),
                { result, item ->
                    result.add(CustomerRequestWrapper(item))
                    result
                })

        /**
         * Each element's map is copied again into its own new map, so the result maps are
         * independent of each other and of the wrappers at the top level.
         */
        @JvmStatic
        fun toMap(list: List<CustomerRequestWrapper>?): List<MutableMap<String, Any>> =
            if (list == null) emptyList<MutableMap<String, Any>>() else list.fold(
                mutableListOf<MutableMap<String, Any>>(),
                { result, item ->
                    result.add(mutableMapOf<String, Any>().apply {
                        putAll(toMap(item))
                    })
                    result
                })
    }

    /**
     * Holds the given instance rather than a copy. Every setter goes through the property setter,
     * so the same write conversion applies, and exit returns that same instance.
     */
    class Builder(val obj: CustomerRequestWrapper) {
        fun exit(): CustomerRequestWrapper = obj

        /**
         * Parameters are non-null, so the builder cannot clear a field; assign null to the
         * property directly for that.
         */
        fun setAddressline1(newValue: String): Builder {
            obj.addressline1 = newValue
            return this
        }

        fun setAddressline2(newValue: String): Builder {
            obj.addressline2 = newValue
            return this
        }

        fun setBirthdate(newValue: String): Builder {
            obj.birthdate = newValue
            return this
        }

        fun setCity(newValue: String): Builder {
            obj.city = newValue
            return this
        }

        fun setCountry(newValue: String): Builder {
            obj.country = newValue
            return this
        }

        fun setHouseholdsize(newValue: String): Builder {
            obj.householdsize = newValue
            return this
        }

        fun setMobilephone(newValue: String): Builder {
            obj.mobilephone = newValue
            return this
        }

        fun setNutrition(newValue: MutableList<String>): Builder {
            obj.nutrition = newValue
            return this
        }

        fun setPermissions(newValue: List<PermissionWrapper>): Builder {
            obj.permissions = newValue
            return this
        }

        fun setPostalcode(newValue: String): Builder {
            obj.postalcode = newValue
            return this
        }

        fun setPreferredStore(newValue: String): Builder {
            obj.preferredStore = newValue
            return this
        }

        fun setRegistrationChannel(newValue: String): Builder {
            obj.registrationChannel = newValue
            return this
        }
    }

    /**
     * fromMap copies the input with toMutableMap and then runs the normal construction path,
     * including ensureTypes. toMap matches the companion toMap and drops null values.
     */
    class Mapper : MapMapper<CustomerRequestWrapper> {
        override fun fromMap(map: Map<String, Any>): CustomerRequestWrapper =
            create(map.toMutableMap())

        override fun toMap(obj: CustomerRequestWrapper): MutableMap<String, Any> =
            obj.toMap()
    }

}
