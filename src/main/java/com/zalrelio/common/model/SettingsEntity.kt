/*
 * Wraps one settings document from a document database as a typed, mutable entity. Construction
 * normalises a raw map in two steps. First ensureTypes runs, then rebind builds mDoc by laying
 * down defaults, then the given fields, then the fixed type constant. Property setters and the
 * Builder only stage values in mDocChanges, and getters read a staged value before the loaded one.
 * save merges the stored document with the staged changes through toMap, upserts the result
 * through PersistenceConfig.connector and rebinds to the returned document, which clears the
 * staged changes. The companion's finders load documents by id through the same connector, and
 * Mapper converts between entities and plain maps.
 */
package com.zalrelio.common.model

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.cbl.typeconverters.LongConverterInstance
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Entity class for managing Settings
 */
@Mapifyable(SettingsEntity.Mapper::class)
@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
class SettingsEntity(doc: Map<String, Any>): Settings(), IEntity, ISettings, MandatoryCheck {

    /**
     * The loaded document as the entity last saw it. rebind rebuilds it from defaults, the loaded
     * fields and the type constant. Getters fall back to it when no change is staged, and id reads
     * only from here.
     */
    private var mDoc: MutableMap<String, Any> = HashMap()

    /**
     * Pending edits keyed by field name, awaiting the next save. A null value here means the field
     * is removed when toMap merges. rebind replaces this map with an empty one, so any edits not
     * yet saved are dropped.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * Both maps are declared above this block, so they exist before rebind runs. ensureTypes
     * copies the input into a new map, so the caller's map is never altered by construction.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Factory companion: the CrystalCreator overrides build entities from nothing or from a map,
     * and the extra functions load them through the connector.
     */
    companion object : CrystalCreator<SettingsEntity, Any>() {
        /**
         * Passed only by findById and findByIds. create(id) and the lookup inside toMap call
         * getDocument without it.
         */
        val INCLUDED_FILTER: List<String>? = null

        /**
         * Constants
         */

        const val _ID = "_id"

        /**
         * Each constant's string is the exact field name that getters, setters, ensureTypes and
         * addDefaults use as a map key. Changing a string means existing documents are no longer
         * read under that field.
         */
        const val VERSION = "version"

        const val HOME_STORE_ID = "homeStoreId"

        const val HOME_STORE_ZIP = "homeStoreZip"

        const val HOME_STORE_CHANGED = "homeStoreChanged"

        const val FAV_SHOPPING_LISTS = "favShoppingLists"

        const val CURRENT_SHOPPING_LIST_ID_V2 = "currentShoppingListIdV2"

        const val LAST_SELECTED_STORES = "lastSelectedStores"

        const val LAST_OFFER_SYNC = "lastOfferSync"

        const val LAST_STORE_SYNC = "lastStoreSync"

        const val LAST_RECIPE_SYNC = "lastRecipeSync"

        const val LAST_LOYALTY_SYNC = "lastLoyaltySync"

        const val LAST_MORE_CONTENT_SYNC = "lastMoreContentSync"

        const val LAST_HOME_SYNC = "lastHomeSync"

        const val LAST_CONSENT_BANNER_SYNC = "lastConsentBannerSync"

        const val LAST_SLCATEGORIES_SYNC = "lastSLCategoriesSync"

        const val LAST_SHOPPING_LIST_V2SYNC = "lastShoppingListV2Sync"

        const val ONBOARDING_SHOWN = "onboardingShown"

        const val XTRA_ONBOARDING_SHOWN = "xtraOnboardingShown"

        const val SHARE_ONBOARDING_SHOWN = "shareOnboardingShown"

        const val FIRST_SHOPPING_LIST = "firstShoppingList"

        const val INVITATION_SHOWN = "invitationShown"

        const val OFFER_VALIDITY = "offerValidity"

        const val PREORG = "preorg"

        const val POSTREORG = "postreorg"

        const val PREORG_DAY = "preorgDay"

        const val FAVORITE_STORES = "favoriteStores"

        const val LAUNCH_COUNT_V2 = "launchCount_v2"

        const val IN_APP_REVIEW_FEEDBACK = "inAppReviewFeedback"

        const val IN_APP_REVIEW = "inAppReview"

        const val IN_APP_REVIEW_CANCEL = "inAppReviewCancel"

        const val BRIGHTNESS_DIALOG = "brightnessDialog"

        const val COMPLETE_PROFILE_SHOWN = "completeProfileShown"

        const val CURRENT_LOYALTY_POINTS = "currentLoyaltyPoints"

        const val MERGE_CARD_INFO_CLOSED = "mergeCardInfoClosed"

        const val HOME_STORE = "homeStore"

        /**
         * Its value follows a different spelling style from its neighbours, yet it must stay
         * exactly as is, because lookups match the stored key character for character.
         */
        const val LAST_SELF_SCANNING = "last_self_scanning"

        const val SYNC_OFFERS_MIGRATED = "syncOffersMigrated"

        const val TRACKING_OPT_IN_SHOWN = "trackingOptInShown"

        const val EXPANDED_CATEGORY_IDS = "expandedCategoryIds"

        const val ADOBE_ANALYTICS_ENABLED = "adobeAnalyticsEnabled"

        const val V2STORES_MIGRATED = "v2StoresMigrated"

        const val CONSENT_CONTENT = "consentContent"

        const val LAST_CONSENT_SYNC_STORE = "lastConsentSyncStore"

        const val MOCKOON_SERVER_ACTIVE = "mockoonServerActive"

        const val MOCKOON_SERVER_IP = "mockoonServerIp"

        const val MP_INTENT_DATA = "mpIntentData"

        const val LAST_CONSENT_BANNER_VERSION = "lastConsentBannerVersion"

        const val SHOULD_SHOW_CONSENT_BANNER = "shouldShowConsentBanner"

        const val SELECTED_APP_LANGUAGE = "selectedAppLanguage"

        const val FORCE_UPDATE_ACTIVE = "forceUpdateActive"

        const val RECOMMEND_UPDATE_ACTIVE = "recommendUpdateActive"

        const val IN_APP_REVIEW_TRIGGER_COUNT = "inAppReviewTriggerCount"

        const val IN_APP_REVIEW_LAUNCH_COUNT = "inAppReviewLaunchCount"

        const val IN_APP_REVIEW_SHOPPING_ITEMS_STATE = "inAppReviewShoppingItemsState"

        const val SL_CATEGORIZATION_ACTIVE = "slCategorizationActive"

        const val UMBRELLA_REVIEW_LAUNCH_COUNT = "umbrellaReviewLaunchCount"

        const val COUPONS_REVIEW_LAUNCH_COUNT = "couponsReviewLaunchCount"

        const val DEVICE_PUSH_TOKEN_TIME = "devicePushTokenTime"

        const val PRIVATRA_REGISTRATION_STATUS = "privatraRegistrationStatus"

        const val PRIVATRA_USER_ID = "privatraUserId"

        const val SL2CURRENT_ITEMS_COUNT = "sl2CurrentItemsCount"

        const val SL2SYNC_STATE = "sl2SyncState"

        const val LAST_SHOWN_LEAFLETS = "lastShownLeaflets"

        const val LEAFLET_CACHED_IMAGES = "leafletCachedImages"

        const val LEAFLET_CACHED_IMAGES_CLEAN_INTERVAL = "leafletCachedImagesCleanInterval"

        const val SHARED_SLHANDLED = "sharedSLHandled"

        const val IS_SLSORTED = "isSLSorted"

        const val LAST_PERSONALISED_OFFER_SYNC = "lastPersonalisedOfferSync"

        /**
         * Properties
         */

        const val TYPE = "type"
        
        /**
         * addConstants writes this into the type field of mDoc on every rebind, and toMap stages
         * it again before each merge.
         */
        const val DOC_TYPE = "preference"

        /**
         * Creators
         */
        
        @JvmStatic
        override fun create(): SettingsEntity =
            SettingsEntity(HashMap())

        /**
         * create() starts from an empty map, so the entity holds only defaults and the type and
         * has no id. create(map) goes through the same constructor, which copies the map, so later
         * edits to the passed map do not reach the entity.
         */
        @JvmStatic
        override fun create(map: MutableMap<String, Any>): SettingsEntity =
            SettingsEntity(map)

        /**
         * Creates a new Entity and retrieve the db document
         */
        @JvmStatic
        fun create(id: String): SettingsEntity =
            SettingsEntity(
                PersistenceConfig.connector.getDocument(id, "klapp_preferences_db") ?: mapOf(_ID to id))

        /**
         * Retrieves an Entity from DB
         */
        @JvmStatic
        fun findById(id: String): SettingsEntity? {
            // Unlike create(id), which falls back to a map holding only the id and so yields an
            // entity of defaults when nothing is stored, this returns null for a missing document
            // and passes INCLUDED_FILTER to the connector.
            val doc = PersistenceConfig.connector.getDocument(
                id, "klapp_preferences_db", INCLUDED_FILTER
            )

            // The found document goes through the constructor, so missing fields are filled with
            // defaults and numeric fields are passed through ensureTypes.
            return doc?.let { SettingsEntity(it) }
        }

        /**
         * Retrieves a list of Entitys from the DB
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<SettingsEntity> {
            // Null entries are dropped, so a missing id shortens the result and positions no
            // longer match the input list. For example, ids [a, b, c] with b absent yield two
            // entities, for a and c.
            val docs = PersistenceConfig.connector.getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER).filterNotNull()

            val res = ArrayList<SettingsEntity>()
            // Each document becomes its own entity through the constructor, with the same defaults
            // and type handling as findById.
            for (map in docs) {
                res.add(SettingsEntity(map))
            }

            return res
        }
    }

    /**
     * Builder to construct or modify an Entities
     */
    class Builder(parent: SettingsEntity) {

        /**
         * Holds the very entity that builder() was called on, not a copy. Every setter below
         * stages its value straight into that entity's mDocChanges.
         */
        private val obj: SettingsEntity = parent

        /**
         * Returns the wrapped entity without running validate, unlike exit.
         */
        fun getObj(): SettingsEntity {
            return obj
        }

        /**
         * Builder setters take only non-null values. To clear a field so that toMap drops it,
         * assign null to the entity property itself.
         */
        fun setAdobeAnalyticsEnabled(value: Boolean): Builder {
            obj.adobeAnalyticsEnabled = value
            return this
        }

        fun setPrivatraRegistrationStatus(value: String): Builder {
            obj.privatraRegistrationStatus = value
            return this
        }

        fun setPrivatraUserId(value: String): Builder {
            obj.privatraUserId = value
            return this
        }

        fun setBrightnessDialog(value: Boolean): Builder {
            obj.brightnessDialog = value
            return this
        }

        fun setCompleteProfileShown(value: Boolean): Builder {
            obj.completeProfileShown = value
            return this
        }

        fun setConsentContent(value: String): Builder {
            obj.consentContent = value
            return this
        }

        /**
         * Goes through the entity setter, which stages the value converted by
         * IntConverterInstance.write rather than the plain Int.
         */
        fun setCouponsReviewLaunchCount(value: Int): Builder {
            obj.couponsReviewLaunchCount = value
            return this
        }

        fun setCurrentLoyaltyPoints(value: Int): Builder {
            obj.currentLoyaltyPoints = value
            return this
        }

        fun setCurrentShoppingListIdV2(value: String): Builder {
            obj.currentShoppingListIdV2 = value
            return this
        }

        fun setDevicePushTokenTime(value: Long): Builder {
            obj.devicePushTokenTime = value
            return this
        }

        fun setExpandedCategoryIds(value: List<String>): Builder {
            obj.expandedCategoryIds = value
            return this
        }

        fun setFavShoppingLists(value: List<String>): Builder {
            obj.favShoppingLists = value
            return this
        }

        fun setFavoriteStores(value: String): Builder {
            obj.favoriteStores = value
            return this
        }

        fun setFirstShoppingList(value: Boolean): Builder {
            obj.firstShoppingList = value
            return this
        }

        fun setForceUpdateActive(value: Boolean): Builder {
            obj.forceUpdateActive = value
            return this
        }

        fun setHomeStore(value: String): Builder {
            obj.homeStore = value
            return this
        }

        fun setHomeStoreChanged(value: Boolean): Builder {
            obj.homeStoreChanged = value
            return this
        }

        fun setHomeStoreId(value: String): Builder {
            obj.homeStoreId = value
            return this
        }

        fun setHomeStoreZip(value: String): Builder {
            obj.homeStoreZip = value
            return this
        }

        fun setInAppReview(value: Boolean): Builder {
            obj.inAppReview = value
            return this
        }

        fun setInAppReviewCancel(value: Boolean): Builder {
            obj.inAppReviewCancel = value
            return this
        }

        fun setInAppReviewFeedback(value: String): Builder {
            obj.inAppReviewFeedback = value
            return this
        }

        fun setInAppReviewLaunchCount(value: Int): Builder {
            obj.inAppReviewLaunchCount = value
            return this
        }

        fun setInAppReviewShoppingItemsState(value: Int): Builder {
            obj.inAppReviewShoppingItemsState = value
            return this
        }

        fun setInAppReviewTriggerCount(value: Int): Builder {
            obj.inAppReviewTriggerCount = value
            return this
        }

        fun setInvitationShown(value: Boolean): Builder {
            obj.invitationShown = value
            return this
        }

        fun setIsSLSorted(value: Boolean): Builder {
            // isSLSorted is a read-only property, so the builder reaches it through setSLSorted.
            // lastPersonalisedOfferSync, sharedSLHandled and xtraOnboardingShown are handled the
            // same way below.
            obj.setSLSorted(value)
            return this
        }

        fun setLastConsentBannerSync(value: String): Builder {
            obj.lastConsentBannerSync = value
            return this
        }

        fun setLastConsentBannerVersion(value: String): Builder {
            obj.lastConsentBannerVersion = value
            return this
        }

        fun setLastConsentSyncStore(value: String): Builder {
            obj.lastConsentSyncStore = value
            return this
        }

        fun setLastHomeSync(value: String): Builder {
            obj.lastHomeSync = value
            return this
        }

        fun setLastLoyaltySync(value: String): Builder {
            obj.lastLoyaltySync = value
            return this
        }

        fun setLastMoreContentSync(value: String): Builder {
            obj.lastMoreContentSync = value
            return this
        }

        fun setLastOfferSync(value: String): Builder {
            obj.lastOfferSync = value
            return this
        }

        fun setLastPersonalisedOfferSync(value: String): Builder {
            obj.setLastPersonalisedOfferSync(value)
            return this
        }

        fun setLastRecipeSync(value: String): Builder {
            obj.lastRecipeSync = value
            return this
        }

        fun setLastSLCategoriesSync(value: String): Builder {
            obj.lastSLCategoriesSync = value
            return this
        }

        fun setLastSelectedStores(value: List<String>): Builder {
            obj.lastSelectedStores = value
            return this
        }

        /**
         * The entity setter turns the wrapper into its map form with LastSelfScanningWrapper.toMap
         * before staging it.
         */
        fun setLastSelfScanning(value: LastSelfScanningWrapper): Builder {
            obj.lastSelfScanning = value
            return this
        }

        fun setLastShoppingListV2Sync(value: String): Builder {
            obj.lastShoppingListV2Sync = value
            return this
        }

        fun setLastShownLeaflets(value: List<String>): Builder {
            obj.lastShownLeaflets = value
            return this
        }

        fun setLastStoreSync(value: String): Builder {
            obj.lastStoreSync = value
            return this
        }

        fun setLaunchCountV2(value: Int): Builder {
            obj.launchCountV2 = value
            return this
        }

        fun setLeafletCachedImages(value: List<String>): Builder {
            obj.leafletCachedImages = value
            return this
        }

        fun setLeafletCachedImagesCleanInterval(value: String): Builder {
            obj.leafletCachedImagesCleanInterval = value
            return this
        }

        fun setMergeCardInfoClosed(value: Boolean): Builder {
            obj.mergeCardInfoClosed = value
            return this
        }

        fun setMockoonServerActive(value: Boolean): Builder {
            obj.mockoonServerActive = value
            return this
        }

        fun setMockoonServerIp(value: String): Builder {
            obj.mockoonServerIp = value
            return this
        }

        fun setMpIntentData(value: String): Builder {
            obj.mpIntentData = value
            return this
        }

        fun setOfferValidity(value: Long): Builder {
            obj.offerValidity = value
            return this
        }

        fun setOnboardingShown(value: Boolean): Builder {
            obj.onboardingShown = value
            return this
        }

        fun setPostreorg(value: Boolean): Builder {
            obj.postreorg = value
            return this
        }

        fun setPreorg(value: Boolean): Builder {
            obj.preorg = value
            return this
        }

        fun setPreorgDay(value: Int): Builder {
            obj.preorgDay = value
            return this
        }

        fun setRecommendUpdateActive(value: Boolean): Builder {
            obj.recommendUpdateActive = value
            return this
        }

        fun setSelectedAppLanguage(value: String): Builder {
            obj.selectedAppLanguage = value
            return this
        }

        fun setShareOnboardingShown(value: Boolean): Builder {
            obj.shareOnboardingShown = value
            return this
        }

        fun setSharedSLHandled(value: Boolean): Builder {
            obj.setSharedSLHandled(value)
            return this
        }

        fun setShouldShowConsentBanner(value: Boolean): Builder {
            obj.shouldShowConsentBanner = value
            return this
        }

        fun setSl2CurrentItemsCount(value: Int): Builder {
            obj.sl2CurrentItemsCount = value
            return this
        }

        fun setSl2SyncState(value: String): Builder {
            obj.sl2SyncState = value
            return this
        }

        fun setSlCategorizationActive(value: Boolean): Builder {
            obj.slCategorizationActive = value
            return this
        }

        fun setSyncOffersMigrated(value: Boolean): Builder {
            obj.syncOffersMigrated = value
            return this
        }

        fun setTrackingOptInShown(value: Boolean): Builder {
            obj.trackingOptInShown = value
            return this
        }

        fun setUmbrellaReviewLaunchCount(value: Int): Builder {
            obj.umbrellaReviewLaunchCount = value
            return this
        }

        fun setV2StoresMigrated(value: Boolean): Builder {
            obj.v2StoresMigrated = value
            return this
        }

        fun setVersion(value: String): Builder {
            obj.version = value
            return this
        }

        fun setXtraOnboardingShown(value: Boolean): Builder {
            obj.setXtraOnboardingShown(value)
            return this
        }
        /**
         * Validates the Entity and returns it
         */
        fun exit(): SettingsEntity {
            // validate has no checks, so exit always returns the object. It does not persist
            // anything; save must still be called on the result.
            obj.validate()
            return obj
        }
    }

    /**
     * Getter for a Builder instance
     * @return Builder for update
     */
    fun builder(): Builder = Builder(this)

    /**
     * Deletes an Entity
     */
    fun delete() {
        // Does nothing when id is null, and id comes only from mDoc, so an id staged through
        // setAll is ignored here. Only the stored document is deleted; mDoc and mDocChanges keep
        // their contents.
        id?.let {
            PersistenceConfig.connector.deleteDocument(it, "klapp_preferences_db")
        }
    }

    /**
     * Copies the raw document and passes the numeric fields through the converters, so a read
     * value has the same form a setter would stage. For example, {preorgDay: 3} becomes
     * {preorgDay: IntConverterInstance.write(3)}. {preorgDay: "3"} is left unchanged, because it
     * is not an Int, and its getter later reports the failed cast and returns null.
     */
    fun ensureTypes(doc: Map<String, Any>): Map<String, Any> {
        val ensuredTypes = HashMap<String, Any>()
        ensuredTypes.putAll(doc)
        // The check inside ensureType is an exact Kotlin type test. An Int stored under
        // offerValidity is not a Long, so it passes through unconverted, and the same holds for an
        // Int field given a Long.
        ensureType<Long>(OFFER_VALIDITY, ensuredTypes) { LongConverterInstance.write(it) }
        ensureType<Int>(PREORG_DAY, ensuredTypes) { IntConverterInstance.write(it) }
        ensureType<Int>(LAUNCH_COUNT_V2, ensuredTypes) { IntConverterInstance.write(it) }
        ensureType<Int>(CURRENT_LOYALTY_POINTS, ensuredTypes) { IntConverterInstance.write(it) }
        ensureType<Int>(IN_APP_REVIEW_TRIGGER_COUNT, ensuredTypes) { IntConverterInstance.write(it) }
        ensureType<Int>(IN_APP_REVIEW_LAUNCH_COUNT, ensuredTypes) { IntConverterInstance.write(it) }
        ensureType<Int>(IN_APP_REVIEW_SHOPPING_ITEMS_STATE, ensuredTypes) { IntConverterInstance.write(it) }
        ensureType<Int>(UMBRELLA_REVIEW_LAUNCH_COUNT, ensuredTypes) { IntConverterInstance.write(it) }
        ensureType<Int>(COUPONS_REVIEW_LAUNCH_COUNT, ensuredTypes) { IntConverterInstance.write(it) }
        ensureType<Long>(DEVICE_PUSH_TOKEN_TIME, ensuredTypes) { LongConverterInstance.write(it) }
        ensureType<Int>(SL2CURRENT_ITEMS_COUNT, ensuredTypes) { IntConverterInstance.write(it) }
        return ensuredTypes
    }

    /**
     * Replaces a raw value of type T by its converted database form; conversion errors are reported
     */
    private inline fun <reified T : Any> ensureType(key: String, map: MutableMap<String, Any>, write: (T) -> Any?) {
        // An absent or null field returns at once, so the key stays absent and addDefaults can
        // supply it during rebind.
        val value = map[key] ?: return
        try {
            if (value is T) {
                val converted = write(value)
                // A null result from the converter leaves the raw value in place instead of
                // removing the key.
                if (converted != null) {
                    map[key] = converted
                }
            }
        } catch (e: Exception) {
            // A failing converter is reported to PersistenceConfig and the raw value stays in the
            // map. Construction continues rather than throwing.
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Unit::class))
        }
    }

    /**
     * Getters and Setters of Settings
     */

    /**
     * Reads a field from the pending changes, falling back to the document;
     * a failed conversion is reported and yields null
     */
    private inline fun <reified T : Any> readField(key: String, convert: (Any) -> T?): T? {
        // A staged value wins over the loaded one. A staged null falls through to mDoc, so after
        // setting a field to null its getter still returns the loaded value until save merges and
        // rebinds. A missing field returns null without conversion.
        val value = mDocChanges[key] ?: mDoc[key] ?: return null
        return try {
            // Each getter passes its own cast or converter here. ClassCastException and any
            // converter exception land in the catch below.
            convert(value)
        } catch (e: Exception) {
            // The wrapper records the key, the offending raw value and the expected Kotlin class,
            // and the getter returns null instead of throwing.
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, T::class))
            null
        }
    }

    /**
     * Reads a list of strings, skipping and reporting elements that are no strings
     */
    private fun readStringList(key: String): List<String>? {
        // A value that is not a List fails the outer cast, and readField reports it and returns
        // null. Element failures are handled one by one inside.
        return readField(key) { value ->
            (value as List<*>).mapNotNull { item ->
                try {
                    // Null elements and non-strings both fail this cast. Each is reported on its
                    // own and dropped, so ["a", 1, "b"] reads as ["a", "b"] with one report for
                    // the 1.
                    item as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, item, String::class))
                    null
                }
            }
        }
    }

    override var adobeAnalyticsEnabled: Boolean? get() {
        // Boolean and String getters cast the raw value directly. A stored value of any other type
        // yields null after a report, never a coerced value.
        return readField(ADOBE_ANALYTICS_ENABLED) { it as Boolean }
    }
        set(value) {
            // Only staged here; mDoc and the database are untouched until save.
            mDocChanges[ADOBE_ANALYTICS_ENABLED] = value
        }

    override var privatraRegistrationStatus: String? get() {
        return readField(PRIVATRA_REGISTRATION_STATUS) { it as String }
    }
        set(value) {
            mDocChanges[PRIVATRA_REGISTRATION_STATUS] = value
        }

    override var privatraUserId: String? get() {
        return readField(PRIVATRA_USER_ID) { it as String }
    }
        set(value) {
            mDocChanges[PRIVATRA_USER_ID] = value
        }

    override var brightnessDialog: Boolean? get() {
        return readField(BRIGHTNESS_DIALOG) { it as Boolean }
    }
        set(value) {
            mDocChanges[BRIGHTNESS_DIALOG] = value
        }

    override var completeProfileShown: Boolean? get() {
        return readField(COMPLETE_PROFILE_SHOWN) { it as Boolean }
    }
        set(value) {
            mDocChanges[COMPLETE_PROFILE_SHOWN] = value
        }

    override var consentContent: String? get() {
        return readField(CONSENT_CONTENT) { it as String }
    }
        set(value) {
            mDocChanges[CONSENT_CONTENT] = value
        }

    override var couponsReviewLaunchCount: Int? get() {
        // Any Number passes the cast, and IntConverterInstance.read produces the Int. A String
        // stored under this key fails the cast and reads as null.
        return readField(COUPONS_REVIEW_LAUNCH_COUNT) { IntConverterInstance.read(it as Number) }
    }
        set(value) {
        // Stages the converted form that ensureTypes also produces, so staged and loaded values
        // share one representation. If write returns null, toMap removes the field.
        mDocChanges[COUPONS_REVIEW_LAUNCH_COUNT] = IntConverterInstance.write(value)
        }

    override var currentLoyaltyPoints: Int? get() {
        return readField(CURRENT_LOYALTY_POINTS) { IntConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[CURRENT_LOYALTY_POINTS] = IntConverterInstance.write(value)
        }

    override var currentShoppingListIdV2: String? get() {
        return readField(CURRENT_SHOPPING_LIST_ID_V2) { it as String }
    }
        set(value) {
            mDocChanges[CURRENT_SHOPPING_LIST_ID_V2] = value
        }

    override var devicePushTokenTime: Long? get() {
        // Long fields follow the Int pattern with LongConverterInstance on both read and write.
        return readField(DEVICE_PUSH_TOKEN_TIME) { LongConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[DEVICE_PUSH_TOKEN_TIME] = LongConverterInstance.write(value)
        }

    override var expandedCategoryIds: List<String>? get() {
        // Read through readStringList, so a stored list with stray non-string elements comes back
        // shorter rather than null.
        return readStringList(EXPANDED_CATEGORY_IDS)
    }
        set(value) {
            // The list object is staged exactly as given, so changing it afterwards also changes
            // what the next save writes.
            mDocChanges[EXPANDED_CATEGORY_IDS] = value
        }

    override var favShoppingLists: List<String>? get() {
        return readStringList(FAV_SHOPPING_LISTS)
    }
        set(value) {
            mDocChanges[FAV_SHOPPING_LISTS] = value
        }

    override var favoriteStores: String? get() {
        return readField(FAVORITE_STORES) { it as String }
    }
        set(value) {
            mDocChanges[FAVORITE_STORES] = value
        }

    override var firstShoppingList: Boolean? get() {
        return readField(FIRST_SHOPPING_LIST) { it as Boolean }
    }
        set(value) {
            mDocChanges[FIRST_SHOPPING_LIST] = value
        }

    override var forceUpdateActive: Boolean? get() {
        return readField(FORCE_UPDATE_ACTIVE) { it as Boolean }
    }
        set(value) {
            mDocChanges[FORCE_UPDATE_ACTIVE] = value
        }

    override var homeStore: String? get() {
        return readField(HOME_STORE) { it as String }
    }
        set(value) {
            mDocChanges[HOME_STORE] = value
        }

    override var homeStoreChanged: Boolean? get() {
        return readField(HOME_STORE_CHANGED) { it as Boolean }
    }
        set(value) {
            mDocChanges[HOME_STORE_CHANGED] = value
        }

    override var homeStoreId: String? get() {
        return readField(HOME_STORE_ID) { it as String }
    }
        set(value) {
            mDocChanges[HOME_STORE_ID] = value
        }

    override var homeStoreZip: String? get() {
        return readField(HOME_STORE_ZIP) { it as String }
    }
        set(value) {
            mDocChanges[HOME_STORE_ZIP] = value
        }

    override var inAppReview: Boolean? get() {
        return readField(IN_APP_REVIEW) { it as Boolean }
    }
        set(value) {
            mDocChanges[IN_APP_REVIEW] = value
        }

    override var inAppReviewCancel: Boolean? get() {
        return readField(IN_APP_REVIEW_CANCEL) { it as Boolean }
    }
        set(value) {
            mDocChanges[IN_APP_REVIEW_CANCEL] = value
        }

    override var inAppReviewFeedback: String? get() {
        return readField(IN_APP_REVIEW_FEEDBACK) { it as String }
    }
        set(value) {
            mDocChanges[IN_APP_REVIEW_FEEDBACK] = value
        }

    override var inAppReviewLaunchCount: Int? get() {
        return readField(IN_APP_REVIEW_LAUNCH_COUNT) { IntConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[IN_APP_REVIEW_LAUNCH_COUNT] = IntConverterInstance.write(value)
        }

    override var inAppReviewShoppingItemsState: Int? get() {
        return readField(IN_APP_REVIEW_SHOPPING_ITEMS_STATE) { IntConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[IN_APP_REVIEW_SHOPPING_ITEMS_STATE] = IntConverterInstance.write(value)
        }

    override var inAppReviewTriggerCount: Int? get() {
        return readField(IN_APP_REVIEW_TRIGGER_COUNT) { IntConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[IN_APP_REVIEW_TRIGGER_COUNT] = IntConverterInstance.write(value)
        }

    override var invitationShown: Boolean? get() {
        return readField(INVITATION_SHOWN) { it as Boolean }
    }
        set(value) {
            mDocChanges[INVITATION_SHOWN] = value
        }

    /**
     * Unique identifier
     * @return Unique id of the instance
     */
    override val id: String? get() = mDoc[_ID] as String?

    val isSLSorted: Boolean? get() {
        // Read-only here; the matching write goes through setSLSorted further down, and the
        // Builder uses that function.
        return readField(IS_SLSORTED) { it as Boolean }
    }

    override var lastConsentBannerSync: String? get() {
        return readField(LAST_CONSENT_BANNER_SYNC) { it as String }
    }
        set(value) {
            mDocChanges[LAST_CONSENT_BANNER_SYNC] = value
        }

    override var lastConsentBannerVersion: String? get() {
        return readField(LAST_CONSENT_BANNER_VERSION) { it as String }
    }
        set(value) {
            mDocChanges[LAST_CONSENT_BANNER_VERSION] = value
        }

    override var lastConsentSyncStore: String? get() {
        return readField(LAST_CONSENT_SYNC_STORE) { it as String }
    }
        set(value) {
            mDocChanges[LAST_CONSENT_SYNC_STORE] = value
        }

    override var lastHomeSync: String? get() {
        return readField(LAST_HOME_SYNC) { it as String }
    }
        set(value) {
            mDocChanges[LAST_HOME_SYNC] = value
        }

    override var lastLoyaltySync: String? get() {
        return readField(LAST_LOYALTY_SYNC) { it as String }
    }
        set(value) {
            mDocChanges[LAST_LOYALTY_SYNC] = value
        }

    override var lastMoreContentSync: String? get() {
        return readField(LAST_MORE_CONTENT_SYNC) { it as String }
    }
        set(value) {
            mDocChanges[LAST_MORE_CONTENT_SYNC] = value
        }

    override var lastOfferSync: String? get() {
        return readField(LAST_OFFER_SYNC) { it as String }
    }
        set(value) {
            mDocChanges[LAST_OFFER_SYNC] = value
        }

    val lastPersonalisedOfferSync: String? get() {
        return readField(LAST_PERSONALISED_OFFER_SYNC) { it as String }
    }

    override var lastRecipeSync: String? get() {
        return readField(LAST_RECIPE_SYNC) { it as String }
    }
        set(value) {
            mDocChanges[LAST_RECIPE_SYNC] = value
        }

    override var lastSLCategoriesSync: String? get() {
        return readField(LAST_SLCATEGORIES_SYNC) { it as String }
    }
        set(value) {
            mDocChanges[LAST_SLCATEGORIES_SYNC] = value
        }

    override var lastSelectedStores: List<String>? get() {
        return readStringList(LAST_SELECTED_STORES)
    }
        set(value) {
            mDocChanges[LAST_SELECTED_STORES] = value
        }

    override var lastSelfScanning: LastSelfScanningWrapper? get() {
        // The stored form must be a map. Anything else fails the cast, is reported and reads as
        // null; otherwise LastSelfScanningWrapper.fromMap builds the value.
        return readField(LAST_SELF_SCANNING) { LastSelfScanningWrapper.fromMap(it as MutableMap<String, Any>) }
    }
        set(value) {
        // Stages whatever map form LastSelfScanningWrapper.toMap returns for the given value.
        mDocChanges[LAST_SELF_SCANNING] = LastSelfScanningWrapper.toMap(value)
        }

    override var lastShoppingListV2Sync: String? get() {
        return readField(LAST_SHOPPING_LIST_V2SYNC) { it as String }
    }
        set(value) {
            mDocChanges[LAST_SHOPPING_LIST_V2SYNC] = value
        }

    override var lastShownLeaflets: List<String>? get() {
        return readStringList(LAST_SHOWN_LEAFLETS)
    }
        set(value) {
            mDocChanges[LAST_SHOWN_LEAFLETS] = value
        }

    override var lastStoreSync: String? get() {
        return readField(LAST_STORE_SYNC) { it as String }
    }
        set(value) {
            mDocChanges[LAST_STORE_SYNC] = value
        }

    override var launchCountV2: Int? get() {
        // Initially zero through addDefaults, so on a fresh entity this reads
        // IntConverterInstance.read of the converted zero rather than null.
        return readField(LAUNCH_COUNT_V2) { IntConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[LAUNCH_COUNT_V2] = IntConverterInstance.write(value)
        }

    override var leafletCachedImages: List<String>? get() {
        return readStringList(LEAFLET_CACHED_IMAGES)
    }
        set(value) {
            mDocChanges[LEAFLET_CACHED_IMAGES] = value
        }

    override var leafletCachedImagesCleanInterval: String? get() {
        return readField(LEAFLET_CACHED_IMAGES_CLEAN_INTERVAL) { it as String }
    }
        set(value) {
            mDocChanges[LEAFLET_CACHED_IMAGES_CLEAN_INTERVAL] = value
        }

    override var mergeCardInfoClosed: Boolean? get() {
        return readField(MERGE_CARD_INFO_CLOSED) { it as Boolean }
    }
        set(value) {
            mDocChanges[MERGE_CARD_INFO_CLOSED] = value
        }

    override var mockoonServerActive: Boolean? get() {
        return readField(MOCKOON_SERVER_ACTIVE) { it as Boolean }
    }
        set(value) {
            mDocChanges[MOCKOON_SERVER_ACTIVE] = value
        }

    override var mockoonServerIp: String? get() {
        return readField(MOCKOON_SERVER_IP) { it as String }
    }
        set(value) {
            mDocChanges[MOCKOON_SERVER_IP] = value
        }

    override var mpIntentData: String? get() {
        return readField(MP_INTENT_DATA) { it as String }
    }
        set(value) {
            mDocChanges[MP_INTENT_DATA] = value
        }

    override var offerValidity: Long? get() {
        return readField(OFFER_VALIDITY) { LongConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[OFFER_VALIDITY] = LongConverterInstance.write(value)
        }

    override var onboardingShown: Boolean? get() {
        return readField(ONBOARDING_SHOWN) { it as Boolean }
    }
        set(value) {
            mDocChanges[ONBOARDING_SHOWN] = value
        }

    override var postreorg: Boolean? get() {
        return readField(POSTREORG) { it as Boolean }
    }
        set(value) {
            mDocChanges[POSTREORG] = value
        }

    override var preorg: Boolean? get() {
        return readField(PREORG) { it as Boolean }
    }
        set(value) {
            mDocChanges[PREORG] = value
        }

    override var preorgDay: Int? get() {
        return readField(PREORG_DAY) { IntConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[PREORG_DAY] = IntConverterInstance.write(value)
        }

    override var recommendUpdateActive: Boolean? get() {
        return readField(RECOMMEND_UPDATE_ACTIVE) { it as Boolean }
    }
        set(value) {
            mDocChanges[RECOMMEND_UPDATE_ACTIVE] = value
        }

    override var selectedAppLanguage: String? get() {
        return readField(SELECTED_APP_LANGUAGE) { it as String }
    }
        set(value) {
            mDocChanges[SELECTED_APP_LANGUAGE] = value
        }

    override var shareOnboardingShown: Boolean? get() {
        return readField(SHARE_ONBOARDING_SHOWN) { it as Boolean }
    }
        set(value) {
            mDocChanges[SHARE_ONBOARDING_SHOWN] = value
        }

    val sharedSLHandled: Boolean? get() {
        // Read-only property; its staged write goes through setSharedSLHandled.
        return readField(SHARED_SLHANDLED) { it as Boolean }
    }

    override var shouldShowConsentBanner: Boolean? get() {
        return readField(SHOULD_SHOW_CONSENT_BANNER) { it as Boolean }
    }
        set(value) {
            mDocChanges[SHOULD_SHOW_CONSENT_BANNER] = value
        }

    override var sl2CurrentItemsCount: Int? get() {
        return readField(SL2CURRENT_ITEMS_COUNT) { IntConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[SL2CURRENT_ITEMS_COUNT] = IntConverterInstance.write(value)
        }

    override var sl2SyncState: String? get() {
        return readField(SL2SYNC_STATE) { it as String }
    }
        set(value) {
            mDocChanges[SL2SYNC_STATE] = value
        }

    override var slCategorizationActive: Boolean? get() {
        return readField(SL_CATEGORIZATION_ACTIVE) { it as Boolean }
    }
        set(value) {
            mDocChanges[SL_CATEGORIZATION_ACTIVE] = value
        }

    override var syncOffersMigrated: Boolean? get() {
        return readField(SYNC_OFFERS_MIGRATED) { it as Boolean }
    }
        set(value) {
            mDocChanges[SYNC_OFFERS_MIGRATED] = value
        }

    override var trackingOptInShown: Boolean? get() {
        return readField(TRACKING_OPT_IN_SHOWN) { it as Boolean }
    }
        set(value) {
            mDocChanges[TRACKING_OPT_IN_SHOWN] = value
        }

    override val type: String get() {
        // rebind always puts the type constant into mDoc, so the field is present. The non-null
        // assertion throws only if the loaded or staged value fails the String cast, which
        // readField turns into null.
        return readField(TYPE) { it as String }!!
    }

    override var umbrellaReviewLaunchCount: Int? get() {
        return readField(UMBRELLA_REVIEW_LAUNCH_COUNT) { IntConverterInstance.read(it as Number) }
    }
        set(value) {
            mDocChanges[UMBRELLA_REVIEW_LAUNCH_COUNT] = IntConverterInstance.write(value)
        }

    override var v2StoresMigrated: Boolean? get() {
        return readField(V2STORES_MIGRATED) { it as Boolean }
    }
        set(value) {
            mDocChanges[V2STORES_MIGRATED] = value
        }

    override var version: String? get() {
        return readField(VERSION) { it as String }
    }
        set(value) {
            mDocChanges[VERSION] = value
        }

    val xtraOnboardingShown: Boolean? get() {
        // Read-only property; setXtraOnboardingShown stages its value.
        return readField(XTRA_ONBOARDING_SHOWN) { it as Boolean }
    }

    /**
     * The same literal is repeated in every connector call in this class, so all of them must
     * change together.
     */
    fun get_dbName() = "klapp_preferences_db"

    /**
     * The order decides precedence: defaults first, then the document's fields override them, then
     * addConstants forces the type. For example, a document with homeStoreId "A1" keeps "A1", one
     * without it gets the default, and any stored type is replaced by DOC_TYPE.
     */
    fun rebind(doc: Map<String, Any>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        // Staged edits are discarded, so rebinding before save loses them.
        mDocChanges = HashMap()
    }

    fun save() {
        // The merge happens before validate and reads the current stored document, so the changes
        // apply to the latest stored copy rather than to the possibly older mDoc.
        val oldMap =  this.toMap()
        validate()
        // id may be null for an entity that was never stored. The connector's returned document
        // becomes the new base, and id is read from it.
        val newDoc = PersistenceConfig.connector.upsertDocument(
            oldMap,
            id, "klapp_preferences_db"
        )
        // Replaces mDoc with the returned document run through defaults and the type constant, and
        // empties mDocChanges.
        this.rebind(newDoc)
    }
    
    override fun setAll(map: Map<String, Any>) {
        // Stages raw values under any keys without the converters the typed setters use. A plain
        // Int given for an Int field is therefore staged unconverted, and a null value marks that
        // key for removal.
        mDocChanges.putAll(map)
    }

    fun setSLSorted(value: Boolean?) {
        // Staging null here makes toMap drop the field, though the getter keeps returning the
        // loaded value until save rebinds.
        mDocChanges[IS_SLSORTED] = value
    }

    fun setLastPersonalisedOfferSync(value: String?) {
        mDocChanges[LAST_PERSONALISED_OFFER_SYNC] = value
    }

    fun setSharedSLHandled(value: Boolean?) {
        mDocChanges[SHARED_SLHANDLED] = value
    }

    fun setXtraOnboardingShown(value: Boolean?) {
        mDocChanges[XTRA_ONBOARDING_SHOWN] = value
    }

    /**
     * Merges the stored document (or the local one) with the pending changes;
     * changes set to null remove the field
     */
    override fun toMap(): Map<String, Any> {
        // When an id exists and the connector finds the document, the stored copy is the base and
        // mDoc is not used. With no id, or no stored copy, mDoc is the base.
        val doc: Map<String, Any> = id?.let { PersistenceConfig.connector.getDocument(it, "klapp_preferences_db") } ?: mDoc
        // Writes the type into mDocChanges itself, so after any toMap call the type counts as a
        // pending change.
        mDocChanges["type"] = DOC_TYPE
        // LinkedHashMap keeps the base fields first, in their order, with newly added keys after
        // them.
        val result = LinkedHashMap<String, Any>()
        result.putAll(doc)
        for ((key, value) in mDocChanges) {
            // Null marks removal. For example, base {a: 1, b: 2} with changes {b: null, c: 3}
            // merges to {a: 1, c: 3} plus the type.
            if (value == null) {
                result.remove(key)
                continue
            }
            result[key] = value
        }
        return result
    }

/**
 * Has no checks, so exit and save never reject an entity at this step.
 */
override fun validate() { }

    private fun addConstants(map: MutableMap<String, Any>) {
        // Runs after the loaded fields are copied in rebind, so a document's own type value never
        // survives.
        map[TYPE] = DOC_TYPE
    }

/**
 * Lets the mapify machinery named in the class annotation turn plain maps into entities and back.
 */
class Mapper : IMapifyable<SettingsEntity> {
    override fun fromMap(map: Map<String, Any>): SettingsEntity {
        // Copies into a mutable map and goes through the companion's create(map), so defaults and
        // ensureTypes apply as with any other construction.
        return create(map.toMutableMap())
    }

    override fun toMap(obj: SettingsEntity): Map<String, Any> {
        // Delegates to the entity's toMap, which queries the connector when an id is set and
        // stages the type in mDocChanges.
        return obj.toMap()
    }
}


    /**
     * Fills mDoc before the document is copied in, so each value here applies only where the
     * document lacks that key. Numeric defaults go through the same converters as the setters,
     * keeping their form consistent with ensureTypes.
     */
    private fun addDefaults(map: MutableMap<String, Any>) {
		val defaults = mutableMapOf<String, Any?>()
		defaults[VERSION] = "2"
		defaults[HOME_STORE_ID] = "XX0000"
		defaults[HOME_STORE_ZIP] = "00000"
		defaults[HOME_STORE_CHANGED] = false
		defaults[LAST_OFFER_SYNC] = "1070/01/01 00:00:00"
		defaults[LAST_STORE_SYNC] = "1070/01/01 00:00:00"
		defaults[LAST_RECIPE_SYNC] = "1070/01/01 00:00:00"
		defaults[LAST_LOYALTY_SYNC] = "1070/01/01 00:00:00"
		defaults[LAST_MORE_CONTENT_SYNC] = "1070/01/01 00:00:00"
		defaults[LAST_HOME_SYNC] = "1070/01/01 00:00:00"
		defaults[LAST_CONSENT_BANNER_SYNC] = "1070/01/01 00:00:00"
		defaults[LAST_SLCATEGORIES_SYNC] = "1070/01/01 00:00:00"
		defaults[LAST_SHOPPING_LIST_V2SYNC] = "1070/01/01 00:00:00"
		defaults[ONBOARDING_SHOWN] = false
		defaults[XTRA_ONBOARDING_SHOWN] = false
		defaults[SHARE_ONBOARDING_SHOWN] = false
		defaults[FIRST_SHOPPING_LIST] = false
		defaults[INVITATION_SHOWN] = false
		// Converted as Long zero to match the Long handling of offerValidity in ensureTypes and
		// its getter.
		defaults[OFFER_VALIDITY] = LongConverterInstance.write(0L)
		defaults[PREORG] = false
		defaults[POSTREORG] = false
		defaults[PREORG_DAY] = IntConverterInstance.write(0)
		defaults[LAUNCH_COUNT_V2] = IntConverterInstance.write(0)
		defaults[IN_APP_REVIEW] = true
		defaults[IN_APP_REVIEW_CANCEL] = false
		defaults[BRIGHTNESS_DIALOG] = true
		defaults[COMPLETE_PROFILE_SHOWN] = false
		defaults[CURRENT_LOYALTY_POINTS] = IntConverterInstance.write(0)
		defaults[MERGE_CARD_INFO_CLOSED] = false
		defaults[HOME_STORE] = "XX0000"
		defaults[SYNC_OFFERS_MIGRATED] = false
		defaults[TRACKING_OPT_IN_SHOWN] = false
		defaults[ADOBE_ANALYTICS_ENABLED] = false
		defaults[V2STORES_MIGRATED] = false
		defaults[MOCKOON_SERVER_ACTIVE] = false
		defaults[SHOULD_SHOW_CONSENT_BANNER] = false
		defaults[FORCE_UPDATE_ACTIVE] = false
		defaults[RECOMMEND_UPDATE_ACTIVE] = false
		defaults[IN_APP_REVIEW_TRIGGER_COUNT] = IntConverterInstance.write(0)
		defaults[IN_APP_REVIEW_LAUNCH_COUNT] = IntConverterInstance.write(0)
		defaults[IN_APP_REVIEW_SHOPPING_ITEMS_STATE] = IntConverterInstance.write(0)
		defaults[SL_CATEGORIZATION_ACTIVE] = false
		defaults[UMBRELLA_REVIEW_LAUNCH_COUNT] = IntConverterInstance.write(0)
		defaults[COUPONS_REVIEW_LAUNCH_COUNT] = IntConverterInstance.write(0)
		defaults[DEVICE_PUSH_TOKEN_TIME] = LongConverterInstance.write(0L)
		defaults[SL2CURRENT_ITEMS_COUNT] = IntConverterInstance.write(0)
		defaults[SL2SYNC_STATE] = "INITIAL"
		defaults[LEAFLET_CACHED_IMAGES_CLEAN_INTERVAL] = "1070/01/01 00:00:00"
		defaults[SHARED_SLHANDLED] = false
		defaults[IS_SLSORTED] = false
		defaults[LAST_PERSONALISED_OFFER_SYNC] = "1070/01/01 00:00:00"
		// Entries whose value is null are skipped, so a converter write that returns null leaves
		// that key absent instead of storing null.
		defaults.forEach { (key, value) -> value?.let { map[key] = it }}
    }
}
