package com.zalrelio.common.model

import com.schwarz.crystalapi.MapSupport

/**
 * Every property is nullable, so a key that was never written reads as null; callers pick the
 * fallback, as the flag docs below do by treating unset as false.
 */
interface ISettings : MapSupport {

    /**
     * The version of the current settings schema
     */
    var version: String?

    /**
     * The id of the store the user chose as home store
     */
    var homeStoreId: String?

    /**
     * The zip code of the store the user chose as home store
     */
    var homeStoreZip: String?

    /**
     * Flag indicating if the user changes the home store
     */
    var homeStoreChanged: Boolean?

    var favShoppingLists: List<String>?

    var currentShoppingListIdV2: String?

    /**
     * The zips and store ids which were selected last time
     */
    var lastSelectedStores: List<String>?

    /**
     * The date for the last performed offer synchronization
     */
    var lastOfferSync: String?


    /**
     * The date for the last performed store synchronization
     */
    var lastStoreSync: String?


    /**
     * The date for the last performed recipe synchronization
     */
    var lastRecipeSync: String?

    /**
     * The date for the last performed synchronization of Loyalty items
     */
    var lastLoyaltySync: String?

    /**
     * The date for the last more content synchronization
     */
    var lastMoreContentSync: String?

    /**
     * The date for the last home content synchronization
     */
    var lastHomeSync: String?

    /**
     * The date for the last consent banner synchronization
     */
    var lastConsentBannerSync: String?

    /**
     * The date for the last shopping list categories synchronization
     */
    var lastSLCategoriesSync: String?

    var lastShoppingListV2Sync: String?


    /**
     * Flag indicating if the onBoarding has been shown already
     *
     * If unset it should be interpreted as false
     */
    var onboardingShown: Boolean?


    /**
     * Flag indicating if the onBoarding regarding adding items to the list via social sharing has been shown already
     *
     * If unset it should be interpreted as false
     */
    var shareOnboardingShown: Boolean?

    /**
     * Flag indicating if the user entered the first shopping list item
     *
     * If unset it should be interpreted as false
     */
    var firstShoppingList: Boolean?

    /**
     * Flag indicating if the invitation dialog has been shown already
     *
     * If unset it should be interpreted as false
     */
    var invitationShown: Boolean?


    /**
     * The timestamp until offers are valid
     */
    var offerValidity: Long?

    var preorg: Boolean?

    var postreorg: Boolean?

    var preorgDay: Int?

    var favoriteStores: String?

    /**
     * The number of launches of the app
     */
    var launchCountV2: Int?

    /**
     * A String representing the user satisfaction across launches
     */
    var inAppReviewFeedback: String?

    /**
     * A flag for showing the in-app review dialog
     */
    var inAppReview: Boolean?

    /**
     * A flag for showing the "Cancel review dialog"
     */
    var inAppReviewCancel: Boolean?


    var brightnessDialog: Boolean?

    var completeProfileShown: Boolean?

    var currentLoyaltyPoints: Int?

    var mergeCardInfoClosed: Boolean?


    var homeStore: String?

    /**
     * field for holding data about the last self scanning
     */
    var lastSelfScanning: LastSelfScanningWrapper?

    /**
     * Flag indicating whether the migration of gathered offers to the new logic was successful
     */
    var syncOffersMigrated: Boolean?

    /**
     * Flag indicating whether the tracking opt in dialog has been shown
     */
    var trackingOptInShown: Boolean?

    /**
     * List of categories that are expanded on loyality
     */
    var expandedCategoryIds: List<String>?

    /**
     * Boolean indicating whether the Adobe SDK is enabled
     */
    var adobeAnalyticsEnabled: Boolean?

    /**
     * Boolean indicating whether the migration of stores to v2 stores was successful
     */
    var v2StoresMigrated: Boolean?

    /**
     * Versions of the consent content in json string format
     */
    var consentContent: String?

    /**
     * Most recent store for each we successfully fetched the
     * consent/data privacy content
     */
    var lastConsentSyncStore: String?

    var mockoonServerActive: Boolean?

    var mockoonServerIp: String?

    /**
     * Data payload from a push notification, kept to be handled later.
     */
    var mpIntentData: String?

    var lastConsentBannerVersion: String?

    var shouldShowConsentBanner: Boolean?

    var selectedAppLanguage : String?

    var forceUpdateActive : Boolean?

    var recommendUpdateActive : Boolean?

    var inAppReviewTriggerCount: Int?

