/*
 * Defines the contract for one country's app configuration, held as key/value data. The interface
 * extends MapSupport, its companion lists the string key of each entry, and its properties give
 * typed, read-write access to those entries. Plain settings such as currency codes and URLs sit
 * beside nested sections, which are typed as wrapper classes. homeScreenItems is a list of
 * strings.
 */
package com.zalrelio.common.model.countryConfig

import com.zalrelio.common.model.countryConfig.wifi.WifiConfigWrapper
import com.zalrelio.common.model.emobility.EmobilityWrapper
import com.zalrelio.common.model.loyalty.LoyaltyConfigWrapper
import com.zalrelio.common.model.loyalty.XtraConfigWrapper
import com.zalrelio.common.model.qualifio.QualifioConfigWrapper
import com.schwarz.crystalapi.MapSupport

interface ICountryConfig : MapSupport {
    /**
     * Each key string spells exactly the property it names, so CURRENCY_CODE is "currencyCode" for
     * currencyCode. A key and its property must be renamed together.
     */
    companion object {
        const val COUNTRY = "country"
        const val ENABLED = "enabled"
        const val URL = "url"
        const val PAYBACK_URL = "paybackUrl"
        const val FEEDBACK_URL = "feedbackUrl"
        const val SEPERATOR = "seperator"
        const val CURRENCY_CODE = "currencyCode"
        const val CURRENCY_SYMBOL = "currencySymbol"
        const val FAQ_URL = "faqUrl"
        const val LEGAL_INFORMATION = "legalInformation"
        const val QUALIFO_GAMIFICATION = "qualifoGamification"
        const val CUSTOMER_SERVICE = "customerService"
        const val EMOBILITY = "emobility"
        const val LOYALTY = "loyalty"
        const val XTRA_CONFIG = "xtraConfig"
        const val HOME_SCREEN_ITEMS = "homeScreenItems"
        const val MARKET_PLACE = "marketPlace"
        const val SOCIAL_STORIES_ID = "socialStoriesId"
        const val UMBRELLA = "umbrella"
        const val MOBILE_SELF_SCANNING_CONFIG = "mobileSelfScanningConfig"
        const val CONTENT_PARTNERSHIP = "contentPartnership"
        const val PURCHASE_CONFIG = "purchaseConfig"
        const val WIFI = "wifi"
        const val K_SCAN_DZ = "kScanDZ"
        /**
         * TYPE is the key of the read-only type property. DOC_TYPE is not an entry key: it is the
         * value "countryConfig".
         */
        const val TYPE = "type"
        const val DOC_TYPE = "countryConfig"
    }

    /**
     * Every settable property is nullable, so an absent entry needs no value. Only type is
     * non-null, and it has no setter.
     */
    var country: String?
    var enabled: Boolean?
    var url: String?
    var paybackUrl: String?
    var feedbackUrl: String?
    var seperator: String?
    var currencyCode: String?
    var currencySymbol: String?
    var faqUrl: String?
    var legalInformation: LegalInformationWrapper?
    var qualifoGamification: QualifioConfigWrapper?
    var customerService: CustomerServiceContactInfoWrapper?
    var emobility: EmobilityWrapper?
    var loyalty: LoyaltyConfigWrapper?
    var xtraConfig: XtraConfigWrapper?
    var homeScreenItems: List<String>?
    var marketPlace: MarketPlaceWrapper?
    var socialStoriesId: String?
    var umbrella: UmbrellaWrapper?
    var mobileSelfScanningConfig: MobileSelfScanningConfigWrapper?
    var contentPartnership: ContentPartnershipWrapper?
    var purchaseConfig: PurchaseSummaryConfigWrapper?
    var wifi: WifiConfigWrapper?
    var kScanDZ : KScanConfigWrapper?

    val type: String
}
