/*
 * Declares an abstract serializable base type with an empty companion object.
 */
package zalrelio.com.business.model.shoppinglist

import java.io.Serializable

abstract class ShoppingListItem : Serializable {
    companion object
}
