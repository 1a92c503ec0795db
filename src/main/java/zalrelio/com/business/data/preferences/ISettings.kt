/*
 * Describes a preferences record that can be turned into a map. The companion holds string keys,
 * and the properties mostly mirror those keys in camel case. Every setting is a mutable nullable
 * property. The read-only type and toMap from MapSupport complete the contract. How keys and
 * values are stored is left to implementations.
 */
package zalrelio.com.business.data.preferences

import zalrelio.com.coachbasebinderapi.MapSupport

interface ISettings : MapSupport {

    companion object {
        /**
         * Unlike the constants below it, this string names no property of the interface.
         */
        const val DOC_TYPE = "preference"
        const val TYPE = "type"
        const val VERSION = "version"
        const val HOME_STORE_ID = "homeStoreId"
        const val HOME_STORE_ZIP = "homeStoreZip"
        const val HOME_STORE_CHANGED = "homeStoreChanged"
        const val FAV_SHOPPING_LISTS = "favShoppingLists"
        const val LAST_SELECTED_STORES = "lastSelectedStores"
        const val LAST_OFFER_SYNC = "lastOfferSync"
        /**
         * The key is snake case with a suffix while the property is laststoresyncV3, so a key here
         * cannot be derived from the property name.
         */
        const val LASTSTORESYNC_V3 = "laststoresync_v3"
        const val LAST_RECIPE_SYNC = "lastRecipeSync"
        const val ONBOARDING_SHOWN = "onboardingShown"
        const val LAST_DAY_OF_VALIDATION = "lastDayOfValidation"
        const val SHARE_ONBOARDING_SHOWN = "shareOnboardingShown"
        const val FIRST_SHOPPING_LIST = "firstShoppingList"
        const val INVITATION_SHOWN = "invitationShown"
        const val OFFER_VALIDITY = "offerValidity"
        const val STAGING_DATE = "stagingDate"
        const val PREORG = "preorg"
        const val POSTREORG = "postreorg"
        const val PREORG_DAY = "preorgDay"
        const val LAUNCH_COUNT = "launchCount"
        const val PLAYSTOREFEEDBACK = "playstorefeedback"
        const val BRIGHTNESS_DIALOG = "brightnessDialog"
        const val COMPLETE_PROFILE_SHOWN = "completeProfileShown"
        const val CURRENT_LOYALTY_POINTS = "currentLoyaltyPoints"
        const val MERGE_CARD_INFO_CLOSED = "mergeCardInfoClosed"
        const val HOME_STORE = "homeStore"
        /**
         * Another key that differs from its property name, lastSelfScanning, whose type is a
         * wrapper rather than a plain value.
         */
        const val LAST_SELF_SCANNING = "last_self_scanning"
        const val SYNC_OFFERS_MIGRATED = "syncOffersMigrated"
        const val TRACKING_OPT_IN_SHOWN = "trackingOptInShown"
        const val SELECTED_APP = "selectedApp"
        const val EXPANDED_CATEGORY_IDS = "expandedCategoryIds"
    }

    /**
     * Every setting is nullable, so each reader must decide what a missing value means. The lists
     * also allow null elements.
     */
    var version: String?
    var homeStoreId: String?
    var homeStoreZip: String?
    var homeStoreChanged: Boolean?
    var favShoppingLists: List<String?>?
    var lastSelectedStores: List<String?>?
    var lastOfferSync: String?
    var laststoresyncV3: String?
    var lastRecipeSync: String?
    var onboardingShown: Boolean?
    var lastDayOfValidation: Int?
    var shareOnboardingShown: Boolean?
    var firstShoppingList: Boolean?
    var invitationShown: Boolean?
    var offerValidity: Long?
    var stagingDate: String?
    var preorg: Boolean?
    var postreorg: Boolean?
    var preorgDay: Int?
    var launchCount: Int?
    var playstorefeedback: Boolean?
    var brightnessDialog: Boolean?
    var completeProfileShown: Boolean?
    var currentLoyaltyPoints: Int?
    var mergeCardInfoClosed: Boolean?
    var homeStore: String?
    var lastSelfScanning: LastSelfScanningWrapper?
    var syncOffersMigrated: Boolean?
    var trackingOptInShown: Boolean?
    var selectedApp: String?
    var expandedCategoryIds: List<String?>?

    val type: String

    /**
     * Redeclared from MapSupport. Values are typed Any?, so entries may hold null.
     */
    override fun toMap(): Map<String, Any?>
}
