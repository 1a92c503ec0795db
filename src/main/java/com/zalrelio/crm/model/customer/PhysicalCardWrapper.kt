/*
 * Wraps a string-keyed map holding a physical card's extended card number and exposes it as a
 * nullable String property. The constructor copies its input through ensureTypes and rebind into a
 * private LinkedHashMap. The property accessor, setAll and the Builder then read and change that
 * map in place. toMap and Mapper return copies without null entries, and Mapper builds instances
 * through the companion's create methods.
 */
package com.zalrelio.crm.model.customer

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(PhysicalCardWrapper.Mapper::class)
class PhysicalCardWrapper(doc: MutableMap<String, Any?>) : PhysicalCard(), MapSupport, IPhysicalCard,
    MandatoryCheck {
    companion object : WrapperCompanion<PhysicalCardWrapper>() {
        const val EXTENDED_CARDNUMBER = "extendedCardnumber"

        @JvmStatic
        override fun toMap(obj: PhysicalCardWrapper?): Map<String, Any?> {
            // Null input gives an empty map.
            if (obj == null) return LinkedHashMap()
            val cmap = LinkedHashMap<String, Any?>()
            // Only non-null values are copied; after extendedCardnumber is set to null, the key is
            // missing from the result.
            for ((key, value) in obj.mDoc) if (value != null) cmap[key] = value
            return cmap
        }

        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): PhysicalCardWrapper {
            return PhysicalCardWrapper(
                doc
            )
        }

        @JvmStatic
        override fun create(): PhysicalCardWrapper {
            // Empty document, so extendedCardnumber reads null until it is set.
            return PhysicalCardWrapper(
                HashMap<String, Any?>()
            )
        }
    }

    private var mDoc: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()

    init {
        // The caller's map is not kept, so edits made to it after construction are not seen by the
        // wrapper.
        rebind(ensureTypes(doc))
    }

    /**
     * secondary no-arg constructor
     */
    constructor() : this(LinkedHashMap<String, Any?>())

    override fun toMap(): Map<String, Any?> {
        return toMap(this as PhysicalCardWrapper)
    }


    /**
     * Set up the default values for the data
     *
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        // Iterates an empty map, so no default is written.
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
        val newDoc = HashMap<String, Any?>()
        newDoc.putAll(doc)
        return newDoc
    }

    override var extendedCardnumber: String?
        get() {
        // The right side of the elvis operator reads an empty map, so a missing key gives null.
        val obj = mDoc[EXTENDED_CARDNUMBER] ?: LinkedHashMap<String, Any?>()[EXTENDED_CARDNUMBER]
        var result: String? = null
        if (obj != null) {
            try {
                // If the stored value is not a String, for example a Long, the cast throws. The
                // handler in PersistenceConfig is given the key, the value and the target type,
                // and null is returned if it does not throw.
                result = obj as String
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        ex,
                        EXTENDED_CARDNUMBER,
                        obj,
                        String::class
                    )
                )
            }
        }
        return result
    }

        set(value) {
        // No type check or copy happens here; the value lands in mDoc as given.
        mDoc[EXTENDED_CARDNUMBER] = value
    }

    /**
     * Completely rebinds this data object. This means all old values are removed, defaults are
     * restored and constants are set up.
     *
     * @param doc to be bound to data object
     */
    fun rebind(doc: Map<String, Any?>) {
        // A fresh map replaces the old one, so keys from the previous document do not survive; the
        // values from doc go in between defaults and constants.
        mDoc = LinkedHashMap<String, Any?>()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    override fun setAll(map: Map<String, Any?>) {
        // Adds or overwrites keys but keeps all others, and the values skip ensureTypes.
        mDoc.putAll(map)
    }

    override fun validate() {
        //no checks by default
    }

    class Mapper : IMapifyable<PhysicalCardWrapper> {
        override fun fromMap(map: Map<String, Any?>): PhysicalCardWrapper {
            // toMutableMap gives create its own mutable copy of the read-only input.
            return PhysicalCardWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: PhysicalCardWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    class Builder(parent: PhysicalCardWrapper) {
        val obj: PhysicalCardWrapper = parent

        /**
         * validate is empty, so exit just returns the instance that the setters have already
         * changed.
         */
        fun exit(): PhysicalCardWrapper {
            obj.validate()
            return obj
        }

        fun setExtendedCardnumber(value: String): Builder {
            obj.extendedCardnumber = value
            return this
        }
    }
}
