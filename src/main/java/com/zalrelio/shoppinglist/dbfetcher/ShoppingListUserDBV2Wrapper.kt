/*
 * Wraps a mutable string-keyed map as a shopping-list user record with two nullable string
 * properties, display and user, which read and write straight through that map. The constructors
 * copy the given map and pass it to rebind. The companion, Mapper and Builder all create, export
 * or mutate through that same map. A read that finds a non-string value reports it to
 * PersistenceConfig.onTypeConversionError and yields null instead of throwing.
 */
package com.zalrelio.shoppinglist.dbfetcher

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(ShoppingListUserDBV2Wrapper.Mapper::class)
class ShoppingListUserDBV2Wrapper : ShoppingListUserDBV2, MapSupport, IShoppingListUserDBV2, MandatoryCheck {
	override var display: String?
		get() {
			// no defaults are declared, so the fallback map is empty
			val defaults = mutableMapOf<String, Any?>()
			// An absent key and a key stored as null both give null, because the fallback map is
			// always empty.
			val value = mDoc[DISPLAY] ?: defaults[DISPLAY]
			var result: String? = null
			if (value != null) {
				try {
					// If mDoc holds, say, display = 5, the cast throws ClassCastException, which
					// is reported, and the getter returns null.
					result = value as String
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DISPLAY, value, String::class))
				}
			}
			return result
		}
		set(value) {
			mDoc[DISPLAY] = value
		}

	override var user: String?
		get() {
			// no defaults are declared, so the fallback map is empty
			val defaults = mutableMapOf<String, Any?>()
			val value = mDoc[USER] ?: defaults[USER]
			var result: String? = null
			if (value != null) {
				try {
					result = value as String
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, USER, value, String::class))
				}
			}
			return result
		}
		set(value) {
			mDoc[USER] = value
		}

	/**
	 * Backing store for every property: rebind replaces it wholesale, while the setters and setAll
	 * change it in place.
	 */
	private var mDoc = mutableMapOf<String, Any?>()

	companion object : WrapperCompanion<ShoppingListUserDBV2Wrapper>() {
        const val DISPLAY = "display"
        const val USER = "user"

		@JvmStatic
		override fun toMap(obj: ShoppingListUserDBV2Wrapper?): Map<String, Any?> =
			if (obj != null)
				// Null entries are dropped, so {display="A", user=null} exports as {display="A"},
				// and setting a property to null removes it from the output.
				obj.mDoc.filterValues { it != null }.mapValues { it.value!! }
			else mapOf()

		@JvmStatic
		override fun create(doc: Map<String, Any?>): ShoppingListUserDBV2Wrapper {
            return ShoppingListUserDBV2Wrapper(doc)
		}

		@JvmStatic
		override fun create(): ShoppingListUserDBV2Wrapper {
            return ShoppingListUserDBV2Wrapper(mapOf())
		}
	}

	constructor(doc: Map<String, Any?>) {
		rebind(ensureTypes(doc))
	}

	constructor() : this(mapOf())

	private fun addDefaults(doc: MutableMap<String, Any?>) {
		// no defaults are declared
		mutableMapOf<String, Any?>().forEach {
			if (it.value != null) doc[it.key] = it.value!!
		}
	}

	private fun addConstants(doc: MutableMap<String, Any?>) {
	}

	fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        return map
	}

	override fun toMap(): Map<String, Any?> {
        return Companion.toMap(this)
	}

	/**
	 * Defaults go in first so the document's values override them, and constants go in last so
	 * they override the document.
	 */
	fun rebind(doc: Map<String, Any?>) {
		mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
	}

	/**
	 * Merges into the current map without clearing it, unlike rebind, so keys absent from map keep
	 * their values.
	 */
	override fun setAll(map: Map<String, Any?>) {
		mDoc.putAll(map)
	}

	fun builder(): Builder {
        return Builder(this)
	}

    class Mapper : IMapifyable<ShoppingListUserDBV2Wrapper> {
        override fun fromMap(map: Map<String, Any?>): ShoppingListUserDBV2Wrapper {
            return Companion.create(map.toMap())
        }

        override fun toMap(obj: ShoppingListUserDBV2Wrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    override fun validate() {
    }

    /**
     * Mutates the wrapper passed in, not a copy, and exit runs validate, which checks nothing
     * here.
     */
    class Builder(parent: ShoppingListUserDBV2Wrapper) {
        val obj: ShoppingListUserDBV2Wrapper = parent

        fun exit(): ShoppingListUserDBV2Wrapper {
            obj.validate()
            return obj
        }

        fun setDisplay(value: String): Builder {
            obj.display = value
            return this
        }

        fun setUser(value: String): Builder {
            obj.user = value
            return this
        }
    }
}
