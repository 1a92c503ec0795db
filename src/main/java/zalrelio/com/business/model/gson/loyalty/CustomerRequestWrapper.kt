/*
 * Wraps a string-keyed map as a customer request whose properties each read and write one entry of
 * that map. Setters store a value after the write side of any type conversion registered in
 * PersistenceConfig's context, and getters return it after the read side. Both constructors and
 * Mapper.fromMap pass the incoming document through filterKnownKeys and then initialize, which
 * replaces the whole backing map. toMap and Mapper.toMap return the stored, written form with null
 * entries dropped.
 */
package zalrelio.com.business.model.gson.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import java.util.HashMap
import kotlin.reflect.KClass

class CustomerRequestWrapper : CustomerRequest, MapSupport, ICustomerRequest {
    /**
     * Backing store keyed by the companion's key constants. It holds values in their written form,
     * and it can hold keys that no property maps to, because filterKnownKeys keeps every entry of
     * the document.
     */
    private var values: MutableMap<String, Any?> = mutableMapOf()

    // Applies the read side of the registered type conversion for the class, if there is one.
    fun <T> readValue(value: Any?, clazz: KClass<*>): T? {
        // The conversion is looked up on every call, so a conversion registered later also applies
        // to values already stored. The cast is unchecked, so a value of another type passes
        // through here without error.
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.read(value) as T?
    }

    // Applies the write side of the registered type conversion for the class, if there is one.
    fun <T> writeValue(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.write(value) as T?
    }

    /**
     * Both an absent key and a key stored with null read as null. Assigning null still stores the
     * key, holding whatever the conversion writes for null, and toMap later drops that entry if
     * the value is null.
     */
    override var addressline1: String?
        get() = if (values.containsKey(addressline1Key)) {
            readValue(values[addressline1Key], String::class)
        } else {
            null
        }
        set(value) {
            values[addressline1Key] = writeValue(value, String::class)
        }

    override var addressline2: String?
        get() = if (values.containsKey(addressline2Key)) {
            readValue(values[addressline2Key], String::class)
        } else {
            null
        }
        set(value) {
            values[addressline2Key] = writeValue(value, String::class)
        }

    override var birthdate: String?
        get() = if (values.containsKey(birthdateKey)) {
            readValue(values[birthdateKey], String::class)
        } else {
            null
        }
        set(value) {
            values[birthdateKey] = writeValue(value, String::class)
        }

    override var city: String?
        get() = if (values.containsKey(cityKey)) {
            readValue(values[cityKey], String::class)
        } else {
            null
        }
        set(value) {
            values[cityKey] = writeValue(value, String::class)
        }

    override var country: String?
        get() = if (values.containsKey(countryKey)) {
            readValue(values[countryKey], String::class)
        } else {
            null
        }
        set(value) {
            values[countryKey] = writeValue(value, String::class)
        }

    override var householdsize: String?
        get() = if (values.containsKey(householdsizeKey)) {
            readValue(values[householdsizeKey], String::class)
        } else {
            null
        }
        set(value) {
            values[householdsizeKey] = writeValue(value, String::class)
        }

    override var mobilephone: String?
        get() = if (values.containsKey(mobilephoneKey)) {
            readValue(values[mobilephoneKey], String::class)
        } else {
            null
        }
        set(value) {
            values[mobilephoneKey] = writeValue(value, String::class)
        }

    override var nutrition: List<String>?
        get() = if (values.containsKey(nutritionKey)) {
            readValue(values[nutritionKey], String::class)
        } else {
            null
        }
        set(value) {
            values[nutritionKey] = writeValue(value, String::class)
        }

    /**
     * Kept as a list of maps. Each read passes the stored list to PermissionWrapper.fromMaps and
     * each write stores PermissionWrapper.toMaps of the new list, so this property skips the type
     * conversions used by the others.
     */
    override var permissions: List<PermissionWrapper>?
        get() = if (values.containsKey(permissionsKey)) {
            (values[permissionsKey] as List<MutableMap<String, Any?>>).let { PermissionWrapper.fromMaps(it) }
        } else {
            null
        }
        set(value) {
            values[permissionsKey] = PermissionWrapper.toMaps(value)
        }

    override var postalcode: String?
        get() = if (values.containsKey(postalcodeKey)) {
            readValue(values[postalcodeKey], String::class)
        } else {
            null
        }
        set(value) {
            values[postalcodeKey] = writeValue(value, String::class)
        }

    override var preferredStore: String?
        get() = if (values.containsKey(preferredStoreKey)) {
            readValue(values[preferredStoreKey], String::class)
        } else {
            null
        }
        set(value) {
            values[preferredStoreKey] = writeValue(value, String::class)
        }

