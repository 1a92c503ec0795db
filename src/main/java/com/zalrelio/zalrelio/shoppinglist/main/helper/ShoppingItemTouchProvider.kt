/*
 * Receives the move, commit, check and delete events raised by ItemTouchCallback.
 */
package com.zalrelio.zalrelio.shoppinglist.main.helper

interface ShoppingItemTouchProvider {
  fun onItemMoved(fromPosition: Int, toPosition: Int, isCategory: Boolean)
  fun moveItems()
  fun onItemChecked(adapterPosition: Int)
  fun onItemDeleted(adapterPosition: Int)
}
