/*
 * Wraps a string-keyed map as a typed record of six optional string links, and every property
 * reads and writes straight through to that map. Construction copies the given map, so later edits
 * to the caller's map do not reach the wrapper. The companion and Mapper turn maps into wrappers
 * and back, and toMap drops null entries. The Builder edits the wrapper it was made from in place,
 * and exit returns that same instance after validate.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(ConcessionaireLinksWrapper.Mapper::class)
class ConcessionaireLinksWrapper : ConcessionaireLinks, MapSupport, IConcessionaireLinks, MandatoryCheck {
	/**
	 * Backing store for every property. rebind replaces it with a new map, while setAll and the
	 * property setters write into the current one.
	 */
	private var mDoc: MutableMap<String, Any?> = mutableMapOf()

	constructor(doc: MutableMap<String, Any?>): super() {
		rebind(ensureTypes(doc))
	}

	constructor() : this(mutableMapOf<String, Any?>())

	companion object : WrapperCompanion<ConcessionaireLinksWrapper>() {
		const val LOGO = "logo"
		const val FACEBOOK = "facebook"
		const val INSTAGRAM = "instagram"
		const val CONCESSIONAIRE = "concessionaire"
		const val CLICK_AND_COLLECT = "clickAndCollect"
		const val MENU = "menu"

		@JvmStatic
		override fun toMap(obj: ConcessionaireLinksWrapper?): Map<String, Any?> {
			if (obj == null) {
				return mutableMapOf()
			}
			val tmp = mutableMapOf<String, Any?>()
			obj.mDoc.forEach { (k, v) ->
				if (v != null) {
					tmp[k] = v
				} }
			return tmp
		}

		@JvmStatic
		override fun create(doc: MutableMap<String, Any?>): ConcessionaireLinksWrapper {
			return ConcessionaireLinksWrapper(doc)
		}

		@JvmStatic
		override fun create(): ConcessionaireLinksWrapper {
			return ConcessionaireLinksWrapper(hashMapOf<String, Any?>())
		}
	}

	class Mapper : IMapifyable<ConcessionaireLinksWrapper> {
		override fun fromMap(map: Map<String, Any?>): ConcessionaireLinksWrapper {
			return ConcessionaireLinksWrapper.create(map.toMutableMap())
		}

		override fun toMap(obj: ConcessionaireLinksWrapper): Map<String, Any?> {
			return obj.toMap()
		}
	}

	private fun addConstants(map: MutableMap<String, Any?>) {
	}

	private fun addDefaults(map: MutableMap<String, Any?>) {
		(mapOf<String, Any?>()).forEach { (k, v) ->
			if (v != null) {
				map[k] = v
			} }
	}

	/**
	 * Each setter accepts only a non-null string, so a link cannot be cleared through the builder;
	 * assign null to the property instead.
	 */
	class Builder(parent: ConcessionaireLinksWrapper) {
		val obj: ConcessionaireLinksWrapper = parent

		fun setClickAndCollect(value: String): Builder {
			obj.clickAndCollect = value
			return this
		}

		fun setConcessionaire(value: String): Builder {
			obj.concessionaire = value
			return this
		}

		fun setFacebook(value: String): Builder {
			obj.facebook = value
			return this
		}

		fun setInstagram(value: String): Builder {
			obj.instagram = value
			return this
		}

		fun setLogo(value: String): Builder {
			obj.logo = value
			return this
		}

		fun setMenu(value: String): Builder {
			obj.menu = value
			return this
		}

		fun exit(): ConcessionaireLinksWrapper {
			obj.validate()
			return obj
		}
	}

	fun builder(): Builder {
		return Builder(this)
	}

	/**
	 * Copies the entries into a new hash map without checking or converting any value; a value of
	 * the wrong type only shows up later, when its getter runs.
	 */
	fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
		val tmp = hashMapOf<String, Any?>()
		tmp.putAll(doc)
		return tmp
	}

	override fun toMap(): Map<String, Any?> {
		return ConcessionaireLinksWrapper.toMap(this)
	}

	// A value of the wrong type is reported and read as null.
	override var clickAndCollect: String?
	    get() {
		val value = mDoc[CLICK_AND_COLLECT] ?: return null
		try {
			return value as String
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CLICK_AND_COLLECT, value, String::class))
		}
		return null
	}
	    set(value) {
		// Storing null keeps the key with a null value, which the getter reads as null and toMap
		// omits.
		mDoc[CLICK_AND_COLLECT] = value
	}


	override var concessionaire: String?
	    get() {
		val value = mDoc[CONCESSIONAIRE] ?: return null
		try {
			return value as String
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CONCESSIONAIRE, value, String::class))
		}
		return null
	}
	    set(value) {
		mDoc[CONCESSIONAIRE] = value
	}


	override var facebook: String?
	    get() {
		val value = mDoc[FACEBOOK] ?: return null
		try {
			return value as String
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FACEBOOK, value, String::class))
		}
		return null
	}
	    set(value) {
		mDoc[FACEBOOK] = value
	}


	override var instagram: String?
	    get() {
		val value = mDoc[INSTAGRAM] ?: return null
		try {
			return value as String
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, INSTAGRAM, value, String::class))
		}
		return null
	}
	    set(value) {
		mDoc[INSTAGRAM] = value
	}


	override var logo: String?
	    get() {
		val value = mDoc[LOGO] ?: return null
		try {
			return value as String
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOGO, value, String::class))
		}
		return null
	}
	    set(value) {
		mDoc[LOGO] = value
	}


	override var menu: String?
	    get() {
		val value = mDoc[MENU] ?: return null
		try {
			return value as String
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, MENU, value, String::class))
		}
		return null
	}
	    set(value) {
		mDoc[MENU] = value
	}


	/**
	 * The order matters: defaults go in first so entries from doc override them, and constants go
	 * in last so they override doc.
	 */
	fun rebind(doc: Map<String, Any?>) {
		this.mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
	}

	/**
	 * Merges into the current map without clearing it, so keys absent from map keep their old
	 * values, unlike rebind.
	 */
	override fun setAll(map: Map<String, Any?>) {
		this.mDoc.putAll(map)
	}

	override fun validate() {
	}

}
