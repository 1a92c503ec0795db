/*
 * Holds the Qualifio configuration as a key-value map and exposes its six fields as typed
 * properties. Construction copies the incoming map, lays the default terms-and-conditions entry
 * underneath it and keeps the result in mDoc, which every getter and setter reads and writes
 * directly. Getters cast stored values and report failed casts through PersistenceConfig instead
 * of throwing. termsConditions is stored as a nested map and converted on each access. The
 * companion factories, Builder and Mapper all go through the same constructor and toMap, so output
 * always drops null-valued keys.
 */
package com.zalrelio.common.model.qualifio

import com.zalrelio.common.model.countryConfig.URLDataWrapper
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * For each crystal entity there is a canonical constructor
 * with doc as a parameter
 */
@Mapifyable(QualifioConfigWrapper.Mapper::class)
class QualifioConfigWrapper(doc: MutableMap<String, Any>) :
        QualifioConfig(), MapSupport, IQualifioConfig, MandatoryCheck {

    /**
     * This is the backing document for every property. An entry can hold null after a setter is
     * given null, and toMap skips such entries.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    init {
        // ensureTypes copies doc first, so the caller's map is never the one stored. rebind then
        // layers defaults, the copy and constants, in that order.
        rebind(ensureTypes(doc))
    }

    /**
     * The no-argument form starts from an empty map, so only the termsConditions default from
     * addDefaults is present.
     */
    constructor() : this(LinkedHashMap())

    companion object : WrapperCompanion<QualifioConfigWrapper>() {

        const val GAME_LINK = "gameLink"
        const val GAME_NAME = "gameName"
        const val GAME_DESCRIPTION = "gameDescription"
        const val GAME_ICON = "gameIcon"
        const val TERMS_CONDITIONS = "termsConditions"
        const val CAMPAIGN_ID = "campaignId"

        @JvmStatic
        override fun toMap(obj: QualifioConfigWrapper?): Map<String, Any> {
            // A null wrapper yields an empty map rather than null.
            if (obj == null) {
                return LinkedHashMap()
            }
            val map = LinkedHashMap<String, Any>()
            for (entry in obj.mDoc.entries) {
                // Null values are dropped, so a field set to null disappears from the output:
                // {gameLink=null, gameName=x} becomes {gameName=x}.
                if (entry.value != null) {
                    map[entry.key] = entry.value!!
                }
            }
            return map
        }

        @JvmStatic
        override fun create(doc: MutableMap<String, Any>): QualifioConfigWrapper {
            return QualifioConfigWrapper(doc)
        }

        @JvmStatic
        override fun create(): QualifioConfigWrapper {
            return QualifioConfigWrapper(HashMap())
        }
    }

    /**
     * During construction this function is
     * called before any document linking happens
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        // Only termsConditions gets a default here, the map form of a freshly created
        // URLDataWrapper. The string fields stay absent, so their getters return null until a
        // value is set. The filter keeps any null default out of the document.
        val defaults = mutableMapOf(
            TERMS_CONDITIONS to URLDataWrapper.toMap(URLDataWrapper.create())
        ).filter { entry -> entry.value != null }
        map.putAll(defaults)
    }

    /**
     * During construction this function is
     * called after any document linking happens
     */
    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    /**
     * Use a custom validation in this function. Should throw an exception in case
     * entity is in invalid state
     */
    override fun validate() {
    }

    /**
     * The Builder edits the wrapper it was created from in place, not a copy, so the parent sees
     * each setter call at once.
     */
    class Builder(parent: QualifioConfigWrapper) {
        @Suppress("PropertyName") val obj = parent

        fun exit(): QualifioConfigWrapper {
            // validate has no checks in this class, so exit returns the same instance unchanged.
            obj.validate()
            return obj
        }

        fun setCampaignId(value: String): Builder {
            obj.campaignId = value
            return this
        }

        fun setGameDescription(value: String): Builder {
            obj.gameDescription = value
            return this
        }

        fun setGameIcon(value: String): Builder {
            obj.gameIcon = value
            return this
        }

        fun setGameLink(value: String): Builder {
            obj.gameLink = value
            return this
        }

        fun setGameName(value: String): Builder {
            obj.gameName = value
            return this
        }

        fun setTermsConditions(value: URLDataWrapper): Builder {
            obj.termsConditions = value
            return this
        }
    }

    fun builder(): Builder {
        return QualifioConfigWrapper.Builder(this)
    }

    class Mapper : IMapifyable<QualifioConfigWrapper> {
        override fun toMap(obj: QualifioConfigWrapper): Map<String, Any> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any>): QualifioConfigWrapper {
            // toMutableMap produces the MutableMap that create requires. The constructor copies it
            // again.
            return QualifioConfigWrapper.create(map.toMutableMap())
        }
    }

    fun ensureTypes(doc: Map<String, Any>): Map<String, Any> {
        // No value is checked or converted here. The entries are copied as they are into a new
        // HashMap.
        val result = HashMap<String, Any>()
        result.putAll(doc)
        return result
    }

    fun rebind(doc: Map<String, Any>) {
        // Replacing mDoc drops every earlier entry. doc is written after the defaults, so a
        // supplied termsConditions overrides the default one.
        mDoc = LinkedHashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    override fun setAll(map: Map<String, Any>) {
        // Merges into the current document with no defaults or copy step. Keys present in map are
        // overwritten and all other entries are kept.
        mDoc.putAll(map)
    }

    override fun toMap(): Map<String, Any> {
        return QualifioConfigWrapper.toMap(this)
    }

    override var gameLink: String?
        get() {
            val value = mDoc[QualifioConfigWrapper.GAME_LINK]
            var result: String? = null
            if (value != null) {
                // A value of another type, for example 42 stored under gameLink, fails this cast.
                // The error goes to PersistenceConfig, and the getter returns null unless that
                // handler throws. The other string getters work the same way.
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, QualifioConfigWrapper.GAME_LINK, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[QualifioConfigWrapper.GAME_LINK] = value
        }

    override var gameName: String?
        get() {
            val value = mDoc[QualifioConfigWrapper.GAME_NAME]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, QualifioConfigWrapper.GAME_NAME, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[QualifioConfigWrapper.GAME_NAME] = value
        }

    override var gameDescription: String?
        get() {
            val value = mDoc[QualifioConfigWrapper.GAME_DESCRIPTION]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, QualifioConfigWrapper.GAME_DESCRIPTION, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[QualifioConfigWrapper.GAME_DESCRIPTION] = value
        }

    override var gameIcon: String?
        get() {
            val value = mDoc[QualifioConfigWrapper.GAME_ICON]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, QualifioConfigWrapper.GAME_ICON, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[QualifioConfigWrapper.GAME_ICON] = value
        }

    override var termsConditions: URLDataWrapper?
        get() {
            val value = mDoc[QualifioConfigWrapper.TERMS_CONDITIONS]
            var result: URLDataWrapper? = null
            if (value != null) {
                try {
                    // The field is kept as a nested map. A value that is not a map fails here and
                    // is reported the same way as a failed string cast.
                    @Suppress("UNCHECKED_CAST") val map = value as MutableMap<String, Any>
                    result = URLDataWrapper.fromMap(map)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, QualifioConfigWrapper.TERMS_CONDITIONS, value, URLDataWrapper::class)
                    )
                }
            }
            return result
        }
        set(value) {
            // The setter writes the map form of value, which is the shape the getter casts back
            // and rebuilds through URLDataWrapper.fromMap.
            mDoc[QualifioConfigWrapper.TERMS_CONDITIONS] = URLDataWrapper.toMap(value)
        }

    override var campaignId: String?
        get() {
            val value = mDoc[QualifioConfigWrapper.CAMPAIGN_ID]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, QualifioConfigWrapper.CAMPAIGN_ID, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[QualifioConfigWrapper.CAMPAIGN_ID] = value
        }
}
