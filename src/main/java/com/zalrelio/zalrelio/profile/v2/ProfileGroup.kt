/*
 * Holds one titled group of profile entries and its type.
 */
package com.zalrelio.zalrelio.profile.v2

import androidx.annotation.StringRes

data class ProfileGroup(val type: GroupType, @StringRes val title: Int, val items: List<ProfileItem>)
