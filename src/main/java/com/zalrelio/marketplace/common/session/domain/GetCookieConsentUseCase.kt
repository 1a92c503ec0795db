/*
 * Builds the CookieConsent cookie string from three consent flags, which are read on every call.
 */
package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.config.MarketingConfigManager
import com.zalrelio.config.PreferencesConfigManager
import com.zalrelio.config.StatisticsConfigManager

/**
 * Implements the function type () -> String, so callers use an instance like a plain function.
 */
class GetCookieConsentUseCase(
    private val preferencesConfigManager: PreferencesConfigManager,
    private val marketingConfigManager: MarketingConfigManager,
    private val statisticsConfigManager: StatisticsConfigManager,
) : () -> String {

    /**
     * joinToString takes the separator, prefix and postfix in that order. With preferences true,
     * statistics false and marketing true, the result is
     * CookieConsent={preferences:true,statistics:false,marketing:true};
     */
    override fun invoke(): String = "$COOKIE_CONSENT${
        listOf(
            "$PREFERENCES${preferencesConfigManager.isPreferencesEnabled}",
            "$STATISTICS${statisticsConfigManager.isStatisticsEnabled}",
            "$MARKETING${marketingConfigManager.isMarketingEnabled}",
        ).joinToString(
            ",",
            "{",
            "}",
        )
    };"

    companion object {
        private const val COOKIE_CONSENT = "CookieConsent="
        private const val PREFERENCES = "preferences:"
        private const val STATISTICS = "statistics:"
        private const val MARKETING = "marketing:"
    }
}
