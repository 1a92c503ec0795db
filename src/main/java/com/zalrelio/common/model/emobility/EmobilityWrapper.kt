/*
 * Keeps an e-mobility record as a key-value document and exposes its client IDs, privacy policy
 * and terms-and-conditions entries as typed properties. These properties turn nested maps into
 * wrappers on read and back into maps on write. Construction copies the incoming map, and rebind
 * then seeds defaults before laying that copy over them, so caller values win. Setters and Builder
 * change the same backing map, and toMap or Mapper hand it back out without null entries. Failed
 * reads are reported to PersistenceConfig instead of being thrown.
 */
package com.zalrelio.common.model.emobility

import com.zalrelio.common.model.countryConfig.URLDataWrapper
import com.zalrelio.common.model.loyalty.CidaasIdsWrapper
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper

@com.schwarz.crystalapi.mapify.Mapifyable(EmobilityWrapper.Mapper::class)
class EmobilityWrapper : Emobility, com.schwarz.crystalapi.MapSupport, IEmobility, com.schwarz.crystalapi.MandatoryCheck  {

/**
 * Factory methods let callers and Mapper build an instance from a stored document or from an empty
 * one, which still receives the defaults through rebind.
 */
companion object: com.schwarz.crystalapi.WrapperCompanion<EmobilityWrapper>(){
@JvmStatic
public override fun create(doc: Map<String, Any?>): EmobilityWrapper { return EmobilityWrapper(doc) }
@JvmStatic
public override fun create(): EmobilityWrapper { return EmobilityWrapper(HashMap()) }

 
 /**
  * These are the keys under which each property lives in the backing document, and getters,
  * setters and addDefaults all use these same strings.
  */
 const val CLIENT_IDS: String = "clientIDs"
 const val TERMS_CONDITIONS: String = "termsConditions"
 const val PRIVACY_POLICY: String = "privacyPolicy"

@JvmStatic
override fun toMap(obj: EmobilityWrapper?): Map<String, Any> {
   // A null wrapper serializes to an empty map instead of failing.
   if( null == obj ) {
      return LinkedHashMap()
   }

   // Entries whose value is null are dropped, so {clientIDs=null, privacyPolicy={...}} comes out
   // as just the privacyPolicy entry, and filtering keeps the document's key order.
   val map = LinkedHashMap<String, Any>()

   // copy only the entries that carry a value
   return obj.mDoc.filterValues { it != null }.mapValues { (k, v) ->v!! }.toMap(map)
}
}

    /**
     * rebind swaps in a fresh map, so a reference to the old map no longer tracks this object.
     */
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    // constructor taking simple HashMap<String, Any> or other Map Implementations
    public constructor(doc : Map<String, Any?>): super() {
        this.rebind( ensureTypes(doc) )
    }

    // default constructor
    public constructor() : this(LinkedHashMap<String, Any?>())

    /**
     * This adds nothing, so the last step of rebind leaves the map as it is.
     */
    private fun addConstants(map: MutableMap<String,Any?>) {
    }

    /**
     * Seeds both URL keys with the map form of a freshly created URLDataWrapper, so these keys
     * hold a map unless the input document supplies its own value.
     */
    private fun addDefaults(map: MutableMap<String, Any?>){
    val defaults = LinkedHashMap<String, Any?>()
    defaults[TERMS_CONDITIONS] = URLDataWrapper.toMap(URLDataWrapper.create())
    defaults[PRIVACY_POLICY] = URLDataWrapper.toMap(URLDataWrapper.create())
    map.putAll(defaults.filterValues { v -> v != null }.mapValues { (k,v) -> v!! })
    }



    fun builder(): Builder { return Builder(this) }

    /**
     * This is a shallow copy with no value conversion, so later writes to mDoc never reach the
     * caller's map, though nested maps are still shared.
     */
    fun ensureTypes(doc : Map<String, Any?>): MutableMap<String, Any?> {
        val innerMap = HashMap<String, Any?>()

        innerMap.putAll(doc)

        return innerMap
    }

