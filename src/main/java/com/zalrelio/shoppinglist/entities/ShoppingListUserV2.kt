/*
 * Holds a list user's display and user values and converts them into the database wrapper and API
 * response forms.
 */
package com.zalrelio.shoppinglist.entities

import com.zalrelio.shoppinglist.api.models.ShoppingListUserV2Response
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListUserDBV2Wrapper

import java.io.Serializable

data class ShoppingListUserV2(
    val display: String?,
    val user: String?
) : Serializable {

    fun toDBWrapper() = ShoppingListUserDBV2Wrapper.create().also {
        it.display = display
        it.user = user
    }

    /**
     * A null user becomes an empty string in the response, while display stays nullable.
     */
    fun toShoppingListUserV2Response() = ShoppingListUserV2Response(
        user = user ?: "",
        display = display
    )

}
