/*
 * Holds one shopping list as Gson parses it from a version-two API response. Every field is
 * nullable, so a missing JSON key arrives as null.
 */
package com.zalrelio.shoppinglist.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShoppingListV2Response(
    val title: String?,
    val color: String?,
    val storeId: String?,
    val createdAt: String?,
    val updatedAt: Long?,
    val owner: ShoppingListUserV2Response?,
    val members: List<ShoppingListUserV2Response>?,
    val deletion: Boolean?,
    val id: String?,
    val items: List<ShoppingListItemV2Response>?,
    @SerializedName("local_id")
    val localId: String?,
)
