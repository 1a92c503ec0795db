/*
 * Presents a string-keyed map as the three String settings of WifiM3Connect. Each getter reads its
 * key and casts the value to String, and each setter stores the value as given. Construction
 * copies the input into a private map and adds no defaults. The companion and Mapper turn maps
 * into wrappers and back, dropping null-valued entries on export, and the Builder changes the same
 * instance it was given.
 */
package com.zalrelio.common.model.countryConfig.wifi

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(WifiM3ConnectWrapper.Mapper::class)
class WifiM3ConnectWrapper(doc: MutableMap<String?, Any?>) : WifiM3Connect(), MapSupport, IWifiM3Connect, MandatoryCheck {

    companion object Companion : WrapperCompanion<WifiM3ConnectWrapper>() {

        @JvmStatic
        override fun toMap(obj: WifiM3ConnectWrapper?): Map<String?, Any?> {
            if (obj == null) return mutableMapOf()

            // A property set to null keeps its key in mDoc but is left out here; e.g. after apiKey
            // = null the exported map has no apiKey entry.
            return obj.mDoc.filterValues { it != null }
        }

        @JvmStatic
        override fun create(doc: MutableMap<String?, Any?>): WifiM3ConnectWrapper {
            return WifiM3ConnectWrapper(doc)
        }

        @JvmStatic
        override fun create(): WifiM3ConnectWrapper {
            // With no defaults, a wrapper made this way reads null for every property.
            return WifiM3ConnectWrapper(HashMap())
        }

        const val WIFI_NAME = "wifiName"
        const val TARIFF = "tariff"
        const val API_KEY = "apiKey"
    }

    override fun toMap(): Map<String?, Any?> = Companion.toMap(this)

    constructor() : this(mutableMapOf())

    /**
     * Declared before the init block so that its initializer runs first and rebind then replaces
     * it.
     */
    private var mDoc: MutableMap<String?, Any?> = mutableMapOf()

    private fun addConstants(map: MutableMap<String?, Any?>) {
    }

    private fun addDefaults(map: MutableMap<String?, Any?>) {
        // The defaults map is empty, so rebind adds nothing before the input entries.
        val defaults: MutableMap<String?, Any?> = mutableMapOf(
        )

        map.putAll(defaults.filterValues { it != null })
    }

    init {
        // ensureTypes makes a top-level copy, so setters never write into the caller's map.
        rebind(ensureTypes(doc))
    }

    /**
     * exit calls validate, which does nothing in this class, so it never rejects and returns the
     * same instance the setters changed.
     */
    class Builder(val obj: WifiM3ConnectWrapper) {

        fun setWifiName(value: String): Builder {
            obj.wifiName = value
            return this
        }
        fun setTariff(value: String): Builder {
            obj.tariff = value
            return this
        }
        fun setApiKey(value: String): Builder {
            obj.apiKey = value
            return this
        }

        fun exit(): WifiM3ConnectWrapper {
            obj.validate();
            return obj;
        }
    }

    fun builder(): Builder = Builder(this)


    fun ensureTypes(doc: Map<String?, Any?>): MutableMap<String?, Any?> {
        var map = HashMap<String?, Any?>()
        map.putAll(doc)
        return map
    }

    // A stored value that is not a String is reported and read as null.
    override var wifiName: String?
        get() {
            val value = mDoc[WIFI_NAME]
            var result: String? = null
            if (value != null) {
                try {
                    // For example, a stored number 42 makes this cast throw ClassCastException; no
                    // conversion to text is attempted.
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, WIFI_NAME, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            // Stores the value as is; null keeps the key with a null value rather than removing
            // it.
            mDoc[WIFI_NAME] = value
        }
    /**
     * Merges entries straight into mDoc, overwriting matching keys with no type check.
     */
    override fun setAll(map: Map<String?, Any?>) = mDoc.putAll(map)
    override var tariff: String?
        get() {
            val value = mDoc[TARIFF]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, TARIFF, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[TARIFF] = value
        }
    override var apiKey: String?
        get() {
            val value = mDoc[API_KEY]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, API_KEY, value, String::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[API_KEY] = value
        }

    fun rebind(doc: Map<String?, Any?>) {
        // Defaults go in first and doc entries last-but-one, so input values win, and constants
        // are added last.
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    class Mapper : IMapifyable<WifiM3ConnectWrapper> {
        override fun fromMap(map: Map<String?, Any?>): WifiM3ConnectWrapper {
            // toMutableMap copies the input, and the constructor copies it again through
            // ensureTypes.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: WifiM3ConnectWrapper): Map<String?, Any?> {
            return obj.toMap()
        }
    }

    override fun validate() {

    }

}
