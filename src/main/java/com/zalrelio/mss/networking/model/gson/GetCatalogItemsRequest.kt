/*
 * Request body for one page of catalog items, chosen by store, category and language. The
 * storeNumber property is sent under the lowercase storenumber key.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

class GetCatalogItemsRequest(
    @SerializedName("storenumber")
    val storeNumber: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("paging")
    val paging: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("language")
    val language: String
    )
