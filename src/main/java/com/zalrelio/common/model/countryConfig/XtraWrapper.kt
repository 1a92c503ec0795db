/*
 * Holds the "xtra" part of the country config as a map. Each property reads and writes one key in
 * the private map mDoc. Reads convert the stored value and hand failures to
 * PersistenceConfig.onTypeConversionError instead of throwing. The constructors copy the incoming
 * map via ensureTypes and load it through rebind. toMap exports the entries without their null
 * values. Builder changes the wrapped instance in place, and Mapper turns maps into instances and
 * back through create and toMap.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(XtraWrapper.Mapper::class)
class XtraWrapper : Xtra, MapSupport, IXtra, MandatoryCheck {
    /**
     * Returns null when the key is absent or holds a non-Boolean. For example, a stored string
     * "true" fails the cast, is reported, and yields null.
     */
    override var xtraIntroEnabled: Boolean?
        get() {
            // The document value wins; the defaults map is only consulted when the key is missing
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[XTRA_INTRO_ENABLED] ?: defaults[XTRA_INTRO_ENABLED]
            if (value != null) {
                try {
                    return value as Boolean
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, XTRA_INTRO_ENABLED, value, Boolean::class)
                    )
                }
            }
            return null
        }
        set(value) {
            // Assigning null keeps the key with a null value. The getter then returns null, and
            // toMap leaves the key out.
            mDoc[XTRA_INTRO_ENABLED] = value
        }

    /**
     * A value that is not a List is reported and yields null. A bad element only drops that
     * element, so a three-map list with one malformed entry returns two items.
     */
    override var xtraPointsCampaignInfo: List<XtraPointsItemWrapper>?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[XTRA_POINTS_CAMPAIGN_INFO] ?: defaults[XTRA_POINTS_CAMPAIGN_INFO]
            if (value != null) {
                try {
                    // Items that cannot be converted are reported and skipped
                    return (value as List<Any?>).mapNotNull { item ->
                        try {
                            XtraPointsItemWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(
                                TypeConversionErrorWrapper(e, XTRA_POINTS_CAMPAIGN_INFO, item, XtraPointsItemWrapper::class)
                            )
                            null
                        }
                    }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, XTRA_POINTS_CAMPAIGN_INFO, value, List::class)
                    )
                }
            }
            return null
        }
        set(value) {
            // Null is stored as an empty list, not removed. A later read therefore returns an
            // empty list rather than null.
            mDoc[XTRA_POINTS_CAMPAIGN_INFO] =
                if (value != null) XtraPointsItemWrapper.toMap(value) else emptyList<Any>()
        }

    override var xtraPointsInfo: List<XtraPointsItemWrapper>?
        get() {
            val defaults = mutableMapOf<String, Any?>()
            val value = mDoc[XTRA_POINTS_INFO] ?: defaults[XTRA_POINTS_INFO]
            if (value != null) {
                try {
                    return (value as List<Any?>).mapNotNull { item ->
                        try {
                            XtraPointsItemWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e: Exception) {
                            PersistenceConfig.onTypeConversionError(
                                TypeConversionErrorWrapper(e, XTRA_POINTS_INFO, item, XtraPointsItemWrapper::class)
                            )
                            null
                        }
                    }
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, XTRA_POINTS_INFO, value, List::class)
                    )
                }
            }
            return null
        }
        set(value) {
            mDoc[XTRA_POINTS_INFO] =
                if (value != null) XtraPointsItemWrapper.toMap(value) else emptyList<Any>()
        }

    companion object : WrapperCompanion<XtraWrapper>() {
        const val XTRA_POINTS_INFO = "xtraPointsInfo"
        const val XTRA_POINTS_CAMPAIGN_INFO = "xtraPointsCampaignInfo"
        const val XTRA_INTRO_ENABLED = "xtraIntroEnabled"

        @JvmStatic
        override fun toMap(obj: XtraWrapper?): Map<String, Any> {
            if (obj == null) {
                return mutableMapOf()
            }
            val result = mutableMapOf<String, Any>()
            for (entry in obj.mDoc.entries) {
                if (entry.value != null) {
                    result[entry.key] = entry.value!!
                }
            }
            return result
        }

        @JvmStatic
        override fun create(doc: MutableMap<String, Any>): XtraWrapper {
            return XtraWrapper(doc)
        }

        @JvmStatic
        override fun create(): XtraWrapper {
            return XtraWrapper(HashMap())
        }
    }

    /**
     * Every constructor replaces this through rebind, so the initial empty map never outlives
     * construction.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()
    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        for (entry in mutableMapOf<String, Any?>().entries) {
            if (entry.value != null) {
                map[entry.key] = entry.value!!
            }
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Makes a shallow copy into a HashMap without converting any values. Later setters therefore
     * change the copy and not the caller's map.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val typedDoc = HashMap<String, Any?>()
        typedDoc.putAll(doc)
        return typedDoc
    }

    constructor() : this(mutableMapOf())
    /**
     * Routes the incoming map through ensureTypes and then rebind, so the instance never shares
     * the caller's map object.
     */
    constructor(doc: MutableMap<String, Any>) : super() {
        this.rebind(this.ensureTypes(doc))
    }

    override fun toMap(): Map<String, Any> {
        return Companion.toMap(this)
    }

    /**
     * Builds a fresh map and discards all previous contents. Defaults go in first and the document
     * overrides them. Constants go in last so they override both.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * Unlike rebind, this merges into the current map. Keys missing from the argument keep their
     * old values.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    override fun validate() {
    }

    /**
     * Wraps the parent itself rather than a copy, so each setter call changes the parent right
     * away.
     */
    class Builder(parent: XtraWrapper) {
        val obj: XtraWrapper = parent

        /**
         * Runs validate before handing back the same instance the builder was created with.
         */
        fun exit(): XtraWrapper {
            obj.validate()
            return obj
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
    }

    class Mapper : IMapifyable<XtraWrapper> {
        /**
         * toMutableMap copies the map, and create copies it again through ensureTypes, so the
         * result is independent of the argument.
         */
        override fun fromMap(map: Map<String, Any>): XtraWrapper {
            return XtraWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: XtraWrapper): Map<String, Any> {
            return obj.toMap()
        }

    }
}
