/*
 * Wraps a string-keyed map as a typed Upgrade with two entries, "price" and "tierId". The
 * constructor copies the incoming map through ensureTypes, which turns an Int price into its
 * stored form, and rebind then installs that copy as mDoc. mDoc is the single store that every
 * property, setAll and toMap read or write. Getters convert stored values back, pass conversion
 * failures to PersistenceConfig.onTypeConversionError and return null in that case. Builder and
 * Mapper are thin entry points that end up in the same map.
 */
package com.zalrelio.crm.model.contentpartnership

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(UpgradeWrapper.Mapper::class)
class UpgradeWrapper 
    constructor( doc: MutableMap<String, Any?> ) : 
        Upgrade(),
        MapSupport,
        IUpgrade,
        MandatoryCheck {

    // Backing store for all properties. rebind replaces it with a new map, so a reference to an
    // older map no longer reflects this object.
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    init {
        rebind(ensureTypes( doc ))
    }

    constructor() : this( mutableMapOf<String, Any?>() ) {
    }
    
    
    private fun addConstants(map: MutableMap<String, Any?>) {
    }
    
    private fun addDefaults(map: MutableMap<String, Any?>) {
        // The defaults map is empty, so this loop copies nothing and rebind starts from an empty
        // map.
        mutableMapOf<String,Any?>().forEach {
            if (it.value != null)
                map[it.key] = it.value!!
        }
    }
    
    
    fun builder() = Builder(this)

    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {

        // Works on a HashMap copy, so the caller's map is never changed.
        val res = HashMap<String, Any?>()
        res.putAll(doc)

        // convert a raw Int price into its stored representation
        val value = res[PRICE]
        // Only an Int price is converted. Other price types and tierId pass through untouched, and
        // if write returns null the raw Int stays in place.
        if (value != null) {
            try {
                if (value is Int) {
                    val converted = IntConverterInstance.write(value)
                    if (converted != null) {
                        res.replace(PRICE, converted)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRICE, value, Unit::class))
            }
        }

        return res

    }
    
    override var price: Int?
        get() {
            // The fallback defaults map is empty, so a missing key always yields null.
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[PRICE] ?: defaults[PRICE]
            var result: Int? = null
            if (value != null) {
                try {
                    // A stored value that isn't a Number fails this cast. That error, like one
                    // thrown by read, is reported and the getter returns null.
                    result = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRICE, value, Int::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[PRICE] = IntConverterInstance.write(value)
        }

    override var tierId: String?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[TIER_ID] ?: defaults[TIER_ID]
            var result: String? = null
            if (value != null) {
                try {
                    // A non-String value, such as 5, throws ClassCastException here. It is
                    // reported and null is returned.
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TIER_ID, value, String::class))
                }
            }
            return result
        }
        set(value) {
            // Assigning null stores a null entry, which toMap then leaves out.
            mDoc[TIER_ID] = value
        }


    // Defaults go in first so that doc's entries override them, and constants go in last so that
    // they override doc.
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        addDefaults( mDoc )
        mDoc.putAll(doc)
        addConstants( mDoc )
    }

    // Entries go straight into mDoc without ensureTypes, so an Int price added here is stored
    // unconverted.
    override fun setAll(map: Map<String, Any>) {
        mDoc.putAll(map)
    }

    override fun toMap(): MutableMap<String, Any?> = UpgradeWrapper.toMap(this)


    
    companion object: WrapperCompanion<UpgradeWrapper>() {

        @JvmField
        val TIER_ID = "tierId"
        @JvmField
        val PRICE = "price"
        
        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): UpgradeWrapper = UpgradeWrapper(doc)
        @JvmStatic
        override fun create(): UpgradeWrapper = UpgradeWrapper(HashMap())

        @JvmStatic
        override fun toMap(obj: UpgradeWrapper?): MutableMap<String, Any?> = if (obj == null) {
            mutableMapOf()
        } else {
            mutableMapOf<String,Any?>().apply {
                obj.mDoc.forEach {
                    if (it.value != null)
                        put(it.key, it.value!!)
                }
            }
        }

    }
    
    // Left empty, so Builder.exit performs no checks before returning.
    override fun validate() {
        /** NOP **/
    }
    
    // Edits the wrapper it was given in place rather than a copy. Two builder() calls on one
    // wrapper therefore change the same object.
    class Builder(parent: UpgradeWrapper) {

        val obj = parent

        fun exit(): UpgradeWrapper {
            obj.validate()
            return obj
        }

        fun setPrice(value: Int): Builder {
            obj.price = value
            return this
        }
        fun setTierId(value: String): Builder {
            obj.tierId = value
            return this
        }


    }


    class Mapper: IMapifyable<UpgradeWrapper> {

        override fun toMap(obj: UpgradeWrapper): Map<String, Any?> = obj.toMap()
        /**
         * Goes through create, so the map gets the same ensureTypes conversion as a constructor
         * call.
         */
        override fun fromMap(map: Map<String, Any?>): UpgradeWrapper =
            UpgradeWrapper.create(map.toMutableMap())
        
    }

}
