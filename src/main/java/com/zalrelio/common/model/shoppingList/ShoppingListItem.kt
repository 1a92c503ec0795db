package com.zalrelio.common.model.shoppingList

import java.io.Serializable

/**
 * Serializable, so every subclass must hold only serializable fields for instances to pass through
 * Java serialization.
 */
abstract class ShoppingListItem : Serializable
