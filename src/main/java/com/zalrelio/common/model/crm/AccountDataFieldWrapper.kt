/*
 * Backs an account data field with a mutable string-keyed map document. Construction copies the
 * given map, passes each known key through the write conversion in ensureTypes, then rebind copies
 * the result into mDoc. Getters and setters for value and name read and write mDoc through
 * whatever conversion the type registry holds for String. toMap exports only non-null entries.
 * Builder changes the same instance in place, and Mapper hands off to the companion factories and
 * export.
 */
package com.zalrelio.common.model.crm

import f.a.c.a
import f.a.c.b_2
import f.a.c.d_2
import kotlin.reflect.KClass

class AccountDataFieldWrapper(doc:Map<String, Any?>) : AccountDataField(), a, IAccountDataField
{
	// rebind replaces this reference with a fresh map, so the map passed to the constructor is
	// never shared with the wrapper.
	private var mDoc: MutableMap<String, Any?> = mutableMapOf()

	init {
		rebind(ensureTypes(doc))
	}

	constructor() : this(mutableMapOf()){
	}

	fun builder(): Builder {
		return Builder(this)
	}

	override var value: String?
	    get() {
	        // A missing key gives null without calling read, while a key stored with a null value
	        // still goes through read.
	        if (mDoc.containsKey(VALUE)) {
	            return read(mDoc[VALUE], String::class)
	        }
		    return null
	    }
	    set(value) {
		    // Assigning null keeps the key with a null entry, and toMap later drops that entry.
		    mDoc[VALUE] = write(value, String::class)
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

	// Starts from a copy of doc so that unknown keys survive. A known key is overwritten only when
	// its converted value is non-null, so a null result from write leaves the original entry in
	// place.
	fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        var temp: Any? = write(doc[VALUE], String::class)
        if (temp != null) {
            map[VALUE] = temp
        }
        temp = write(doc[NAME], String::class)
        if (temp != null) {
            map[NAME] = temp
        }
        return map
    }

    // Applies the registered type conversion for clazz, if there is one
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // The cast to d_2<T> is unchecked. When nothing is registered for clazz, the raw value is
        // returned unchanged.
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
		// Mirrors read but calls the conversion's write side. Both the setters and ensureTypes use
		// it.
		val tc = b_2.b.b().typeConversions.get(clazz) as d_2<T>?
		if (tc == null) return value as T?
		return tc.write(value) as T?
	}

	private fun addDefaults(map: Map<String, Any?>) {
	}

	private fun addConstants(map: Map<String, Any?>) {
	}

	class Builder(parent:AccountDataFieldWrapper) {
		val obj: AccountDataFieldWrapper = parent

		/**
		 * Returns the same wrapper the builder was created with, not a copy, so each setter call
		 * has already changed it.
		 */
		fun exit(): AccountDataFieldWrapper {
			return obj
		}

	    fun setValue(value:String):Builder {
            obj.value = value
            return this
	    }

	    fun setName(value:String):Builder {
            obj.name = value
            return this
	    }
	}

	class Mapper : f.a.c.e.a<AccountDataFieldWrapper> {

		override fun fromMap(map:Map<String, Any?>): AccountDataFieldWrapper {
			return AccountDataFieldWrapper.create(map.toMutableMap())
		}

		override fun toMap(obj: AccountDataFieldWrapper): Map<String, Any?> {
			return obj.toMap()
		}
	}

	companion object {

		const val VALUE:String = "value"

		const val NAME:String = "name"

		@JvmStatic
		fun create(): AccountDataFieldWrapper {
			return AccountDataFieldWrapper(mutableMapOf())
		}

		@JvmStatic
		fun create(doc: Map<String, Any?>): AccountDataFieldWrapper {
			return AccountDataFieldWrapper(doc)
		}

		@JvmStatic
		fun fromMap(obj: Map<String, Any?>?): AccountDataFieldWrapper? {
			if (obj == null) return null
			return AccountDataFieldWrapper(obj)
		}

		@JvmStatic
		fun fromMap(obj: List<Map<String, Any?>>?): List<AccountDataFieldWrapper>? {
			// A null list gives null, while toMap gives an empty list for null input. Each map
			// becomes its own wrapper, and an empty list gives an empty list.
			if (obj == null) return null
			val lst = mutableListOf<AccountDataFieldWrapper>()
			for (item in obj) {
				lst += AccountDataFieldWrapper(item)
			}
			return lst
		}

        @JvmStatic
        fun toMap(obj: AccountDataFieldWrapper?): Map<String, Any?> {
            if (obj == null) return mutableMapOf()
            // Keeps only non-null entries, so a document {value: "x", name: null} exports as
            // {value: "x"}. A null wrapper gives an empty map.
            return obj.mDoc.keys.filter { obj.mDoc[it] != null }.associate { it to obj.mDoc[it]!! }
        }

        @JvmStatic
        fun toMap(obj: List<AccountDataFieldWrapper>?): List<Map<String, Any?>> {
            if (obj == null) return listOf()
            // Each exported map is copied into a LinkedHashMap, and a null list yields an empty
            // list.
            return obj.map { LinkedHashMap(toMap(it)) }
        }
	}
}
