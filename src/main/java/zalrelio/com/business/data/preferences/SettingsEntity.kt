/*
 * Wraps one preference document from a local document store as typed, nullable properties, keeping
 * the bound document and the unsaved edits in two separate maps. Construction and every rebind
 * shallow-copy the incoming map, fill missing fields with defaults and stamp the type marker.
 * Property setters only record their converted value among the pending edits. Getters look at the
 * pending edits first, then the bound document, passing values through the type conversions
 * registered in PersistenceConfig. toMap merges pending edits over the stored or bound document,
 * and save upserts that merge and rebinds to it; Builder and Mapper are thin layers that set
 * properties on an existing entity or construct one from a map.
 */
package zalrelio.com.business.data.preferences

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.reflect.KClass

/**
 * Each instance owns its two maps. ensureTypes and rebind copy the incoming map, so later changes
 * to the caller's map do not reach the entity. Edits to the entity reach the store only through
 * save.
 */
class SettingsEntity(doc: Map<String, Any?>) : Settings(), MapSupport, ISettings {
    companion object {
        /**
         * Field names of the stored document. Each typed property below reads and writes exactly
         * one of these keys. _ID is read through id and is set only by create(id) or by a document
         * that already contains it.
         */
        const val _ID =
                      "_id"
        const val VERSION =
                      "version"
        const val HOME_STORE_ID =
                      "homeStoreId"
        const val HOME_STORE_ZIP =
                      "homeStoreZip"
        const val HOME_STORE_CHANGED =
                      "homeStoreChanged"
        const val FAV_SHOPPING_LISTS =
                      "favShoppingLists"
        const val LAST_SELECTED_STORES =
                      "lastSelectedStores"
        const val LAST_OFFER_SYNC =
                      "lastOfferSync"
        const val LASTSTORESYNC_V3 =
                      "laststoresync_v3"
        const val LAST_RECIPE_SYNC =
                      "lastRecipeSync"
        const val ONBOARDING_SHOWN =
                      "onboardingShown"
        const val LAST_DAY_OF_VALIDATION =
                      "lastDayOfValidation"
        const val SHARE_ONBOARDING_SHOWN =
                      "shareOnboardingShown"
        const val FIRST_SHOPPING_LIST =
                      "firstShoppingList"
        const val INVITATION_SHOWN =
                      "invitationShown"
        const val OFFER_VALIDITY =
                      "offerValidity"
        const val STAGING_DATE =
                      "stagingDate"
        const val PREORG =
                      "preorg"
        const val POSTREORG =
                      "postreorg"
        const val PREORG_DAY =
                      "preorgDay"
        const val LAUNCH_COUNT =
                      "launchCount"
        const val PLAYSTOREFEEDBACK =
                      "playstorefeedback"
        const val BRIGHTNESS_DIALOG =
                      "brightnessDialog"
        const val COMPLETE_PROFILE_SHOWN =
                      "completeProfileShown"
        const val CURRENT_LOYALTY_POINTS =
                      "currentLoyaltyPoints"
        const val MERGE_CARD_INFO_CLOSED =
                      "mergeCardInfoClosed"
        const val HOME_STORE =
                      "homeStore"
        const val LAST_SELF_SCANNING =
                      "last_self_scanning"
        const val SYNC_OFFERS_MIGRATED =
                      "syncOffersMigrated"
        const val TRACKING_OPT_IN_SHOWN =
                      "trackingOptInShown"
        const val SELECTED_APP =
                      "selectedApp"
        const val EXPANDED_CATEGORY_IDS =
                      "expandedCategoryIds"
        /**
         * addConstants on every rebind and toMap on every merge put DOC_TYPE under TYPE, so bound
         * and saved documents always carry this marker, whatever the input map held.
         */
        const val TYPE = "type"
        const val DOC_TYPE = "preference"

        /**
         * Starts from an empty map, so the entity has no id and holds only the defaults and the
         * type marker until properties are set. Saving it passes a null id to upsertDocument.
         */
        @JvmStatic
        fun create(): SettingsEntity {
            return SettingsEntity(HashMap<String, Any?>())
        }

        /**
         * Loads the stored document for id. When none exists, the entity starts from a map holding
         * only that id, so the getters already return defaults and a later save passes this id to
         * upsertDocument. Nothing is written here.
         */
        @JvmStatic
        fun create(id: String): SettingsEntity {
            val doc: Map<String, Any?>? = PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db")
            return SettingsEntity(doc ?: mapOf(_ID to id))
        }

        /**
         * Keeps the caller's map as it is: ensureTypes copies it before binding, so neither side
         * sees the other's later edits.
         */
        @JvmStatic
        fun create(map: MutableMap<String, Any?>): SettingsEntity {
            return SettingsEntity(map)
        }

        /**
         * Unlike create(id), a missing document yields null instead of a new unsaved entity.
         */
        @JvmStatic
        fun findById(id: String): SettingsEntity? {
            val doc: Map<String, Any?>? = PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db")
            return if (doc == null) { null } else { SettingsEntity(doc) }
        }

        /**
         * Missing documents are dropped by filterNotNull, so the result can be shorter than ids
         * and positions need not line up. Example: ids [a, b, c] with b absent gives two entities,
         * for a and c.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<SettingsEntity> {
            val docs: List<Map<String, Any?>?> = PersistenceConfig.getContext().getDocuments(ids, "klapp_preferences_db")
            return (docs.filterNotNull()).map { d: Map<String, Any?> -> SettingsEntity(d) }
        }
    }

    /**
     * Bound snapshot of the document after defaults and constants have been applied. rebind
     * replaces it as a whole, and property setters never edit it.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()

    /**
     * rebind always puts DOC_TYPE under TYPE through addConstants, so the key is present after
     * construction. The !! throws only if a registered String conversion reads that value back as
     * null.
     */
    override val type: String
        get() = read<String>(mDoc[TYPE], String::class)!!

    /**
     * Pending edits keyed by document field. A key present with a null value means the field is
     * cleared, both for getters and for toMap. rebind replaces this map with an empty one.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // ensureTypes runs first so conversions apply to the raw input before rebind adds
        // defaults. The defaults are converted separately, through write inside addDefaults.
        rebind(ensureTypes(doc))
    }

    // Copies the document and runs each known field through its registered type conversion
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // Shallow copy, so the input map is never modified. A key whose class has no registered
        // conversion keeps its raw value, because write then returns its input unchanged.
        val result: MutableMap<String, Any?> = HashMap<String, Any?>()
        result.putAll(doc)
        // A field missing from doc gives write(null). The result replaces the copied value only
        // when it is non-null, so absent fields stay absent and a conversion that returns null
        // leaves the raw value in place.
        write<String>(doc[VERSION], String::
        class)?.let{ result[VERSION] = it }
        write<String>(doc[HOME_STORE_ID], String::
        class)?.let{ result[HOME_STORE_ID] = it }
        write<String>(doc[HOME_STORE_ZIP], String::
        class)?.let{ result[HOME_STORE_ZIP] = it }
        write<Boolean>(doc[HOME_STORE_CHANGED], Boolean::
        class)?.let{ result[HOME_STORE_CHANGED] = it }
        write<String>(doc[FAV_SHOPPING_LISTS], String::
        class)?.let{ result[FAV_SHOPPING_LISTS] = it }
        write<String>(doc[LAST_SELECTED_STORES], String::
        class)?.let{ result[LAST_SELECTED_STORES] = it }
        write<String>(doc[LAST_OFFER_SYNC], String::
        class)?.let{ result[LAST_OFFER_SYNC] = it }
        write<String>(doc[LASTSTORESYNC_V3], String::
        class)?.let{ result[LASTSTORESYNC_V3] = it }
        write<String>(doc[LAST_RECIPE_SYNC], String::
        class)?.let{ result[LAST_RECIPE_SYNC] = it }
        write<Boolean>(doc[ONBOARDING_SHOWN], Boolean::
        class)?.let{ result[ONBOARDING_SHOWN] = it }
        write<Int>(doc[LAST_DAY_OF_VALIDATION], Int::
        class)?.let{ result[LAST_DAY_OF_VALIDATION] = it }
        write<Boolean>(doc[SHARE_ONBOARDING_SHOWN], Boolean::
        class)?.let{ result[SHARE_ONBOARDING_SHOWN] = it }
        write<Boolean>(doc[FIRST_SHOPPING_LIST], Boolean::
        class)?.let{ result[FIRST_SHOPPING_LIST] = it }
        write<Boolean>(doc[INVITATION_SHOWN], Boolean::
        class)?.let{ result[INVITATION_SHOWN] = it }
        write<Long>(doc[OFFER_VALIDITY], Long::
        class)?.let{ result[OFFER_VALIDITY] = it }
        write<String>(doc[STAGING_DATE], String::
        class)?.let{ result[STAGING_DATE] = it }
        write<Boolean>(doc[PREORG], Boolean::
        class)?.let{ result[PREORG] = it }
        write<Boolean>(doc[POSTREORG], Boolean::
        class)?.let{ result[POSTREORG] = it }
        write<Int>(doc[PREORG_DAY], Int::
        class)?.let{ result[PREORG_DAY] = it }
        write<Int>(doc[LAUNCH_COUNT], Int::
        class)?.let{ result[LAUNCH_COUNT] = it }
        write<Boolean>(doc[PLAYSTOREFEEDBACK], Boolean::
        class)?.let{ result[PLAYSTOREFEEDBACK] = it }
        write<Boolean>(doc[BRIGHTNESS_DIALOG], Boolean::
        class)?.let{ result[BRIGHTNESS_DIALOG] = it }
        write<Boolean>(doc[COMPLETE_PROFILE_SHOWN], Boolean::
        class)?.let{ result[COMPLETE_PROFILE_SHOWN] = it }
        write<Int>(doc[CURRENT_LOYALTY_POINTS], Int::
        class)?.let{ result[CURRENT_LOYALTY_POINTS] = it }
        write<Boolean>(doc[MERGE_CARD_INFO_CLOSED], Boolean::
        class)?.let{ result[MERGE_CARD_INFO_CLOSED] = it }
        write<String>(doc[HOME_STORE], String::
        class)?.let{ result[HOME_STORE] = it }
        // This field goes through the conversion registered for LastSelfScanningWrapper, while the
        // lastSelfScanning property itself uses LastSelfScanningWrapper.fromMap and toMap.
        write<LastSelfScanningWrapper>(doc[LAST_SELF_SCANNING], LastSelfScanningWrapper::
        class)?.let{ result[LAST_SELF_SCANNING] = it }
        write<Boolean>(doc[SYNC_OFFERS_MIGRATED], Boolean::
        class)?.let{ result[SYNC_OFFERS_MIGRATED] = it }
        write<Boolean>(doc[TRACKING_OPT_IN_SHOWN], Boolean::
        class)?.let{ result[TRACKING_OPT_IN_SHOWN] = it }
        write<String>(doc[SELECTED_APP], String::
        class)?.let{ result[SELECTED_APP] = it }
        write<String>(doc[EXPANDED_CATEGORY_IDS], String::
        class)?.let{ result[EXPANDED_CATEGORY_IDS] = it }
        // Keys not handled above pass through unchanged, including _ID and TYPE.
        return result
    }

    override fun toMap(): Map<String, Any?> {
        val id: String? = id
        // With an id, the base is read again from the store rather than taken from mDoc. Fields
        // saved by another instance since this one was bound are therefore kept unless this
        // instance changed them, and defaults that exist only in mDoc are left out. With no id, or
        // no stored copy, mDoc is the base.
        var map: Map<String, Any?>? = if (id == null) { null } else { PersistenceConfig.getContext().getDocument(id, "klapp_preferences_db") }
        if (map == null) {
            map = mDoc
        }

        // Putting the marker among the pending edits makes the merged map carry it even over a
        // stored copy that lacks it. This means calling toMap modifies the entity.
        mDocChanges[TYPE] = DOC_TYPE

        // LinkedHashMap keeps the base keys in their order and appends keys that only the pending
        // edits introduce.
        val result: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()

        // Add original values
        if (map != null) {
            result.putAll(map)
        }

        // Add changed values
        for (entry in mDocChanges.entries) {
            // Example: stored launchCount 3 with a pending launchCount 5 gives 5 in the result,
            // while a pending null for stagingDate removes stagingDate from the result entirely.
            if (entry.value == null) {
                result.remove(entry.key)
            }
            else {
                result[entry.key] = entry.value!!
            }
        }

        return result
    }

    override var version: String?
        get() {
            // Lookup order shared by every scalar property here: a key in mDocChanges wins even
            // when its value is null, then mDoc, else null. Example: after launchCount = 5 the
            // getter returns 5 without touching mDoc; after save the 5 comes from mDoc.
            return if (mDocChanges.containsKey(VERSION)) {
                read<String>(mDocChanges[VERSION], String::
                class)
            }
            else if (mDoc.containsKey(VERSION)){
                read<String>(mDoc[VERSION], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            // The setter stores whatever write returns, without checking it. With no conversion,
            // null stays null, so the getter then returns null instead of the bound value and
            // toMap drops the key.
            mDocChanges[VERSION] = write(value, String::
            class)
        }

    /**
     * Read only from the bound document. An _ID placed among the pending edits through setAll has
     * no effect on id, on toMap's store lookup, or on save and delete until a rebind moves it into
     * mDoc.
     */
    val id: String?
        get() {
            // A non-String _ID makes this cast throw ClassCastException.
            return mDoc[_ID] as String?
        }

    /**
     * Missing values get the default XX0000 from addDefaults. homeStore below receives the same
     * default, but the two keys are stored and changed independently.
     */
    override var homeStoreId: String?
        get() {
            return if (mDocChanges.containsKey(HOME_STORE_ID)) {
                read<String>(mDocChanges[HOME_STORE_ID], String::
                class)
            }
            else if (mDoc.containsKey(HOME_STORE_ID)){
                read<String>(mDoc[HOME_STORE_ID], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[HOME_STORE_ID] = write(value, String::
            class)
        }

    override var homeStoreZip: String?
        get() {
            return if (mDocChanges.containsKey(HOME_STORE_ZIP)) {
                read<String>(mDocChanges[HOME_STORE_ZIP], String::
                class)
            }
            else if (mDoc.containsKey(HOME_STORE_ZIP)){
                read<String>(mDoc[HOME_STORE_ZIP], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[HOME_STORE_ZIP] = write(value, String::
            class)
        }

    override var homeStoreChanged: Boolean?
        get() {
            return if (mDocChanges.containsKey(HOME_STORE_CHANGED)) {
                read<Boolean>(mDocChanges[HOME_STORE_CHANGED], Boolean::
                class)
            }
            else if (mDoc.containsKey(HOME_STORE_CHANGED)){
                read<Boolean>(mDoc[HOME_STORE_CHANGED], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[HOME_STORE_CHANGED] = write(value, Boolean::
            class)
        }

    /**
     * No default is filled for this key, so the getter returns null until a value is loaded or
     * set. The conversion looked up is the one registered for String.
     */
    override var favShoppingLists: List<String?>?
        get() {
            return if (mDocChanges.containsKey(FAV_SHOPPING_LISTS)) {
                read<List<String>>(mDocChanges[FAV_SHOPPING_LISTS], String::
                class)
            }
            else if (mDoc.containsKey(FAV_SHOPPING_LISTS)){
                read<List<String>>(mDoc[FAV_SHOPPING_LISTS], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[FAV_SHOPPING_LISTS] = write(value, String::
            class)
        }

    /**
     * Like favShoppingLists, this key has no default and stays null when the document lacks it.
     */
    override var lastSelectedStores: List<String?>?
        get() {
            return if (mDocChanges.containsKey(LAST_SELECTED_STORES)) {
                read<List<String>>(mDocChanges[LAST_SELECTED_STORES], String::
                class)
            }
            else if (mDoc.containsKey(LAST_SELECTED_STORES)){
                read<List<String>>(mDoc[LAST_SELECTED_STORES], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[LAST_SELECTED_STORES] = write(value, String::
            class)
        }

    /**
     * lastOfferSync, laststoresyncV3 and lastRecipeSync share one default string from addDefaults.
     * That string is kept and returned as text; nothing here parses it.
     */
    override var lastOfferSync: String?
        get() {
            return if (mDocChanges.containsKey(LAST_OFFER_SYNC)) {
                read<String>(mDocChanges[LAST_OFFER_SYNC], String::
                class)
            }
            else if (mDoc.containsKey(LAST_OFFER_SYNC)){
                read<String>(mDoc[LAST_OFFER_SYNC], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[LAST_OFFER_SYNC] = write(value, String::
            class)
        }

    override var laststoresyncV3: String?
        get() {
            return if (mDocChanges.containsKey(LASTSTORESYNC_V3)) {
                read<String>(mDocChanges[LASTSTORESYNC_V3], String::
                class)
            }
            else if (mDoc.containsKey(LASTSTORESYNC_V3)){
                read<String>(mDoc[LASTSTORESYNC_V3], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[LASTSTORESYNC_V3] = write(value, String::
            class)
        }

    override var lastRecipeSync: String?
        get() {
            return if (mDocChanges.containsKey(LAST_RECIPE_SYNC)) {
                read<String>(mDocChanges[LAST_RECIPE_SYNC], String::
                class)
            }
            else if (mDoc.containsKey(LAST_RECIPE_SYNC)){
                read<String>(mDoc[LAST_RECIPE_SYNC], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[LAST_RECIPE_SYNC] = write(value, String::
            class)
        }

    override var onboardingShown: Boolean?
        get() {
            return if (mDocChanges.containsKey(ONBOARDING_SHOWN)) {
                read<Boolean>(mDocChanges[ONBOARDING_SHOWN], Boolean::
                class)
            }
            else if (mDoc.containsKey(ONBOARDING_SHOWN)){
                read<Boolean>(mDoc[ONBOARDING_SHOWN], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[ONBOARDING_SHOWN] = write(value, Boolean::
            class)
        }

    /**
     * Defaults to -1 when missing, the only negative default in addDefaults.
     */
    override var lastDayOfValidation: Int?
        get() {
            return if (mDocChanges.containsKey(LAST_DAY_OF_VALIDATION)) {
                read<Int>(mDocChanges[LAST_DAY_OF_VALIDATION], Int::
                class)
            }
            else if (mDoc.containsKey(LAST_DAY_OF_VALIDATION)){
                read<Int>(mDoc[LAST_DAY_OF_VALIDATION], Int::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[LAST_DAY_OF_VALIDATION] = write(value, Int::
            class)
        }

    override var shareOnboardingShown: Boolean?
        get() {
            return if (mDocChanges.containsKey(SHARE_ONBOARDING_SHOWN)) {
                read<Boolean>(mDocChanges[SHARE_ONBOARDING_SHOWN], Boolean::
                class)
            }
            else if (mDoc.containsKey(SHARE_ONBOARDING_SHOWN)){
                read<Boolean>(mDoc[SHARE_ONBOARDING_SHOWN], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[SHARE_ONBOARDING_SHOWN] = write(value, Boolean::
            class)
        }

    override var firstShoppingList: Boolean?
        get() {
            return if (mDocChanges.containsKey(FIRST_SHOPPING_LIST)) {
                read<Boolean>(mDocChanges[FIRST_SHOPPING_LIST], Boolean::
                class)
            }
            else if (mDoc.containsKey(FIRST_SHOPPING_LIST)){
                read<Boolean>(mDoc[FIRST_SHOPPING_LIST], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[FIRST_SHOPPING_LIST] = write(value, Boolean::
            class)
        }

    override var invitationShown: Boolean?
        get() {
            return if (mDocChanges.containsKey(INVITATION_SHOWN)) {
                read<Boolean>(mDocChanges[INVITATION_SHOWN], Boolean::
                class)
            }
            else if (mDoc.containsKey(INVITATION_SHOWN)){
                read<Boolean>(mDoc[INVITATION_SHOWN], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[INVITATION_SHOWN] = write(value, Boolean::
            class)
        }

    /**
     * The only Long property. Its default is 0L, and reads go through the conversion registered
     * under Long::class, which is a separate entry from Int::class.
     */
    override var offerValidity: Long?
        get() {
            return if (mDocChanges.containsKey(OFFER_VALIDITY)) {
                read<Long>(mDocChanges[OFFER_VALIDITY], Long::
                class)
            }
            else if (mDoc.containsKey(OFFER_VALIDITY)){
                read<Long>(mDoc[OFFER_VALIDITY], Long::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[OFFER_VALIDITY] = write(value, Long::
            class)
        }

    /**
     * No default exists, so this stays null when the stored document lacks it.
     */
    override var stagingDate: String?
        get() {
            return if (mDocChanges.containsKey(STAGING_DATE)) {
                read<String>(mDocChanges[STAGING_DATE], String::
                class)
            }
            else if (mDoc.containsKey(STAGING_DATE)){
                read<String>(mDoc[STAGING_DATE], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[STAGING_DATE] = write(value, String::
            class)
        }

    override var preorg: Boolean?
        get() {
            return if (mDocChanges.containsKey(PREORG)) {
                read<Boolean>(mDocChanges[PREORG], Boolean::
                class)
            }
            else if (mDoc.containsKey(PREORG)){
                read<Boolean>(mDoc[PREORG], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[PREORG] = write(value, Boolean::
            class)
        }

    override var postreorg: Boolean?
        get() {
            return if (mDocChanges.containsKey(POSTREORG)) {
                read<Boolean>(mDocChanges[POSTREORG], Boolean::
                class)
            }
            else if (mDoc.containsKey(POSTREORG)){
                read<Boolean>(mDoc[POSTREORG], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[POSTREORG] = write(value, Boolean::
            class)
        }

    override var preorgDay: Int?
        get() {
            return if (mDocChanges.containsKey(PREORG_DAY)) {
                read<Int>(mDocChanges[PREORG_DAY], Int::
                class)
            }
            else if (mDoc.containsKey(PREORG_DAY)){
                read<Int>(mDoc[PREORG_DAY], Int::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[PREORG_DAY] = write(value, Int::
            class)
        }

    /**
     * A read-modify-write such as launchCount = (launchCount ?: 0) + 1 on a fresh entity reads the
     * default 0 from mDoc and records 1 in mDocChanges. The 1 stays there until save.
     */
    override var launchCount: Int?
        get() {
            return if (mDocChanges.containsKey(LAUNCH_COUNT)) {
                read<Int>(mDocChanges[LAUNCH_COUNT], Int::
                class)
            }
            else if (mDoc.containsKey(LAUNCH_COUNT)){
                read<Int>(mDoc[LAUNCH_COUNT], Int::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[LAUNCH_COUNT] = write(value, Int::
            class)
        }

    /**
     * Defaults to true when missing, as does brightnessDialog; every other Boolean with a default
     * starts as false.
     */
    override var playstorefeedback: Boolean?
        get() {
            return if (mDocChanges.containsKey(PLAYSTOREFEEDBACK)) {
                read<Boolean>(mDocChanges[PLAYSTOREFEEDBACK], Boolean::
                class)
            }
            else if (mDoc.containsKey(PLAYSTOREFEEDBACK)){
                read<Boolean>(mDoc[PLAYSTOREFEEDBACK], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[PLAYSTOREFEEDBACK] = write(value, Boolean::
            class)
        }

    /**
     * Default true from addDefaults, matching playstorefeedback.
     */
    override var brightnessDialog: Boolean?
        get() {
            return if (mDocChanges.containsKey(BRIGHTNESS_DIALOG)) {
                read<Boolean>(mDocChanges[BRIGHTNESS_DIALOG], Boolean::
                class)
            }
            else if (mDoc.containsKey(BRIGHTNESS_DIALOG)){
                read<Boolean>(mDoc[BRIGHTNESS_DIALOG], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[BRIGHTNESS_DIALOG] = write(value, Boolean::
            class)
        }

    override var completeProfileShown: Boolean?
        get() {
            return if (mDocChanges.containsKey(COMPLETE_PROFILE_SHOWN)) {
                read<Boolean>(mDocChanges[COMPLETE_PROFILE_SHOWN], Boolean::
                class)
            }
            else if (mDoc.containsKey(COMPLETE_PROFILE_SHOWN)){
                read<Boolean>(mDoc[COMPLETE_PROFILE_SHOWN], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[COMPLETE_PROFILE_SHOWN] = write(value, Boolean::
            class)
        }

    override var currentLoyaltyPoints: Int?
        get() {
            return if (mDocChanges.containsKey(CURRENT_LOYALTY_POINTS)) {
                read<Int>(mDocChanges[CURRENT_LOYALTY_POINTS], Int::
                class)
            }
            else if (mDoc.containsKey(CURRENT_LOYALTY_POINTS)){
                read<Int>(mDoc[CURRENT_LOYALTY_POINTS], Int::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[CURRENT_LOYALTY_POINTS] = write(value, Int::
            class)
        }

    override var mergeCardInfoClosed: Boolean?
        get() {
            return if (mDocChanges.containsKey(MERGE_CARD_INFO_CLOSED)) {
                read<Boolean>(mDocChanges[MERGE_CARD_INFO_CLOSED], Boolean::
                class)
            }
            else if (mDoc.containsKey(MERGE_CARD_INFO_CLOSED)){
                read<Boolean>(mDoc[MERGE_CARD_INFO_CLOSED], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[MERGE_CARD_INFO_CLOSED] = write(value, Boolean::
            class)
        }

    override var homeStore: String?
        get() {
            return if (mDocChanges.containsKey(HOME_STORE)) {
                read<String>(mDocChanges[HOME_STORE], String::
                class)
            }
            else if (mDoc.containsKey(HOME_STORE)){
                read<String>(mDoc[HOME_STORE], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[HOME_STORE] = write(value, String::
            class)
        }

    /**
     * Stored as a nested map rather than through read and write. The value is converted by
     * LastSelfScanningWrapper.fromMap on every get instead of being cached. The cast requires the
     * stored value to be a map, or it throws ClassCastException.
     */
    override var lastSelfScanning: LastSelfScanningWrapper?
        get() {
            return if (mDocChanges.containsKey(LAST_SELF_SCANNING)) {
                LastSelfScanningWrapper.fromMap(mDocChanges[LAST_SELF_SCANNING] as MutableMap<String, Any?>)
            }
            else if (mDoc.containsKey(LAST_SELF_SCANNING)){
                LastSelfScanningWrapper.fromMap(mDoc[LAST_SELF_SCANNING] as MutableMap<String, Any?>)
            }
            else {
                null
            }
        }
        set(value) {
            // The wrapper is turned into its map form here, so both mDocChanges and the saved
            // document hold a map, never the wrapper object.
            mDocChanges[LAST_SELF_SCANNING] = LastSelfScanningWrapper.toMap(value)
        }

    override var syncOffersMigrated: Boolean?
        get() {
            return if (mDocChanges.containsKey(SYNC_OFFERS_MIGRATED)) {
                read<Boolean>(mDocChanges[SYNC_OFFERS_MIGRATED], Boolean::
                class)
            }
            else if (mDoc.containsKey(SYNC_OFFERS_MIGRATED)){
                read<Boolean>(mDoc[SYNC_OFFERS_MIGRATED], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[SYNC_OFFERS_MIGRATED] = write(value, Boolean::
            class)
        }

    override var trackingOptInShown: Boolean?
        get() {
            return if (mDocChanges.containsKey(TRACKING_OPT_IN_SHOWN)) {
                read<Boolean>(mDocChanges[TRACKING_OPT_IN_SHOWN], Boolean::
                class)
            }
            else if (mDoc.containsKey(TRACKING_OPT_IN_SHOWN)){
                read<Boolean>(mDoc[TRACKING_OPT_IN_SHOWN], Boolean::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[TRACKING_OPT_IN_SHOWN] = write(value, Boolean::
            class)
        }

    /**
     * No default exists, so this is null until loaded or set.
     */
    override var selectedApp: String?
        get() {
            return if (mDocChanges.containsKey(SELECTED_APP)) {
                read<String>(mDocChanges[SELECTED_APP], String::
                class)
            }
            else if (mDoc.containsKey(SELECTED_APP)){
                read<String>(mDoc[SELECTED_APP], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[SELECTED_APP] = write(value, String::
            class)
        }

    /**
     * Like the other list properties, this has no default and is null when absent.
     */
    override var expandedCategoryIds: List<String?>?
        get() {
            return if (mDocChanges.containsKey(EXPANDED_CATEGORY_IDS)) {
                read<List<String>>(mDocChanges[EXPANDED_CATEGORY_IDS], String::
                class)
            }
            else if (mDoc.containsKey(EXPANDED_CATEGORY_IDS)){
                read<List<String>>(mDoc[EXPANDED_CATEGORY_IDS], String::
                class)
            }
            else {
                null
            }
        }
        set(value) {
            mDocChanges[EXPANDED_CATEGORY_IDS] = write(value, String::
            class)
        }

    // Converts a stored value back through the registered type conversion, if any
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // The conversion is looked up by KClass on every call. With none registered, the cast is
        // unchecked because T is erased, so a stored value of the wrong type shows up as
        // ClassCastException only where the caller uses the result.
        val conv: TypeConversion? = PersistenceConfig.getContext().getTypeConversions()[clazz]
        if (conv == null) {
            return value as T?
        }
        return conv.read(value) as T?
    }

    // Converts a value into its stored form through the registered type conversion, if any
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // Uses the same KClass lookup as read, so a property reads back what it stored only when
        // the conversion registered for its class reverses its own write.
        val conv: TypeConversion? = PersistenceConfig.getContext().getTypeConversions()[clazz]
        if (conv == null) {
            return value as T?
        }
        return conv.write(value) as T?
    }

    /**
     * Overwrites any TYPE value the input map had.
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[TYPE] = DOC_TYPE
    }

    /**
     * Fills a key only when it is absent or null, so stored values are kept, including false and
     * 0. Each default goes through write, and the !! throws NullPointerException if a registered
     * conversion returns null for it.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        if (doc[VERSION] == null) {
            doc[VERSION] = write<String>("2", String::
            class)!!
        }
        if (doc[HOME_STORE_ID] == null) {
            doc[HOME_STORE_ID] = write<String>("XX0000", String::
            class)!!
        }
        if (doc[HOME_STORE_ZIP] == null) {
            doc[HOME_STORE_ZIP] = write<String>("00000", String::
            class)!!
        }
        if (doc[HOME_STORE_CHANGED] == null) {
            doc[HOME_STORE_CHANGED] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[LAST_OFFER_SYNC] == null) {
            doc[LAST_OFFER_SYNC] = write<String>("1070/01/01 00:00:00", String::
            class)!!
        }
        if (doc[LASTSTORESYNC_V3] == null) {
            doc[LASTSTORESYNC_V3] = write<String>("1070/01/01 00:00:00", String::
            class)!!
        }
        if (doc[LAST_RECIPE_SYNC] == null) {
            doc[LAST_RECIPE_SYNC] = write<String>("1070/01/01 00:00:00", String::
            class)!!
        }
        if (doc[ONBOARDING_SHOWN] == null) {
            doc[ONBOARDING_SHOWN] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[LAST_DAY_OF_VALIDATION] == null) {
            doc[LAST_DAY_OF_VALIDATION] = write<Int>(-1, Int::
            class)!!
        }
        if (doc[SHARE_ONBOARDING_SHOWN] == null) {
            doc[SHARE_ONBOARDING_SHOWN] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[FIRST_SHOPPING_LIST] == null) {
            doc[FIRST_SHOPPING_LIST] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[INVITATION_SHOWN] == null) {
            doc[INVITATION_SHOWN] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[OFFER_VALIDITY] == null) {
            // 0.toLong() keeps the default a Long, matching the Long conversion lookup and the
            // Long getter.
            doc[OFFER_VALIDITY] = write<Long>(0.toLong(), Long::
            class)!!
        }
        if (doc[PREORG] == null) {
            doc[PREORG] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[POSTREORG] == null) {
            doc[POSTREORG] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[PREORG_DAY] == null) {
            doc[PREORG_DAY] = write<Int>(0, Int::
            class)!!
        }
        if (doc[LAUNCH_COUNT] == null) {
            doc[LAUNCH_COUNT] = write<Int>(0, Int::
            class)!!
        }
        if (doc[PLAYSTOREFEEDBACK] == null) {
            doc[PLAYSTOREFEEDBACK] = write<Boolean>(true, Boolean::
            class)!!
        }
        if (doc[BRIGHTNESS_DIALOG] == null) {
            doc[BRIGHTNESS_DIALOG] = write<Boolean>(true, Boolean::
            class)!!
        }
        if (doc[COMPLETE_PROFILE_SHOWN] == null) {
            doc[COMPLETE_PROFILE_SHOWN] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[CURRENT_LOYALTY_POINTS] == null) {
            doc[CURRENT_LOYALTY_POINTS] = write<Int>(0, Int::
            class)!!
        }
        if (doc[MERGE_CARD_INFO_CLOSED] == null) {
            doc[MERGE_CARD_INFO_CLOSED] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[HOME_STORE] == null) {
            doc[HOME_STORE] = write<String>("XX0000", String::
            class)!!
        }
        if (doc[SYNC_OFFERS_MIGRATED] == null) {
            doc[SYNC_OFFERS_MIGRATED] = write<Boolean>(false, Boolean::
            class)!!
        }
        if (doc[TRACKING_OPT_IN_SHOWN] == null) {
            doc[TRACKING_OPT_IN_SHOWN] = write<Boolean>(false, Boolean::
            class)!!
        }
    }

    /**
     * Values go straight into the pending edits with no type conversion and no key check, so they
     * must already be in stored form. Because the map's values are non-null, setAll cannot clear a
     * field.
     */
    fun setAll(map: Map<String, Any>) {
        mDocChanges.putAll(map)
    }

    /**
     * Replaces the bound snapshot with a fresh copy, then adds defaults and the type marker, so
     * the caller's map is never changed.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap<String, Any?>()
        mDoc.putAll(doc)

        addDefaults(mDoc)
        addConstants(mDoc)

        // Cleared last. After save, the bound document already contains every pending edit, so
        // keeping them would apply them again on the next toMap.
        mDocChanges = HashMap<String, Any?>()
    }

    /**
     * Returns a builder over this same instance, not a copy. Its setters change this entity's
     * pending edits immediately.
     */
    fun builder(): SettingsEntity.Builder  {
        return SettingsEntity.Builder(this)
    }

    /**
     * Returns the same literal passed in every store call of this class; those calls do not read
     * this property.
     */
    val _dbName: String
        get() {
            return "klapp_preferences_db"
        }

    /**
     * Merges, upserts, then rebinds with the exact map that was sent, so mDoc matches it and the
     * pending edits are emptied. If upsertDocument throws CoachBinderException, the rebind is
     * skipped and the edits stay pending for a retry.
     */
    @Throws(CoachBinderException::class)
    fun save() {
        val doc: Map<String, Any?> = toMap()
        val id: String? = id
        PersistenceConfig.getContext().upsertDocument(doc, id, "klapp_preferences_db")
        rebind(doc)
    }

    /**
     * Without an id nothing happens. The in-memory maps are left as they are, so getters keep
     * returning the old values and a later save sends the document again.
     */
    @Throws(CoachBinderException::class)
    fun delete() {
        val id: String? = id
        if (id != null) {
            PersistenceConfig.getContext().deleteDocument(id, "klapp_preferences_db")
        }
    }

    /**
     * Holds the parent entity itself, so chained setters write straight into its pending edits and
     * exit returns that same instance. Nothing is persisted unless save is called on it.
     */
    class Builder(parent: SettingsEntity) {
        val obj: SettingsEntity

        init {
            this.obj = parent
        }

        /**
         * Builder setters accept only non-null values, so clearing a field needs the nullable
         * property on the entity itself.
         */
        fun setVersion(value: String): SettingsEntity.Builder {
            obj.version = value
            return this
        }

        fun setHomeStoreId(value: String): SettingsEntity.Builder {
            obj.homeStoreId = value
            return this
        }

        fun setHomeStoreZip(value: String): SettingsEntity.Builder {
            obj.homeStoreZip = value
            return this
        }

        fun setHomeStoreChanged(value: Boolean): SettingsEntity.Builder {
            obj.homeStoreChanged = value
            return this
        }

        fun setFavShoppingLists(value: List<String>): SettingsEntity.Builder {
            obj.favShoppingLists = value
            return this
        }

        fun setLastSelectedStores(value: List<String>): SettingsEntity.Builder {
            obj.lastSelectedStores = value
            return this
        }

        fun setLastOfferSync(value: String): SettingsEntity.Builder {
            obj.lastOfferSync = value
            return this
        }

        fun setLaststoresyncV3(value: String): SettingsEntity.Builder {
            obj.laststoresyncV3 = value
            return this
        }

        fun setLastRecipeSync(value: String): SettingsEntity.Builder {
            obj.lastRecipeSync = value
            return this
        }

        fun setOnboardingShown(value: Boolean): SettingsEntity.Builder {
            obj.onboardingShown = value
            return this
        }

        fun setLastDayOfValidation(value: Int): SettingsEntity.Builder {
            obj.lastDayOfValidation = value
            return this
        }

        fun setShareOnboardingShown(value: Boolean): SettingsEntity.Builder {
            obj.shareOnboardingShown = value
            return this
        }

        fun setFirstShoppingList(value: Boolean): SettingsEntity.Builder {
            obj.firstShoppingList = value
            return this
        }

        fun setInvitationShown(value: Boolean): SettingsEntity.Builder {
            obj.invitationShown = value
            return this
        }

        fun setOfferValidity(value: Long): SettingsEntity.Builder {
            obj.offerValidity = value
            return this
        }

        fun setStagingDate(value: String): SettingsEntity.Builder {
            obj.stagingDate = value
            return this
        }

        fun setPreorg(value: Boolean): SettingsEntity.Builder {
            obj.preorg = value
            return this
        }

        fun setPostreorg(value: Boolean): SettingsEntity.Builder {
            obj.postreorg = value
            return this
        }

        fun setPreorgDay(value: Int): SettingsEntity.Builder {
            obj.preorgDay = value
            return this
        }

        fun setLaunchCount(value: Int): SettingsEntity.Builder {
            obj.launchCount = value
            return this
        }

        fun setPlaystorefeedback(value: Boolean): SettingsEntity.Builder {
            obj.playstorefeedback = value
            return this
        }

        fun setBrightnessDialog(value: Boolean): SettingsEntity.Builder {
            obj.brightnessDialog = value
            return this
        }

        fun setCompleteProfileShown(value: Boolean): SettingsEntity.Builder {
            obj.completeProfileShown = value
            return this
        }

        fun setCurrentLoyaltyPoints(value: Int): SettingsEntity.Builder {
            obj.currentLoyaltyPoints = value
            return this
        }

        fun setMergeCardInfoClosed(value: Boolean): SettingsEntity.Builder {
            obj.mergeCardInfoClosed = value
            return this
        }

        fun setHomeStore(value: String): SettingsEntity.Builder {
            obj.homeStore = value
            return this
        }

        /**
         * Passes through the lastSelfScanning setter, so the wrapper is stored in its map form.
         */
        fun setLastSelfScanning(value: LastSelfScanningWrapper): SettingsEntity.Builder {
            obj.lastSelfScanning = value
            return this
        }

        fun setSyncOffersMigrated(value: Boolean): SettingsEntity.Builder {
            obj.syncOffersMigrated = value
            return this
        }

        fun setTrackingOptInShown(value: Boolean): SettingsEntity.Builder {
            obj.trackingOptInShown = value
            return this
        }

        fun setSelectedApp(value: String): SettingsEntity.Builder {
            obj.selectedApp = value
            return this
        }

        fun setExpandedCategoryIds(value: List<String>): SettingsEntity.Builder {
            obj.expandedCategoryIds = value
            return this
        }

        /**
         * Returns the parent passed to the constructor, with every edit made through this builder
         * already applied.
         */
        fun exit(): SettingsEntity {
            return obj
        }
    }

    /**
     * fromMap copies the input with toMutableMap before create, and the constructor copies it
     * again through ensureTypes. toMap has the same side effect as SettingsEntity.toMap, adding
     * TYPE to obj's pending edits.
     */
    class Mapper : EntityMapper<SettingsEntity> {
        override fun fromMap(map: Map<String, Any?>): SettingsEntity {
            return SettingsEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: SettingsEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
