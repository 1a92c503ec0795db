/*
 * Bundles title and description string resource IDs with an icon drawable ID.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class RegistrationBenefit(
    @param:StringRes val title: Int,
    @param:StringRes val description: Int,
    @param:DrawableRes val icon: Int
)
