/*
 * Holds one opt-in group read by Gson, with keys such as optinLoyaltyPoints mapped to points; the
 * Parcelize plugin generates its Parcelable code.
 */
package com.zalrelio.common.model.loyalty

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOptIn (

    @SerializedName("optinName")
    val optInName: String? = null,

    @SerializedName("optinText")
    val optinText: String? = null,

    @SerializedName("optinLoyaltyPoints")
    val points: Float? = 0f,

    @SerializedName("permission")
    val permission: List<Permission>? = null

): Parcelable
