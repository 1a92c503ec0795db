/*
 * Parcelable pair of a type and a text for a catalog item; the JSON Description key fills the name
 * property.
 */
package com.zalrelio.mss.networking.model.gson

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Description(
    @SerializedName("Type")
    val type: String,
    @SerializedName("Description")
    val name: String
) : Parcelable
