/*
 * Wraps a string-keyed map as a typed opening-hour record held in the private mDoc. The
 * constructor copies the input through ensureTypes, which turns Int and WeekDay values into their
 * stored form, and rebind then lays that copy over the defaults. Each getter reads its key from
 * mDoc and converts it back with IntConverterInstance, WeekDayConverterInstance or a String cast,
 * reporting a failure to PersistenceConfig.onTypeConversionError and returning null. Setters,
 * setAll and the Builder write mDoc directly, and toMap copies it out without null entries.
 */
package com.zalrelio.common.model.store

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.cbl.typeconverters.WeekDayConverterInstance
import com.zalrelio.common.model.WeekDay
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(OpeningHourWrapper.Mapper::class)
class OpeningHourWrapper(doc: MutableMap<String, Any>) : OpeningHour(), MapSupport, IOpeningHour, MandatoryCheck {
	/**
	 * Holds values in stored form; nulls may sit here until toMap filters them out.
	 */
	private var mDoc: MutableMap<String, Any?> = mutableMapOf()

	init {
		// ensureTypes runs first, so rebind overlays the defaults with values that are already
		// converted, and the caller's map is copied rather than kept.
		rebind(ensureTypes(doc))
	}

	constructor() : this(mutableMapOf<String, Any>())

	companion object :WrapperCompanion<OpeningHourWrapper>() {
		const val TITLE = "title"
		const val CLOSE = "close"
		const val OPEN = "open"
		const val WEEKDAY = "weekday"
		const val DATE = "date"
		
		@JvmStatic
		override fun toMap(obj: OpeningHourWrapper?): Map<String, Any> {
			if (obj == null) {
				return mutableMapOf<String, Any>()
			}

			val map = mutableMapOf<String, Any>()
			// Keys set to null, e.g. by the date or title setter, are dropped; the result is a new
			// map, so edits to it leave mDoc unchanged.
			map.putAll(obj.mDoc.filterValues { it != null }.mapValues { it.value!! })
			return map
		}
		
		@JvmStatic
		override fun create(doc: MutableMap<String, Any>): OpeningHourWrapper {
			return OpeningHourWrapper(doc)
		}
		
		@JvmStatic
		override fun create(): OpeningHourWrapper {
			return OpeningHourWrapper(HashMap())
		}
	}
	
	override fun toMap(): Map<String, Any> {
		return toMap(this)
	}

	private fun addConstants(map: MutableMap<String, Any?>) {
	}

