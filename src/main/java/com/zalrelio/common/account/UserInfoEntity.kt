/*
 * Wraps a mutable key-value document for a user record. The last loaded or saved state is kept in
 * mDoc, and unsaved edits are kept in mDocChanges. Property getters read an edit first and fall
 * back to the stored value, while setters only record edits. toMap merges the two into the
 * document that save hands to PersistenceConfig.connector, and the connector's reply is rebound as
 * the new stored state, which clears the edits. Companion factories and Mapper build instances
 * from maps or from documents fetched by id, and Builder chains setters on an existing instance.
 */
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
    /**
     * Database name passed to every connector call made by an instance; the companion lookups pass
     * the same literal.
     */
    val _dbName: String
        get() = "klapp_preferences_db"

    /**
     * Stored state; rebind replaces it wholesale, and property setters never write into it.
     */
    private var mDoc: MutableMap<String, Any> = HashMap()
    /**
     * Pending edits keyed by field name; a key mapped to null means the field is removed when
     * toMap merges.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    constructor(doc: Map<String, Any>) {
        rebind(ensureTypes(doc))
    }

    fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
        // Copies into a new HashMap, so later changes to the entity never write into the caller's
        // map.
        val result = HashMap<String, Any>()
        result.putAll(doc)
        return result
    }

    /**
     * Order matters: defaults go in first, the incoming document overrides them, then constants
     * override both. A document arriving with type "other" therefore ends up with type "user".
     * Resetting mDocChanges drops every unsaved edit.
     */
    fun rebind(doc: Map<String, Any>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    private fun addDefaults(doc: MutableMap<String, Any>) {
        val defaults = mutableMapOf<String, Any?>()


        for ((k, v) in defaults) {
            // Null defaults are skipped because mDoc is typed to hold only non-null values.
            if (v != null) {
                doc[k] = v
            }
        }
    }

    private fun addConstants(doc: MutableMap<String, Any>) {
        doc[TYPE] = DOC_TYPE

    }

    /**
     * Values are only staged; they reach mDoc after save rebinds. Until then these keys win over
     * the stored values in getters and toMap.
     */
    override fun setAll(map: Map<String, Any>) {
        mDocChanges.putAll(map)
    }

    override fun toMap(): Map<String, Any> {
        // The base is the local mDoc; nothing is read from the connector here.
        val resource = mDoc

        // Forces the type into the pending edits, so the merged map is typed "user" even if setAll
        // staged another type; this entry stays in mDocChanges after the call.
        mDocChanges.put("type", DOC_TYPE)
        // Works on a copy of mDoc, so the stored state is untouched. Example: mDoc {_id: "a",
        // type: "user", email: "x"} with edits {email: null, firstName: "Ann"} yields {_id: "a",
        // type: "user", firstName: "Ann"}.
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
     * Holds the given entity itself rather than a copy, so each setter stages an edit on that
     * instance immediately, before exit is called.
     */
    class Builder(parent: UserInfoEntity) {
        val obj: UserInfoEntity = parent

        fun setAddressCountyRO(value: String): Builder {
            obj.addressCountyRO = value
            return this
        }

        fun setBirthday(value: String): Builder {
            obj.birthday = value
            return this
        }

        fun setEmail(value: String): Builder {
            obj.email = value
            return this
        }

        fun setEmailVerified(value: Boolean): Builder {
            obj.emailVerified = value
            return this
        }

        fun setFirstName(value: String): Builder {
            obj.firstName = value
            return this
        }

        fun setGender(value: String): Builder {
            obj.gender = value
            return this
        }

        fun setGroupIds(value: List<String>): Builder {
            obj.groupIds = value
            return this
        }

        fun setLastName(value: String): Builder {
            obj.lastName = value
            return this
        }

        fun setLoyaltyTaxIdRO(value: String): Builder {
            obj.loyaltyTaxIdRO = value
            return this
        }

        fun setMobileNumber(value: String): Builder {
            obj.mobileNumber = value
            return this
        }

        fun setMobileNumberVerified(value: Boolean): Builder {
            obj.mobileNumberVerified = value
            return this
        }

        fun setOriginCountryDE(value: String): Builder {
            obj.originCountryDE = value
            return this
        }

        fun setOriginCountryPL(value: String): Builder {
            obj.originCountryPL = value
            return this
        }

        fun setOriginCountryRO(value: String): Builder {
            obj.originCountryRO = value
            return this
        }

        fun setRoles(value: List<String>): Builder {
            obj.roles = value
            return this
        }

        fun setUserAddress(value: List<UserAddressWrapper>): Builder {
            obj.userAddress = value
            return this
        }

        fun setUserId(value: String): Builder {
            obj.userId = value
            return this
        }
        /**
         * Runs validate and hands back the same instance the Builder was created with.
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
            // Goes through the companion's create(map), so rebind adds the type constant and the
            // result starts with no pending edits.
            return create(map.toMutableMap())
        }
    }

    @Throws(PersistenceException::class)
    fun save() {
        // The merged map is built before validate and is what gets stored. The id comes from mDoc,
        // so an _id staged only as an edit is not used as the key here.
        val doc = toMap()
        validate()
        val result = PersistenceConfig.connector.upsertDocument(doc, id, _dbName)
        // Replaces local state with the document the connector returns and clears all pending
        // edits, so getters afterwards reflect what was stored.
        rebind(result)
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // With no stored id nothing is sent to the connector; local state is left as it is in
        // either case.
        id?.let {
            PersistenceConfig.connector.deleteDocument(it, _dbName)
        }
    }

    override fun validate() {

    }

    // Pending changes take precedence over the stored document; a failed cast is reported and yields null.
    private inline fun <reified T : Any> readProperty(fieldName: String): T? {
        // Using containsKey rather than a null check lets a staged null hide the stored value, so
        // a field cleared by a setter reads as null before save.
        val value = (if (mDocChanges.containsKey(fieldName)) mDocChanges[fieldName] else mDoc[fieldName]) ?: return null
        return try {
            value as T
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, value, T::class))
            null
        }
    }

    // Converts each list element separately, skipping elements that fail to convert.
    private inline fun <reified T : Any> readList(fieldName: String, convert: (Any?) -> T?): List<T>? {
        val value = (if (mDocChanges.containsKey(fieldName)) mDocChanges[fieldName] else mDoc[fieldName]) ?: return null
        // A non-list value fails the outer cast and the whole field reads as null, while an
        // element that fails convert is dropped on its own. Example: roles stored as ["admin", 5]
        // reads as ["admin"], with one error reported for 5.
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

    override var addressCountyRO: String?
        get() = readProperty<String>(ADDRESS_COUNTY_RO)
        set(value) { mDocChanges[ADDRESS_COUNTY_RO] = value }


    override var birthday: String?
        get() = readProperty<String>(BIRTHDAY)
        set(value) { mDocChanges[BIRTHDAY] = value }


    override var email: String?
        get() = readProperty<String>(EMAIL)
        set(value) { mDocChanges[EMAIL] = value }


    override var emailVerified: Boolean?
        get() = readProperty<Boolean>(EMAIL_VERIFIED)
        set(value) { mDocChanges[EMAIL_VERIFIED] = value }


    override var firstName: String?
        get() = readProperty<String>(FIRST_NAME)
        set(value) { mDocChanges[FIRST_NAME] = value }


    override var gender: String?
        get() = readProperty<String>(GENDER)
        set(value) { mDocChanges[GENDER] = value }


    override var groupIds: List<String>?
        get() = readList<String>(GROUP_IDS) { it as String }
        set(value) { mDocChanges[GROUP_IDS] = value }


    /**
     * Reads mDoc only and ignores pending edits, so the id changes only when rebind loads a
     * document.
     */
    override val id: String? get() = mDoc[_ID] as String?

    override var lastName: String?
        get() = readProperty<String>(LAST_NAME)
        set(value) { mDocChanges[LAST_NAME] = value }


    override var loyaltyTaxIdRO: String?
        get() = readProperty<String>(LOYALTY_TAX_ID_RO)
        set(value) { mDocChanges[LOYALTY_TAX_ID_RO] = value }


    override var mobileNumber: String?
        get() = readProperty<String>(MOBILE_NUMBER)
        set(value) { mDocChanges[MOBILE_NUMBER] = value }


    override var mobileNumberVerified: Boolean?
        get() = readProperty<Boolean>(MOBILE_NUMBER_VERIFIED)
        set(value) { mDocChanges[MOBILE_NUMBER_VERIFIED] = value }


    override var originCountryDE: String?
        get() = readProperty<String>(ORIGIN_COUNTRY_DE)
        set(value) { mDocChanges[ORIGIN_COUNTRY_DE] = value }


    override var originCountryPL: String?
        get() = readProperty<String>(ORIGIN_COUNTRY_PL)
        set(value) { mDocChanges[ORIGIN_COUNTRY_PL] = value }


    override var originCountryRO: String?
        get() = readProperty<String>(ORIGIN_COUNTRY_RO)
        set(value) { mDocChanges[ORIGIN_COUNTRY_RO] = value }


    override var roles: List<String>?
        get() = readList<String>(ROLES) { it as String }
        set(value) { mDocChanges[ROLES] = value }


    /**
     * rebind always writes DOC_TYPE under TYPE in mDoc; a value staged under TYPE through setAll
     * is read first.
     */
    override val type: String
        get() = readProperty<String>(TYPE)!!

    /**
     * The setter stages the result of UserAddressWrapper.toMap for the list, and the getter turns
     * each stored element back with fromMap. Setting null stages an empty list, so the field is
     * kept rather than removed on merge.
     */
    @Suppress("UNCHECKED_CAST")
    override var userAddress: List<UserAddressWrapper>?
        get() = readList<UserAddressWrapper>(USER_ADDRESS) { UserAddressWrapper.fromMap(it as MutableMap<String, Any?>) }
        set(value) { mDocChanges[USER_ADDRESS] = value?.let { UserAddressWrapper.toMap(value) } ?: emptyList<UserAddressWrapper>() }


    override var userId: String?
        get() = readProperty<String>(USER_ID)
        set(value) { mDocChanges[USER_ID] = value }


    /**
     * Factories that build instances from maps or from documents looked up through
     * PersistenceConfig.connector.
     */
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
            // When the connector returns null, the entity starts from a map holding only the id,
            // so id is set and a later save passes it to upsertDocument.
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id)
            return UserInfoEntity(doc)
        }

        @JvmStatic
        fun findById(id: String): UserInfoEntity? {
            // Unlike create(id), a missing document yields null instead of a fresh entity.
            return PersistenceConfig.connector.getDocument(id, "klapp_preferences_db", INCLUDED_FILTER)?.let {
                UserInfoEntity(it)
            }
        }

        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        fun findByIds(ids: List<String>): List<UserInfoEntity> {
            // Null entries are dropped, so the result can be shorter than ids and holds one entity
            // per document returned.
            return PersistenceConfig.connector.getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER).filterNotNull().map {
                UserInfoEntity(it)
            }
        }
    }
}
