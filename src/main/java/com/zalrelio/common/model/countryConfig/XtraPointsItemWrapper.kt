/*
 * Wraps a String-keyed map as a typed XtraPointsItem with two String properties, key and value,
 * both stored in the private map mDoc. The constructor copies the given map into a fresh mDoc, and
 * toMap copies it back out while skipping null entries. Getters cast the stored values and report
 * a failed cast to PersistenceConfig, returning null. Builder edits an existing instance, and
 * Mapper converts to and from maps.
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
@Mapifyable(XtraPointsItemWrapper.Mapper::class)
class XtraPointsItemWrapper(doc: MutableMap<String, Any>) : com.zalrelio.common.model.countryConfig.XtraPointsItem(), MapSupport, IXtraPointsItem, MandatoryCheck {
	/**
	 * The keys match the property names; both create overloads go through the primary constructor.
	 */
	companion object : WrapperCompanion<XtraPointsItemWrapper>() {
		@JvmField
		val KEY: String = "key"
		@JvmField
		val VALUE: String = "value"

		@JvmStatic
		override fun toMap(obj: XtraPointsItemWrapper?): Map<String, Any> {
			if (obj == null) {
				return mutableMapOf()
			}
			val result: MutableMap<String, Any> = mutableMapOf()
			// Null values are skipped, so after key = null the output has no key entry.
			obj.mDoc.forEach { (k, v) ->
				if (v != null) {
					result[k] = v
				}
			}
			return result;
		}

		@JvmStatic
		override fun create(): XtraPointsItemWrapper {
			return XtraPointsItemWrapper(HashMap())
		}

		@JvmStatic
		override fun create(doc: MutableMap<String, Any>): XtraPointsItemWrapper {
			return XtraPointsItemWrapper(doc)
		}
	}

	/**
	 * Holds every property value and allows null entries.
	 */
	private var mDoc: MutableMap<String,Any?> = mutableMapOf()

// CONSTRUCTOR
	init {
		// Two copies happen here, ensureTypes and then rebind, so mDoc never aliases the caller's
		// map.
		rebind(ensureTypes(doc))
	}

	constructor() : this(mutableMapOf())

// SETTERS
	override fun setAll(map: Map<String, Any>) {
		// Bypasses rebind: entries are merged into the current mDoc without copying, and existing
		// keys are overwritten.
		mDoc.putAll(map)
	}

// BUILDER
	class Builder(parent: XtraPointsItemWrapper) {
		val obj: XtraPointsItemWrapper = parent

		fun setKey(value: String) : Builder {
			obj.key = value
			return this
		}
		fun setValue(value: String) : Builder {
			obj.value = value
			return this
		}
		fun exit() : XtraPointsItemWrapper {
			obj.validate()
			return obj
		}
	}
	fun builder() : Builder {
		return Builder(this)
	}

	private fun addConstants(doc:MutableMap<String,Any?>) {
	}

	private fun addDefaults(doc:MutableMap<String,Any?>) {
		// No defaults are declared, so rebind starts from an empty map.
		val _defaults:Map<String,Any?> = mapOf<String,Any?>(
			)
		_defaults.forEach { (k, v) ->
			if (v != null) {
				doc[k] = v
			}
		}
	}

	fun ensureTypes(doc:Map<String,Any?>) : Map<String, Any?> {
		val map: MutableMap<String, Any?> = HashMap()
		map.putAll(doc)
		return map
	}
// GETTERS AND SETTERS
	override var key: String?
	    get() {
		val value = mDoc[KEY]
		var result: String? = null
		if (value != null) {
			try {
				// A non-String value, e.g. the number 5, makes the cast throw; the error goes to
				// onTypeConversionError and result stays null.
				result = value as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, KEY, value, String::class))
			}
		}
		return result
	}
	    set(value) {
		// Storing null keeps a null entry that toMap leaves out.
		mDoc[KEY] = value
	}


	override var value: String?
	    get() {
		val value = mDoc[VALUE]
		var result: String? = null
		if (value != null) {
			try {
				result = value as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, VALUE, value, String::class))
			}
		}
		return result
	}
	    set(value) {
		mDoc[VALUE] = value
	}


	fun rebind(doc:Map<String,Any?>) {
		// A fresh map replaces mDoc, so entries from earlier calls or setAll are discarded before
		// doc is merged.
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
	class Mapper : IMapifyable<XtraPointsItemWrapper> {
		override fun toMap(obj: XtraPointsItemWrapper): Map<String, Any> {
			return obj.toMap()
		}
		override fun fromMap(map: Map<String, Any>): XtraPointsItemWrapper {
			// The map is copied here and copied again in the constructor.
			return XtraPointsItemWrapper.create(map.toMutableMap())
		}
	}
}
