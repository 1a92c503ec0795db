/*
 * Wraps a string-keyed map document and exposes two nullable Boolean flags for basket and item
 * crossed-out prices as typed properties over the shared mDoc map. Construction copies the input
 * into a fresh map and adds no defaults or constants, so the document holds exactly the input's
 * entries. Getters cast on read and report failed casts instead of throwing, setters write
 * directly, and toMap drops null entries. The Builder sets flags on the same instance and calls
 * validate on exit, and Mapper and the companion convert between maps and wrappers.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(MobileSelfScanningConfigWrapper.Mapper::class)
public class MobileSelfScanningConfigWrapper(doc: Map<String, Any?>) : MobileSelfScanningConfig(), MapSupport,
	IMobileSelfScanningConfig, MandatoryCheck {

    private var mDoc: MutableMap<String, Any?> = mutableMapOf<String, Any?>()

    private fun addDefaults(doc: MutableMap<String, Any?>) {
        // The defaults map is empty, so after rebind mDoc holds only the caller's entries.
        doc += mapOf<String, Any?>().filterValues { it != null }
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {

    }

    init {
        // ensureTypes copies the input into a HashMap and rebind copies it again, so puts on mDoc
        // leave the caller's map unchanged.
        rebind(this.ensureTypes(doc))
    }

    public constructor() : this(mutableMapOf<String, Any?>())

    public fun builder(): Builder {
        return Builder(this)
    }

    class Builder(parent: MobileSelfScanningConfigWrapper) {
        /**
         * Holds the wrapper itself, not a copy, so each setter call changes the parent
         * immediately.
         */
        val obj = parent

        public fun exit(): MobileSelfScanningConfigWrapper {
            obj.validate()
            return obj
        }

		fun setBasketCrossedOutPriceEnabled(value: Boolean): Builder {
			obj.basketCrossedOutPriceEnabled = value
			return this
		}

		fun setItemCrossedOutPriceEnabled(value: Boolean): Builder {
			obj.itemCrossedOutPriceEnabled = value
			return this
		}

    }

    public override var basketCrossedOutPriceEnabled: Boolean?
        get() {
            // fallback values used when the document has no entry for the key
            val defaults = mutableMapOf<String, Any?>()
            // An absent key and a stored null both return null here, so null means unset rather
            // than false.
            val raw = mDoc[BASKET_CROSSED_OUT_PRICE_ENABLED] ?: defaults[BASKET_CROSSED_OUT_PRICE_ENABLED] ?: return null
            return try {
                // Only an actual Boolean passes this cast; the string "true" throws, is reported
                // through the type-conversion hook, and yields null.
                raw as Boolean
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, BASKET_CROSSED_OUT_PRICE_ENABLED, raw, Boolean::class)
                )
                null
            }
        }
        set(value) {
            // Assigning null stores a null entry, which the getter reads as unset and toMap omits.
            this.mDoc[BASKET_CROSSED_OUT_PRICE_ENABLED] = value
        }

    public override var itemCrossedOutPriceEnabled: Boolean?
        get() {
            // fallback values used when the document has no entry for the key
            val defaults = mutableMapOf<String, Any?>()
            val raw = mDoc[ITEM_CROSSED_OUT_PRICE_ENABLED] ?: defaults[ITEM_CROSSED_OUT_PRICE_ENABLED] ?: return null
            return try {
                // The same cast rule applies as for the basket flag: a value such as the number 1
                // is reported and read as null.
                raw as Boolean
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, ITEM_CROSSED_OUT_PRICE_ENABLED, raw, Boolean::class)
                )
                null
            }
        }
        set(value) {
            this.mDoc[ITEM_CROSSED_OUT_PRICE_ENABLED] = value
        }

    @Suppress("UNCHECKED_CAST")
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val target: MutableMap<String, Any?> = HashMap()
		target.putAll(doc)
		return target
    }

	override fun validate() {
		
	}
    
    override fun toMap(): Map<String, Any> {
        return toMap(this)
    }

    /**
     * Clears the document before re-adding defaults and the new entries, so keys absent from doc
     * are dropped, unlike setAll, which keeps them.
     */
    fun rebind(doc: Map<String, Any?>) {
        this.mDoc = mutableMapOf()
        addDefaults(this.mDoc)
        this.mDoc.putAll(doc)
        addConstants(this.mDoc)
    }

    override fun setAll(map: Map<String, Any?>) {
        this.mDoc.putAll(map)
    }

    companion object : WrapperCompanion<MobileSelfScanningConfigWrapper>() {

        @JvmStatic
        override fun toMap(obj: MobileSelfScanningConfigWrapper?): Map<String, Any> {
            if (obj == null) return mutableMapOf()
            val result = mutableMapOf<String, Any>()
            // Copies only non-null entries; for example, {basketCrossedOutPriceEnabled: true,
            // itemCrossedOutPriceEnabled: null} becomes a one-entry map.
            for (entry in obj.mDoc) {
                if (entry.value != null) {
                    result[entry.key] = entry.value!!
                }
            }
            return result
        }

        @JvmStatic
		override fun create(doc: Map<String, Any?>): MobileSelfScanningConfigWrapper {
            return MobileSelfScanningConfigWrapper(doc)
        }

        @JvmStatic
        override fun create(): MobileSelfScanningConfigWrapper {
            return MobileSelfScanningConfigWrapper(HashMap<String, Any?>())
        }
        
        @JvmField 
        public val BASKET_CROSSED_OUT_PRICE_ENABLED: String = "basketCrossedOutPriceEnabled"
        @JvmField 
        public val ITEM_CROSSED_OUT_PRICE_ENABLED: String = "itemCrossedOutPriceEnabled"
    }

    class Mapper : IMapifyable<Any?> {
		override fun toMap(obj: Any?): Map<String, Any> {
			return toMap(obj as MobileSelfScanningConfigWrapper)
		}

		override fun fromMap(map: Map<String, Any?>): MobileSelfScanningConfigWrapper {
			// Routes through create, so the incoming map is copied as in any other construction.
			return MobileSelfScanningConfigWrapper.create(map.toMap())
		}

		fun toMap(obj: MobileSelfScanningConfigWrapper): Map<String, Any> {
			return obj.toMap()
		}
    }
}
