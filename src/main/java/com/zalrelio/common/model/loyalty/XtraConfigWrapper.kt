/*
 * Wraps a string-keyed map of loyalty settings: two on/off flags and two lists of points items.
 * Typed properties read and write that map directly. A stored value of the wrong type is reported
 * to PersistenceConfig and read as null instead of throwing. Construction copies the input through
 * ensureTypes, then rebind lays the defaults underneath it. toMap exports only non-null entries,
 * while Builder and Mapper both work on the same wrapper instance.
 */
package com.zalrelio.common.model.loyalty

import com.zalrelio.common.model.countryConfig.XtraPointsItemWrapper
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(XtraConfigWrapper.Mapper::class)
class XtraConfigWrapper(doc: MutableMap<String, Any?>) : XtraConfig(), MapSupport, IXtraConfig, MandatoryCheck {

    /**
     * Starts from an empty map, so the object holds only the defaults: both flags false and no
     * lists.
     */
    constructor() : this(mutableMapOf<String, Any?>())

    // Members

    private var mDoc = mutableMapOf<String, Any?>()


    // ToMap

    override fun toMap(): Map<String, Any?> {
        return Companion.toMap(this)
    }


    // Defaults and constants

    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defaults = mutableMapOf<String, Any?>(
                XTRA_ENABLED to false,
                XTRA_INTRO_ENABLED to false
        )
        // Defaults are written into the fresh map before the caller's entries, so any supplied
        // value for the same key replaces them.
        for ((key, value) in defaults) {
            if (value != null) {
                map[key] = value
            }
        }
    }

    private fun addConstants(map: MutableMap<String, Any?>) {

    }


    // Constructor

    init {
        // mDoc's initializer runs before this block because it is declared earlier. rebind then
        // swaps that map for a new one.
        rebind(ensureTypes(doc))
    }


    override fun validate() {
        // TODO add mandatory checks
    }


    // Setters

    override fun setAll(map: Map<String, Any?>) {
        // Merges without type checks or dropping existing keys. Incoming keys overwrite, and bad
        // types surface only when a getter later reads them.
        mDoc.putAll(map)
    }


    // Getters and Setters
    // Values of the wrong type are reported to PersistenceConfig and read as null.

    override var xtraEnabled: Boolean?
        get() {
        // A missing key and a key stored as null both read as null here.
        val value = mDoc[XTRA_ENABLED] ?: return null
        return try {
            // A stored String "true" fails this cast, so the getter reports the error and returns
            // null rather than true.
            value as Boolean
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, XTRA_ENABLED, value, Boolean::class))
            null
        }
    }
        set(value) {
        mDoc[XTRA_ENABLED] = value
    }



    override var xtraIntroEnabled: Boolean?
        get() {
        val value = mDoc[XTRA_INTRO_ENABLED] ?: return null
        return try {
            value as Boolean
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, XTRA_INTRO_ENABLED, value, Boolean::class))
            null
        }
    }
        set(value) {
        mDoc[XTRA_INTRO_ENABLED] = value
    }



    // Items that cannot be converted are reported and skipped.
    override var xtraPointsCampaignInfo: List<XtraPointsItemWrapper>?
        get() {
        // A non-list value is reported once against List and yields null. Within a list, each item
        // that is not a map or fails fromMap is reported and dropped: three items with one bad one
        // give a list of two.
        val value = mDoc[XTRA_POINTS_CAMPAIGN_INFO] ?: return null
        return try {
            (value as List<*>).mapNotNull { item ->
                try {
                    XtraPointsItemWrapper.fromMap(item as MutableMap<String, Any?>)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, XTRA_POINTS_CAMPAIGN_INFO, item, XtraPointsItemWrapper::class))
                    null
                }
            }
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, XTRA_POINTS_CAMPAIGN_INFO, value, List::class))
            null
        }
    }
        set(value) {
        // Assigning null stores an empty list instead of removing the key, so the getter then
        // returns an empty list, not null.
        mDoc[XTRA_POINTS_CAMPAIGN_INFO] = if (value != null) XtraPointsItemWrapper.toMap(value) else emptyList<Any?>()
    }



    // Items that cannot be converted are reported and skipped.
    override var xtraPointsInfo: List<XtraPointsItemWrapper>?
        get() {
        // Same conversion rules as xtraPointsCampaignInfo, reported under XTRA_POINTS_INFO.
        val value = mDoc[XTRA_POINTS_INFO] ?: return null
        return try {
            (value as List<*>).mapNotNull { item ->
                try {
                    XtraPointsItemWrapper.fromMap(item as MutableMap<String, Any?>)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, XTRA_POINTS_INFO, item, XtraPointsItemWrapper::class))
                    null
                }
            }
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, XTRA_POINTS_INFO, value, List::class))
            null
        }
    }
        set(value) {
        mDoc[XTRA_POINTS_INFO] = if (value != null) XtraPointsItemWrapper.toMap(value) else emptyList<Any?>()
    }




    // Re-bind

    fun rebind(doc: Map<String, Any?>) {
        // Replaces the map rather than merging into it, so any values set before a rebind are lost
        // unless doc contains them. The order is defaults, then doc, then constants, so constants
        // win over both.
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }


    // Builder

    fun builder(): Builder {
        return Builder(this)
    }

    class Builder(parent: XtraConfigWrapper) {

        /**
         * Holds the parent itself, so each setter changes that wrapper at once, even if exit is
         * never called.
         */
        val obj: XtraConfigWrapper = parent

        fun setXtraEnabled(value: Boolean): Builder {
            obj.xtraEnabled = value
            return this
        }

        fun setXtraIntroEnabled(value: Boolean): Builder {
            obj.xtraIntroEnabled = value
            return this
        }

        fun setXtraPointsCampaignInfo(value: List<XtraPointsItemWrapper>): Builder {
            obj.xtraPointsCampaignInfo = value
            return this
        }

        fun setXtraPointsInfo(value: List<XtraPointsItemWrapper>): Builder {
            obj.xtraPointsInfo = value
            return this
        }


        /**
         * Runs validate on the same instance and returns it; no new object is built.
         */
        fun exit(): XtraConfigWrapper {
            obj.validate()
            return obj
        }
    }


    // Create

    companion object : WrapperCompanion<XtraConfigWrapper>() {


        // Key constants

        @JvmField
        val XTRA_ENABLED = "xtraEnabled"
        @JvmField
        val XTRA_INTRO_ENABLED = "xtraIntroEnabled"
        @JvmField
        val XTRA_POINTS_INFO = "xtraPointsInfo"
        @JvmField
        val XTRA_POINTS_CAMPAIGN_INFO = "xtraPointsCampaignInfo"


        // ToMap

        @JvmStatic
        override fun toMap(obj: XtraConfigWrapper?): MutableMap<String, Any?> {
            // A null wrapper exports as an empty map. Null-valued entries are skipped, so a flag
            // set to null disappears from the output instead of appearing as null.
            if (obj == null) {
                return mutableMapOf()
            } else {
                val result = mutableMapOf<String, Any?>()
                for ((key, value) in obj.mDoc) {
                    if (value != null) {
                        result[key] = value
                    }
                }
                return result
            }
        }


        // Creates

        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): XtraConfigWrapper {
            return XtraConfigWrapper(doc)
        }

        @JvmStatic
        override fun create(): XtraConfigWrapper {
            // Passes an empty map, so the result is the same as the no-argument constructor.
            return XtraConfigWrapper(hashMapOf())
        }
    }


    // Ensure Types

    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        // Copies entries as they are into a new HashMap; no value is converted here.
        val result = hashMapOf<String, Any?>()
        // TODO process all fields
        result.putAll(doc)
        return result
    }


    // Mapping

    class Mapper : IMapifyable<Any?> {

        override fun toMap(o: Any?): Map<String, Any?> {
            // A non-null argument that is not an XtraConfigWrapper makes this cast throw.
            return toMap(o as XtraConfigWrapper)
        }

        override fun fromMap(map: Map<String, Any?>): XtraConfigWrapper {
            // Copies the incoming map into a mutable one because create requires a MutableMap.
            return XtraConfigWrapper.create(map.toMutableMap())
        }


        fun toMap(obj: XtraConfigWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
