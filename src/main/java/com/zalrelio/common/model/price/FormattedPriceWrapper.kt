/*
 * Wraps a string-keyed map document for a set of formatted price texts: standard, old, base and
 * several loyalty variants, each an optional string under its own key. The constructor copies the
 * input through ensureTypes and rebind into a private map, and each property getter and setter
 * then reads or writes one key of that map. Reads that find a non-string value report the failure
 * to PersistenceConfig and yield null. Mapper and the companion convert between instances and
 * plain maps, and Builder chains setters on an existing instance.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(FormattedPriceWrapper.Mapper::class)
class FormattedPriceWrapper : FormattedPrice, MapSupport, IFormattedPrice, MandatoryCheck {
	/**
	 * Holds the document; setters may store null, which toMap later omits.
	 */
	private var mDoc : MutableMap<String, Any?> = LinkedHashMap()

    class Mapper : IMapifyable<FormattedPriceWrapper> {
        override fun fromMap(map: Map<String, Any>) : FormattedPriceWrapper {
            // The map is copied here and again in the constructor, so the wrapper does not share
            // the caller's map.
            return FormattedPriceWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: FormattedPriceWrapper) : Map<String, Any> {
            return obj.toMap()
        }
    }

	companion object : WrapperCompanion<FormattedPriceWrapper>() {
	    const val STANDARD : String = "standard"
	    const val OLD : String = "old"
	    const val LOYALTY : String = "loyalty"
	    const val LOYALTY_UNIT : String = "loyaltyUnit"
	    const val LOYALTY_OLD : String = "loyaltyOld"
	    const val LOYALTY_NORMAL_UNIT : String = "loyaltyNormalUnit"
	    const val LOYALTY_BASE : String = "loyaltyBase"
	    const val BASE : String = "base"

		@JvmStatic
		override fun create(doc: MutableMap<String, Any>) : FormattedPriceWrapper {
			return FormattedPriceWrapper(doc)
		}

		// Copies the document, leaving out null values
		@JvmStatic
		override fun toMap(obj: FormattedPriceWrapper?) : MutableMap<String, Any> {
			// Builds a new map without null entries; for example {standard="a", old=null} gives
			// {standard="a"}, and a null obj gives an empty map. Returning a copy keeps callers
			// from altering mDoc through the result.
			return obj?.mDoc?.filterValues { it != null }?.mapValues { it.value!! } as MutableMap<String, Any>? ?: mutableMapOf()
		}

		@JvmStatic
		override fun create() : FormattedPriceWrapper {
			return FormattedPriceWrapper(HashMap())
		}

	}

	private fun addConstants(doc: MutableMap<String, Any?>) {
	}

	private fun addDefaults(doc: MutableMap<String, Any?>) {
		// The source map is empty, so rebind adds no default entries; any default placed there
		// would be overridden by matching document keys.
		mutableMapOf<String, Any?>()?.filterValues { it != null }?.mapValues { it.value!! }?.forEach { doc.put(it.key, it.value as Any)}
	}

	fun builder() : Builder {
		return FormattedPriceWrapper.Builder(this)
	}

	public fun ensureTypes(doc: Map<String, Any>) : MutableMap<String, Any> {
		// Copies every entry unchanged into a new HashMap; no value conversion happens here, so
		// wrong types surface only when a getter casts them.
		val hashMap1 = hashMapOf<String, Any>()
		hashMap1.putAll(doc)
		return hashMap1
	}

	override fun toMap() : MutableMap<String, Any> {
		return FormattedPriceWrapper.toMap(this)
	}

	constructor() : this(LinkedHashMap()) {}

	constructor(doc: MutableMap<String, Any>) : super() {
		// rebind discards the initial LinkedHashMap in mDoc and builds a fresh one from the copied
		// document.
		this.rebind(this.ensureTypes(doc))
	}

    class Builder(parent: FormattedPriceWrapper) {
        /**
         * Holds the wrapper it was created from, so each setter changes that instance directly.
         */
        val obj: FormattedPriceWrapper = parent

        public fun setStandard(value: String) : Builder{
            obj.standard = value
            return this
        }

        public fun setOld(value: String) : Builder{
            obj.old = value
            return this
        }

        public fun setLoyalty(value: String) : Builder{
            obj.loyalty = value
            return this
        }

        public fun setLoyaltyUnit(value: String) : Builder{
            obj.loyaltyUnit = value
            return this
        }

        public fun setLoyaltyOld(value: String) : Builder{
            obj.loyaltyOld = value
            return this
        }

        public fun setLoyaltyNormalUnit(value: String) : Builder{
            obj.loyaltyNormalUnit = value
            return this
        }

        public fun setLoyaltyBase(value: String) : Builder{
            obj.loyaltyBase = value
            return this
        }

        public fun setBase(value: String) : Builder{
            obj.base = value
            return this
        }

        public fun exit() : FormattedPriceWrapper {
            // validate has an empty body, so exit returns the same instance without any checks.
            obj.validate()
            return obj
        }

    }

    override var standard: String?
        get() {
        // The second lookup reads a new empty map, so an absent key gives null. If the stored
        // value is not a String, the cast throws, the error is reported with the key, value and
        // expected type, and null is returned.
        val value = mDoc[STANDARD] ?: mutableMapOf<String, Any?>()[STANDARD]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STANDARD, value, String::class))
            }
        }
        return null
    }
        set(value) {
        // Null is stored as a null value rather than removing the key; toMap skips it and the
        // getter reads it back as null.
        mDoc.put( STANDARD, value)
    }


    override var old: String?
        get() {
        val value = mDoc[OLD] ?: mutableMapOf<String, Any?>()[OLD]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OLD, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc.put( OLD, value)
    }


    override var loyalty: String?
        get() {
        val value = mDoc[LOYALTY] ?: mutableMapOf<String, Any?>()[LOYALTY]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc.put( LOYALTY, value)
    }


    override var loyaltyUnit: String?
        get() {
        val value = mDoc[LOYALTY_UNIT] ?: mutableMapOf<String, Any?>()[LOYALTY_UNIT]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_UNIT, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc.put( LOYALTY_UNIT, value)
    }


    override var loyaltyOld: String?
        get() {
        val value = mDoc[LOYALTY_OLD] ?: mutableMapOf<String, Any?>()[LOYALTY_OLD]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_OLD, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc.put( LOYALTY_OLD, value)
    }


    override var loyaltyNormalUnit: String?
        get() {
        val value = mDoc[LOYALTY_NORMAL_UNIT] ?: mutableMapOf<String, Any?>()[LOYALTY_NORMAL_UNIT]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_NORMAL_UNIT, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc.put( LOYALTY_NORMAL_UNIT, value)
    }


    override var loyaltyBase: String?
        get() {
        val value = mDoc[LOYALTY_BASE] ?: mutableMapOf<String, Any?>()[LOYALTY_BASE]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_BASE, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc.put( LOYALTY_BASE, value)
    }


    override var base: String?
        get() {
        // Same lookup as the other string properties: a non-string value under "base" is reported
        // and read back as null rather than thrown.
        val value = mDoc[BASE] ?: mutableMapOf<String, Any?>()[BASE]
        if (value != null) {
            try {
                return value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BASE, value, String::class))
            }
        }
        return null
    }
        set(value) {
        mDoc.put( BASE, value)
    }


	fun rebind(doc: Map<String, Any>) {
		// Defaults are written first and the document second so document keys win, and constants
		// last so they override both.
		mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
	}

	override fun setAll(map: Map<String, Any>) {
		// Unlike rebind, this merges into the current document: existing keys not in map are kept,
		// and values are not copied through ensureTypes.
		mDoc.putAll(map)
	}

	/**
	 * Has no checks, so Builder.exit accepts any combination of set or unset fields.
	 */
	override fun validate() {
	}
}
