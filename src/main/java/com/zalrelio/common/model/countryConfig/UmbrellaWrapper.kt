/*
 * Wraps a String-keyed map as a typed Umbrella record with a Boolean enabled flag and two nested
 * URLDataWrapper entries. Every property reads from and writes to the private map mDoc.
 * Construction copies the given map into mDoc on top of the defaults, and toMap copies it back out
 * without null entries. Getters cast the stored values and pass a failed cast to PersistenceConfig
 * instead of throwing. Builder sets properties on an existing instance, and Mapper converts
 * through toMap and create.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Suppress("UNCHECKED_CAST")
@Mapifyable(UmbrellaWrapper.Mapper::class)
class UmbrellaWrapper(doc: MutableMap<String, Any>) : com.zalrelio.common.model.countryConfig.Umbrella(), MapSupport, IUmbrella, MandatoryCheck {
	/**
	 * Holds the map keys the properties use; both create overloads go through the primary
	 * constructor, so defaults are always applied.
	 */
	companion object : WrapperCompanion<UmbrellaWrapper>() {
		@JvmField
		val TERMS_CONDITIONS: String = "termsConditions"
		@JvmField
		val PRIVACY_POLICY: String = "privacyPolicy"
		@JvmField
		val ENABLED: String = "enabled"

		@JvmStatic
		override fun toMap(obj: UmbrellaWrapper?): Map<String, Any> {
			// A null wrapper yields an empty map, not null.
			if (obj == null) {
				return mutableMapOf()
			}
			val result: MutableMap<String, Any> = mutableMapOf()
			// Entries holding null are dropped, e.g. after enabled = null the key enabled is
			// absent from the result.
			obj.mDoc.forEach { (k, v) ->
				if (v != null) {
					result[k] = v
				}
			}
			return result;
		}

		@JvmStatic
		override fun create(): UmbrellaWrapper {
			return UmbrellaWrapper(HashMap())
		}

		@JvmStatic
		override fun create(doc: MutableMap<String, Any>): UmbrellaWrapper {
			return UmbrellaWrapper(doc)
		}
	}

	/**
	 * Values may be null here even though the exported map type forbids null, which is why toMap
	 * filters them.
	 */
	private var mDoc: MutableMap<String,Any?> = mutableMapOf()

// CONSTRUCTOR
	init {
		// ensureTypes copies doc and rebind copies it again, so later changes to the caller's map
		// do not reach mDoc.
		rebind(ensureTypes(doc))
	}

	constructor() : this(mutableMapOf())

// SETTERS
	override fun setAll(map: Map<String, Any>) {
		// Merges straight into mDoc without the defaults or copying of rebind; matching keys are
		// overwritten and all others kept.
		mDoc.putAll(map)
	}

// BUILDER
	class Builder(parent: UmbrellaWrapper) {
		val obj: UmbrellaWrapper = parent

		fun setEnabled(value: Boolean) : Builder {
			obj.enabled = value
			return this
		}
		fun setPrivacyPolicy(value: URLDataWrapper) : Builder {
			obj.privacyPolicy = value
			return this
		}
		fun setTermsConditions(value: URLDataWrapper) : Builder {
			obj.termsConditions = value
			return this
		}
		fun exit() : UmbrellaWrapper {
			obj.validate()
			return obj
		}
	}
	fun builder() : Builder {
		return Builder(this)
	}

	private fun addConstants(doc:MutableMap<String,Any?>) {
	}

	// Nested objects default to the map form of a freshly created wrapper
	private fun addDefaults(doc:MutableMap<String,Any?>) {
		val _defaults:Map<String,Any?> = mapOf<String,Any?>(
			UmbrellaWrapper.TERMS_CONDITIONS to URLDataWrapper.Companion.toMap(URLDataWrapper.Companion.create()),
			UmbrellaWrapper.PRIVACY_POLICY to URLDataWrapper.Companion.toMap(URLDataWrapper.Companion.create()),
			)
		// Null defaults are skipped, so this step never stores an explicit null.
		_defaults.forEach { (k, v) ->
			if (v != null) {
				doc[k] = v
			}
		}
	}

	/**
	 * Makes only a shallow copy into a new HashMap; no value is converted or checked.
	 */
	fun ensureTypes(doc:Map<String,Any?>) : Map<String, Any?> {
		val map: MutableMap<String, Any?> = HashMap()
		map.putAll(doc)
		return map
	}

// GETTERS AND SETTERS
	override var enabled: Boolean?
	    get() {
		val value = mDoc[ENABLED]
		var result: Boolean? = null
		if (value != null) {
			// A stored value of another type, such as the string "true", makes the cast throw; the
			// error is reported and result stays null.
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ENABLED, value, Boolean::class))
			}
		}
		return result
	}
	    set(value) {
		// Null is stored as a null entry, which toMap later omits.
		mDoc[ENABLED] = value
	}


	override var privacyPolicy: URLDataWrapper?
	    get() {
		val value = mDoc[PRIVACY_POLICY]
		var result: URLDataWrapper? = null
		if (value != null) {
			try {
				// The entry must be a map; anything else fails the cast, is reported, and leaves
				// the result null.
				result = URLDataWrapper.Companion.fromMap(value as MutableMap<String, Any>)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRIVACY_POLICY, value, URLDataWrapper::class))
			}
		}
		return result
	}
	    set(value) {
		// Stores the nested wrapper's map form rather than the wrapper, so every read goes back
		// through fromMap.
		mDoc[PRIVACY_POLICY] = URLDataWrapper.Companion.toMap(value)
	}


	override var termsConditions: URLDataWrapper?
	    get() {
		val value = mDoc[TERMS_CONDITIONS]
		var result: URLDataWrapper? = null
		if (value != null) {
			try {
				result = URLDataWrapper.Companion.fromMap(value as MutableMap<String, Any>)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TERMS_CONDITIONS, value, URLDataWrapper::class))
			}
		}
		return result
	}
	    set(value) {
		mDoc[TERMS_CONDITIONS] = URLDataWrapper.Companion.toMap(value)
	}


	fun rebind(doc:Map<String,Any?>) {
		// Defaults go in first and doc on top, so a doc carrying privacyPolicy keeps its own map
		// instead of the default one.
		mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
	}

	override fun toMap() : Map<String,Any> {
		return Companion.toMap(this)
	}

// VALIDATION
	override fun validate() {

	}

// MAPPER
	class Mapper : IMapifyable<UmbrellaWrapper> {
		override fun toMap(obj: UmbrellaWrapper): Map<String, Any> {
			return obj.toMap()
		}
		override fun fromMap(map: Map<String, Any>): UmbrellaWrapper {
			// toMutableMap copies the map and the constructor copies it again before storing.
			return UmbrellaWrapper.create(map.toMutableMap())
		}
	}
}
