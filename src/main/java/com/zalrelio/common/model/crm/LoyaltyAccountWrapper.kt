/*
 * Wraps a loyalty account around a string-keyed map, so that every typed property reads from and
 * writes to that map rather than to fields. Incoming maps are copied and passed through
 * `ensureTypes`, then kept in `mDoc`. Each getter and setter converts its value through the
 * class-keyed conversion table returned by `getTypeConversions`, and leaves the value unchanged
 * when no conversion is registered for that class. The builder, the companion helpers and `Mapper`
 * all create or export this one map, and exported maps leave out null values.
 */
package com.zalrelio.common.model.crm

import f.a.c.a
import f.a.c.b_2
import f.a.c.d_2
import kotlin.reflect.KClass

// Map-backed wrapper for LoyaltyAccount
class LoyaltyAccountWrapper(
    doc: MutableMap<String, Any?>
    ) : LoyaltyAccount(), a, ILoyaltyAccount {

    /**
     * Kotlin runs property initializers and `init` blocks in the order they are declared, so this
     * empty map must stay above `init`. If it were moved below `init`, it would overwrite the map
     * that `rebind` just set.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    constructor() : this(mutableMapOf())

    init {
        rebind(ensureTypes(doc))
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Changes the wrapper it was given, not a copy, and `exit` returns that same instance.
     */
    class Builder(parent: LoyaltyAccountWrapper) {
        val obj = parent

        fun exit(): LoyaltyAccountWrapper {
            return obj
        }

        fun setCardnumber(value: String): Builder {
            obj.cardnumber = value
            return this
        }

        fun setExtendedCardnumber(value: String): Builder {
            obj.extendedCardnumber = value
            return this
        }

        fun setPhysicalCards(value: List<PhysicalCardWrapper>): Builder {
            obj.physicalCards = value
            return this
        }

        fun setPoints(value: Double): Builder {
            obj.points = value
            return this
        }

        fun setQrCardnumber(value: String): Builder {
            obj.qrCardnumber = value
            return this
        }
    }

    override fun toMap(): Map<String, Any?> {
        return toMap(this)
    }

    /**
     * Copies the given entries into a new map, so later changes to the caller's map do not reach
     * this wrapper. The copy is shallow, so nested lists and maps are still shared.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    /**
     * Looks up a conversion for `clazz` in the table; if there is none, the stored value is only
     * cast to `T`.
     */
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conv = b_2.b.b().getTypeConversions()[clazz] as d_2?
        if (conv != null) {
            @Suppress("UNCHECKED_CAST")
            return conv.read(value) as T?
        }
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conv = b_2.b.b().getTypeConversions()[clazz] as d_2?
        if (conv != null) {
            @Suppress("UNCHECKED_CAST")
            return conv.write(value) as T?
        }
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    /**
     * Works on a copy of `doc`. A converted value replaces an entry only when the conversion
     * returns non-null, so a key missing from `doc` (which reads as null) normally stays missing.
     */
    fun ensureTypes(doc: Map<String,Any?>): Map<String, Any?> {
        val result = HashMap<String, Any?>()
        result.putAll(doc)

        var value: Any?

        value = write<String>(
            doc[CARDNUMBER],
            String::class
        )
        if (value != null) {
            result[CARDNUMBER] = value
        }

        value = write<String>(
            doc[EXTENDED_CARDNUMBER],
            String::class
        )
        if (value != null) {
            result[EXTENDED_CARDNUMBER] = value
        }

        value = write<Double>(
            doc[POINTS],
            Double::class
        )
        if (value != null) {
            result[POINTS] = value
        }

        value = write<String>(
            doc[QR_CARDNUMBER],
            String::class
        )
        if (value != null) {
            result[QR_CARDNUMBER] = value
        }

        value = write<String>(
            doc[PHYSICAL_CARDS],
            String::class
        )
        if (value != null) {
            result[PHYSICAL_CARDS] = value
        }

        return result
    }

    override var cardnumber: String?
        get() {
            // If the key is present but holds null, as happens after setting null, the getter
            // returns whatever `read` gives for null, which is null when no conversion exists.
            if (mDoc.containsKey(CARDNUMBER)) {
                return read<String>(mDoc[CARDNUMBER], String::class)
            }
            return null
        }
        set(value) {
            // Setting null still stores the key with a null value; `toMap` later removes it.
            mDoc[CARDNUMBER] = write<String>(value, String::class)
        }

    override var extendedCardnumber: String?
        get() {
            if (mDoc.containsKey(EXTENDED_CARDNUMBER)) {
                return read<String>(mDoc[EXTENDED_CARDNUMBER], String::class)
            }
            return null
        }
        set(value) {
            mDoc[EXTENDED_CARDNUMBER] = write<String>(value, String::class)
        }

    override var physicalCards: List<PhysicalCardWrapper>?
        get() {
            if (mDoc.containsKey(PHYSICAL_CARDS)) {
                // Assumes the stored value is a list of maps; any other shape causes a cast
                // failure here.
                @Suppress("UNCHECKED_CAST")
                return PhysicalCardWrapper.fromMap(mDoc[PHYSICAL_CARDS] as List<MutableMap<String, Any?>>)
            }
            return null
        }
        set(value) {
            mDoc[PHYSICAL_CARDS] = PhysicalCardWrapper.toMap(value)
        }

    override var points: Double?
        get() {
            if (mDoc.containsKey(POINTS)) {
                return read<Double>(mDoc[POINTS], Double::class)
            }
            return null
        }
        set(value) {
            mDoc[POINTS] = write<Double>(value, Double::class)
        }

    override var qrCardnumber: String?
        get() {
            if (mDoc.containsKey(QR_CARDNUMBER)) {
                return read<String>(mDoc[QR_CARDNUMBER], String::class)
            }
            return null
        }
        set(value) {
            mDoc[QR_CARDNUMBER] = write<String>(value, String::class)
        }

    companion object {
        @JvmField
        val CARDNUMBER = "cardnumber"
        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): LoyaltyAccountWrapper {
            return LoyaltyAccountWrapper(doc)
        }

        @JvmField
        val EXTENDED_CARDNUMBER = "extendedCardnumber"
        @JvmField
        val POINTS = "points"
        @JvmField
        val QR_CARDNUMBER = "qrCardnumber"
        @JvmField
        val PHYSICAL_CARDS = "physicalCards"

        @JvmStatic
        fun create(): LoyaltyAccountWrapper {
            return LoyaltyAccountWrapper(mutableMapOf())
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): MutableList<LoyaltyAccountWrapper>? {
            if (obj == null) {
                return null
            }
            val list = mutableListOf<LoyaltyAccountWrapper>()
            for (item in obj) {
                list.add(fromMap(item)!!)
            }
            return list
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): LoyaltyAccountWrapper? {
            if (obj == null) {
                return null
            }
            return LoyaltyAccountWrapper(obj)
        }

        @JvmStatic
        fun toMap(obj: List<LoyaltyAccountWrapper>?): List<Map<String, Any?>> {
            if (obj == null) {
                return listOf()
            }
            val list = mutableListOf<Map<String, Any?>>()
            for (item in obj) {
                val map = mutableMapOf<String, Any?>()
                map.putAll(LoyaltyAccountWrapper.toMap(item))
                list.add(map)
            }
            return list
        }

        @JvmStatic
        fun toMap(obj: LoyaltyAccountWrapper?): MutableMap<String, Any?> {
            if (obj == null) {
                return mutableMapOf()
            }
            val result = mutableMapOf<String, Any?>()
            for ((key, value) in obj.mDoc) {
                if (value != null) {
                    result[key] = value!!
                }
            }
            return result
        }
    }

    class Mapper: f.a.c.e.a<LoyaltyAccountWrapper> {
        override fun fromMap(map: Map<String, Any?>): LoyaltyAccountWrapper {
            // `create` needs a mutable map, so a read-only input is first copied into a mutable
            // one.
            return LoyaltyAccountWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyAccountWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
