/*
 * Holds the two nullable fields of a shopping list user response.
 */
package com.zalrelio.shoppinglist.api.models

import androidx.annotation.Keep

@Keep
data class ShoppingListUserV2Response(
    val user: String?,
    val display: String?,
)
