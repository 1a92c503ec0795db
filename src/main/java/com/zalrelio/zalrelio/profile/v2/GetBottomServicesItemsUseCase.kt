/*
 * Builds the ordered list of bottom entries for the profile screen. The marketplace flag and the
 * home-store country config decide which legal and help entries appear. The build flavor decides
 * whether developer entries are appended after them. The login state decides how many developer
 * entries there are.
 */
package com.zalrelio.zalrelio.profile.v2

import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.utils.BuildConfigWrapper
import javax.inject.Inject

class GetBottomServicesItemsUseCase @Inject constructor(
    private val marketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val countryConfigDao: CountryConfigDao
) {
    operator fun invoke(isLoggedIn: Boolean): List<ProfileBottomItem> {
        // Read once so that the help entry and the marketplace legal entry at the end use the same
        // value.
        val isMarketplaceEnabled = marketplaceEnabledUseCase()

        val profileBottomItems = mutableListOf<ProfileBottomItem>().apply {
            // Help and contact always comes first. Only its tag changes with the marketplace flag,
            // so callers tell the two variants apart by tag.
            add(
                if (isMarketplaceEnabled) {
                    ProfileBottomItem(R.string.help_and_contact, ItemTag.HELP_AND_CONTACT_SPLIT_SCREEN)
                } else {
                    ProfileBottomItem(R.string.help_and_contact, ItemTag.HELP_AND_CONTACT)
                }
            )
            add(ProfileBottomItem(R.string.rate_the_app, ItemTag.RATE_THE_APP))
            add(ProfileBottomItem(R.string.imprint, ItemTag.IMPRINT))
            add(ProfileBottomItem(R.string.legal_info, ItemTag.LEGAL_INFO))
            // If the config, its legal information or its statement is null, this entry is
            // skipped. When present, the statement's URL is passed along with the entry.
            countryConfigDao.countryConfigForHomeStore?.legalInformation?.accessibilityStatement?.let {
                add(ProfileBottomItem(R.string.legal_accessibility_statement, ItemTag.LEGAL_ACCESSIBILITY, it.url))
            }
            if (isMarketplaceEnabled) {
                add(ProfileBottomItem(R.string.mp_legal_info, ItemTag.MP_LEGAL_INFO))
            }
        }

        // Developer entries are left out only for the "pr" flavor. Every other flavor gets them.
        val subModuleDeveloperItems = if (BuildConfigWrapper.flavor != "pr") {
            getSubModuleDeveloperItems(isLoggedIn)
        } else {
            emptyList()
        }
        // Example: marketplace enabled, statement present, a flavor other than "pr", logged in.
        // That gives 6 standard entries plus 8 developer entries, 14 in total.
        return profileBottomItems + subModuleDeveloperItems
    }

    /**
     * Returns 4 tooling entries, plus 4 consent-debugging entries when logged in.
     */
    private fun getSubModuleDeveloperItems(isLoggedIn: Boolean): List<ProfileBottomItem> {
        val items = mutableListOf(
            ProfileBottomItem(R.string.feature_flags, ItemTag.FEATURE_FLAGS),
            ProfileBottomItem(R.string.performance_traces, ItemTag.PERFORMANCE_TRACES),
            ProfileBottomItem(R.string.network_logging, ItemTag.NETWORK_LOGGING),
            ProfileBottomItem(R.string.invalidate_access_token, ItemTag.INVALIDATE_ACCESS_TOKEN)
        )
        if (isLoggedIn){
            items.addAll(
                listOf(
                    ProfileBottomItem(R.string.debug_revoke_consent, ItemTag.DEBUG_REVOKE_CONSENT),
                    ProfileBottomItem(R.string.debug_revoke_transition_consent, ItemTag.DEBUG_REVOKE_TRANSITION_CONSENT),
                    ProfileBottomItem(R.string.debug_outdate_consent, ItemTag.DEBUG_OUTDATE_CONSENT),
                    ProfileBottomItem(R.string.debug_revoke_coupon_personalisation_consent_success, ItemTag.DEBUG_REVOKE_COUPON_PERSONALISATION_CONSENT_SUCCESS)
                )
            )
        }
        return items
    }
}
