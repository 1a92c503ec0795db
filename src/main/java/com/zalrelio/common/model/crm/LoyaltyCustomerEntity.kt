/*
 * Wraps one loyalty-customer document, held as a string-keyed map of kind "customer" in
 * "offer_db", and exposes its fields as typed properties. State lives in two maps: mDoc is the
 * loaded snapshot and mDocChanges holds pending edits, and every property getter checks the edits
 * first and the snapshot second. Construction runs the input through ensureTypes and then rebind,
 * which resets both maps. save merges through toMap, passes the result to upsertDocument, then
 * rebinds to it so the edits become the new snapshot. Builder chains property setters on one
 * instance, and Mapper converts between entities and maps.
 */
package com.zalrelio.common.model.crm

import f.a.c.a
import f.a.c.b_2
import f.a.c.c_2
import f.a.c.d_2
import kotlin.reflect.KClass

/**
 * Loyalty Customers
 */
class LoyaltyCustomerEntity(doc: Map<String, Any?>) : LoyaltyCustomer(), a, ILoyaltyCustomer {
    companion object {
        /**
         * Key of the document id; the id getter reads it, and create(id) seeds it.
         */
        const val _ID = "_id"

        // properties:
        const val CONTACT_ID = "contactId"
        const val LOYALTY_ACCOUNT = "loyaltyAccount"
        const val BIRTHDATE = "birthdate"
        const val MOBILEPHONE = "mobilephone"
        const val ADDRESSLINE1 = "addressline1"
        const val ADDRESSLINE2 = "addressline2"
        const val PERMISSIONS = "permissions"
        const val USER_DATA = "userData"
        const val COUPON_ONBOARDING_SHOWN = "couponOnboardingShown"

        /**
         * addConstants and toMap always set this key to DOC_TYPE, whatever the input held.
         */
        const val TYPE = "type"
        const val DOC_TYPE = "customer"


        /**
         * Load existing or create from template
         */
        @JvmStatic
        fun create(id: String): LoyaltyCustomerEntity {
            // When the lookup returns null, the entity starts from a map holding only _id, so a
            // later save upserts under that id; create("c1") with nothing stored gives mDoc {_id:
            // "c1", type: "customer"}.
            val doc = b_2.b.b().getDocument(id, "offer_db")
            return LoyaltyCustomerEntity(doc ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun findById(id: String): LoyaltyCustomerEntity? {
            // Unlike create(id), this returns null rather than a fresh entity when nothing is
            // found.
            val doc = b_2.b.b().getDocument(id, "offer_db")
            return if (doc != null) LoyaltyCustomerEntity(doc) else null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyCustomerEntity> {
            // Null results are dropped, so the list can be shorter than ids and positions do not
            // line up with the input.
            return b_2.b.b().getDocuments(ids, "offer_db").filterNotNull().map { LoyaltyCustomerEntity(
                it
            ) }
        }

        @JvmStatic
        fun create(): LoyaltyCustomerEntity {
            // With no _id the id is null, so delete does nothing and toMap builds only on mDoc.
            return LoyaltyCustomerEntity(mutableMapOf())
        }

        @JvmStatic
        fun create(map: Map<String, Any?>): LoyaltyCustomerEntity {
            return LoyaltyCustomerEntity(map)
        }
    }

    /**
     * Used by save and delete; the companion functions and toMap pass the same name as a literal.
     */
    val _dbName = "offer_db"

    // region Set Building
    fun builder() = Builder(this)
    // endregion

    // region Data
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * A key present with a null value means "remove this field" in toMap, so getters test
     * containsKey rather than the value.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()
    // endregion

    init {
        // ensureTypes runs first, so the snapshot holds values already passed through write.
        rebind(ensureTypes(doc))
    }

    //region Functions
    @Throws(c_2::class)
    fun save() {
        val map = toMap()
        // The id is read from mDoc and passed as is, even when it is null.
        b_2.b.b().upsertDocument(map, id, _dbName)
        // Rebinding makes the merged map the snapshot and clears pending edits, so they are not
        // applied a second time.
        rebind(map)
    }

    @Throws(c_2::class)
    fun delete() {
        // With no id this does nothing, and local state stays unchanged in either case.
        id?.let { b_2.b.b().deleteDocument(it, _dbName) }
    }

    fun rebind(doc: Map<String, Any?>) {
        // A new map is filled rather than the caller's map being kept, so later writes to mDoc do
        // not reach the input.
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        // Constants are added after defaults, so type ends up as "customer" even if the input says
        // otherwise.
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    // Applies the registered type conversions to the known properties of the document
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val result = HashMap<String, Any?>()
        result.putAll(doc)
        // When write returns null, the key keeps the raw value copied by putAll above.
        write(doc[CONTACT_ID], String::class)?.let { result[CONTACT_ID] = it }
        write(doc[LOYALTY_ACCOUNT], LoyaltyAccountWrapper::class)?.let { result[LOYALTY_ACCOUNT] = it }
        write(doc[BIRTHDATE], String::class)?.let { result[BIRTHDATE] = it }
        write(doc[MOBILEPHONE], String::class)?.let { result[MOBILEPHONE] = it }
        write(doc[ADDRESSLINE1], String::class)?.let { result[ADDRESSLINE1] = it }
        write(doc[ADDRESSLINE2], String::class)?.let { result[ADDRESSLINE2] = it }
        write(doc[PERMISSIONS], String::class)?.let { result[PERMISSIONS] = it }
        write(doc[USER_DATA], String::class)?.let { result[USER_DATA] = it }
        write(doc[COUPON_ONBOARDING_SHOWN], Boolean::class)?.let { result[COUPON_ONBOARDING_SHOWN] = it }
        return result
    }
    //endregion

    //region Miscellaneous
    class Builder(val obj: LoyaltyCustomerEntity) {
        /**
         * Returns the same instance; the setters only fill mDocChanges, so nothing is stored until
         * save.
         */
        fun exit(): LoyaltyCustomerEntity = obj

        fun setAddressline1(value: String): Builder {
            obj.addressline1 = value
            return this
        }

        fun setAddressline2(value: String): Builder {
            obj.addressline2 = value
            return this
        }

        fun setBirthdate(value: String): Builder {
            obj.birthdate = value
            return this
        }

        fun setContactId(value: String): Builder {
            obj.contactId = value
            return this
        }

        fun setCouponOnboardingShown(value: Boolean): Builder {
            obj.couponOnboardingShown = value
            return this
        }

        fun setLoyaltyAccount(value: LoyaltyAccountWrapper): Builder {
            obj.loyaltyAccount = value
            return this
        }

        fun setMobilephone(value: String): Builder {
            obj.mobilephone = value
            return this
        }

        fun setPermissions(value: List<PermissionWrapper>): Builder {
            obj.permissions = value
            return this
        }

        fun setUserData(value: List<AccountDataFieldWrapper>): Builder {
            obj.userData = value
            return this
        }

    }
    //endregion

    // region Generated Getters and Setters
    open val id: String?
        get() {
            // Reads only mDoc, so an _id put through setAll does not change id until a save or
            // rebind.
            return mDoc[_ID] as String?
        }

    override val type: String
        get() {
            // The !! throws if the conversion yields null; after rebind the key is present because
            // addConstants sets it.
            return read(mDoc[TYPE], String::class)!!
        }

    override var addressline1: String?
        get() {
            // A pending edit wins even when it is null: after addressline1 = null, a stored "Main
            // St" reads as null, and toMap drops the key.
            return if (mDocChanges.containsKey(ADDRESSLINE1)) {
                read(mDocChanges[ADDRESSLINE1], String::class)
            } else if (mDoc.containsKey(ADDRESSLINE1)) {
                read(mDoc[ADDRESSLINE1], String::class)
            } else {
                null
            }
        }
        set(value) {
            mDocChanges[ADDRESSLINE1] = write(value, String::class)
        }

    override var addressline2: String?
        get() {
            return if (mDocChanges.containsKey(ADDRESSLINE2)) {
                read(mDocChanges[ADDRESSLINE2], String::class)
            } else if (mDoc.containsKey(ADDRESSLINE2)) {
                read(mDoc[ADDRESSLINE2], String::class)
            } else {
                null
            }
        }
        set(value) {
            mDocChanges[ADDRESSLINE2] = write(value, String::class)
        }

    override var birthdate: String?
        get() {
            return if (mDocChanges.containsKey(BIRTHDATE)) {
                read(mDocChanges[BIRTHDATE], String::class)
            } else if (mDoc.containsKey(BIRTHDATE)) {
                read(mDoc[BIRTHDATE], String::class)
            } else {
                null
            }
        }
        set(value) {
            mDocChanges[BIRTHDATE] = write(value, String::class)
        }

    override var contactId: String?
        get() {
            return if (mDocChanges.containsKey(CONTACT_ID)) {
                read(mDocChanges[CONTACT_ID], String::class)
            } else if (mDoc.containsKey(CONTACT_ID)) {
                read(mDoc[CONTACT_ID], String::class)
            } else {
                null
            }
        }
        set(value) {
            mDocChanges[CONTACT_ID] = write(value, String::class)
        }

    override var couponOnboardingShown: Boolean?
        get() {
            return if (mDocChanges.containsKey(COUPON_ONBOARDING_SHOWN)) {
                read(mDocChanges[COUPON_ONBOARDING_SHOWN], Boolean::class)
            } else if (mDoc.containsKey(COUPON_ONBOARDING_SHOWN)) {
                read(mDoc[COUPON_ONBOARDING_SHOWN], Boolean::class)
            } else {
                null
            }
        }
        set(value) {
            mDocChanges[COUPON_ONBOARDING_SHOWN] = write(value, Boolean::class)
        }

    override var mobilephone: String?
        get() {
            return if (mDocChanges.containsKey(MOBILEPHONE)) {
                read(mDocChanges[MOBILEPHONE], String::class)
            } else if (mDoc.containsKey(MOBILEPHONE)) {
                read(mDoc[MOBILEPHONE], String::class)
            } else {
                null
            }
        }
        set(value) {
            mDocChanges[MOBILEPHONE] = write(value, String::class)
        }

    override var permissions: List<PermissionWrapper>?
        get() {
            return if (mDocChanges.containsKey(PERMISSIONS)) {
                // Assumes the raw value is a list of maps and rebuilds wrapper objects through
                // fromMap on each read.
                PermissionWrapper.fromMap(mDocChanges[PERMISSIONS] as MutableList<MutableMap<String, Any?>>)
            } else if (mDoc.containsKey(PERMISSIONS)) {
                PermissionWrapper.fromMap(mDoc[PERMISSIONS] as MutableList<MutableMap<String, Any?>>)
            } else {
                null
            }
        }
        set(value) {
            // Stored in map form, which is the shape toMap emits and this getter parses back.
            mDocChanges[PERMISSIONS] = PermissionWrapper.toMap(value)
        }

    override var userData: List<AccountDataFieldWrapper>?
        get() {
            return if (mDocChanges.containsKey(USER_DATA)) {
                AccountDataFieldWrapper.fromMap(mDocChanges[USER_DATA] as MutableList<MutableMap<String, Any?>>)
            } else if (mDoc.containsKey(USER_DATA)) {
                AccountDataFieldWrapper.fromMap(mDoc[USER_DATA] as MutableList<MutableMap<String, Any?>>)
            } else {
                null
            }
        }
        set(value) {
            mDocChanges[USER_DATA] = AccountDataFieldWrapper.toMap(value)
        }

    override var loyaltyAccount: LoyaltyAccountWrapper?
        get() {
            return if (mDocChanges.containsKey(LOYALTY_ACCOUNT)) {
                // Same precedence as the other getters, but the raw value is one map rather than a
                // list.
                LoyaltyAccountWrapper.fromMap(mDocChanges[LOYALTY_ACCOUNT] as MutableMap<String, Any?>)
            } else if (mDoc.containsKey(LOYALTY_ACCOUNT)) {
                LoyaltyAccountWrapper.fromMap(mDoc[LOYALTY_ACCOUNT] as MutableMap<String, Any?>)
            } else {
                null
            }
        }
        set(value) {
            mDocChanges[LOYALTY_ACCOUNT] = LoyaltyAccountWrapper.toMap(value)
        }

    // endregion

    // region Defaults and Constants
    private fun addDefaults(map: MutableMap<String, Any?>) {
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
        map[TYPE] = DOC_TYPE
    }
    //endregion

    // region Setters
    fun setAll(map: Map<String, Any?>) {
        // Raw values go into the edits without write conversion, and any null value marks its key
        // for removal.
        mDocChanges.putAll(map)
    }
    //endregion

    // region OTHE STUFF
    override fun toMap(): Map<String, Any?> {
        // Don't return the site specific doc, just a copy. But, make sure the new information comes from there
        val copy = (id?.let { b_2.b.b().getDocument(it, "offer_db") }) ?: mDoc
        // Forcing type into the edits means the result carries it even when the fetched document
        // lacks it.
        mDocChanges[TYPE] = DOC_TYPE
        val result = mutableMapOf<String, Any?>()
        copy?.let { result.putAll(it) }
        // The base is the freshly fetched document when one exists, otherwise mDoc, so stored
        // fields not edited here survive; base {a:1, b:2} with edits {b:null, c:3} yields {a:1,
        // c:3, type:"customer"}.
        mDocChanges.forEach {
            if (it.value == null) {
                result.remove(it.key)
            } else {
                result.put(it.key, it.value!!)
            }
        }

        return result
    }

    fun <T> read(value: Any?, clazz: KClass<out T>): T? {
        // Conversions are looked up by class; with none registered the value is only cast, with no
        // check on its generic type.
        val rw = b_2.b.b().getTypeConversions()[clazz] as d_2<*, out T?>?
        return if (rw == null) value as T? else rw.read(value)
    }

    fun <T> write(value: Any?, clazz: KClass<out T>): T? {
        // Mirrors read in the other direction, turning a typed value into its stored form, or
        // casting it when no conversion exists.
        val rw = b_2.b.b().getTypeConversions()[clazz] as d_2<T?, out Any>?
        return if (rw == null) value as T? else rw.write(value as T?) as T?
    }
    // endregion

    class Mapper : f.a.c.e.a<LoyaltyCustomerEntity> {
        override fun fromMap(map: Map<String, Any?>): LoyaltyCustomerEntity {
            // Copies the map into a mutable one before building the entity.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyCustomerEntity): Map<String, Any?> {
            // Delegates to the entity, so this also fetches the stored document when an id is set.
            return obj.toMap()
        }
    }

}
