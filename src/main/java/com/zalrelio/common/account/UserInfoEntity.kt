package com.zalrelio.common.account

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(UserInfoEntity.Mapper::class)
class UserInfoEntity : UserInfo, IEntity, IUserInfo, MandatoryCheck {
    val _dbName: String
        get() = "klapp_preferences_db"

    private var mDoc: MutableMap<String, Any> = HashMap()
    /**
     * Pending edits keyed by field name. A null value marks the key for removal when toMap builds
     * the document.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    constructor(doc: Map<String, Any>) {
        // ensureTypes returns a fresh HashMap, so later edits never touch the caller's map.
        rebind(ensureTypes(doc))
    }

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        val result = HashMap<String, Any>()
        result.putAll(doc)
        return result
    }

    fun rebind(doc: Map<String, Any>) {
        mDoc = HashMap()
        // Defaults go in first so that any value in the document overrides them.
        addDefaults(mDoc)
        mDoc.putAll(doc)
        // Constants go in after the incoming document, so TYPE always ends up as DOC_TYPE,
        // whatever the document held. This is what lets getType use !!.
        addConstants(mDoc)
        // Rebinding drops all unsaved edits.
        mDocChanges = HashMap()
    }

    private fun addDefaults(doc: MutableMap<String, Any>) {
        val defaults = mutableMapOf<String, Any?>()


        for ((k, v) in defaults) {
            if (v != null) {
                // Null defaults are skipped, since mDoc cannot hold null values.
                doc[k] = v
            }
        }
    }

    private fun addConstants(doc: MutableMap<String, Any>) {
        doc[TYPE] = DOC_TYPE

    }

    override fun setAll(map: Map<String, Any>) {
        // Merges into the pending edits rather than replacing the stored document. Keys not in map
        // keep their pending or stored values.
        mDocChanges.putAll(map)
    }

    override fun toMap(): Map<String, Any> {
        // With an id, the base is the document freshly read from the connector, not the local
        // mDoc. The local copy is used only when id is null or no stored document exists.
        val resource = id?.let {
            PersistenceConfig.connector.getDocument(it, _dbName)
        } ?: mDoc

        // This writes into the pending edits, so calling toMap also changes this object's state.
        mDocChanges.put("type", DOC_TYPE)
        return resource.toMutableMap().apply {
            for ((k, v) in mDocChanges) {
                if (v == null) {
                    this.remove(k)
                } else {
                    this[k] = v
                }
            }
        }
    }

    /**
     * Wraps the parent instance itself, not a copy, so every setter call edits that entity
     * directly.
     */
    class Builder(parent: UserInfoEntity) {
        val obj: UserInfoEntity = parent

        fun setAddressCountyRO(value: String): Builder {
            obj.setAddressCountyRO(value)
            return this
        }

        fun setBirthday(value: String): Builder {
            obj.setBirthday(value)
            return this
        }

        fun setEmail(value: String): Builder {
            obj.setEmail(value)
            return this
        }

        fun setEmailVerified(value: Boolean): Builder {
            obj.setEmailVerified(value)
            return this
        }

        fun setFirstName(value: String): Builder {
            obj.setFirstName(value)
            return this
        }

        fun setGender(value: String): Builder {
            obj.setGender(value)
            return this
        }

        fun setGroupIds(value: List<String>): Builder {
            obj.setGroupIds(value)
            return this
        }

        fun setLastName(value: String): Builder {
            obj.setLastName(value)
            return this
        }

        fun setLoyaltyTaxIdRO(value: String): Builder {
            obj.setLoyaltyTaxIdRO(value)
            return this
        }

        fun setMobileNumber(value: String): Builder {
            obj.setMobileNumber(value)
            return this
        }

        fun setMobileNumberVerified(value: Boolean): Builder {
            obj.setMobileNumberVerified(value)
            return this
        }

        fun setOriginCountryDE(value: String): Builder {
            obj.setOriginCountryDE(value)
            return this
        }

        fun setOriginCountryPL(value: String): Builder {
            obj.setOriginCountryPL(value)
            return this
        }

        fun setOriginCountryRO(value: String): Builder {
            obj.setOriginCountryRO(value)
            return this
        }

