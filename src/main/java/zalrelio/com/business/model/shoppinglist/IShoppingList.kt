/*
 * Describes a shopping list as a set of nullable properties, all mutable except type. Each
 * property has a companion string constant whose value equals the property name, plus one extra
 * constant, shoppingListKey, which names no property.
 */
package zalrelio.com.business.model.shoppinglist

import zalrelio.com.coachbasebinderapi.MapSupport

interface IShoppingList : MapSupport {
    val type: String
    var title: String?
    var color: String?
    var storeId: String?
    var createdAt: String?
    var updatedAt: String?
    var owner: ShoppingListUserWrapper?
    var members: List<ShoppingListUserWrapper>?

    companion object {
        const val titleKey: String = "title"

        const val colorKey: String = "color"

        const val storeIdKey: String = "storeId"

        const val createdAtKey: String = "createdAt"

        const val updatedAtKey: String = "updatedAt"

        const val ownerKey: String = "owner"

        const val membersKey: String = "members"

        const val typeKey: String = "type"

        const val shoppingListKey: String = "shoppingList"
    }
}
