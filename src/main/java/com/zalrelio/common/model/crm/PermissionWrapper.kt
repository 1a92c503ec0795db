/*
 * Holds a Permission's status, type and terms-and-conditions version in a private string-keyed
 * map. Construction normalizes the input with ensureTypes, then rebind copies it into mDoc.
 * Getters and setters pass each value through read or write, which apply any conversion the
 * b_2.b.b() table registers for String. toMap exports the map without null entries.
 */
package com.zalrelio.common.model.crm

import f.a.c.a
import f.a.c.b_2
import f.a.c.d_2
import java.util.HashMap
import kotlin.reflect.KClass

class PermissionWrapper(doc : Map<String, Any?>) : Permission(), a, IPermission
{
    companion object {
        const val VERSION_OF_TERMS_AND_CONDITIONS = "versionOfTermsAndConditions"
        const val TYPE = "type"
        const val STATUS = "status"

        @JvmStatic
        fun fromMap(obj: Map<String, Any?>?) : PermissionWrapper? = if (obj == null) null else create(obj)

        @JvmStatic
        fun create(doc : Map<String, Any?>) = PermissionWrapper(doc)

        @JvmStatic
        fun create() = PermissionWrapper(HashMap())

        @JvmStatic
        fun fromMap(obj: List<Map<String, Any?>>?) = obj?.map(Companion::create)

        /**
         * Entries whose value is null are dropped, so a field set to null is absent from the
         * result; a null wrapper gives an empty map.
         */
        @JvmStatic
        fun toMap(obj: PermissionWrapper?) : Map<String, Any> = obj?.mDoc?.filterValues { it != null }?.mapValues { it.value!! } ?: mutableMapOf()

        @JvmStatic
        fun toMap(obj: List<PermissionWrapper>?) = obj?.map { mutableMapOf<String, Any>().apply { putAll(Companion.toMap(it)) } } ?: emptyList()
    }

    private var mDoc: MutableMap<String, Any?>

    init {
        mDoc = mutableMapOf()
        // mDoc is assigned first only so the property is initialized; rebind replaces it with a
        // fresh map built from the normalized input.
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf())

    fun builder() = Builder(this)

    // The setters write straight into parent, so exit returns that same instance, not a copy.
    class Builder(parent : PermissionWrapper) {
        val obj : PermissionWrapper = parent

        fun exit() = obj

        fun setStatus(value: String) = apply { obj.status = value }
        fun setType(value: String) = apply { obj.type = value }
        fun setVersionOfTermsAndConditions(value: String) = apply { obj.versionOfTermsAndConditions = value }
    }

    override fun getStatus(): String?
    {
        // A key that is present with a null value still goes through read, which returns null when
        // no conversion is registered.
        return if (mDoc.containsKey(STATUS)) read(mDoc[STATUS], String::class) else null
    }

    override fun setStatus(value: String?)
    {
        mDoc[STATUS] = write(value, String::class)
    }

    override fun getType(): String?
    {
        return if (mDoc.containsKey(TYPE)) read(mDoc[TYPE], String::class) else null
    }

    override fun setType(value: String?)
    {
        mDoc[TYPE] = write(value, String::class)
    }

    override fun getVersionOfTermsAndConditions(): String?
    {
        return if (mDoc.containsKey(VERSION_OF_TERMS_AND_CONDITIONS)) read(mDoc[VERSION_OF_TERMS_AND_CONDITIONS], String::class) else null
    }

    override fun setVersionOfTermsAndConditions(value: String?)
    {
        mDoc[VERSION_OF_TERMS_AND_CONDITIONS] = write(value, String::class)
    }

    // Applies the type conversion registered for clazz, if there is one
    fun <T> read(value: Any?, clazz: KClass<*>): T?
    {
        // The table is looked up on every call rather than cached.
        val conversion = b_2.b.b().typeConversions[clazz] as d_2?
        if (conversion == null) {
            return value as T?
        }
        return conversion.read(value) as T?
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T?
    {
        val conversion = b_2.b.b().typeConversions[clazz] as d_2?
        if (conversion == null) {
            return value as T?
        }
        return conversion.write(value) as T?
    }

    // Copies doc's entries into a new map, so later changes to the caller's map do not reach this
    // wrapper.
    fun rebind(doc : Map<String, Any?>)
    {
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {}

    private fun addConstants(map: MutableMap<String, Any?>) {}

    override fun toMap() : Map<String, Any> = toMap(this)

    class Mapper : f.a.c.e.a<PermissionWrapper> {
        override fun fromMap(map: Map<String, Any?>): PermissionWrapper = PermissionWrapper.create(map.toMutableMap())
        override fun toMap(obj: PermissionWrapper): Map<String, Any?> = obj.toMap()
    }

    fun ensureTypes(doc: Map<String, Any?>) : MutableMap<String, Any?> {
        val norm_doc = HashMap<String, Any?>()
        norm_doc.putAll(doc)
        // A non-null write result replaces the raw value, while a null result leaves the value
        // copied by putAll; for example, {status=null} keeps status mapped to null.
        write<Any>(doc[VERSION_OF_TERMS_AND_CONDITIONS], String::class)?.let { norm_doc[VERSION_OF_TERMS_AND_CONDITIONS] = it }
        write<Any>(doc[TYPE], String::class)?.let { norm_doc[TYPE] = it }
        write<Any>(doc[STATUS], String::class)?.let { norm_doc[STATUS] = it }
        return norm_doc
    }
}
