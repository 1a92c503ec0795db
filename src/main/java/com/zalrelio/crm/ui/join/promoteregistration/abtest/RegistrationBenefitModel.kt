/*
 * Holds the drawable id and the two string resource ids that one registration benefit row
 * displays.
 */
package com.zalrelio.crm.ui.join.promoteregistration.abtest

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class RegistrationBenefitModel(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
)
