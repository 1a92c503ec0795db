/*
 * Wraps a string-keyed map document for an alternative price that holds two nested price
 * documents, under "formatted" and "unformatted". The constructor copies the input into a private
 * map through ensureTypes and rebind. The typed properties then turn nested maps into wrapper
 * objects on read and back into plain maps on write. Mapper and the companion convert between
 * instances and maps, and Builder chains setters on an existing instance.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(AlternativePriceWrapper.Mapper::class)
class AlternativePriceWrapper : AlternativePrice, MapSupport, IAlternativePrice, MandatoryCheck {
	/**
	 * Backing document; values may be null here, but toMap drops them, and rebind replaces this
	 * reference rather than clearing it.
	 */
	private var mDoc : MutableMap<String, Any?> = LinkedHashMap()

    class Mapper : IMapifyable<AlternativePriceWrapper> {
        override fun fromMap(map: Map<String, Any>) : AlternativePriceWrapper {
            return AlternativePriceWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: AlternativePriceWrapper) : Map<String, Any> {
            return obj.toMap()
        }
    }

	companion object : WrapperCompanion<AlternativePriceWrapper>() {
	    const val FORMATTED : String = "formatted"
	    const val UNFORMATTED : String = "unformatted"

		@JvmStatic
		override fun create(doc: MutableMap<String, Any>) : AlternativePriceWrapper {
			return AlternativePriceWrapper(doc)
		}

		// Copies the document, leaving out null values
		@JvmStatic
		override fun toMap(obj: AlternativePriceWrapper?) : MutableMap<String, Any> {
			// filterValues and mapValues each build a new map, so the result is detached from
			// mDoc; a null obj gives an empty map. Example: {formatted={...}, unformatted=null}
			// yields only the formatted entry.
			return obj?.mDoc?.filterValues { it != null }?.mapValues { it.value!! } as MutableMap<String, Any>? ?: mutableMapOf()
		}

		@JvmStatic
		override fun create() : AlternativePriceWrapper {
			return AlternativePriceWrapper(HashMap())
		}

	}

	private fun addConstants(doc: MutableMap<String, Any?>) {
	}

	private fun addDefaults(doc: MutableMap<String, Any?>) {
		mutableMapOf<String, Any?>()?.filterValues { it != null }?.mapValues { it.value!! }?.forEach { doc.put(it.key, it.value as Any)}
	}

	fun builder() : Builder {
		return AlternativePriceWrapper.Builder(this)
	}

	public fun ensureTypes(doc: Map<String, Any>) : MutableMap<String, Any> {
		val hashMap1 = hashMapOf<String, Any>()
		hashMap1.putAll(doc)
		return hashMap1
	}

	override fun toMap() : MutableMap<String, Any> {
		return AlternativePriceWrapper.toMap(this)
	}

	constructor() : this(LinkedHashMap()) {}

	constructor(doc: MutableMap<String, Any>) : super() {
		// ensureTypes copies doc into a new HashMap and rebind copies it again into a fresh map,
		// so later changes to doc do not reach this wrapper.
		this.rebind(this.ensureTypes(doc))
	}

    class Builder(parent: AlternativePriceWrapper) {
        val obj: AlternativePriceWrapper = parent

        public fun setFormatted(value: FormattedPriceWrapper) : Builder {
            obj.formatted = value
            return this
        }

        public fun setUnformatted(value: UnformattedPriceWrapper) : Builder {
            obj.unformatted = value
            return this
        }

        public fun exit() : AlternativePriceWrapper {
            obj.validate()
            return obj
        }

    }

    override var formatted: FormattedPriceWrapper?
        get() {
        // The fallback reads a new empty map, so a missing key gives null. If the cast or fromMap
        // throws, the error goes to PersistenceConfig.onTypeConversionError and the getter returns
        // null.
        val value = mDoc[FORMATTED] ?: mutableMapOf<String, Any?>()[FORMATTED]
        if (value != null) {
            try {
                return FormattedPriceWrapper.fromMap(value as MutableMap<String, Any>)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FORMATTED, value, FormattedPriceWrapper::class))
            }
        }
        return null
    }
        set(value) {
        // toMap stores a copy of the wrapper's non-null entries, so later edits to value do not
        // change this document; assigning null stores an empty map rather than removing the key.
        mDoc.put( FORMATTED, FormattedPriceWrapper.toMap(value))
    }


    override var unformatted: UnformattedPriceWrapper?
        get() {
        val value = mDoc[UNFORMATTED] ?: mutableMapOf<String, Any?>()[UNFORMATTED]
        if (value != null) {
            try {
                return UnformattedPriceWrapper.fromMap(value as MutableMap<String, Any>)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, UNFORMATTED, value, UnformattedPriceWrapper::class))
            }
        }
        return null
    }
        set(value) {
        mDoc.put( UNFORMATTED, UnformattedPriceWrapper.toMap(value))
    }


	fun rebind(doc: Map<String, Any>) {
		// Defaults go in first so document entries override them, and constants go in last so they
		// override the document.
		mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
	}

	override fun setAll(map: Map<String, Any>) {
		// Merges into the existing document without resetting it or copying through ensureTypes;
		// keys absent from map keep their values.
		mDoc.putAll(map)
	}

	override fun validate() {
	}
}
