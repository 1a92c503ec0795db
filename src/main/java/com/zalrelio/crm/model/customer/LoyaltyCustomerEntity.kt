/*
 * A persisted customer entity built on a key-value document. mDoc holds the last loaded or saved
 * state, and mDocChanges holds edits made through setters, setAll or Builder. Getters read a
 * pending change before the loaded value, turn nested maps into wrapper objects, and report failed
 * casts to PersistenceConfig.onTypeConversionError instead of throwing. save() merges the stored
 * document with pending changes through toMap(), calls validate(), upserts through the connector
 * and rebinds to the returned document, which drops the pending changes. The companion creates or
 * looks up instances in "klapp_preferences_db", and Builder chains setters on an existing
 * instance.
 */
package com.zalrelio.crm.model.customer

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.crm.model.contentpartnership.ContentPartnershipWrapper
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.ITypeConverter
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import com.schwarz.crystalapi.util.CrystalWrap

/**
 * Mapper.fromMap goes through create(map) and the constructor, so incoming maps also pass through
 * ensureTypes and get the type constant.
 */
@Mapifyable(LoyaltyCustomerEntity.Mapper::class)
class LoyaltyCustomerEntity(doc: Map<String, Any?> ) : LoyaltyCustomer(), IEntity, ILoyaltyCustomer, MandatoryCheck {
    /**
     * Loaded state; only rebind replaces it, and setters never write here.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed by field name; a key mapped to null means toMap() removes that field;
     * rebind starts a new empty map.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // ensureTypes normalizes status first, then rebind copies the result into mDoc with the
        // type constant and clears pending edits.
        rebind(ensureTypes(doc))
    }

    override var contentPartnership : ContentPartnershipWrapper?
        get(){
            try {
                // Pending changes win over the loaded doc; a null change reads as null.
                return (if (mDocChanges.containsKey(CONTENT_PARTNERSHIP)) mDocChanges[CONTENT_PARTNERSHIP] else mDoc[CONTENT_PARTNERSHIP])?.let { ContentPartnershipWrapper.fromMap(it as MutableMap<String, Any?>) }
            }catch (e: Exception){
                // Inside the catch the failing value is non-null, because a null value skips the
                // let and never throws, so the elvis picks whichever map supplied that value.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CONTENT_PARTNERSHIP, mDocChanges[CONTENT_PARTNERSHIP] ?: mDoc[CONTENT_PARTNERSHIP]!!, ContentPartnershipWrapper::class))
                return null
            }
        }
        set(value){mDocChanges[CONTENT_PARTNERSHIP]=ContentPartnershipWrapper.toMap(value)}
    
    override var loyaltyAccount : LoyaltyAccountWrapper?
        get(){
            try {
                return (if (mDocChanges.containsKey(LOYALTY_ACCOUNT)) mDocChanges[LOYALTY_ACCOUNT] else mDoc[LOYALTY_ACCOUNT])?.let { LoyaltyAccountWrapper.fromMap(it as MutableMap<String, Any?>) }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_ACCOUNT, mDocChanges[LOYALTY_ACCOUNT] ?: mDoc[LOYALTY_ACCOUNT]!!, LoyaltyAccountWrapper::class))
                return null
            }
        }
        set(value){mDocChanges[LOYALTY_ACCOUNT]=LoyaltyAccountWrapper.toMap(value)}
    


    /**
     * Runs after the document is copied in rebind, so it overrides any other type value the loaded
     * document carries.
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[TYPE] = Companion.DOC_TYPE
    }

    // No defaults are declared for this entity, so the map is empty
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        doc.putAll(LinkedHashMap<String, Any?>().filter { it.value != null }.map { Pair(it.key, (it.value)!!) }.toMap())
    }

    /**
     * Builder edits this same instance, not a copy.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Does nothing when id is null; the local maps are left unchanged either way.
     */
    @Throws(PersistenceException::class)
    fun delete() {
        id?.let { PersistenceConfig.getConnector().deleteDocument(it, "klapp_preferences_db") }
    }

