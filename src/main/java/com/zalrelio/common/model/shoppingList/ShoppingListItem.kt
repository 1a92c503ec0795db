package com.zalrelio.common.model.shoppingList

import java.io.Serializable

/**
 * Serializable, so every subclass must hold only serializable fields for instances to pass through
 * Java serialization.
 */
abstract class ShoppingListItem : Serializable

/**
 * Type tag for shopping item documents, kept in one constant so every writer and reader uses the
 * same string.
 */
const val DOC_TYPE: String = "shoppingItem"

// Unchecked items first, ordered by ungrouped ordinal, then descending ordinal; checked items by most recent update.
fun Collection<ShoppingListItemEntity>.order(): List<ShoppingListItemEntity> =
  sortedWith(compareBy<ShoppingListItemEntity> { it.checked }
      .thenBy { e -> if (e.checked == false) e.ordinalUngrouped else null }
      .thenByDescending { e -> if (e.checked == false) e.ordinal else null }
      .thenByDescending { e -> if (e.checked == true) e.updatedAt else null }
    )
