/*
 * Decides for a country code whether base64 digital receipts are offered with a toggle, without
 * one, or not at all, mixing fixed country lists with remote feature flags. A country answered by
 * isCountryEnabledFromFeatureFlag is always excluded from the without-toggle case. For example, SK
 * with its flag on is with-toggle only, and with the flag off it is neither. A null code matches
 * nothing, so both answers are false.
 */
package com.zalrelio.crm.business.shoppinghistory

import com.zalrelio.common.facade.DigitalReceiptToggleStatusHelperInterface
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class DigitalReceiptToggleStatusHelper: DigitalReceiptToggleStatusHelperInterface {
    @Bean
    lateinit var featuresManager: FeaturesManager

    private val toggleBase64DigitalReceiptCountries = listOf("CZ")
    private val noToggleBase64DigitalReceiptCountries = listOf("HR")

    /**
     * BG counts only while the BG digital receipt flag is on; RO and MD always count.
     */
    private fun isBase64DigitalReceiptAvailable(countryCode: String?) =
        countryCode == "RO" || countryCode == "MD" || (featuresManager.isBgDigitalReceiptEnabled() && countryCode == "BG")

    private fun isCountryEnabledFromFeatureFlag(countryCode: String?) =
        countryCode == "HR" || countryCode == "DE" || (featuresManager.isFeatureEnabled(RemoteConfigKeys.SK_DIGITAL_RECEIPT_KEY) && countryCode == "SK")

    override fun isBase64WithToggleAvailable(countryCode: String?) =
        toggleBase64DigitalReceiptCountries.contains(countryCode) || isCountryEnabledFromFeatureFlag(countryCode)

    /**
     * True only for codes outside the flag-enabled set that are in the no-toggle list or the
     * base64 set, e.g. RO, MD, or BG with its flag on.
     */
    override fun isBase64WithoutToggleAvailable(countryCode: String?) =
        !isCountryEnabledFromFeatureFlag(countryCode)
            && (noToggleBase64DigitalReceiptCountries.contains(countryCode) || isBase64DigitalReceiptAvailable(countryCode))
}
