/*
 * Pairs a string-resource title with an ItemTag and an optional link, null by default.
 */
package com.zalrelio.zalrelio.profile.v2

import androidx.annotation.StringRes

data class ProfileBottomItem(
    @StringRes
    val title: Int,
    val itemTag: ItemTag,
    val linkOut: String? = null
)
