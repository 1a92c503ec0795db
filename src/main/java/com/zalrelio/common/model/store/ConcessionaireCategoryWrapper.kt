/*
 * Wraps a string-keyed map so that three optional text fields (id, name, stepId) can be read and
 * written as typed properties. On construction the incoming map is copied, and rebind then
 * rebuilds the backing map in a fixed order: defaults first, then the caller's entries, then
 * constants, so caller values override the stepId default. Getters cast stored values to String
 * and pass a failed cast to PersistenceConfig, returning null instead of throwing. The companion
 * and Mapper convert between a wrapper and a plain map, dropping null entries, and Builder chains
 * setters on an existing wrapper.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(ConcessionaireCategoryWrapper.Mapper::class)
class ConcessionaireCategoryWrapper(doc: MutableMap<String, Any>) : ConcessionaireCategory(), MapSupport, IConcessionaireCategory, MandatoryCheck {
    override var id: String?
        get() {
            val key = ID
            // The type declares no default values, so the fallback map is empty.
            val value = mDoc[key] ?: mutableMapOf<String, Any?>()[key]
            var result: String? = null
            if (value != null) {
                try {
                    // A stored value that is not a String, such as an Int 5 under "id", fails this
                    // cast; the error handler is called, and the getter returns null because
                    // result was never assigned.
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, String::class))
                }
            }
            return result
        }
        set(value) {
            // Assigning null stores a null entry rather than removing the key; toMap later leaves
            // such entries out.
            mDoc[ID] = value
        }
    override var name: String?
        get() {
            val key = NAME
            // The type declares no default values, so the fallback map is empty.
            val value = mDoc[key] ?: mutableMapOf<String, Any?>()[key]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[NAME] = value
        }
    override var stepId: String?
        get() {
            val key = STEP_ID
            // The fallback map is empty; the stepId default is put into mDoc by rebind.
            val value = mDoc[key] ?: mutableMapOf<String, Any?>()[key]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[STEP_ID] = value
        }
    /**
     * Values are typed Any? so that setters can store null; rebind replaces the whole map.
     */
    private var mDoc:MutableMap<String, Any?> = mutableMapOf()
    private fun addConstants(map: MutableMap<String, Any?>) {
    }	
    private fun addDefaults(map: MutableMap<String, Any?>) {
        // stepId is the only field with a declared default, an empty string.
        for ((key, value) in mutableMapOf<String, Any?>(STEP_ID to "")) {
            if (value != null) {
                map[key] = value
            }
        }
    }
    companion object : WrapperCompanion<ConcessionaireCategoryWrapper>() {
        /**
         * Constant for the [ConcessionaireCategoryWrapper](com.zalrelio.common.model.store.ConcessionaireCategoryWrapper) field id.
         */        
        const val ID:String = "id"
        /**
         * Constant for the [ConcessionaireCategoryWrapper](com.zalrelio.common.model.store.ConcessionaireCategoryWrapper) field name.
         */        
        const val NAME:String = "name"
        /**
         * Constant for the [ConcessionaireCategoryWrapper](com.zalrelio.common.model.store.ConcessionaireCategoryWrapper) field stepId.
         */        
        const val STEP_ID:String = "stepId"
        @JvmStatic
        override fun create(doc: MutableMap<String, Any>):ConcessionaireCategoryWrapper  = ConcessionaireCategoryWrapper(doc)
        @JvmStatic
        override fun create():ConcessionaireCategoryWrapper  = ConcessionaireCategoryWrapper(HashMap())
        @JvmStatic
        override fun toMap(obj: ConcessionaireCategoryWrapper?): MutableMap<String, Any> {
            if (obj == null) {
                return mutableMapOf()
            }
            val res:MutableMap<String, Any> = mutableMapOf()
            // Null values are filtered out first, so the !! cannot fail; for example {id="a",
            // name=null, stepId=""} becomes {id="a", stepId=""}.
            obj.mDoc.filterValues { it != null }.forEach{ res[it.key] = it.value!! }
            return res
        }
    }
    @Suppress("unused")	 
    constructor() : this(mutableMapOf())
    init {
        // ensureTypes copies doc into a new HashMap and rebind copies it again into mDoc, so later
        // setters never write into the caller's map.
        rebind(ensureTypes(doc))
    }
    @Suppress("MemberVisibilityCanBePrivate", "MapGetWithNotNullAssertionOperator")	
    fun rebind(doc:Map<String, Any>) {
        // Order matters: defaults go in before doc so that a stepId in doc replaces "", and
        // constants are applied last. Calling rebind discards every value set earlier.
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }
    fun ensureTypes(doc:Map<String, Any>):MutableMap<String, Any> {
        val resDoc:HashMap<String, Any> = HashMap()
        resDoc.putAll(doc)
        return resDoc
    }
    override fun setAll(map: Map<String, Any>) {
        // Unlike rebind, this merges into the current map: keys missing from map keep their
        // values, and defaults are not reapplied.
        mDoc.putAll(map)
    }
    override fun toMap(): MutableMap<String, Any> {
        return toMap(this)
    }
    override fun validate() {
    }
    fun builder():Builder {
        return Builder(this)
    }
    class Builder(parent: ConcessionaireCategoryWrapper) {
        val obj: ConcessionaireCategoryWrapper = parent
        /**
         * The setters have already changed the wrapper in place, so this calls validate and then
         * returns the same object the builder was created with.
         */
        fun exit():ConcessionaireCategoryWrapper {
            obj.validate()
            return obj
        }
        /**
         * Convenience method for [ConcessionaireCategoryWrapper](com.zalrelio.common.model.store.ConcessionaireCategoryWrapper) field id.
         *
         * @param value the new value.
         * @return this
         */
        fun setId(value:String):Builder {
            obj.id = value
            return this
        }
        /**
         * Convenience method for [ConcessionaireCategoryWrapper](com.zalrelio.common.model.store.ConcessionaireCategoryWrapper) field name.
         *
         * @param value the new value.
         * @return this
         */
        fun setName(value:String):Builder {
            obj.name = value
            return this
        }
        /**
         * Convenience method for [ConcessionaireCategoryWrapper](com.zalrelio.common.model.store.ConcessionaireCategoryWrapper) field stepId.
         *
         * @param value the new value.
         * @return this
         */
        fun setStepId(value:String):Builder {
            obj.stepId = value
            return this
        }
    }
    class Mapper : IMapifyable<ConcessionaireCategoryWrapper> {
        override fun toMap(obj: ConcessionaireCategoryWrapper): Map<String, Any> {
            return obj.toMap()
        }
        override fun fromMap(map: Map<String, Any>): ConcessionaireCategoryWrapper {
            // The map is copied here and copied again during construction, so the new wrapper
            // shares no map with the caller; stepId reads "" if map has no entry for it.
            return ConcessionaireCategoryWrapper.create(map.toMutableMap())
        }
    }
}
