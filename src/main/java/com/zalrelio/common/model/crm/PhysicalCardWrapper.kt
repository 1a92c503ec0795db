/*
 * Holds a physical card's extended card number in a private string-keyed map, using the same
 * pattern as the permission wrapper. ensureTypes normalizes the constructor input, rebind copies
 * it into mDoc, and the getter and setter convert through read and write using the String entry of
 * the b_2.b.b() conversion table. toMap and Mapper export the map with null values removed, and
 * Builder mutates the wrapped instance in place.
 */
package com.zalrelio.common.model.crm

import f.a.c.a
import f.a.c.b_2
import f.a.c.d_2
import java.util.HashMap
import kotlin.reflect.KClass

class PhysicalCardWrapper(doc : Map<String, Any?>) : PhysicalCard(), a, IPhysicalCard
{
    companion object {
        const val EXTENDED_CARDNUMBER = "extendedCardnumber"

        @JvmStatic
        fun fromMap(obj: Map<String, Any?>?) : PhysicalCardWrapper? = if (obj == null) null else create(obj)

        @JvmStatic
        fun create(doc : Map<String, Any?>) = PhysicalCardWrapper(doc)

        @JvmStatic
        fun create() = PhysicalCardWrapper(HashMap())

        @JvmStatic
        fun fromMap(obj: List<Map<String, Any?>>?) = obj?.map(Companion::create)

        /**
         * Null-valued entries are filtered out, so an extendedCardnumber explicitly set to null
         * does not appear; a null wrapper yields an empty mutable map.
         */
        @JvmStatic
        fun toMap(obj: PhysicalCardWrapper?) : Map<String, Any> = obj?.mDoc?.filterValues { it != null }?.mapValues { it.value!! } ?: mutableMapOf()

        @JvmStatic
        fun toMap(obj: List<PhysicalCardWrapper>?) = obj?.map { mutableMapOf<String, Any>().apply { putAll(Companion.toMap(it)) } } ?: emptyList()
    }

    private var mDoc: MutableMap<String, Any?>

    init {
        mDoc = mutableMapOf()
        // rebind discards the placeholder map assigned just above.
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf())

    fun builder() = Builder(this)

    class Builder(parent : PhysicalCardWrapper) {
        val obj : PhysicalCardWrapper = parent

        fun exit() = obj

        fun setExtendedCardnumber(value: String) = apply { obj.extendedCardnumber = value }
    }

    override fun getExtendedCardnumber(): String?
    {
        // containsKey decides presence, so an absent key returns null without calling read.
        return if (mDoc.containsKey(EXTENDED_CARDNUMBER)) read(mDoc[EXTENDED_CARDNUMBER], String::class) else null
    }

    override fun setExtendedCardnumber(value: String?)
    {
        mDoc[EXTENDED_CARDNUMBER] = write(value, String::class)
    }

    // Applies the type conversion registered for clazz, if there is one
    fun <T> read(value: Any?, clazz: KClass<*>): T?
    {
        val conversion = b_2.b.b().typeConversions[clazz] as d_2?
        if (conversion == null) {
            return value as T?
        }
        return conversion.read(value) as T?
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T?
    {
        // Without a registered String conversion, the value is returned unchanged through an
        // unchecked cast.
        val conversion = b_2.b.b().typeConversions[clazz] as d_2?
        if (conversion == null) {
            return value as T?
        }
        return conversion.write(value) as T?
    }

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

    class Mapper : f.a.c.e.a<PhysicalCardWrapper> {
        // Copies the incoming map before building, so the wrapper never keeps the caller's
        // instance.
        override fun fromMap(map: Map<String, Any?>): PhysicalCardWrapper = PhysicalCardWrapper.create(map.toMutableMap())
        override fun toMap(obj: PhysicalCardWrapper): Map<String, Any?> = obj.toMap()
    }

    fun ensureTypes(doc: Map<String, Any?>) : MutableMap<String, Any?> {
        val norm_doc = HashMap<String, Any?>()
        norm_doc.putAll(doc)
        // Only a non-null write result overwrites the entry; otherwise the raw value from putAll
        // stays.
        write<Any>(doc[EXTENDED_CARDNUMBER], String::class)?.let { norm_doc[EXTENDED_CARDNUMBER] = it }
        return norm_doc
    }
}
