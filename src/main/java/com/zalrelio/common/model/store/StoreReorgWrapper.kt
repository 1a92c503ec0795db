/*
 * Keeps a store reorganisation record as a string-keyed map and exposes its "from" and "to"
 * entries as nullable String properties that read and write that map through CrystalWrap. The
 * constructor copies the incoming map and passes it to rebind, which builds a fresh backing map.
 * toMap copies the non-null entries back out. Builder edits the same instance in place, and Mapper
 * converts between maps and instances through the companion.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import com.schwarz.crystalapi.util.CrystalWrap

@Mapifyable(StoreReorgWrapper.Mapper::class)
class StoreReorgWrapper constructor(doc:Map<String, Any>) : StoreReorg(), MapSupport ,IStoreReorg, MandatoryCheck{

    /**
     * Backing map for every property; rebind swaps in a new map instead of clearing this one.
     */
    private var mDoc = mutableMapOf<String, Any>()

    constructor(): this(mutableMapOf())

    init {
        rebind(ensureTypes(doc))
    }

    companion object : WrapperCompanion<StoreReorgWrapper>(){
        const val TO = "to"
        const val FROM = "from"

        @JvmStatic
        override fun toMap(obj: StoreReorgWrapper?): Map<String, Any> {
            // A null wrapper gives an empty map rather than an error.
            if (obj == null)
                return mutableMapOf()
            var m = mutableMapOf<String, Any>()
            // Builds a new map on each call, so changing the result never changes mDoc.
            for (k in obj.mDoc.entries) {
                if (null != k.value){
                    m[k.key] = k.value as Any
                }
            }

            return m
        }
        @JvmStatic
        override fun create(doc: Map<String, Any>): StoreReorgWrapper {
            return StoreReorgWrapper(doc)
        }

        @JvmStatic
        override fun create(): StoreReorgWrapper {
            return StoreReorgWrapper(hashMapOf())
        }
    }
    override fun toMap(): Map<String, Any> {
        return Companion.toMap(this)
    }
    private fun addConstants(doc:MutableMap<String, Any>) {
    }

    private fun addDefaults(doc:MutableMap<String, Any>) {
        for (k in mapOf<String, Any>().entries)
        {
            if (null != k.value){
                doc[k.key] = k.value as Any
            }
        }
    }

    fun builder() = Builder(this)

    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any> {
        val converted = hashMapOf<String, Any>()
        // The cast is unchecked, so entries whose value is null are copied unchanged; toMap later
        // leaves them out.
        converted.putAll(doc as Map<String, Any>)
        return converted
    }

    override var from: String?
        get() {
        return CrystalWrap.get(mDoc, mapOf<String, Any>(), String::class, FROM)
    }
        set(value) {
        CrystalWrap.set(mDoc, FROM, value)
    }
    override var to: String?
        get() {
        return CrystalWrap.get(mDoc, mapOf<String, Any>(), String::class, TO)
    }
        set(value) {
        CrystalWrap.set(mDoc, TO, value)
    }
    fun rebind(doc:Map<String, Any>){
        mDoc = mutableMapOf()
        // Defaults are written before the document's entries, so any key present in doc overrides
        // a default.
        addDefaults(mDoc)
        mDoc.putAll(doc)
        // Constants go in last, so they override both defaults and doc.
        addConstants(mDoc)
    }
    /**
     * Merges into the current map without clearing it: keys in map are overwritten and all other
     * keys stay.
     */
    override fun setAll(map: Map<String, Any>){
        mDoc.putAll(map)
    }

    override fun validate(){
    }



    /**
     * Works on the parent instance itself, so setters change the wrapper that builder() was called
     * on.
     */
    class Builder(parent: StoreReorgWrapper) {

        val obj: StoreReorgWrapper = parent

        fun setFrom(value:String) : Builder {
            obj.from = value
            return this
        }
        fun setTo(value:String) : Builder {
            obj.to = value
            return this
        }
        fun exit(): StoreReorgWrapper {
            // validate has an empty body, so exit just returns the edited wrapper.
            obj.validate()
            return obj
        }
    }

    class Mapper : IMapifyable<StoreReorgWrapper> {
        override fun fromMap(map: Map<String, Any>): StoreReorgWrapper {
            // The map is copied here and copied again by the constructor, so later changes to map
            // don't reach the wrapper.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: StoreReorgWrapper): Map<String, Any> {
            return obj.toMap()
        }
    }
}
