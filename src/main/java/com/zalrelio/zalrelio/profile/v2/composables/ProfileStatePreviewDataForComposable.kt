/*
 * Builds a fixed ProfileState for Compose previews. It holds three groups (profile, store,
 * services), four debug bottom items, two social media links, a logged-in user and store opening
 * hours. The single flag xtraEnabled is copied into xtraFeatureEnabled and also decides whether
 * the first group gets its one item, so both layouts can be previewed from one call. No result is
 * cached; each call builds new objects.
 */
package com.zalrelio.zalrelio.profile.v2.composables

import com.zalrelio.common.util.StoreTeaserData
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.v2.GroupType
import com.zalrelio.zalrelio.profile.v2.ItemTag
import com.zalrelio.zalrelio.profile.v2.ProfileBottomItem
import com.zalrelio.zalrelio.profile.v2.ProfileGroup
import com.zalrelio.zalrelio.profile.v2.ProfileItem
import com.zalrelio.zalrelio.profile.v2.ProfileState
import com.zalrelio.profile.data.SocialMediaItem

/**
 * Holds only preview data. Because generatePreviewState is internal, code outside this module
 * cannot call it.
 */
object ProfileStatePreviewDataForComposable {
    /**
     * With xtraEnabled = true, the if yields null and listOfNotNull drops it, so the PROFILE group
     * is still built with its title but an empty item list. With false, the group holds one badged
     * item.
     */
    internal fun generatePreviewState(xtraEnabled: Boolean): ProfileState = ProfileState(
        groups = listOf(
            ProfileGroup(
                GroupType.PROFILE,
                R.string.profile_my_account,
                listOfNotNull(
                    if (xtraEnabled) null else ProfileItem(R.drawable.ic_profile_my_profile_my_account, R.string.profile_my_account_my_profile, ItemTag.PROFILE).apply {
                        // badgeText is a lambda set after construction through apply, so the badge
                        // value comes from invoking it; here it always returns "1".
                        badgeText = { "1" }
                    }
                )
            ),
            ProfileGroup(
                GroupType.STORE,
                R.string.my_store,
                listOf(
                    ProfileItem(R.drawable.ic_k_pay_icon_dark, R.string.kaufand_pay, ItemTag.PRIVATRA),
                    ProfileItem(R.drawable.ic_shopping_list_bottom_navigation, R.string.shopping_list_bottom_nav_label, ItemTag.SHOPPING_LIST),
                    ProfileItem(R.drawable.ic_store_shopping_cart, R.string.groceries_text, ItemTag.SHOPPING_HISTORY)
                )
            ),
            ProfileGroup(
                GroupType.SERVICES,
                R.string.profile_zalrelio_services,
                listOf(
                    ProfileItem(R.drawable.ic_profile_my_profile_personal_data, R.string.profile_my_account_personal_data, ItemTag.UMBRELLA).apply {
                        // This is the same fixed badge as the profile item. It does not depend on
                        // xtraEnabled, so the SERVICES entry keeps its badge in both preview
                        // variants.
                        badgeText = { "1" }
                    }
                )
            )
        ),
        bottomItems = listOf(
            ProfileBottomItem(R.string.debug_revoke_consent, ItemTag.DEBUG_REVOKE_CONSENT),
            ProfileBottomItem(R.string.debug_revoke_transition_consent, ItemTag.DEBUG_REVOKE_TRANSITION_CONSENT),
            ProfileBottomItem(R.string.debug_outdate_consent, ItemTag.DEBUG_OUTDATE_CONSENT),
            ProfileBottomItem(R.string.debug_revoke_coupon_personalisation_consent_success, ItemTag.DEBUG_REVOKE_COUPON_PERSONALISATION_CONSENT_SUCCESS)
        ),
        socialMediaItems = listOf(
            SocialMediaItem(R.drawable.ic_social_facebook, "https://www.facebook.com"),
            SocialMediaItem(R.drawable.ic_social_instagram, "https://www.instagram.com")
        ),
        appVersion = "1.0.0",
        loggedIn = true,
        userName = "John Doe",
        xtraFeatureEnabled = xtraEnabled,
        openingHours = StoreTeaserData(
            storeName = "Sampletown, Example Street",
            openingHours = "10.00 - 22.00",
            openBackgroundColor = R.color.opening_hours_background,
            isOpenTextColor = R.color.laser_green,
            iconTint = R.color.kis_secondary_dark_grey
        )
    )
}
