/*
 * Wraps a string-keyed map as a social-media entry with nullable key and url text fields, stored
 * in the private mDoc. The constructor copies the input through ensureTypes, which converts
 * nothing here, and rebind places it in mDoc after an empty set of defaults. Getters cast the
 * stored value to String, report a failed cast to PersistenceConfig.onTypeConversionError and
 * return null. Setters, setAll and the Builder write mDoc directly, and toMap returns a copy
 * without null entries.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(SocialMediaWrapper.Mapper::class)
class SocialMediaWrapper(doc: MutableMap<String, Any>) : SocialMedia(), MapSupport, ISocialMedia, MandatoryCheck {
	private var mDoc: MutableMap<String, Any?> = mutableMapOf()

	init {
		rebind(ensureTypes(doc))
	}

	constructor() : this(mutableMapOf<String, Any>())

	companion object :WrapperCompanion<SocialMediaWrapper>() {
		const val KEY = "key"
		const val URL = "url"
		
		@JvmStatic
		override fun toMap(obj: SocialMediaWrapper?): Map<String, Any> {
			if (obj == null) {
				return mutableMapOf<String, Any>()
			}

			val map = mutableMapOf<String, Any>()
			// Keys set to null through a setter are left out; the returned map is new, so edits to
			// it leave mDoc unchanged.
			map.putAll(obj.mDoc.filterValues { it != null }.mapValues { it.value!! })
			return map
		}
		
		@JvmStatic
		override fun create(doc: MutableMap<String, Any>): SocialMediaWrapper {
			return SocialMediaWrapper(doc)
		}
		
		@JvmStatic
		override fun create(): SocialMediaWrapper {
			return SocialMediaWrapper(HashMap())
		}
	}
	
	override fun toMap(): Map<String, Any> {
		return toMap(this)
	}

	private fun addConstants(map: MutableMap<String, Any?>) {
	}

	/**
	 * No defaults exist here, so after rebind mDoc holds only the given entries.
	 */
	private fun addDefaults(map: MutableMap<String, Any?>) {
		val defaults: MutableMap<String, Any?> = mutableMapOf()
		map.putAll(defaults.filterValues { it != null }.mapValues { it.value!! })
	}
	
	fun builder(): Builder {
		return Builder(this)
	}

	/**
	 * go through doc, and replace all entries that need type conversion
	 */
	fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
		val map = HashMap<String, Any?>()
		map.putAll(doc)
		return map
	}

	override var key: String?
		get() {
			val defaults = mutableMapOf<String, Any?>()
			val value = mDoc[KEY] ?: defaults[KEY]
			var result: String? = null
			if (value != null) {
				try {
					// A non-String value, e.g. a number stored under KEY, throws
					// ClassCastException, which is caught and reported with String::class; the
					// getter then returns null.
					result = value as String
				} catch (error: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, KEY, value, String::class))
				}
			}
			return result
		}
		set(value) {
			mDoc[KEY] = value
		}

	override var url: String?
		get() {
			val defaults = mutableMapOf<String, Any?>()
			val value = mDoc[URL] ?: defaults[URL]
			var result: String? = null
			if (value != null) {
				try {
					result = value as String
				} catch (error: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, URL, value, String::class))
				}
			}
			return result
		}
		set(value) {
			mDoc[URL] = value
		}

	/**
	 * Discards the current contents, so entries missing from doc are gone afterwards rather than
	 * kept.
	 */
	fun rebind(doc: Map<String, Any?>) {
		mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
	}
	
	override fun setAll(map: Map<String, Any?>) {	mDoc.putAll(map) }
	override fun validate() {
	}
	
	@SuppressWarnings("UNCHECKED_CAST", "SENSELESS_COMPARISON")
	class Builder(parent: SocialMediaWrapper) {
		val obj: SocialMediaWrapper = parent
		fun exit(): SocialMediaWrapper {
			obj.validate()
			return obj
		}
		
		fun setKey(value: String): Builder {
			obj.key = value
			return this
		}
	
		fun setUrl(value: String): Builder {
			obj.url = value
			return this
		}
	}

	@Suppress("Unchecked")
	class Mapper : IMapifyable<SocialMediaWrapper> {
		override fun fromMap(map: Map<String, Any>): SocialMediaWrapper {
			return create(map.toMutableMap())
		}

		override fun toMap(obj: SocialMediaWrapper): Map<String, Any> {
			return obj.toMap()
		}
	}

}