    override var registrationChannel: String?
        get() = if (values.containsKey(registrationChannelKey)) {
            readValue(values[registrationChannelKey], String::class)
        } else {
            null
        }
        set(value) {
            values[registrationChannelKey] = writeValue(value, String::class)
        }

    /**
     * Adapts the wrapper to EntityMapper. fromMap goes through create and so through the same
     * filtering and copying as the constructor, and toMap gives the stored values without nulls.
     */
    class Mapper : EntityMapper<CustomerRequestWrapper> {
        override fun fromMap(map: Map<String, Any?>): CustomerRequestWrapper {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: CustomerRequestWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    class Builder {
        val obj: CustomerRequestWrapper = CustomerRequestWrapper()
    }

    /**
     * An empty document gives a wrapper whose properties all read as null, provided no conversion
     * turns null into a value.
     */
    constructor() : this(mutableMapOf())

    /**
     * filterKnownKeys builds a new HashMap and initialize copies it again, so later changes to
     * doc's entries do not reach the wrapper, though the value objects themselves are shared.
     */
    constructor(doc: MutableMap<String, Any?>) {
        initialize(filterKnownKeys(doc))
    }

    private fun normalizeValues(doc: MutableMap<String, Any?>) {}

    // Copies the document and replaces each known key's value with its written form.
    fun filterKnownKeys(doc: Map<String, Any?>): MutableMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            putAll(doc)

            (writeValue<Any>(doc[mobilephoneKey], String::class))?.let { put(mobilephoneKey, it) }
            (writeValue<Any>(doc[birthdateKey], String::class))?.let { put(birthdateKey, it) }
            (writeValue<Any>(doc[addressline1Key], String::class))?.let { put(addressline1Key, it) }
            (writeValue<Any>(doc[addressline2Key], String::class))?.let { put(addressline2Key, it) }
            (writeValue<Any>(doc[cityKey], String::class))?.let { put(cityKey, it) }
            (writeValue<Any>(doc[postalcodeKey], String::class))?.let { put(postalcodeKey, it) }
            (writeValue<Any>(doc[permissionsKey], String::class))?.let { put(permissionsKey, it) }
            (writeValue<Any>(doc[countryKey], String::class))?.let { put(countryKey, it) }
            (writeValue<Any>(doc[registrationChannelKey], String::class))?.let { put(registrationChannelKey, it) }
            (writeValue<Any>(doc[householdsizeKey], String::class))?.let { put(householdsizeKey, it) }
            (writeValue<Any>(doc[nutritionKey], String::class))?.let { put(nutritionKey, it) }
            (writeValue<Any>(doc[preferredStoreKey], String::class))?.let { put(preferredStoreKey, it) }
        }
    }

    private fun validateValues(doc: MutableMap<String, Any?>) {}

    /**
     * Discards all earlier values instead of merging, so calling it on an existing wrapper resets
     * every property to what doc holds. doc is taken as already in written form, and no conversion
     * is applied here.
     */
    fun initialize(doc: Map<String, Any?>) {
        values = mutableMapOf()
        values.putAll(doc)
        normalizeValues(values)
        validateValues(values)
    }

    /**
     * Delegates to the companion, whose version also accepts a null wrapper.
     */
    override fun toMap(): Map<String, Any?> = Companion.toMap(this)

    companion object {
        // Map key for each property. These repeat the strings of ICustomerRequest's constants, so
        // the two sets must be changed together.
        const val mobilephoneKey: String = "mobilephone"

        const val birthdateKey: String = "birthdate"

        const val addressline1Key: String = "addressline1"

        const val addressline2Key: String = "addressline2"

        const val cityKey: String = "city"

        const val postalcodeKey: String = "postalcode"

        const val permissionsKey: String = "permissions"

        const val countryKey: String = "country"

        const val registrationChannelKey: String = "registrationChannel"

        const val householdsizeKey: String = "householdsize"

        const val nutritionKey: String = "nutrition"

        const val preferredStoreKey: String = "preferredStore"

        // Used by Mapper.fromMap, and it goes through the filtering constructor, so doc is
        // converted and copied.
        fun create(doc: MutableMap<String, Any?>): CustomerRequestWrapper = CustomerRequestWrapper(doc)

        // Returns the stored values without the entries whose value is null.
        fun toMap(obj: CustomerRequestWrapper?): Map<String, Any?> {
            // A null wrapper gives an empty map, not null.
            if (obj == null) return mutableMapOf()
            val result = mutableMapOf<String, Any?>()

            // Example: values {city=A, country=null} gives {city=A}. Values come out in the
            // written form the setters stored, with no read conversion applied.
            obj.values.forEach {
                it.value?.let { v -> result[it.key] = v }
            }

            return result
        }
    }

}
