/*
 * Declares the per-country configuration record as a map-backed interface: nullable country, link,
 * currency and separator settings, plus nested legal, customer-service and loyalty sections held
 * as wrapper types. The companion constants give one key string per property, so code that builds
 * or reads the map uses one spelling per key.
 */
package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.business.data.entity.store.CustomerServiceContactInfoWrapper

interface ICountryConfig : MapSupport {

    var country: String?
    var enabled: Boolean?
    var url: String?
    var paybackUrl: String?
    var seperator: String?
    var currencyCode: String?
    var currencySymbol: String?
    var faqUrl: String?
    var legalInformation: LegalInformationWrapper?
    var customerService: CustomerServiceContactInfoWrapper?
    var loyalty: LoyaltyConfigWrapper?
    val type: String

    override fun toMap(): Map<String, Any?>

    companion object {
        const val COUNTRY = "country"
        const val ENABLED = "enabled"
        const val URL = "url"
        const val PAYBACK_URL = "paybackUrl"
        const val SEPERATOR = "seperator"
        const val CURRENCY_CODE = "currencyCode"
        const val CURRENCY_SYMBOL = "currencySymbol"
        const val FAQ_URL = "faqUrl"
        const val LEGAL_INFORMATION = "legalInformation"
        const val CUSTOMER_SERVICE = "customerService"
        const val LOYALTY = "loyalty"
        const val TYPE = "type"
        const val DOC_TYPE = "countryConfig"
    }
}
