/*
 * Declares a preference record kept in the klapp_preferences_db database. Each @Field gives a
 * stored key, its type, whether it holds a list, and a default. Defaults are written as strings
 * even for Boolean, Int and Long keys, as in "0L" for offerValidity. The companion constants
 * supply several of those defaults, so every sync timestamp starts from one shared value. The
 * nested enum names the strings kept under sl2SyncState.
 */
package com.zalrelio.common.model

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

/**
 * The readonly type key is fixed at "preference", while CountryConfig fixes its own type at
 * "countryConfig". CountryConfigResult names this same DB_NAME, so documents in the one database
 * carry different type values depending on which of these they are.
 */
@Entity(database = Settings.DB_NAME)
@Fields(
    Field(defaultValue = "preference", name = "type", readonly = true, type = String::class),
    Field(defaultValue = "2", name = "version", type = String::class),
    Field(defaultValue = "XX0000", name = "homeStoreId", type = String::class),
    Field(defaultValue = "00000", name = "homeStoreZip", type = String::class),
    Field(defaultValue = "false", name = "homeStoreChanged", type = Boolean::class),
    Field(name = "favShoppingLists", list = true, type = String::class),
    Field(defaultValue = "", name = "currentShoppingListIdV2", type = String::class),
    Field(name = "lastSelectedStores", list = true, type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastOfferSync", type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastStoreSync", type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastRecipeSync", type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastLoyaltySync", type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastMoreContentSync", type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastHomeSync", type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastConsentBannerSync", type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastSLCategoriesSync", type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastShoppingListV2Sync", type = String::class),
    Field(defaultValue = "false", name = "onboardingShown", type = Boolean::class),
    Field(defaultValue = "false", name = "xtraOnboardingShown", type = Boolean::class),
    Field(defaultValue = "false", name = "shareOnboardingShown", type = Boolean::class),
    Field(defaultValue = "false", name = "firstShoppingList", type = Boolean::class),
    Field(defaultValue = "false", name = "invitationShown", type = Boolean::class),
    Field(defaultValue = "0L", name = "offerValidity", type = Long::class),
    Field(defaultValue = "false", name = "preorg", type = Boolean::class),
    Field(defaultValue = "false", name = "postreorg", type = Boolean::class),
    Field(defaultValue = "0", name = "preorgDay", type = Int::class),
    Field(name = "favoriteStores", type = String::class),
    Field(defaultValue = "0", name = "launchCount_v2", type = Int::class),
    Field(name = "inAppReviewFeedback", type = String::class),
    Field(defaultValue = "true", name = "inAppReview", type = Boolean::class),
    Field(defaultValue = "false", name = "inAppReviewCancel", type = Boolean::class),
    Field(defaultValue = "true", name = "brightnessDialog", type = Boolean::class),
    Field(defaultValue = "false", name = "completeProfileShown", type = Boolean::class),
    Field(defaultValue = "0", name = "currentLoyaltyPoints", type = Int::class),
    Field(defaultValue = "false", name = "mergeCardInfoClosed", type = Boolean::class),
    Field(defaultValue = Settings.DEFAULT_STORE_ID, name = "homeStore", type = String::class),
    Field(name = "last_self_scanning", type = LastSelfScanning::class),
    Field(defaultValue = "false", name = "syncOffersMigrated", type = Boolean::class),
    Field(defaultValue = "false", name = "trackingOptInShown", type = Boolean::class),
    Field(name = "expandedCategoryIds", list = true, type = String::class),
    Field(defaultValue = "false", name = "adobeAnalyticsEnabled", type = Boolean::class),
    Field(defaultValue = "false", name = "v2StoresMigrated", type = Boolean::class),
    Field(name = "consentContent", type = String::class),
    Field(name = "lastConsentSyncStore", type = String::class),
    Field(defaultValue = "false", name = "mockoonServerActive", type = Boolean::class),
    Field(name = "mockoonServerIp", type = String::class),
    Field(name = "mpIntentData", type = String::class),
    Field(name = "lastConsentBannerVersion", type = String::class),
    Field(defaultValue = "false", name = "shouldShowConsentBanner", type = Boolean::class),
    Field(name = "selectedAppLanguage", type = String::class),
    Field(defaultValue = "false", name = "forceUpdateActive", type = Boolean::class),
    Field(defaultValue = "false", name = "recommendUpdateActive", type = Boolean::class),
    Field(defaultValue = "0", name = "inAppReviewTriggerCount", type = Int::class),
    Field(defaultValue = "0", name = "inAppReviewLaunchCount", type = Int::class),
    Field(defaultValue = "0", name = "inAppReviewShoppingItemsState", type = Int::class),
    Field(defaultValue = "false", name = "slCategorizationActive", type = Boolean::class),
    Field(defaultValue = "0", name = "umbrellaReviewLaunchCount", type = Int::class),
    Field(defaultValue = "0", name = "couponsReviewLaunchCount", type = Int::class),
    Field(defaultValue = "0L", name = "devicePushTokenTime", type = Long::class),
    Field(name = "privatraRegistrationStatus", type = String::class),
    Field(name = "privatraUserId", type = String::class),
    Field(defaultValue = "0", name = "sl2CurrentItemsCount", type = Int::class),
    Field(defaultValue = Settings.SL_V2_SYNC_STATE_INITIAL, name = "sl2SyncState", type = String::class),
    Field(name = "lastShownLeaflets", list = true, type = String::class),
    Field(name = "leafletCachedImages", list = true, type = String::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "leafletCachedImagesCleanInterval", type = String::class),
    Field(defaultValue = "false", name = "sharedSLHandled", type = Boolean::class),
    Field(defaultValue = "false", name = "isSLSorted", type = Boolean::class),
    Field(defaultValue = Settings.DEFAULT_DATE_STRING, name = "lastPersonalisedOfferSync", type = String::class)
)
open class Settings {

    // Each entry's state is the exact string stored under sl2SyncState, whose default is
    // SL_V2_SYNC_STATE_INITIAL, so a record with no written value corresponds to INITIAL. Renaming
    // a constant changes that stored form, and strings already written would then match no entry.
    enum class ShoppingListV2SyncState(val state: String) {
        INITIAL(SL_V2_SYNC_STATE_INITIAL),
        SYNCED_LIST_UNUSED(SL_V2_SYNC_STATE_SYNCED_UNUSED),
        SYNCED_LIST_USED(SL_V2_SYNC_STATE_SYNCED_USED)
    }

    companion object {
        const val DOCUMENT_ID = "shoppingList"

        const val DB_NAME = "klapp_preferences_db"

        /**
         * homeStoreId and homeStoreZip repeat these two values as literals rather than referencing
         * them, so editing a constant here leaves those defaults unchanged. Only homeStore uses
         * DEFAULT_STORE_ID directly.
         */
        const val DEFAULT_STORE_ID = "XX0000"
        const val DEFAULT_STORE_ZIP = "00000"
        /**
         * Default for every last...Sync key and for leafletCachedImagesCleanInterval. All of them
         * are String keys, so they start as this exact text in a yyyy/MM/dd HH:mm:ss layout.
         */
        const val DEFAULT_DATE_STRING = "1070/01/01 00:00:00"

        /**
         * These strings are constants rather than enum references because the sl2SyncState default
         * is an annotation argument, which Kotlin only accepts as a compile-time constant.
         */
        const val SL_V2_SYNC_STATE_INITIAL = "INITIAL"
        const val SL_V2_SYNC_STATE_SYNCED_UNUSED = "SYNCED_LIST_UNUSED"
        const val SL_V2_SYNC_STATE_SYNCED_USED = "SYNCED_LIST_USED"
    }
}
