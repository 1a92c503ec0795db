/*
 * Open base type for shopping-list users, with no members of its own.
 */
package com.zalrelio.common.model.shoppingList

open class ShoppingListUser