    /**
     * Works on a copy and touches only status: an Int is passed through
     * IntConverterInstance.write, and any other value is returned unchanged. For example, status 3
     * is replaced by write(3), while 3.0 is kept and later read through converter.read(it as
     * Number). If write throws, the error is reported, the let yields null and the original value
     * stays.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?>{
        
        val translated = HashMap<String, Any?>()
        translated.putAll(doc)
        
        // The lambda parameter shadows the CrystalWrap object under the same name.
        val statusConverted = CrystalWrap.let { CrystalWrap ->
            run {
                val converter: ITypeConverter<Int?, Number?> =
                    IntConverterInstance
                translated[STATUS]?.let {
                    if (it !is Int) {
                        return@let it
                    }
                    try {
                        CrystalWrap.run { converter.write(it) }
                    } catch (ioException: Exception) {
                        PersistenceConfig.onTypeConversionError(
                            TypeConversionErrorWrapper(
                                ioException,
                                STATUS,
                                it,
                                Unit::class
                            )
                        )
                        return@let null
                    }
                }
            }
        }
        // replace only changes a key that is present, and null is skipped, so a missing status
        // stays missing.
        statusConverted?.let { translated.replace(STATUS, it) }
        return translated
    }

    /**
     * Plain fields use only a cast: a stored value of another type, such as a Long here, is
     * reported and read as null.
     */
    override var birthdate : String?
        get(){
            try {
                return (if (mDocChanges.containsKey(BIRTHDATE)) mDocChanges[BIRTHDATE] else mDoc[BIRTHDATE])?.let { it as String }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BIRTHDATE, mDocChanges[BIRTHDATE] ?: mDoc[BIRTHDATE]!!, String::class))
                return null
            }
        }
        set(value){mDocChanges[BIRTHDATE]=value}

    override var contactId : String?
        get(){
            try {
                return (if (mDocChanges.containsKey(CONTACT_ID)) mDocChanges[CONTACT_ID] else mDoc[CONTACT_ID])?.let { it as String }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CONTACT_ID, mDocChanges[CONTACT_ID] ?: mDoc[CONTACT_ID]!!, String::class))
                return null
            }
        }
        set(value){mDocChanges[CONTACT_ID]=value}

    /**
     * A stored string "true" fails the Boolean cast, so it is reported and read as null.
     */
    override var couponOnboardingShown : Boolean?
        get(){
            try {
                return (if (mDocChanges.containsKey(COUPON_ONBOARDING_SHOWN)) mDocChanges[COUPON_ONBOARDING_SHOWN] else mDoc[COUPON_ONBOARDING_SHOWN])?.let { it as Boolean }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUPON_ONBOARDING_SHOWN, mDocChanges[COUPON_ONBOARDING_SHOWN] ?: mDoc[COUPON_ONBOARDING_SHOWN]!!, Boolean::class))
                return null
            }
        }
        set(value){mDocChanges[COUPON_ONBOARDING_SHOWN]=value}

    override var digitalReceipt : Boolean?
        get(){
            try {
                return (if (mDocChanges.containsKey(DIGITAL_RECEIPT)) mDocChanges[DIGITAL_RECEIPT] else mDoc[DIGITAL_RECEIPT])?.let { it as Boolean }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DIGITAL_RECEIPT, mDocChanges[DIGITAL_RECEIPT] ?: mDoc[DIGITAL_RECEIPT]!!, Boolean::class))
                return null
            }
        }
        set(value){mDocChanges[DIGITAL_RECEIPT]=value}

    override var firstname : String?
        get(){
            try {
                return (if (mDocChanges.containsKey(FIRSTNAME)) mDocChanges[FIRSTNAME] else mDoc[FIRSTNAME])?.let { it as String }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FIRSTNAME, mDocChanges[FIRSTNAME] ?: mDoc[FIRSTNAME]!!, String::class))
                return null
            }
        }
        set(value){mDocChanges[FIRSTNAME]=value}

    override var firstnameVocative : String?
        get(){
            try {
                return (if (mDocChanges.containsKey(FIRSTNAME_VOCATIVE)) mDocChanges[FIRSTNAME_VOCATIVE] else mDoc[FIRSTNAME_VOCATIVE])?.let { it as String }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FIRSTNAME_VOCATIVE, mDocChanges[FIRSTNAME_VOCATIVE] ?: mDoc[FIRSTNAME_VOCATIVE]!!, String::class))
                return null
            }
        }
        set(value){mDocChanges[FIRSTNAME_VOCATIVE]=value}

    /**
     * Reads only mDoc, so an _id put through setAll stays invisible until a rebind. There is no
     * try here, so a failed cast reaches the caller.
     */
    override val id : String?
        get(){
            return mDoc.get(_ID)?.let { it as String? }
        }

    override var lastname : String?
        get(){
            try {
                return (if (mDocChanges.containsKey(LASTNAME)) mDocChanges[LASTNAME] else mDoc[LASTNAME])?.let { it as String }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LASTNAME, mDocChanges[LASTNAME] ?: mDoc[LASTNAME]!!, String::class))
                return null
            }
        }
        set(value){mDocChanges[LASTNAME]=value}

    override var mobilephone : String?
        get(){
            try {
                return (if (mDocChanges.containsKey(MOBILEPHONE)) mDocChanges[MOBILEPHONE] else mDoc[MOBILEPHONE])?.let { it as String }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, MOBILEPHONE, mDocChanges[MOBILEPHONE] ?: mDoc[MOBILEPHONE]!!, String::class))
                return null
            }
        }
        set(value){mDocChanges[MOBILEPHONE]=value}

    
    
    /**
     * The outer catch handles a value that is not a List; the inner catch handles single elements.
     * For example, three maps where the second fails to convert read back as two wrappers.
     */
    override var permissions : List<PermissionWrapper>?
        get() {
            try {
                return (if (mDocChanges.containsKey(PERMISSIONS)) mDocChanges[PERMISSIONS] else mDoc[PERMISSIONS])?.let{ (it as List<*>).mapNotNull { element ->
                    // Entries that fail to convert are reported and skipped
                    try {
                        PermissionWrapper.fromMap(element as MutableMap<String, Any?>)
                    }catch (e: Exception){
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PERMISSIONS, element, PermissionWrapper::class))
                        null
                    }
                } }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PERMISSIONS, mDocChanges[PERMISSIONS] ?: mDoc[PERMISSIONS]!!, List::class))
                return null
            }
        }
        set(value){
            // A null list is stored as an empty list rather than null, so toMap() writes []
            // instead of removing the field.
            mDocChanges[PERMISSIONS] = value?.let{
                PermissionWrapper.toMap(it)
        }        ?: listOf<Any>() }    


    override var preferredStore : String?
        get(){
            try {
                return (if (mDocChanges.containsKey(PREFERRED_STORE)) mDocChanges[PREFERRED_STORE] else mDoc[PREFERRED_STORE])?.let { it as String }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PREFERRED_STORE, mDocChanges[PREFERRED_STORE] ?: mDoc[PREFERRED_STORE]!!, String::class))
                return null
            }
        }
        set(value){mDocChanges[PREFERRED_STORE]=value}


    /**
     * Reads through converter.read after casting to Number; a non-number, such as a string, is
     * reported and reads as null.
     */
    override var status : Int?
        get(){
        return CrystalWrap.let { CrystalWrap ->
            run {
                val converter: ITypeConverter<Int?, Number?> =
                    IntConverterInstance
                (if (mDocChanges.containsKey(STATUS)) mDocChanges[STATUS] else mDoc[STATUS])?.let {
                    try {
                        CrystalWrap.run { converter.read(it as Number) }
                    }catch (ioException: Exception ){
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ioException, STATUS, it, Int::class))
                        return@let null }
                }
            }
        } as Int?
    }
    set( value ){
        // Stores the converter output; null is passed to write as it is.
        CrystalWrap.let { CrystalWrap ->
            run {
                mDocChanges[STATUS] = IntConverterInstance.write(
                    value
                )
            }
        }
    }

    /**
     * Uses ?: instead of containsKey, so a pending null falls back to mDoc. rebind always writes
     * the type into mDoc, so the fallback finds "customer".
     */
    override val type : String
        get(){
            val value = try {
                (mDocChanges[TYPE] ?: mDoc[TYPE])?.let { it as String }
            }catch (e: Exception){
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, mDocChanges[TYPE] ?: mDoc[TYPE]!!, String::class))
                null
            }
            return value!!
        }





    /**
     * The same database name used by every connector call in this class.
     */
    fun get_dbName(): String {
        return "klapp_preferences_db"
    }

    /**
     * The order sets precedence: defaults first, then the incoming document overrides them, then
     * the constants override both.
     */
    fun rebind(doc: Map<String, Any?>){
        mDoc = HashMap()

        addDefaults(mDoc)
        
        mDoc.putAll(doc)
        
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    /**
     * toMap() runs before validate(); the upsert passes the current id, which is null for an
     * entity created without one, and the returned document becomes the new mDoc.
     */
    @Throws(PersistenceException::class)
    fun save(){
        val map = toMap()
        validate()
        rebind(PersistenceConfig.getConnector().upsertDocument(map, id, "klapp_preferences_db"))
    }
    
    /**
     * Raw put with no conversion: a status given here skips IntConverterInstance.write, and a null
     * value marks the key for removal.
     */
    override fun setAll(map: Map<String, Any?>){mDocChanges.putAll(map)}

    /**
     * When id is set, the base is the document fetched fresh from the store rather than mDoc, so
     * fields changed there since loading are kept, and only pending edits go on top. If the fetch
     * returns null, mDoc is used. For example, stored {a:1,b:2} with changes {b:null,c:3} gives
     * {a:1,c:3,type:"customer"}. Calling this also writes the type into mDocChanges.
     */
    override fun toMap(): Map<String, Any?> {
        val _ids = id?.let{PersistenceConfig.getConnector().getDocument(it, "klapp_preferences_db")}
        val from = if(_ids != null)  _ids else mDoc

        mDocChanges[TYPE] = Companion.DOC_TYPE


        val to: MutableMap<String, Any?> = LinkedHashMap()
        
        from?.let { to.putAll(it) }
        mDocChanges?.forEach {
            if(it.value == null){
                to.remove(it.key)
            } else {
                to.put(it.key, it.value!!)
            }
        }

        
        
        return to
    }

    /**
     * Checks nothing, so save() and Builder.exit() never fail on validation.
     */
    override fun validate(){
    
    }
    
    companion object : CrystalCreator<LoyaltyCustomerEntity, Any>() {
        @JvmField val _ID = "_id"
        @JvmField val CONTENT_PARTNERSHIP = "contentPartnership"
        @JvmField val STATUS = "status"
        @JvmField val CONTACT_ID = "contactId"
        @JvmField val LOYALTY_ACCOUNT = "loyaltyAccount"
        @JvmField val BIRTHDATE = "birthdate"
        @JvmField val MOBILEPHONE = "mobilephone"
        @JvmField val FIRSTNAME = "firstname"
        @JvmField val FIRSTNAME_VOCATIVE = "firstnameVocative"
        @JvmField val LASTNAME = "lastname"
        @JvmField val PREFERRED_STORE = "preferredStore"
        @JvmField val DIGITAL_RECEIPT = "digitalReceipt"
        @JvmField val PERMISSIONS = "permissions"
        @JvmField val COUPON_ONBOARDING_SHOWN = "couponOnboardingShown"
        @JvmField val TYPE = "type"
        
        @JvmField val DOC_TYPE = "customer" 
        
        /**
         * Passed unchanged to the connector's getDocument and getDocuments lookups.
         */
        val INCLUDED_FILTER: List<String>? = null


        /**
         * Starts from an empty map, so only the type constant is set and id is null until a save.
         */
        @JvmStatic
        override fun create(): LoyaltyCustomerEntity {
            return LoyaltyCustomerEntity(HashMap())
        }

        
        /**
         * Uses the stored document if there is one, or else a map holding only _id, so id is set
         * even when nothing is stored and save() upserts under that id.
         */
        @JvmStatic
        fun create(id: String): LoyaltyCustomerEntity {
            return LoyaltyCustomerEntity(PersistenceConfig.getConnector().getDocument(id, "klapp_preferences_db") ?: mutableMapOf(Pair(_ID, id)))
        }

        @JvmStatic
        override fun create(map: MutableMap<String, Any?>): LoyaltyCustomerEntity {
            return LoyaltyCustomerEntity(map)
        }

        
        /**
         * Returns null when nothing is stored, unlike create(id).
         */
        @JvmStatic
        fun findById(id: String): LoyaltyCustomerEntity?{
            val doc = PersistenceConfig.getConnector().getDocument(id, "klapp_preferences_db", INCLUDED_FILTER)
            return doc?.let({ LoyaltyCustomerEntity(doc) })
        }

        /**
         * Missing documents are dropped by filterNotNull, so the result can be shorter than ids.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<LoyaltyCustomerEntity>{
            val docs = PersistenceConfig.getConnector().getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER).filterNotNull()
            return docs.map { LoyaltyCustomerEntity(it) }
        }

    }
    
    
    
    class Mapper : IMapifyable<LoyaltyCustomerEntity>{
        /**
         * toMutableMap gives create a mutable map as its signature requires.
         */
        override fun fromMap(map: Map<String, Any?>): LoyaltyCustomerEntity = create(map.toMutableMap())

        override fun toMap(obj: LoyaltyCustomerEntity): Map<String, Any?> = obj.toMap()
    }
    
    
    /**
     * Setters take non-null values, so clearing a field goes through the entity's own property.
     */
    class Builder(val obj: LoyaltyCustomerEntity) {
        fun setContentPartnership(value: ContentPartnershipWrapper): Builder {
            obj.contentPartnership = value
            return this
        }
        
        fun setStatus(value: Int): Builder {
            obj.status = value
            return this
        }
        
        fun setLoyaltyAccount(value: LoyaltyAccountWrapper): Builder {
            obj.loyaltyAccount = value
            return this
        }
        
        fun setBirthdate(value: String): Builder {
            obj.birthdate = value
            return this
        }
        
        fun setMobilephone(value: String): Builder {
            obj.mobilephone = value
            return this
        }
        
        fun setFirstname(value: String): Builder {
            obj.firstname = value
            return this
        }
        
        fun setFirstnameVocative(value: String): Builder {
            obj.firstnameVocative = value
            return this
        }
        
        fun setLastname(value: String): Builder {
            obj.lastname = value
            return this
        }
        
        fun setPreferredStore(value: String): Builder {
            obj.preferredStore = value
            return this
        }
        
        fun setDigitalReceipt(value: Boolean): Builder {
            obj.digitalReceipt = value
            return this
        }
        
        fun setPermissions(value: List<PermissionWrapper>): Builder {
            obj.permissions = value
            return this
        }
        
        fun setCouponOnboardingShown(value: Boolean): Builder {
            obj.couponOnboardingShown = value
            return this
        }
        
        fun setContactId(value: String): Builder {
            obj.contactId = value
            return this
        }
        

        /**
         * Returns the same instance without saving it.
         */
        fun exit(): LoyaltyCustomerEntity{
            obj.validate()
            return obj
        }
    }
}
