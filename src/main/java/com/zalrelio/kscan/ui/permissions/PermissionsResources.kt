/*
 * Bundles the string and drawable resource IDs that one permissions screen displays.
 */
package com.zalrelio.kscan.ui.permissions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class PermissionsResources(
    @StringRes val title: Int,
    @DrawableRes val image: Int,
    @StringRes val subtitle: Int,
    @StringRes val text: Int,
)