        fun setRoles(value: List<String>): Builder {
            obj.setRoles(value)
            return this
        }

        fun setUserAddress(value: List<UserAddressWrapper>): Builder {
            obj.setUserAddress(value)
            return this
        }

        fun setUserId(value: String): Builder {
            obj.setUserId(value)
            return this
        }
        /**
         * Runs validate on the built entity before handing it back.
         */
        fun exit(): UserInfoEntity {
            obj.validate()
            return this.obj
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    class Mapper : IMapifyable<UserInfoEntity> {
        override fun toMap(obj: UserInfoEntity): Map<String, Any> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any>): UserInfoEntity {
            // Copies the map before building, so the caller's map is not shared with the entity.
            return create(map.toMutableMap())
        }
    }

    @Throws(PersistenceException::class)
    fun save() {
        // The document is built before validate runs. After the upsert, rebind replaces local
        // state with the returned document and clears pending edits.
        val doc = toMap()
        validate()
        val result = PersistenceConfig.connector.upsertDocument(doc, id, _dbName)
        rebind(result)
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // Nothing happens without an id. Local fields and pending edits are left as they are.
        id?.let {
            PersistenceConfig.connector.deleteDocument(it, _dbName)
        }
    }

    override fun validate() {

    }

    // Pending changes take precedence over the stored document; a failed cast is reported and yields null.
    private inline fun <reified T : Any> readProperty(fieldName: String): T? {
        val value = mDocChanges[fieldName] ?: mDoc[fieldName] ?: return null
        return try {
            value as T
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, value, T::class))
            null
        }
    }

    // Converts each list element separately, skipping elements that fail to convert.
    private inline fun <reified T : Any> readList(fieldName: String, convert: (Any?) -> T?): List<T>? {
        val value = mDocChanges[fieldName] ?: mDoc[fieldName] ?: return null
        return try {
            (value as List<*>).mapNotNull { item ->
                try {
                    convert(item)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, item, T::class))
                    null
                }
            }
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, value, List::class))
            null
        }
    }

    override fun getAddressCountyRO(): String? = readProperty<String>(ADDRESS_COUNTY_RO)

    override fun setAddressCountyRO(value: String?) { mDocChanges[ADDRESS_COUNTY_RO] = value }

    override fun getBirthday(): String? = readProperty<String>(BIRTHDAY)

    override fun setBirthday(value: String?) { mDocChanges[BIRTHDAY] = value }

    override fun getEmail(): String? = readProperty<String>(EMAIL)

    override fun setEmail(value: String?) { mDocChanges[EMAIL] = value }

    override fun getEmailVerified(): Boolean? = readProperty<Boolean>(EMAIL_VERIFIED)

    override fun setEmailVerified(value: Boolean?) { mDocChanges[EMAIL_VERIFIED] = value }

    override fun getFirstName(): String? = readProperty<String>(FIRST_NAME)

    override fun setFirstName(value: String?) { mDocChanges[FIRST_NAME] = value }

    override fun getGender(): String? = readProperty<String>(GENDER)

    override fun setGender(value: String?) { mDocChanges[GENDER] = value }

    override fun getGroupIds(): List<String>? = readList<String>(GROUP_IDS) { it as String }

    override fun setGroupIds(value: List<String>?) { mDocChanges[GROUP_IDS] = value }

    /**
     * Reads only the bound document and ignores pending edits, so an _id passed through setAll
     * does not show here until save rebinds.
     */
    override fun getId(): String? = mDoc[_ID] as String?

    override fun getLastName(): String? = readProperty<String>(LAST_NAME)

    override fun setLastName(value: String?) { mDocChanges[LAST_NAME] = value }

    override fun getLoyaltyTaxIdRO(): String? = readProperty<String>(LOYALTY_TAX_ID_RO)

    override fun setLoyaltyTaxIdRO(value: String?) { mDocChanges[LOYALTY_TAX_ID_RO] = value }

    override fun getMobileNumber(): String? = readProperty<String>(MOBILE_NUMBER)

    override fun setMobileNumber(value: String?) { mDocChanges[MOBILE_NUMBER] = value }

    override fun getMobileNumberVerified(): Boolean? = readProperty<Boolean>(MOBILE_NUMBER_VERIFIED)

    override fun setMobileNumberVerified(value: Boolean?) { mDocChanges[MOBILE_NUMBER_VERIFIED] = value }

    override fun getOriginCountryDE(): String? = readProperty<String>(ORIGIN_COUNTRY_DE)

    override fun setOriginCountryDE(value: String?) { mDocChanges[ORIGIN_COUNTRY_DE] = value }

    override fun getOriginCountryPL(): String? = readProperty<String>(ORIGIN_COUNTRY_PL)

    override fun setOriginCountryPL(value: String?) { mDocChanges[ORIGIN_COUNTRY_PL] = value }

    override fun getOriginCountryRO(): String? = readProperty<String>(ORIGIN_COUNTRY_RO)

    override fun setOriginCountryRO(value: String?) { mDocChanges[ORIGIN_COUNTRY_RO] = value }

    override fun getRoles(): List<String>? = readList<String>(ROLES) { it as String }

    override fun setRoles(value: List<String>?) { mDocChanges[ROLES] = value }

    override fun getType(): String = readProperty<String>(TYPE)!!

    @Suppress("UNCHECKED_CAST")
    override fun getUserAddress(): List<UserAddressWrapper>? = readList<UserAddressWrapper>(USER_ADDRESS) { UserAddressWrapper.fromMap(it as MutableMap<String, Any?>) }

    /**
     * A null list is stored as an empty list, not null, so toMap writes the key as empty instead
     * of removing it.
     */
    override fun setUserAddress(value: List<UserAddressWrapper>?) { mDocChanges[USER_ADDRESS] = value?.let { UserAddressWrapper.toMap(value) } ?: emptyList<UserAddressWrapper>() }

    override fun getUserId(): String? = readProperty<String>(USER_ID)

    override fun setUserId(value: String?) { mDocChanges[USER_ID] = value }

    companion object : CrystalCreator<UserInfoEntity, Any>() {
        const val _ID = "_id"

        const val EMAIL_VERIFIED = "emailVerified"

        const val EMAIL = "email"

        const val MOBILE_NUMBER_VERIFIED = "mobileNumberVerified"

        const val MOBILE_NUMBER = "mobileNumber"

        const val FIRST_NAME = "firstName"

        const val LAST_NAME = "lastName"

        const val GENDER = "gender"

        const val BIRTHDAY = "birthday"

        const val USER_ID = "userId"

        const val ROLES = "roles"

        const val USER_ADDRESS = "userAddress"

        const val GROUP_IDS = "groupIds"

        const val LOYALTY_TAX_ID_RO = "loyalty_taxId_RO"

        const val ADDRESS_COUNTY_RO = "address_county_RO"

        const val ORIGIN_COUNTRY_DE = "origin_country_DE"

        const val ORIGIN_COUNTRY_RO = "origin_country_RO"

        const val ORIGIN_COUNTRY_PL = "origin_country_PL"

        const val TYPE = "type"
        const val DOC_TYPE = "user"

        @JvmStatic
        override fun create(): UserInfoEntity {
            return UserInfoEntity(HashMap())
        }

        @JvmStatic
        override fun create(map: Map<String, Any>): UserInfoEntity {
            return UserInfoEntity(map)
        }

        @JvmStatic
        fun create(id: String): UserInfoEntity {
            // Must use the same database name as _dbName. If nothing is stored under id, the
            // entity holds only _id plus the type constant.
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id)
            return UserInfoEntity(doc)
        }

        @JvmStatic
        fun findById(id: String): UserInfoEntity? {
            // Returns null when the document is absent, unlike create(id), which always returns an
            // entity.
            return PersistenceConfig.connector.getDocument(id, "klapp_preferences_db", INCLUDED_FILTER)?.let {
                UserInfoEntity(it)
            }
        }

        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun findByIds(ids: List<String>): List<UserInfoEntity> {
            // Ids with no stored document are dropped, so the result can be shorter than ids. For
            // example, 3 ids with 1 missing yield 2 entities.
            return PersistenceConfig.connector.getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER).filterNotNull().map {
                UserInfoEntity(it)
            }
        }
    }
}
