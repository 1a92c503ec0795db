/*
 * Declares two abstract nullable string properties that subclasses must back with storage.
 */
package zalrelio.com.business.model.shoppinglist

abstract class ShoppingListUser {
    abstract var display: kotlin.String?
    abstract var user: kotlin.String?
}
