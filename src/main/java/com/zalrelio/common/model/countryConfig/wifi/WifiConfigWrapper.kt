/*
 * Presents a string-keyed map as a typed Wi-Fi configuration with three nested settings: each
 * getter reads its key from a private backing map and converts the stored sub-map, and each setter
 * stores the sub-object's map form. Construction copies the input, seeds map-form defaults for
 * termsConditions and privacyPolicy, then lays the input over them. The companion and Mapper turn
 * maps into wrappers and back, dropping null-valued entries on export. The Builder changes the
 * same instance it was given.
 */
package com.zalrelio.common.model.countryConfig.wifi

import com.zalrelio.common.model.countryConfig.URLDataWrapper
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(WifiConfigWrapper.Mapper::class)
class WifiConfigWrapper(doc: MutableMap<String?, Any?>) : WifiConfig(), MapSupport, IWifiConfig, MandatoryCheck {

    companion object Companion : WrapperCompanion<WifiConfigWrapper>() {

        @JvmStatic
        override fun toMap(obj: WifiConfigWrapper?): Map<String?, Any?> {
            if (obj == null) return mutableMapOf()

            // filterValues returns a new map without null-valued entries, so callers can't change
            // mDoc through it; e.g. {wifiM3Connect=null, termsConditions={...}} exports only
            // termsConditions.
            return obj.mDoc.filterValues { it != null }
        }

        @JvmStatic
        override fun create(doc: MutableMap<String?, Any?>): WifiConfigWrapper {
            return WifiConfigWrapper(doc)
        }

        @JvmStatic
        override fun create(): WifiConfigWrapper {
            return WifiConfigWrapper(HashMap())
        }

        /**
         * These are the keys each property uses in the backing map, so changing one changes the
         * shape of stored documents.
         */
        const val WIFI_M3CONNECT = "wifiM3Connect"
        const val TERMS_CONDITIONS = "termsConditions"
        const val PRIVACY_POLICY = "privacyPolicy"
    }

    override fun toMap(): Map<String?, Any?> = Companion.toMap(this)

    constructor() : this(mutableMapOf())

    /**
     * This initializer runs before the init block below because it is declared first; init then
     * replaces the map through rebind, which only works in this order.
     */
    private var mDoc: MutableMap<String?, Any?> = mutableMapOf()

    private fun addConstants(map: MutableMap<String?, Any?>) {
    }

    private fun addDefaults(map: MutableMap<String?, Any?>) {
        // Each default is the map form of a newly created URLDataWrapper, so a new config already
        // holds termsConditions and privacyPolicy entries before any input is applied.
        val defaults: MutableMap<String?, Any?> = mutableMapOf(
            TERMS_CONDITIONS to URLDataWrapper.toMap(URLDataWrapper.create()),
            PRIVACY_POLICY to URLDataWrapper.toMap(URLDataWrapper.create()),
        )

        map.putAll(defaults.filterValues { it != null })
    }

    init {
        // ensureTypes makes a top-level copy, so later setter writes go to the wrapper's own map,
        // not the caller's.
        rebind(ensureTypes(doc))
    }

    /**
     * Each setter writes straight into the wrapped instance, so changes are visible before exit.
     * exit calls validate, which does nothing in this class, and returns that same instance.
     */
    class Builder(val obj: WifiConfigWrapper) {

        fun setWifiM3Connect(value: WifiM3ConnectWrapper): Builder {
            obj.wifiM3Connect = value
            return this
        }
        fun setTermsConditions(value: URLDataWrapper): Builder {
            obj.termsConditions = value
            return this
        }
        fun setPrivacyPolicy(value: URLDataWrapper): Builder {
            obj.privacyPolicy = value
            return this
        }

        fun exit(): WifiConfigWrapper {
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

    // A stored value that cannot be converted is reported and read as null.
    override var wifiM3Connect: WifiM3ConnectWrapper?
        get() {
            val value = mDoc[WIFI_M3CONNECT]
            var result: WifiM3ConnectWrapper? = null
            if (value != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    result = WifiM3ConnectWrapper.fromMap(value as MutableMap<String?, Any?>)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, WIFI_M3CONNECT, value, WifiM3ConnectWrapper::class)
                    )
                }
            }
            return result
        }
        set(value) {
            // WifiM3ConnectWrapper.toMap(null) returns an empty map, so assigning null keeps the
            // key with an empty map rather than removing it.
            mDoc[WIFI_M3CONNECT] = WifiM3ConnectWrapper.toMap(value)
        }
    /**
     * Merges entries straight into mDoc, overwriting matching keys without re-adding defaults.
     */
    override fun setAll(map: Map<String?, Any?>) = mDoc.putAll(map)
    override var termsConditions: URLDataWrapper?
        get() {
            val value = mDoc[TERMS_CONDITIONS]
            var result: URLDataWrapper? = null
            if (value != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    result = URLDataWrapper.fromMap(value as MutableMap<String?, Any?>)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, TERMS_CONDITIONS, value, URLDataWrapper::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[TERMS_CONDITIONS] = URLDataWrapper.toMap(value)
        }
    override var privacyPolicy: URLDataWrapper?
        get() {
            val value = mDoc[PRIVACY_POLICY]
            var result: URLDataWrapper? = null
            if (value != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    result = URLDataWrapper.fromMap(value as MutableMap<String?, Any?>)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(e, PRIVACY_POLICY, value, URLDataWrapper::class)
                    )
                }
            }
            return result
        }
        set(value) {
            mDoc[PRIVACY_POLICY] = URLDataWrapper.toMap(value)
        }

    fun rebind(doc: Map<String?, Any?>) {
        // The order sets precedence: defaults first, doc entries over them, then constants last.
        // For example, a doc with its own termsConditions replaces the default one.
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    class Mapper : IMapifyable<WifiConfigWrapper> {
        override fun fromMap(map: Map<String?, Any?>): WifiConfigWrapper {
            // toMutableMap copies the input, and the constructor copies it again through
            // ensureTypes.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: WifiConfigWrapper): Map<String?, Any?> {
            return obj.toMap()
        }
    }

    override fun validate() {

    }

}
