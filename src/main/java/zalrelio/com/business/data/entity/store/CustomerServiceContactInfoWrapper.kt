/*
 * Wraps a string-keyed map as a customer service contact record, keeping the map in mDoc and
 * reading or writing one key per accessor. Every value passes through read or write, which look up
 * a TypeConversion for the target class in the PersistenceConfig context and cast unchanged when
 * none is registered. Incoming maps are normalized by ensureTypes and then copied into a fresh
 * mDoc by rebind. The companion, the nested Mapper and toMap turn single maps or lists into
 * wrappers and back, dropping null-valued entries on the way out. Builder chains setters on an
 * existing instance.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class CustomerServiceContactInfoWrapper: CustomerServiceContactInfo, MapSupport, ICustomerServiceContactInfo {

    companion object {
        /**
         * These key strings equal those in ICustomerServiceContactInfo's companion; changing one
         * set without the other makes the two disagree on map keys.
         */
        const val SERVICE_EMAIL  = "serviceEmail"
        const val OPENING_HOURS_WORKDAYS  = "openingHoursWorkdays"
        const val OPENING_HOURS_SATURDAY  = "openingHoursSaturday"
        const val OPENING_HOURS_SUNDAY  = "openingHoursSunday"
        const val SERVICE_HOTLINE  = "serviceHotline"

        @JvmStatic
        fun create(): CustomerServiceContactInfoWrapper {
            return CustomerServiceContactInfoWrapper(mutableMapOf())
        }

        @JvmStatic
        fun create(doc: Map<String, Any?>): CustomerServiceContactInfoWrapper {
            return CustomerServiceContactInfoWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: List<Map<String, Any?>>?): List<CustomerServiceContactInfoWrapper>? {
            obj?.let {
                val result = mutableListOf<CustomerServiceContactInfoWrapper>()
                for (doc in it) {
                    result += CustomerServiceContactInfoWrapper(doc)
                }
                return result
            } ?: return null
        }

        @JvmStatic
        fun toMap(obj: List<CustomerServiceContactInfoWrapper>?): List<Map<String, Any?>> {
            if (obj == null) return emptyList()
            val result = mutableListOf<Map<String, Any?>>()
            for (customerServiceContactInfo in obj) {
                val aux = mutableMapOf<String, Any?>()
                aux.putAll(toMap(customerServiceContactInfo))
                result += aux
            }
            return result
        }

        @JvmStatic
        fun fromMap(obj: Map<String, Any?>?): CustomerServiceContactInfoWrapper? {
            return obj?.let {
                CustomerServiceContactInfoWrapper(it)
            }
        }

        @JvmStatic
        fun toMap(obj: CustomerServiceContactInfoWrapper?): MutableMap<String, Any?> {
            obj?.let {
                val result = mutableMapOf<String, Any?>()
                for ((k, v) in it.mDoc) {
                    v?.let {
                        result.put(k, it)
                    }
                }
                return result
            } ?: return mutableMapOf()
        }

    }

    class Mapper : EntityMapper<CustomerServiceContactInfoWrapper> {
        override fun fromMap(map: Map<String, Any?>): CustomerServiceContactInfoWrapper {
            // The input is copied with toMutableMap and then copied again by ensureTypes and
            // rebind, so later changes to the caller's map do not reach the wrapper.
            return CustomerServiceContactInfoWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: CustomerServiceContactInfoWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    override fun getServiceEmail(): String? {
        // A missing key gives null without consulting any converter. If a stored value is not a
        // String and no converter is registered, the call throws ClassCastException here, because
        // read's generic cast is unchecked.
        return if(mDoc.containsKey(SERVICE_EMAIL)) read(mDoc[SERVICE_EMAIL], String::class) else null
    }

    override fun setServiceEmail(value: String?) {
        // The result of write is stored even when it is null, so the key stays present with a null
        // value rather than being removed.
        mDoc.put(SERVICE_EMAIL, write<Any>(value, String::class))
    }

    override fun getOpeningHoursWorkdays(): String? {
        return if(mDoc.containsKey(OPENING_HOURS_WORKDAYS)) read(mDoc[OPENING_HOURS_WORKDAYS], String::class) else null
    }

    override fun setOpeningHoursWorkdays(value: String?) {
        mDoc.put(OPENING_HOURS_WORKDAYS, write<Any>(value, String::class))
    }

    override fun getOpeningHoursSaturday(): String? {
        return if(mDoc.containsKey(OPENING_HOURS_SATURDAY)) read(mDoc[OPENING_HOURS_SATURDAY], String::class) else null
    }

    override fun setOpeningHoursSaturday(value: String?) {
        mDoc.put(OPENING_HOURS_SATURDAY, write<Any>(value, String::class))
    }

    override fun getOpeningHoursSunday(): String? {
        return if(mDoc.containsKey(OPENING_HOURS_SUNDAY)) read(mDoc[OPENING_HOURS_SUNDAY], String::class) else null
    }

    override fun setOpeningHoursSunday(value: String?) {
        mDoc.put(OPENING_HOURS_SUNDAY, write<Any>(value, String::class))
    }

    override fun getServiceHotline(): ServiceHotlineWrapper? {
        // The stored value is cast to a mutable map before being handed to
        // ServiceHotlineWrapper.fromMap; a non-map value makes this throw.
        return if(mDoc.containsKey(SERVICE_HOTLINE)) ServiceHotlineWrapper.fromMap(mDoc[SERVICE_HOTLINE] as MutableMap<String, Any>?) else null
    }

    override fun setServiceHotline(value: ServiceHotlineWrapper?) {
        mDoc.put(SERVICE_HOTLINE, ServiceHotlineWrapper.toMap(value))
    }


    /**
     * Replaced as a whole by rebind; every accessor and toMap read this map.
     */
    private var mDoc: MutableMap<String,Any?> = mutableMapOf()
    /**
     * Returns a HashMap copy of doc in which each known key's value is replaced by its write
     * conversion. Unknown keys are kept as they are. When write yields null, the original value
     * from putAll stays. For example, {serviceEmail:"a", extra:1} keeps extra and replaces
     * serviceEmail with write("a", String). The hotline converts with ServiceHotlineWrapper as the
     * target class.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val ret = HashMap<String, Any?>().also { it.putAll(doc) }

        write<Any>(doc[SERVICE_EMAIL], String::class)?.let {
            ret.put(SERVICE_EMAIL, it)
        }

        write<Any>(doc[OPENING_HOURS_WORKDAYS], String::class)?.let {
            ret.put(OPENING_HOURS_WORKDAYS, it)
        }

        write<Any>(doc[OPENING_HOURS_SATURDAY], String::class)?.let {
            ret.put(OPENING_HOURS_SATURDAY, it)
        }

        write<Any>(doc[OPENING_HOURS_SUNDAY], String::class)?.let {
            ret.put(OPENING_HOURS_SUNDAY, it)
        }

        write<Any>(doc[SERVICE_HOTLINE], ServiceHotlineWrapper::class)?.let {
            ret.put(SERVICE_HOTLINE, it)
        }

        return ret
    }


    constructor() : this(mutableMapOf())

    /**
     * doc itself is never kept; only the normalized copy is bound.
     */
    constructor(doc: Map<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    /**
     * Unlike the constructor, this does not run ensureTypes, so values passed here are stored
     * unconverted.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    override fun toMap(): MutableMap<String, Any?> {
        return CustomerServiceContactInfoWrapper.toMap(this)
    }


    /**
     * Changes the wrapped instance in place, and exit returns that same object. The setters take
     * non-null values only, unlike the wrapper's own setters.
     */
    class Builder(val obj: CustomerServiceContactInfoWrapper) {
        fun exit() = obj
        fun setServiceEmail(value: String): Builder {
            obj.setServiceEmail(value)
            return this
        }
        fun setOpeningHoursWorkdays(value: String): Builder {
            obj.setOpeningHoursWorkdays(value)
            return this
        }
        fun setOpeningHoursSaturday(value: String): Builder {
            obj.setOpeningHoursSaturday(value)
            return this
        }
        fun setOpeningHoursSunday(value: String): Builder {
            obj.setOpeningHoursSunday(value)
            return this
        }
        fun setServiceHotline(value: ServiceHotlineWrapper): Builder {
            obj.setServiceHotline(value)
            return this
        }
    }
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Looks up the converter on every call, keyed by the target class; with no converter the value
     * comes back uncast in practice, because T is erased.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val tcLibrary = PersistenceConfig.getContext()
        val converter = tcLibrary.getTypeConversions()[clazz]
        return if (converter == null)
            value as T?
        else
            converter.write(value) as T?
    }

    /**
     * Mirrors write but calls the converter's read direction. Getters use it to turn stored values
     * back into typed results.
     */
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val tcLibrary = PersistenceConfig.getContext()
        val converter = tcLibrary.getTypeConversions()[clazz]
        return if (converter == null)
            value as T?
        else
            converter.read(value) as T?
    }
}
