/*
 * Presents a string-keyed map as a content-partnership record holding a partner-plan list, a
 * subscription list and a today string. The constructor copies the given map into the private
 * mDoc, and every getter, setter, setAll and toMap then works on that map. Getters cast or convert
 * the stored value and report failures to PersistenceConfig.onTypeConversionError instead of
 * throwing. List getters turn each element map into a wrapper through that type's fromMap. The
 * Builder edits an existing wrapper in place, while Mapper converts between wrappers and plain
 * maps through create and toMap.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(ContentPartnershipWrapper.Mapper::class)
class ContentPartnershipWrapper(doc: MutableMap<String, Any?>) : ContentPartnership(), MapSupport, IContentPartnership, MandatoryCheck {
    /**
     * Backing store for all properties; this empty map is replaced by a fresh one in rebind during
     * init.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    /**
     * The Builder keeps this same instance, so its setters change this wrapper rather than a copy.
     */
    fun builder() = Builder(this)

    constructor() : this(mutableMapOf())

    init {
        // ensureTypes copies doc into a new HashMap and rebind copies it again, so later puts or
        // removes on the caller's map do not reach mDoc.
        rebind(ensureTypes(doc))
    }

    companion object : WrapperCompanion<ContentPartnershipWrapper>() {
    @JvmStatic
    override fun toMap(obj: ContentPartnershipWrapper?): MutableMap<String, Any> {
        val m: MutableMap<String, Any> = mutableMapOf()
        if(obj != null) {
            obj.mDoc.entries.forEach {
                if (it.value != null)
                    m[it.key] = it.value!!
            }
        }
        return m
    }

    @JvmStatic
    override fun create(doc: MutableMap<String, Any?>): ContentPartnershipWrapper {
        return ContentPartnershipWrapper(doc)
    }

    @JvmStatic
    override fun create(): ContentPartnershipWrapper {
        return ContentPartnershipWrapper(HashMap())
    }


            // -------------------------------------
            // Document Constant Keys
            // -------------------------------------
            const val TODAY = "today"
            /**
             * Keys under which the properties are stored in mDoc; they are also the names reported
             * with conversion errors.
             */
            const val PARTNER_PLANS = "partnerPlans"
            const val SUBSCRIPTIONS = "subscriptions"
            // -------------------------------------

        }

    /**
     * Chains setters on the wrapper it was given; exit runs validate, whose body is empty here,
     * and returns that same wrapper.
     */
    class Builder(parent: ContentPartnershipWrapper){
        val obj: ContentPartnershipWrapper = parent

        fun exit(): ContentPartnershipWrapper {
            obj.validate()
            return obj
        }

        fun setPartnerPlans(value: MutableList<PartnerPlanWrapper>): Builder{
            this.obj.partnerPlans = value
            return this
        }
        fun setSubscriptions(value: MutableList<SubscriptionWrapper>): Builder{
            this.obj.subscriptions = value
            return this
        }
        fun setToday(value: String): Builder{
            this.obj.today = value
            return this
        }

    }



    override fun toMap(): MutableMap<String, Any> {
        return ContentPartnershipWrapper.toMap(this)
    }
    /**
     * Copies without converting any value, so a wrongly typed entry stays in place and only shows
     * up when a getter casts it.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        return map
    }
    /**
     * defs is empty, so nothing is added; an entry put there would be written before doc in
     * rebind, and a null value would be skipped.
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defs: MutableMap<String, Any?> = mutableMapOf(
        )
        defs.entries.forEach {
            if (it.value != null)
                map[it.key] = it.value!!
        }
    }
    private fun addConstants(map: MutableMap<String, Any?>) {}
    // Entries that cannot be converted are reported and left out of the list.
    override var partnerPlans: List<PartnerPlanWrapper>?
        get() {
            val defaults: Map<String, Any?> = mutableMapOf()
            // defaults is empty, so a missing key returns null at once. Setting partnerPlans to
            // null stores an empty list rather than removing the key, so this getter then returns
            // an empty list, not null.
            val value = mDoc[PARTNER_PLANS] ?: defaults[PARTNER_PLANS] ?: return null
            return try {
                val result = ArrayList<PartnerPlanWrapper>()
                // If the stored value is not a List, this cast throws and the outer catch reports
                // it against List and returns null for the whole property.
                for (item in value as List<*>) {
                    val wrapper = try {
                        @Suppress("UNCHECKED_CAST")
                        PartnerPlanWrapper.fromMap(item as MutableMap<String, Any?>)
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PARTNER_PLANS, item, PartnerPlanWrapper::class))
                        null
                    }
                    if (wrapper != null) {
                        result.add(wrapper)
                    }
                }
                result
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PARTNER_PLANS, value, List::class))
                null
            }
        }
        set(value) { mDoc[PARTNER_PLANS] = if (value != null) PartnerPlanWrapper.toMap(value) else emptyList<Any>() }
    override var subscriptions: List<SubscriptionWrapper>?
        get() {
            val defaults: Map<String, Any?> = mutableMapOf()
            // Same flow as partnerPlans: a missing key gives null, a stored empty list gives an
            // empty list, and a non-list value is reported and read as null.
            val value = mDoc[SUBSCRIPTIONS] ?: defaults[SUBSCRIPTIONS] ?: return null
            return try {
                val result = ArrayList<SubscriptionWrapper>()
                for (item in value as List<*>) {
                    val wrapper = try {
                        @Suppress("UNCHECKED_CAST")
                        SubscriptionWrapper.fromMap(item as MutableMap<String, Any?>)
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SUBSCRIPTIONS, item, SubscriptionWrapper::class))
                        null
                    }
                    if (wrapper != null) {
                        result.add(wrapper)
                    }
                }
                result
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SUBSCRIPTIONS, value, List::class))
                null
            }
        }
        set(value) { mDoc[SUBSCRIPTIONS] = if (value != null) SubscriptionWrapper.toMap(value) else emptyList<Any>() }
    override var today: String?
        get() {
            val defaults: Map<String, Any?> = mutableMapOf()
            // A null today is stored as a null value, which this lookup treats like a missing key.
            // A non-string such as the number 5 fails the cast below, is reported with String as
            // the target and read as null.
            val value = mDoc[TODAY] ?: defaults[TODAY] ?: return null
            return try {
                value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TODAY, value, String::class))
                null
            }
        }
        set(value) { mDoc[TODAY] = value }
    
    /**
     * Replaces all current content. Defaults go in first so keys in doc override them, and
     * constants go in last so they override doc.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    
    }

    /**
     * Merges into mDoc: keys in map overwrite, others are kept, and values are stored without a
     * type check. Unlike rebind, defaults and constants are not applied again.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    override fun validate() {
    
    }

    /**
     * fromMap copies the incoming map before create, and the constructor copies it again, so the
     * wrapper never shares its top-level map with the input.
     */
    class Mapper: IMapifyable<ContentPartnershipWrapper> {
        override fun toMap(obj: ContentPartnershipWrapper): Map<String, Any> = obj.toMap()
        override fun fromMap(map: Map<String, Any?>): ContentPartnershipWrapper = ContentPartnershipWrapper.create(map.toMutableMap())
    }

}
