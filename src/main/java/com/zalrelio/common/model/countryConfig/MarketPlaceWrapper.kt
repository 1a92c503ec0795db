/*
 * Wraps a string-keyed map document and exposes its legal-information and FAQ-URL entries as typed
 * properties over the shared mDoc map. Construction copies the input and lays it over a default
 * legal-information entry. Getters convert raw entries on read and report failed conversions
 * instead of throwing, while setters write straight into the map. The Builder edits the same
 * instance and validates on exit, and Mapper and the companion convert between maps and wrappers.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(MarketPlaceWrapper.Mapper::class)
public class MarketPlaceWrapper(doc: Map<String, Any?>) : MarketPlace(), MapSupport, IMarketPlace, MandatoryCheck {

    private var mDoc: MutableMap<String, Any?> = mutableMapOf<String, Any?>()

    private fun addDefaults(doc: MutableMap<String, Any?>) {
        // Seeds the legal-information key with the map form of a newly created legal-information
        // wrapper, and filterValues drops that entry again if the map form is null.
        doc += mapOf<String, Any?>(
            LEGAL_INFORMATION to MarketPlaceLegalInformationWrapper.toMap(MarketPlaceLegalInformationWrapper.create())
        ).filterValues { it != null }
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {

    }

    init {
        rebind(this.ensureTypes(doc))
    }

    public constructor() : this(mutableMapOf<String, Any?>())

    public fun builder(): Builder {
        return Builder(this)
    }

    class Builder(parent: MarketPlaceWrapper) {
        val obj = parent

        public fun exit(): MarketPlaceWrapper {
            obj.validate()
            return obj
        }

		fun setLegalInformation(value: MarketPlaceLegalInformationWrapper): Builder {
			obj.legalInformation = value
			return this
		}

        fun setMarketPlaceFaqUrl(value: String): Builder {
			obj.marketPlaceFaqUrl = value
			return this
		}

    }

    @Suppress("UNCHECKED_CAST")
    public override var legalInformation: MarketPlaceLegalInformationWrapper?
        get() {
            // fallback values used when the document has no entry for the key
            val defaults = mutableMapOf<String, Any?>()
            // A missing key and a key stored with a null value both end the lookup here, returning
            // null.
            val raw = mDoc[LEGAL_INFORMATION] ?: defaults[LEGAL_INFORMATION] ?: return null
            return try {
                // The cast to a map is unchecked, so a non-map value fails here as a
                // ClassCastException and, like any error from fromMap, is reported and turned into
                // null.
                MarketPlaceLegalInformationWrapper.fromMap(raw as MutableMap<String, Any>)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, LEGAL_INFORMATION, raw, MarketPlaceLegalInformationWrapper::class)
                )
                null
            }
        }
        set(value) {
            // Stores the map form rather than the wrapper itself, so the document keeps a nested
            // map that the getter can rebuild through fromMap.
            this.mDoc[LEGAL_INFORMATION] = MarketPlaceLegalInformationWrapper.toMap(value)
        }

    public override var marketPlaceFaqUrl: String?
        get() {
            // fallback values used when the document has no entry for the key
            val defaults = mutableMapOf<String, Any?>()
            val raw = mDoc[MARKET_PLACE_FAQ_URL] ?: defaults[MARKET_PLACE_FAQ_URL] ?: return null
            return try {
                // A value of another type, for example the number 5, throws here and is reported,
                // and the getter then returns null.
                raw as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, MARKET_PLACE_FAQ_URL, raw, String::class)
                )
                null
            }
        }
        set(value) {
            this.mDoc[MARKET_PLACE_FAQ_URL] = value
        }

    @Suppress("UNCHECKED_CAST")
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val target: MutableMap<String, Any?> = HashMap()
		target.putAll(doc)
		return target
    }

	override fun validate() {
		
	}
    
    override fun toMap(): Map<String, Any> {
        return toMap(this)
    }

    /**
     * Order matters here: defaults go in first so that any key in doc overrides them, and
     * constants are applied last. For example, doc {legalInformation: null} replaces the default
     * entry with null, and toMap later omits that key.
     */
    fun rebind(doc: Map<String, Any?>) {
        this.mDoc = mutableMapOf()
        addDefaults(this.mDoc)
        this.mDoc.putAll(doc)
        addConstants(this.mDoc)
    }

    override fun setAll(map: Map<String, Any?>) {
        // Merges into the current document without re-applying defaults, and keys in map overwrite
        // existing ones.
        this.mDoc.putAll(map)
    }

    companion object : WrapperCompanion<MarketPlaceWrapper>() {

        @JvmStatic
        override fun toMap(obj: MarketPlaceWrapper?): Map<String, Any> {
            // Entries holding null are skipped, so the result never contains null values, and a
            // null wrapper yields an empty map.
            if (obj == null) return mutableMapOf()
            val result = mutableMapOf<String, Any>()
            for (entry in obj.mDoc) {
                if (entry.value != null) {
                    result[entry.key] = entry.value!!
                }
            }
            return result
        }

        @JvmStatic
		override fun create(doc: Map<String, Any?>): MarketPlaceWrapper {
            return MarketPlaceWrapper(doc)
        }

        @JvmStatic
        override fun create(): MarketPlaceWrapper {
            return MarketPlaceWrapper(HashMap<String, Any?>())
        }
        
        @JvmField 
        public val LEGAL_INFORMATION: String = "legalInformation"
        @JvmField 
        public val MARKET_PLACE_FAQ_URL: String = "marketPlaceFaqUrl"
    }

    class Mapper : IMapifyable<Any?> {
		override fun toMap(obj: Any?): Map<String, Any> {
			return toMap(obj as MarketPlaceWrapper)
		}

		override fun fromMap(map: Map<String, Any?>): MarketPlaceWrapper {
			return MarketPlaceWrapper.create(map.toMap())
		}

		fun toMap(obj: MarketPlaceWrapper): Map<String, Any> {
			return obj.toMap()
		}
    }
}
