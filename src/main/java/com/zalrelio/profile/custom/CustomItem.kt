/*
 * Profile list entry that carries an arbitrary prebuilt Android View.
 */
package com.zalrelio.profile.custom

import android.view.View

import com.zalrelio.profile.ProfileItem

data class CustomItem(
    val view: View
) : ProfileItem
