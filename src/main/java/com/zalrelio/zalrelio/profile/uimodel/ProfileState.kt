/*
 * Holds the marketplace entries shown on the profile screen.
 */
package com.zalrelio.zalrelio.profile.uimodel

import com.zalrelio.profile.data.MainItem

data class ProfileState(
    val marketplaceProfileItems: List<MainItem>
)
