/*
 * Holds the profile screen's full state. loggedIn, xtraFeatureEnabled and openingHours have no
 * defaults, so every construction must supply them.
 */
package com.zalrelio.zalrelio.profile.v2

import com.zalrelio.common.util.StoreTeaserData
import com.zalrelio.profile.data.SocialMediaItem

data class ProfileState(
    val groups: List<ProfileGroup> = emptyList(),
    val bottomItems: List<ProfileBottomItem> = emptyList(),
    val socialMediaItems: List<SocialMediaItem> = emptyList(),
    val appVersion: String = "",
    val loggedIn: Boolean,
    val userName: String = "",
    val xtraFeatureEnabled: Boolean,
    val openingHours: StoreTeaserData,
)
