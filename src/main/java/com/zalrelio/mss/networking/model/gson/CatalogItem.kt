/*
 * Catalog entry pairing a barcode with its descriptions, read from capitalized JSON keys;
 * Parcelize generates the Parcelable code.
 */
package com.zalrelio.mss.networking.model.gson

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogItem(
    @SerializedName("Barcode")
    val barcode: String,
    @SerializedName("Descriptions")
    val descriptions: List<Description>
) : Parcelable
