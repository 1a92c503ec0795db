/*
 * Describes one coachmark: overlay layout, hint string, target element, and the preference key
 * marking it shown.
 */
package com.zalrelio.crm.coachmarkcrm

import androidx.annotation.StringRes

data class TargetDataModelCrm(
        val targetSize: Float,
        val overlay: Int,
        val sharedPrefsFeatureKey: String,
        @StringRes val description: Int,
        val target: CoachmarkTarget
)
