package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import zalrelio.com.business.model.gson.loyalty.AccountDataFieldWrapper
import zalrelio.com.business.model.gson.loyalty.LoyaltyAccountWrapper
import zalrelio.com.business.model.gson.loyalty.PermissionWrapper
import kotlin.reflect.KClass

/**
 * Document-backed customer record: reads come from mDoc overlaid by pending edits in mDocChanges,
 * and nothing reaches the database until save().
 */
class LoyaltyCustomerEntity(doc: Map<String, Any?>)
    : LoyaltyCustomer(), MapSupport, ILoyaltyCustomer {
    companion object {
        const val _ID = "_id"
        /**
         * String
         */
        const val CONTACT_ID = "contactId"
        /**
         * LoyaltyAccount
         */
        const val LOYALTY_ACCOUNT = "loyaltyAccount"
        /**
         * String
         */
        const val BIRTHDATE = "birthdate"
        /**
         * String
         */
        const val MOBILEPHONE = "mobilephone"
        /**
         * String
         */
        const val ADDRESSLINE1 = "addressline1"
        /**
         * String
         */
        const val ADDRESSLINE2 = "addressline2"
        const val PERMISSIONS = "permissions"
        const val USER_DATA = "userData"
        /**
         * Boolean
         */
        const val COUPON_ONBOARDING_SHOWN = "couponOnboardingShown"
        /**
         * String
         */
        const val TYPE = "type"
        /**
         * customer
         */
        const val DOC_TYPE = "customer"

        @JvmStatic
        fun findById(id: String): LoyaltyCustomerEntity? {
            // Returns null when no document with this id exists in the preferences database.
            val doc: Map<String, Any> = PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db") ?: return null
            return LoyaltyCustomerEntity(doc)
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyCustomerEntity> {
            val entities: MutableList<LoyaltyCustomerEntity> = mutableListOf()
            // Documents that come back null are dropped, so the result can be shorter than ids and
            // does not line up with it by index.
            PersistenceConfig.getContext().getDocuments(ids, "klapp_preferences_db").filterNotNull().forEach {
                entities.add(LoyaltyCustomerEntity(it))
            }
            return entities
        }

        @JvmStatic
        fun create(id: String): LoyaltyCustomerEntity {
            // Loads the stored document if one exists, otherwise starts a new one holding only the
            // id, so a later save upserts under that id.
            val doc: MutableMap<String, Any> = PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db") ?: mutableMapOf(_ID to id)
            return LoyaltyCustomerEntity((doc))
        }

        @JvmStatic
        fun create(): LoyaltyCustomerEntity {
            // No _ID is set here, so getId() stays null and delete() does nothing until an id is
            // supplied.
            val doc: MutableMap<String, Any> = HashMap()
            return LoyaltyCustomerEntity(doc)
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any?>): LoyaltyCustomerEntity {
            return LoyaltyCustomerEntity(map)
        }
    }

    private var mDoc: MutableMap<String, Any?> = HashMap()
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * Constructing always resets pending changes and forces TYPE to DOC_TYPE, whatever the input
     * map held.
     */
    init {
        rebind(ensureTypes(doc))
    }

    val _dbName: String get() = "klapp_preferences_db"

   private fun addDefaults(map: MutableMap<String, Any?>) {
   }
   private fun addConstants(map: MutableMap<String, Any?>) {
      // Runs on every rebind, so TYPE can never be missing or differ from "customer" in mDoc.
      map[TYPE] = DOC_TYPE
   }

    /**
     * Copies the whole input and then replaces known fields with their converted form; unknown
     * keys pass through unchanged. A field whose conversion yields null keeps its raw value.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val ret = HashMap<String, Any?>()
        ret.putAll(doc)
        write<Any>(doc[CONTACT_ID], String::class)?.let { ret[CONTACT_ID] = it }
        write<Any>(doc[LOYALTY_ACCOUNT], LoyaltyAccountWrapper::class)?.let { ret[LOYALTY_ACCOUNT] = it }
        write<Any>(doc[BIRTHDATE], String::class)?.let { ret[BIRTHDATE] = it }
        write<Any>(doc[MOBILEPHONE], String::class)?.let { ret[MOBILEPHONE] = it }
        write<Any>(doc[ADDRESSLINE1], String::class)?.let { ret[ADDRESSLINE1] = it }
        write<Any>(doc[ADDRESSLINE2], String::class)?.let { ret[ADDRESSLINE2] = it }
        write<Any>(doc[PERMISSIONS], String::class)?.let { ret[PERMISSIONS] = it }
        write<Any>(doc[USER_DATA], String::class)?.let { ret[USER_DATA] = it }
        write<Any>(doc[COUPON_ONBOARDING_SHOWN], Boolean::class)?.let { ret[COUPON_ONBOARDING_SHOWN] = it }
        return ret
    }

    /**
     * Replaces the document state and drops all pending changes; save() calls this after writing
     * so the saved map becomes the new baseline.
     */
    fun rebind(doc: Map<String, Any?>) {
        this.mDoc = HashMap()
        this.mDoc.putAll(doc)
        addDefaults(this.mDoc)
        addConstants(this.mDoc)
        this.mDocChanges = HashMap()
    }
    fun getId(): String? {
        return mDoc[_ID] as String?
    }
    override val addressline1: String?
        get() {
        return when {
            // A key present in mDocChanges wins even when its value is null, so a field set to
            // null reads as null before saving.
            mDocChanges.containsKey(ADDRESSLINE1) -> read<String>(mDocChanges[ADDRESSLINE1], String::class)
            mDoc.containsKey(ADDRESSLINE1) -> read<String>(mDoc[ADDRESSLINE1], String::class)
            else -> null
        }
    }
    override val addressline2: String?
        get() {
        return when {
            mDocChanges.containsKey(ADDRESSLINE2) -> read<String>(mDocChanges[ADDRESSLINE2], String::class)
            mDoc.containsKey(ADDRESSLINE2) -> read<String>(mDoc[ADDRESSLINE2], String::class)
            else -> null
        }
    }
    override val birthdate: String?
        get() {
        return when {
            mDocChanges.containsKey(BIRTHDATE) -> read<String>(mDocChanges[BIRTHDATE], String::class)
            mDoc.containsKey(BIRTHDATE) -> read<String>(mDoc[BIRTHDATE], String::class)
            else -> null
        }
    }
    override val contactId: String?
        get() {
        return when {
            mDocChanges.containsKey(CONTACT_ID) -> read<String>(mDocChanges[CONTACT_ID], String::class)
            mDoc.containsKey(CONTACT_ID) -> read<String>(mDoc[CONTACT_ID], String::class)
            else -> null
        }
    }
    override val couponOnboardingShown: Boolean?
        get() {
        return when {
            mDocChanges.containsKey(COUPON_ONBOARDING_SHOWN) -> read<Boolean>(mDocChanges[COUPON_ONBOARDING_SHOWN], Boolean::class)
            mDoc.containsKey(COUPON_ONBOARDING_SHOWN) -> read<Boolean>(mDoc[COUPON_ONBOARDING_SHOWN], Boolean::class)
            else -> null
        }
    }
    override val loyaltyAccount: LoyaltyAccountWrapper?
        get() {
        return when {
            // Unchecked cast: a stored value that is not a map throws ClassCastException here.
            mDocChanges.containsKey(LOYALTY_ACCOUNT) -> LoyaltyAccountWrapper.fromNullable(mDocChanges[LOYALTY_ACCOUNT] as MutableMap<String, Any?>)
            mDoc.containsKey(LOYALTY_ACCOUNT) -> LoyaltyAccountWrapper.fromNullable(mDoc[LOYALTY_ACCOUNT] as MutableMap<String, Any?>)
            else -> null
        }
    }
    override val mobilephone: String?
        get() {
        return when {
            mDocChanges.containsKey(MOBILEPHONE) -> read<String>(mDocChanges[MOBILEPHONE], String::class)
            mDoc.containsKey(MOBILEPHONE) -> read<String>(mDoc[MOBILEPHONE], String::class)
            else -> null
        }
    }
    override val permissions: List<PermissionWrapper>?
        get() {
        return when {
            // The stored value must be a list of maps; any other shape fails the cast.
            mDocChanges.containsKey(PERMISSIONS) -> PermissionWrapper.toListPermissionWrapper(mDocChanges[PERMISSIONS] as List<MutableMap<String, Any?>>)
            mDoc.containsKey(PERMISSIONS) -> PermissionWrapper.toListPermissionWrapper(mDoc[PERMISSIONS] as List<MutableMap<String, Any?>>)
            else -> null
        }
    }
    override val type: String
        get() {
        // The non-null assertion holds because addConstants always sets TYPE, unless a conversion
        // returns null for it.
        return read<String>(mDoc[TYPE], String::class)!!
    }
    override val userData: List<AccountDataFieldWrapper>?
        get() {
        return when {
            mDocChanges.containsKey(USER_DATA) -> AccountDataFieldWrapper.toListAccountDataFieldWrapper(mDocChanges[USER_DATA] as List<MutableMap<String, Any?>>)
            mDoc.containsKey(USER_DATA) -> AccountDataFieldWrapper.toListAccountDataFieldWrapper(mDoc[USER_DATA] as List<MutableMap<String, Any?>>)
            else -> null
        }
    }

    override fun setAddressline1(value: String?) : Unit {
        mDocChanges[ADDRESSLINE1] = write(value, String::class)
    }
    override fun setAddressline2(value: String?) : Unit {
        mDocChanges[ADDRESSLINE2] = write(value, String::class)
    }
    override fun setBirthdate(value: String?) : Unit {
        mDocChanges[BIRTHDATE] = write(value, String::class)
    }
    override fun setContactId(value: String?) : Unit {
        mDocChanges[CONTACT_ID] = write(value, String::class)
    }
    override fun setCouponOnboardingShown(value: Boolean?) : Unit {
        mDocChanges[COUPON_ONBOARDING_SHOWN] = write(value, Boolean::class)
    }
    override fun setLoyaltyAccount(value: LoyaltyAccountWrapper?) : Unit {
        // Stored as a map, not as the wrapper, so the document stays a plain map tree for the
        // database.
        mDocChanges[LOYALTY_ACCOUNT] = LoyaltyAccountWrapper.toMap(value)
    }

    override fun setMobilephone(value: String?) : Unit {
        mDocChanges[MOBILEPHONE] = write(value, String::class)
    }
    override fun setPermissions(value: List<PermissionWrapper>?) : Unit {
        mDocChanges[PERMISSIONS] = PermissionWrapper.toMaps(value)
    }
    override fun setUserData(value: List<AccountDataFieldWrapper>?) : Unit {
        mDocChanges[USER_DATA] = AccountDataFieldWrapper.toMaps(value)
    }
    override fun toMap(): Map<String, Any?> {
        // Prefers the currently stored document over the in-memory mDoc, so changes made elsewhere
        // since loading are kept and only keys in mDocChanges are overridden.
        val original = getId()?.let { PersistenceConfig.getContext().getDocument(it, "klapp_preferences_db") } ?: mDoc
        // Written into the changes so TYPE is reapplied even if the stored document lacks it.
        mDocChanges[TYPE] = DOC_TYPE
        // stored document overlaid with pending changes; a null change removes the key
        val flattened: MutableMap<String, Any?> = mutableMapOf()
        original?.let { flattened.putAll(it) }
        mDocChanges.forEach {
            val id = it.key
            val value = it.value
            when (value) {
                // A null change deletes the key rather than storing null. Example:
                // setBirthdate(null) then save() removes "birthdate" from the document.
                null -> flattened.remove(id)
                else -> flattened[id] = value
            }
        }
        return flattened
    }
    @Throws(CoachBinderException::class)
    fun save() {
        // Order matters: build the merged map first, upsert it, then rebind so the in-memory state
        // matches what was written.
        val map = toMap()
        // With a null id the database decides how the document is identified.
        PersistenceConfig.getContext().upsertDocument(map, getId(), "klapp_preferences_db")
        rebind(map)
    }
    @Throws(CoachBinderException::class)
    fun delete() {
        // Does nothing when the entity has no id, and it does not clear the in-memory state.
        getId()?.let { PersistenceConfig.getContext().deleteDocument(it, "klapp_preferences_db") }
    }
    fun setAll(map: Map<String, Any?>) {
        // Values are stored as given, without the conversions the setters apply, and null values
        // remove keys on save.
        mDocChanges.putAll(map)
    }
    fun builder(): Builder {
        return Builder(this)
    }
    /**
     * Edits the parent in place rather than a copy; exit() returns that same instance.
     */
    class Builder(parent: LoyaltyCustomerEntity) {
        val obj: LoyaltyCustomerEntity = parent

        fun exit(): LoyaltyCustomerEntity {
            return obj
        }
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
    class Mapper: EntityMapper<LoyaltyCustomerEntity> {
        override fun fromMap(map: Map<String, Any?>): LoyaltyCustomerEntity {
            // Copies the map so the entity never shares the caller's map.
            return LoyaltyCustomerEntity.create(map.toMutableMap())
        }
        override fun toMap(obj: LoyaltyCustomerEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }
    /**
     * Converts a value to its storage form using the registered conversion for clazz; with none
     * registered, the value is cast unchecked and returned unchanged.
     */
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().getTypeConversions()[clazz]
        if (conversion == null) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        @Suppress("UNCHECKED_CAST")
        return conversion.write(value) as T
    }
    /**
     * Inverse of write: turns a stored value back into clazz. The unchecked cast means a type
     * mismatch fails later, at the caller's use site.
     */
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().getTypeConversions()[clazz]
        if (conversion == null) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        @Suppress("UNCHECKED_CAST")
        return conversion.read(value) as T
    }
}
