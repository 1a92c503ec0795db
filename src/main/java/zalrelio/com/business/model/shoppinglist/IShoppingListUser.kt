/*
 * A list participant made of two mutable nullable strings, display and user, each with a
 * same-named key constant.
 */
package zalrelio.com.business.model.shoppinglist

import zalrelio.com.coachbasebinderapi.MapSupport

interface IShoppingListUser : MapSupport {
    var display: String?
    var user: String?

    companion object {
        const val displayKey: String = "display"

        const val userKey: String = "user"
    }
}
