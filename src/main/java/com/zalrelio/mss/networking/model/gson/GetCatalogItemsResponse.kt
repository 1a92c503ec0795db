/*
 * Parcelable list of catalog items, read from the capitalized CatalogItems key.
 */
package com.zalrelio.mss.networking.model.gson

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class GetCatalogItemsResponse(
    @SerializedName("CatalogItems")
    val items: List<CatalogItem>
) : Parcelable