    @Suppress("UNCHECKED_CAST")
    override var clientIDs: CidaasIdsWrapper?
                        get() {
                            val mDoc = this.mDoc
                            // An absent key reads as null. A value that is not a map, or that
                            // fromMap throws on, is passed to
                            // PersistenceConfig.onTypeConversionError and also reads as null, and
                            // the other two getters follow the same pattern.
                            val value = mDoc[CLIENT_IDS] ?: return null
                            return try {
                                CidaasIdsWrapper.fromMap(value as MutableMap<String, Any?>)
                            } catch (e: Exception) {
                                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CLIENT_IDS, value, CidaasIdsWrapper::class))
                                null
                            }
                        }
    set(value) { val mDoc = this.mDoc ; mDoc[CLIENT_IDS] = CidaasIdsWrapper.toMap((value)) }


    @Suppress("UNCHECKED_CAST")
    override var privacyPolicy: URLDataWrapper?
                        get() {
                            val mDoc = this.mDoc
                            val value = mDoc[PRIVACY_POLICY] ?: return null
                            return try {
                                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
                            } catch (e: Exception) {
                                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRIVACY_POLICY, value, URLDataWrapper::class))
                                null
                            }
                        }
        set(value) { val mDoc = this.mDoc ; mDoc[PRIVACY_POLICY] = URLDataWrapper.toMap((value)) }


    @Suppress("UNCHECKED_CAST")
    override var termsConditions: URLDataWrapper?
                        get() {
                            val mDoc = this.mDoc
                            val value = mDoc[TERMS_CONDITIONS] ?: return null
                            return try {
                                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
                            } catch (e: Exception) {
                                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TERMS_CONDITIONS, value, URLDataWrapper::class))
                                null
                            }
                        }
        set(value) { val mDoc = this.mDoc ; mDoc[TERMS_CONDITIONS] = URLDataWrapper.toMap((value)) }



    /**
     * Order matters: defaults go in first, the document next so its keys override them, and
     * constants last. For example, a document holding only clientIDs ends up with clientIDs plus
     * the two default URL entries.
     */
    fun rebind(doc : Map<String, Any?>) {
        this.mDoc = LinkedHashMap()
        addDefaults(this.mDoc);

        this.mDoc.putAll(doc)

        addConstants(this.mDoc);
    }

    /**
     * Unlike rebind, this merges into the current map without reapplying defaults, so keys missing
     * from the argument keep their values.
     */
    public override fun setAll(map: Map<String, Any?>) {
       this.mDoc.putAll(map)
    }

    /**
     * Runs no checks, so Builder.exit returns the object unchanged.
     */
    public override fun validate() {
    }

public override fun toMap(): Map<String, Any?> { return Companion.toMap(this) }


    /**
     * Builder changes the wrapper it was given rather than a copy, so each setter call shows on
     * that instance even before exit.
     */
    class Builder(obj: EmobilityWrapper) {
          val obj: EmobilityWrapper = obj

          fun exit(): EmobilityWrapper { obj.validate() ; return obj}

           fun setClientIDs( value: CidaasIdsWrapper): Builder { this.obj.clientIDs = value ; return this}

           fun setPrivacyPolicy( value: URLDataWrapper): Builder { this.obj.privacyPolicy = value ; return this}

           fun setTermsConditions( value: URLDataWrapper): Builder { this.obj.termsConditions = value ; return this}

    }

    class Mapper : com.schwarz.crystalapi.mapify.IMapifyable<EmobilityWrapper> {
             override fun toMap(obj: EmobilityWrapper): Map<String, Any?> { return obj.toMap() }
             /**
              * The map is copied here before create, and ensureTypes copies it again before it is
              * laid over the defaults.
              */
             override fun fromMap(map: Map<String, Any?>): EmobilityWrapper { return EmobilityWrapper.create((map).toMap()) }
      }

}
