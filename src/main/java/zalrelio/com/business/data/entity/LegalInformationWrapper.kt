/*
 * Wraps a string-keyed map so the three legal links can be read and written as typed properties,
 * with the map as their only store. The constructor passes its input through ensureTypes, which
 * applies any TypeConversion registered for URLDataWrapper in PersistenceConfig, and then rebind
 * copies the result into a fresh mDoc. Each getter rebuilds a URLDataWrapper from the nested map
 * on every read, and each setter stores the value's map form. The companion toMap and the Mapper
 * class turn the wrapper back into a map with null entries dropped.
 */
package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class LegalInformationWrapper : LegalInformation, MapSupport, ILegalInformation{

    /**
     * The single backing store; all three properties read from and write to this map under their
     * key constants.
     */
    private var mDoc : MutableMap<String, Any?> = mutableMapOf()

    /**
     * Returns null only when the key is absent; a key that is present with a null value passes
     * null on to URLDataWrapper.fromMap. The cast throws if the stored value is not a map.
     */
    override var termsConditions: URLDataWrapper?
        get() {
            val key = TERMS_CONDITIONS
            if (mDoc!!.containsKey(key)) {
                return URLDataWrapper.fromMap(mDoc!![key] as MutableMap<String, Any?>?)

            } else {
                return null
            }
        }
        set(termsConditionsValue) {
            // Stores URLDataWrapper.toMap of the value rather than the wrapper itself;
            // privacyPolicy and mobileSelfScanning follow the same pattern.
            mDoc!!.put(TERMS_CONDITIONS, URLDataWrapper.toMap(termsConditionsValue))
        }
    override var privacyPolicy: URLDataWrapper?
        get() {
            val key = PRIVACY_POLICY
            if (mDoc!!.containsKey(key)) {
                return URLDataWrapper.fromMap(mDoc!![key] as MutableMap<String, Any?>?)

            } else {
                return null
            }
        }
        set(privacyPolicyValue) {
            mDoc!!.put(PRIVACY_POLICY, URLDataWrapper.toMap(privacyPolicyValue))
        }
    override var mobileSelfScanning: URLDataWrapper?
        get() {
            val key = MOBILE_SELF_SCANNING
            if (mDoc!!.containsKey(key)) {
                return URLDataWrapper.fromMap(mDoc!![key] as MutableMap<String, Any?>?)

            } else {
                return null
            }
        }
        set(mobileSelfScanningValue) {
            mDoc!!.put(MOBILE_SELF_SCANNING, URLDataWrapper.toMap(mobileSelfScanningValue))
        }
    companion object {

        const val TERMS_CONDITIONS = "termsConditions"
        const val PRIVACY_POLICY = "privacyPolicy"
        const val MOBILE_SELF_SCANNING = "mobileSelfScanning"

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): LegalInformationWrapper {
            return LegalInformationWrapper(doc)
        }

        @JvmStatic
        fun create(): LegalInformationWrapper {
            return create(hashMapOf())
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): LegalInformationWrapper? {
            if (obj == null) {
                return null
            }
            return LegalInformationWrapper(obj)
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<LegalInformationWrapper>? {
            if (obj == null) {
                return null
            }
            val objs = mutableListOf<LegalInformationWrapper>()
            for (map in obj) {
                objs.add(LegalInformationWrapper(map))
            }
            return objs
        }

        @JvmStatic
        fun toMap(obj: LegalInformationWrapper?): Map<String, Any?> {
            if (obj == null) {
                return mutableMapOf()
            }
            val map = mutableMapOf<String, Any?>()
            for (mutableEntry in obj.mDoc!!.entries) {
                if (mutableEntry.value != null)
                    map.put(mutableEntry.key, mutableEntry.value!!)
            }
            return map
        }

        @JvmStatic
        fun toMap(obj: List<LegalInformationWrapper>?): List<Map<String, Any?>> {
            if (obj == null) {
                return emptyList()
            }
            val list = mutableListOf<Map<String, Any?>>()
            for (legalInformationWrapper in obj) {
                val map = mutableMapOf<String, Any?>()
                map.putAll(toMap(legalInformationWrapper))
                list.add(map)
            }
            return list
        }
    }

    /**
     * Changes the wrapper it was given in place rather than a copy, and exit returns that same
     * instance.
     */
    class Builder(parent: LegalInformationWrapper) {

        val obj: LegalInformationWrapper

        init {
            this.obj = parent
        }


        fun setTermsConditions(value: URLDataWrapper): Builder {
            obj.termsConditions = value
            return this
        }
        fun setPrivacyPolicy(value: URLDataWrapper): Builder {
            obj.privacyPolicy = value
            return this
        }
        fun setMobileSelfScanning(value: URLDataWrapper): Builder {
            obj.mobileSelfScanning = value
            return this
        }

        fun exit(): LegalInformationWrapper {
            return obj
        }

    }


    /**
     * ensureTypes has to run before rebind so that converted values, not the raw input, end up in
     * mDoc.
     */
    constructor(doc: MutableMap<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf())


    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Copies doc_ into a new HashMap, then replaces each link entry with what write returns for
     * URLDataWrapper. If write returns null, the copied original stays. With no converter
     * registered, write hands back the value unchanged, so a present entry is rewritten with the
     * same value.
     */
    fun ensureTypes(doc_: Map<String, Any?>): Map<String, Any?> {

        val doc: MutableMap<String, Any?> = HashMap()

        doc.putAll(doc_)

        var termsConditionsOrig: Any? = doc_[TERMS_CONDITIONS]

        val termsConditionsVn: Any? = write<Any>(termsConditionsOrig, URLDataWrapper::class)
        if (termsConditionsVn != null) {
            doc.put(TERMS_CONDITIONS, termsConditionsVn)
        }

        var privacyPolicyOrig: Any? = doc_[PRIVACY_POLICY]

        val privacyPolicyVn: Any? = write<Any>(privacyPolicyOrig, URLDataWrapper::class)
        if (privacyPolicyVn != null) {
            doc.put(PRIVACY_POLICY, privacyPolicyVn)
        }

        var mobileSelfScanningOrig: Any? = doc_[MOBILE_SELF_SCANNING]

        val mobileSelfScanningVn: Any? = write<Any>(mobileSelfScanningOrig, URLDataWrapper::class)
        if (mobileSelfScanningVn != null) {
            doc.put(MOBILE_SELF_SCANNING, mobileSelfScanningVn)
        }
        return doc
    }

    /**
     * Builds a new mDoc instead of clearing the old one and copies doc_ into it shallowly.
     * addDefaults and addConstants have empty bodies, so mDoc ends up with exactly the entries of
     * doc_.
     */
    fun rebind(doc_: Map<String, Any?>) {
        mDoc = mutableMapOf()
        mDoc!!.putAll(doc_)
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    private fun addDefaults(doc: MutableMap<String, Any?>?) {}

    private fun addConstants(doc: MutableMap<String, Any?>?) {}

    override fun toMap(): Map<String, Any?> {
        return LegalInformationWrapper.toMap(this)
    }


    /**
     * Looks up a TypeConversion for clazz in the PersistenceConfig context; if none is registered,
     * the value is returned as is through an unchecked cast to T.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val converter = PersistenceConfig.getContext().typeConversions[clazz] as TypeConversion? ?: return value as T?
        return converter.write(value) as T?
    }


    /**
     * Uses the same lookup as write but applies the converter's read direction.
     */
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val converter = PersistenceConfig.getContext().typeConversions[clazz] as TypeConversion? ?: return value as T?
        return converter.read(value) as T?
    }

    /**
     * Adapter for EntityMapper: toMap uses the export that drops nulls, and fromMap copies the
     * read-only input into a mutable map before calling create.
     */
    class Mapper : EntityMapper<LegalInformationWrapper> {
        override fun toMap(obj: LegalInformationWrapper): Map<String, Any?> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any?>): LegalInformationWrapper {
            return LegalInformationWrapper.create(map.toMutableMap())
        }
    }

}
