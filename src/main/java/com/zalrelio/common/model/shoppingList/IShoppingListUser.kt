package com.zalrelio.common.model.shoppingList

import zalrelio.com.coachbasebinderapi.a_2

interface IShoppingListUser : a_2 {
    var display: String?
    var user: String?

    fun setAll(map: Map<String, Any>)

    fun toMap(): Map<String, Any>

    /**
     * Map keys for the two user fields.
     */
    companion object {
        const val DISPLAY = "display"
        const val USER = "user"
    }
}
