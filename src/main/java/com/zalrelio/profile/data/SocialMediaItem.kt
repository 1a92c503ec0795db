/*
 * Social media link shown in the profile with an icon, plus a readable name for accessibility.
 */
package com.zalrelio.profile.data

import androidx.annotation.DrawableRes

import com.zalrelio.profile.ProfileItem

data class SocialMediaItem(
    @DrawableRes val iconId: Int,
    val url: String?
) : ProfileItem {
    fun getAccessibilityDescription(): String {
        // Checks substrings in a fixed order and returns the first match; matching is
        // case-sensitive, so a null URL, "Facebook.com" or any other miss gives "Social Media".
        return when {
            url?.contains("facebook") == true -> "Facebook"
            url?.contains("instagram") == true -> "Instagram"
            url?.contains("twitter") == true -> "Twitter"
            url?.contains("youtube") == true -> "YouTube"
            url?.contains("linkedin") == true -> "LinkedIn"
            else -> "Social Media"
        }
    }
}
