/*
 * Wraps a string-keyed map that holds a permission's status, type and terms-and-conditions
 * version, and exposes each entry as a nullable String property. Incoming maps are copied by
 * ensureTypes and then rebound into a private LinkedHashMap, so later changes to the caller's map
 * never reach the wrapper. The properties read and write that private map directly, and toMap
 * hands out a copy without nulls. Builder changes the same instance before exit runs validate, and
 * Mapper connects the class to Mapifyable mapping through create and toMap.
 */
package com.zalrelio.crm.model.customer

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(PermissionWrapper.Mapper::class)
class PermissionWrapper(doc: MutableMap<String, Any?>) : Permission(), MapSupport, IPermission,
    MandatoryCheck {
    /**
     * The three key constants are the names used both by the accessors and in maps produced by
     * toMap.
     */
    companion object : WrapperCompanion<PermissionWrapper>() {
        const val VERSION_OF_TERMS_AND_CONDITIONS = "versionOfTermsAndConditions"
        const val TYPE = "type"
        const val STATUS = "status"

        @JvmStatic
        override fun toMap(obj: PermissionWrapper?): Map<String, Any?> {
            // A null wrapper maps to an empty map rather than to null.
            if (obj == null) return LinkedHashMap()
            val cmap = LinkedHashMap<String, Any?>()
            // Null entries are dropped, so a property set to null is absent from the output; for
            // example, status "x" with type null yields a map holding only the status key.
            for ((key, value) in obj.mDoc) if (value != null) cmap[key] = value
            return cmap
        }

        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): PermissionWrapper {
            return PermissionWrapper(
                doc
            )
        }

        @JvmStatic
        override fun create(): PermissionWrapper {
            // Starts from an empty document, so every property reads as null until it is set.
            return PermissionWrapper(
                HashMap<String, Any?>()
            )
        }
    }

    /**
     * Backing store for every property; rebind swaps in a new map instead of clearing this one.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()

    init {
        // The argument is copied twice, first by ensureTypes and then by rebind, so the wrapper
        // owns its map and its key order follows the intermediate HashMap, not the caller's map.
        rebind(ensureTypes(doc))
    }

    /**
     * secondary no-arg constructor
     */
    constructor() : this(LinkedHashMap<String, Any?>())

    override fun toMap(): Map<String, Any?> {
        return toMap(this as PermissionWrapper)
    }


    /**
     * Set up the default values for the data
     *
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        // The source map is empty, so this loop adds nothing.
        for ((key, value) in LinkedHashMap<String, Any?>()) if (value != null) map[key] = value
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Add constants to the data object.
     *
     */
    private fun addConstants(map: MutableMap<String, Any?>) {
        //no constants to add
    }

    /**
     * Copies the document into a new map
     *
     * @param doc the document to convert
     * @return a returned document with converted attributes
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // No value is converted here; a non-String entry is only detected when its getter runs.
        val newDoc = HashMap<String, Any?>()
        newDoc.putAll(doc)
        return newDoc
    }

    override var status: String?
        get() {
        // The fallback lookup reads a fresh empty map, so a missing key yields null.
        val obj = mDoc[STATUS] ?: LinkedHashMap<String, Any?>()[STATUS]
        var result: String? = null
        if (obj != null) {
            try {
                // A non-String value makes the cast throw; the error goes to
                // PersistenceConfig.onTypeConversionError and the getter returns null unless that
                // handler throws.
                result = obj as String
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        ex,
                        STATUS,
                        obj,
                        String::class
                    )
                )
            }
        }
        return result
    }

        set(value) {
        // Writes straight into the document, null included; a null stays in mDoc but is left out
        // by toMap.
        mDoc[STATUS] = value
    }

    override var type: String?
        get() {
        val obj = mDoc[TYPE] ?: LinkedHashMap<String, Any?>()[TYPE]
        var result: String? = null
        if (obj != null) {
            try {
                result = obj as String
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        ex,
                        TYPE,
                        obj,
                        String::class
                    )
                )
            }
        }
        return result
    }

        set(value) {
        mDoc[TYPE] = value
    }

    override var versionOfTermsAndConditions: String?
        get() {
        val obj = mDoc[VERSION_OF_TERMS_AND_CONDITIONS] ?: LinkedHashMap<String, Any?>()[VERSION_OF_TERMS_AND_CONDITIONS]
        var result: String? = null
        if (obj != null) {
            try {
                result = obj as String
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        ex,
                        VERSION_OF_TERMS_AND_CONDITIONS,
                        obj,
                        String::class
                    )
                )
            }
        }
        return result
    }

        set(value) {
        mDoc[VERSION_OF_TERMS_AND_CONDITIONS] = value
    }

    /**
     * Completely rebinds this data object. This means all old values are removed, defaults are
     * restored and constants are set up.
     *
     * @param doc to be bound to data object
     */
    fun rebind(doc: Map<String, Any?>) {
        // Order matters: defaults go in first so values from doc override them, and constants go
        // in last so they override doc.
        mDoc = LinkedHashMap<String, Any?>()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    override fun setAll(map: Map<String, Any?>) {
        // Unlike rebind, this merges into the current document without clearing it, and it skips
        // ensureTypes, so values of any type can be stored.
        mDoc.putAll(map)
    }

    /**
     * Empty, so Builder.exit never rejects an instance.
     */
    override fun validate() {
        //no checks by default
    }

    class Mapper : IMapifyable<PermissionWrapper> {
        override fun fromMap(map: Map<String, Any?>): PermissionWrapper {
            // toMutableMap copies the input, and create copies it again through the constructor.
            return PermissionWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: PermissionWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * Holds the wrapper it was made from, not a copy, so each setter changes that instance
     * immediately, before exit is called.
     */
    class Builder(parent: PermissionWrapper) {
        val obj: PermissionWrapper = parent

        fun exit(): PermissionWrapper {
            obj.validate()
            return obj
        }

        fun setStatus(value: String): Builder {
            obj.status = value
            return this
        }

        fun setType(value: String): Builder {
            obj.type = value
            return this
        }

        fun setVersionOfTermsAndConditions(value: String): Builder {
            obj.versionOfTermsAndConditions = value
            return this
        }
    }
}
