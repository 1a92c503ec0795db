/*
 * Shopping list member holding display and user strings, converted to and from a map keyed by
 * DISPLAY and USER.
 */
package com.zalrelio.common.model.shoppingList

import zalrelio.com.coachbasebinderapi.MapSupport

interface IShoppingListUser : MapSupport {
    var display: String?
    var user: String?

    fun setAll(map: Map<String, Any?>)

    override fun toMap(): Map<String, Any?>

    companion object {
        const val DISPLAY = "display"
        const val USER = "user"
    }
}