	/**
	 * Seeds CLOSE and OPEN with the stored form of 0, so a wrapper built from an empty map still
	 * has both keys unless the converter returns null.
	 */
	private fun addDefaults(map: MutableMap<String, Any?>) {
		val defaults: MutableMap<String, Any?> = mutableMapOf()
		defaults[CLOSE] = IntConverterInstance.write(0)
		defaults[OPEN] = IntConverterInstance.write(0)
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
		// Each key has its own try block, so a failure on CLOSE does not stop OPEN and WEEKDAY
		// from being converted; a failed entry keeps its original value and is reported with
		// Unit::class.
		try {
			val src = map[CLOSE]
			if (src != null && src is Int) {
				val dest = IntConverterInstance.write(src)
				if (dest != null) {
					map[CLOSE] = dest
				}
			}
		} catch (error: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, CLOSE, map[CLOSE], Unit::class))
		}
		try {
			val src = map[OPEN]
			if (src != null && src is Int) {
				val dest = IntConverterInstance.write(src)
				if (dest != null) {
					map[OPEN] = dest
				}
			}
		} catch (error: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, OPEN, map[OPEN], Unit::class))
		}
		try {
			val src = map[WEEKDAY]
			if (src != null && src is WeekDay) {
				val dest = WeekDayConverterInstance.write(src)
				if (dest != null) {
					map[WEEKDAY] = dest
				}
			}
		} catch (error: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, WEEKDAY, map[WEEKDAY], Unit::class))
		}
		return map
	}

	override var close: Int?
		get() {
			// This local map is empty, so a missing key yields null; the defaults come only from
			// addDefaults during rebind.
			val defaults = mutableMapOf<String, Any?>()
			val value = mDoc[CLOSE] ?: defaults[CLOSE]
			var result: Int? = null
			if (value != null) {
				try {
					// A stored value that is not a Number throws ClassCastException here, which is
					// caught and reported with Int::class, leaving result null.
					result = IntConverterInstance.read(value as Number)
				} catch (error: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, CLOSE, value, Int::class))
				}
			}
			return result
		}
		set(value) {
			mDoc[CLOSE] = IntConverterInstance.write(value)
		}

	override var date: String?
		get() {
			val defaults = mutableMapOf<String, Any?>()
			val value = mDoc[DATE] ?: defaults[DATE]
			var result: String? = null
			if (value != null) {
				try {
					result = value as String
				} catch (error: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, DATE, value, String::class))
				}
			}
			return result
		}
		set(value) {
			mDoc[DATE] = value
		}

	override var open: Int?
		get() {
			val defaults = mutableMapOf<String, Any?>()
			val value = mDoc[OPEN] ?: defaults[OPEN]
			var result: Int? = null
			if (value != null) {
				try {
					result = IntConverterInstance.read(value as Number)
				} catch (error: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, OPEN, value, Int::class))
				}
			}
			return result
		}
		set(value) {
			mDoc[OPEN] = IntConverterInstance.write(value)
		}

	override var title: String?
		get() {
			val defaults = mutableMapOf<String, Any?>()
			val value = mDoc[TITLE] ?: defaults[TITLE]
			var result: String? = null
			if (value != null) {
				try {
					result = value as String
				} catch (error: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, TITLE, value, String::class))
				}
			}
			return result
		}
		set(value) {
			mDoc[TITLE] = value
		}

	override var weekday: WeekDay?
		get() {
			val defaults = mutableMapOf<String, Any?>()
			val value = mDoc[WEEKDAY] ?: defaults[WEEKDAY]
			var result: WeekDay? = null
			if (value != null) {
				try {
					// WEEKDAY is read back from a String, so a raw WeekDay put in through setAll
					// fails this cast and is reported.
					result = WeekDayConverterInstance.read(value as String)
				} catch (error: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(error, WEEKDAY, value, WeekDay::class))
				}
			}
			return result
		}
		set(value) {
			mDoc[WEEKDAY] = WeekDayConverterInstance.write(value)
		}

	/**
	 * Order matters: defaults first, then the given entries override them, then constants; e.g.
	 * {close: c} keeps c while OPEN keeps its default. Called alone, rebind does not run
	 * ensureTypes.
	 */
	fun rebind(doc: Map<String, Any?>) {
		mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
	}
	
	/**
	 * Merges entries as given, with no ensureTypes conversion and no defaults.
	 */
	override fun setAll(map: Map<String, Any?>) {	mDoc.putAll(map) }
	override fun validate() {
	}
	
	@SuppressWarnings("UNCHECKED_CAST", "SENSELESS_COMPARISON")
	class Builder(parent: OpeningHourWrapper) {
		val obj: OpeningHourWrapper = parent
		fun exit(): OpeningHourWrapper {
			obj.validate()
			return obj
		}
		
		fun setClose(value: Int): Builder {
			obj.close = value
			return this
		}
	
		fun setDate(value: String): Builder {
			obj.date = value
			return this
		}
	
		fun setOpen(value: Int): Builder {
			obj.open = value
			return this
		}
	
		fun setTitle(value: String): Builder {
			obj.title = value
			return this
		}
	
		fun setWeekday(value: WeekDay): Builder {
			obj.weekday = value
			return this
		}
	}

	@Suppress("Unchecked")
	class Mapper : IMapifyable<OpeningHourWrapper> {
		override fun fromMap(map: Map<String, Any>): OpeningHourWrapper {
			return create(map.toMutableMap())
		}

		override fun toMap(obj: OpeningHourWrapper): Map<String, Any> {
			return obj.toMap()
		}
	}

}