    var inAppReviewLaunchCount: Int?

    var inAppReviewShoppingItemsState: Int?

    var slCategorizationActive: Boolean?

    var umbrellaReviewLaunchCount: Int?

    var couponsReviewLaunchCount: Int?

    var devicePushTokenTime: Long?

    var privatraRegistrationStatus: String?

    var privatraUserId: String?

    var sl2CurrentItemsCount: Int?

    var sl2SyncState: String?

    var lastShownLeaflets: List<String>?

    var leafletCachedImages: List<String>?

    var leafletCachedImagesCleanInterval: String?

    val type: String
        get() = DOC_TYPE

    /**
     * These strings are the map keys the settings are stored under. Changing one makes values
     * saved under the old key unreadable, so keep them stable and unique.
     */
    companion object {
        /**
         * Key of the settings schema version, which is separate from the document type below.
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
        /**
         * The constant name drops the capital C, but the stored key keeps the property's camel
         * case "lastSLCategoriesSync".
         */
        const val LAST_SLCATEGORIES_SYNC = "lastSLCategoriesSync"
        const val LAST_SHOPPING_LIST_V2SYNC = "lastShoppingListV2Sync"
        const val ONBOARDING_SHOWN = "onboardingShown"
        const val SHARE_ONBOARDING_SHOWN = "shareOnboardingShown"
        const val FIRST_SHOPPING_LIST = "firstShoppingList"
        const val INVITATION_SHOWN = "invitationShown"
        const val OFFER_VALIDITY = "offerValidity"
        const val PREORG = "preorg"
        const val POSTREORG = "postreorg"
        const val PREORG_DAY = "preorgDay"
        const val FAVORITE_STORES = "favoriteStores"
        /**
         * The stored key uses an underscore ("launchCount_v2") while the property is
         * launchCountV2, so the key cannot be derived from the property name.
         */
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
         * This key is snake case, unlike its neighbours. Its value is a nested map read through
         * LastSelfScanningWrapper rather than a plain scalar.
         */
        const val LAST_SELF_SCANNING = "last_self_scanning"
        const val SYNC_OFFERS_MIGRATED = "syncOffersMigrated"
        const val TRACKING_OPT_IN_SHOWN = "trackingOptInShown"
        /**
         * Holds a list of ids. An empty list and null can both mean nothing is expanded, so
         * readers should handle both.
         */
        const val EXPANDED_CATEGORY_IDS = "expandedCategoryIds"
        const val ADOBE_ANALYTICS_ENABLED = "adobeAnalyticsEnabled"
        const val V2STORES_MIGRATED = "v2StoresMigrated"
        /**
         * The value is a JSON string, so readers must parse it and cope with null or malformed
         * content.
         */
        const val CONSENT_CONTENT = "consentContent"
        /**
         * Holds the store of the most recent consent fetch, which can be compared with the home
         * store to decide whether the content needs refetching.
         */
        const val LAST_CONSENT_SYNC_STORE = "lastConsentSyncStore"
        const val MOCKOON_SERVER_ACTIVE = "mockoonServerActive"
        const val MOCKOON_SERVER_IP = "mockoonServerIp"
        /**
         * Held as a string until it is handled, so it survives until it is read and cleared.
         */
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
        /**
         * Stored as a Long, matching offerValidity, so the time is numeric rather than a formatted
         * date like the sync fields.
         */
        const val DEVICE_PUSH_TOKEN_TIME = "devicePushTokenTime"
        const val PRIVATRA_REGISTRATION_STATUS = "privatraRegistrationStatus"
        const val PRIVATRA_USER_ID = "privatraUserId"
        const val SL2CURRENT_ITEMS_COUNT = "sl2CurrentItemsCount"
        const val SL2SYNC_STATE = "sl2SyncState"
        const val LAST_SHOWN_LEAFLETS = "lastShownLeaflets"
        const val LEAFLET_CACHED_IMAGES = "leafletCachedImages"
        /**
         * The interval is stored as a string, so callers must parse it before use.
         */
        const val LEAFLET_CACHED_IMAGES_CLEAN_INTERVAL = "leafletCachedImagesCleanInterval"


        /**
         * Key of the field that marks which kind of document a stored map is.
         */
        const val TYPE = "type"

        /**
         * Every settings object reports this value through the type getter, which always returns
         * it and never reads a stored field. Documents are told apart by this fixed value.
         */
        const val DOC_TYPE = "preference"
    }

}
