/*
 * Backs a rebatable coupon item with a mutable string-keyed map document holding gtin and name.
 * The constructor copies the input, runs both known keys through the write conversion in
 * ensureTypes, and rebind copies the result into mDoc. The property accessors go through the
 * String conversion registered with the type registry. toMap exports non-null entries only.
 * Builder edits the same instance, and Mapper delegates to the companion factory and export.
 */
package com.zalrelio.common.model.crm

import f.a.c.a
import f.a.c.b_2
import f.a.c.d_2
import kotlin.reflect.KClass

class CouponRebatableItemWrapper(doc:Map<String, Any?>) : CouponRebatableItem(), a, ICouponRebatableItem
{
	// rebind swaps in a fresh map, so the constructor's input map is never shared with the
	// wrapper.
	private var mDoc: MutableMap<String, Any?> = mutableMapOf()

	init {
		rebind(ensureTypes(doc))
	}

	constructor() : this(mutableMapOf()){
	}

	fun builder(): Builder {
		return Builder(this)
	}

	override var gtin: String?
	    get() {
	        // An absent key returns null directly, but a key stored as null is still passed to
	        // read.
	        if (mDoc.containsKey(GTIN)) {
	            return read(mDoc[GTIN], String::class)
	        }
		    return null
	    }
	    set(value) {
		    // Setting null leaves the key present with a null value, and toMap omits it.
		    mDoc[GTIN] = write(value, String::class)
	    }

	override var name: String?
	    get() {
	        if (mDoc.containsKey(NAME)) {
	            return read(mDoc[NAME], String::class)
	        }
		    return null
	    }
	    set(value) {
		    mDoc[NAME] = write(value, String::class)
	    }

	// Copies doc first so extra keys are kept. gtin and name are replaced only when write returns
	// non-null, so otherwise the original entry stays.
	fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        var temp: Any? = write(doc[GTIN], String::class)
        if (temp != null) {
            map[GTIN] = temp
        }
        temp = write(doc[NAME], String::class)
        if (temp != null) {
            map[NAME] = temp
        }
        return map
    }

    // Applies the registered type conversion for clazz, if there is one
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // The cast to d_2<T> is unchecked. With no conversion registered for clazz, the value
        // passes through unchanged.
        val tc = b_2.b.b().typeConversions[clazz] as d_2<T>?
        if (tc == null) return value as T?
        return tc.read(value) as T?
    }

    fun rebind(doc:Map<String, Any?>){
        this.mDoc = mutableMapOf()
        this.mDoc.putAll(doc)
        this.addDefaults(this.mDoc)
        this.addConstants(this.mDoc)
    }

	override fun toMap(): Map<String, Any?> {
		return Companion.toMap(this)
	}

	fun <T> write(value: Any?, clazz: KClass<*>): T? {
		// Same lookup as read but using the conversion's write side. The setters and ensureTypes
		// both rely on it.
		val tc = b_2.b.b().typeConversions.get(clazz) as d_2<T>?
		if (tc == null) return value as T?
		return tc.write(value) as T?
	}

	private fun addDefaults(map: Map<String, Any?>) {
	}

	private fun addConstants(map: Map<String, Any?>) {
	}

	class Builder(parent:CouponRebatableItemWrapper) {
		val obj: CouponRebatableItemWrapper = parent

		/**
		 * Hands back the very wrapper passed in, not a copy, so each setter has already changed
		 * it.
		 */
		fun exit(): CouponRebatableItemWrapper {
			return obj
		}

	    fun setGtin(value:String):Builder {
            obj.gtin = value
            return this
	    }

	    fun setName(value:String):Builder {
            obj.name = value
            return this
	    }
	}

	class Mapper : f.a.c.e.a<CouponRebatableItemWrapper> {

		override fun fromMap(map:Map<String, Any?>): CouponRebatableItemWrapper {
			return CouponRebatableItemWrapper.create(map.toMutableMap())
		}

		override fun toMap(obj: CouponRebatableItemWrapper): Map<String, Any?> {
			return obj.toMap()
		}
	}

	companion object {

		const val GTIN:String = "gtin"

		const val NAME:String = "name"

		@JvmStatic
		fun create(): CouponRebatableItemWrapper {
			return CouponRebatableItemWrapper(mutableMapOf())
		}

		@JvmStatic
		fun create(doc: Map<String, Any?>): CouponRebatableItemWrapper {
			return CouponRebatableItemWrapper(doc)
		}

		@JvmStatic
		fun fromMap(obj: Map<String, Any?>?): CouponRebatableItemWrapper? {
			if (obj == null) return null
			return CouponRebatableItemWrapper(obj)
		}

		@JvmStatic
		fun fromMap(obj: List<Map<String, Any?>>?): List<CouponRebatableItemWrapper>? {
			// A null list yields null, not an empty list. Each element is wrapped separately.
			if (obj == null) return null
			val lst = mutableListOf<CouponRebatableItemWrapper>()
			for (item in obj) {
				lst += CouponRebatableItemWrapper(item)
			}
			return lst
		}

        @JvmStatic
        fun toMap(obj: CouponRebatableItemWrapper?): Map<String, Any?> {
            if (obj == null) return mutableMapOf()
            // Drops null entries, so {gtin: "1", name: null} exports as {gtin: "1"}. A null
            // wrapper gives an empty map.
            return obj.mDoc.keys.filter { obj.mDoc[it] != null }.associate { it to obj.mDoc[it]!! }
        }

        @JvmStatic
        fun toMap(obj: List<CouponRebatableItemWrapper>?): List<Map<String, Any?>> {
            if (obj == null) return listOf()
            // Copies each exported map into a LinkedHashMap, and a null list gives an empty list.
            return obj.map { LinkedHashMap(toMap(it)) }
        }
	}
}
