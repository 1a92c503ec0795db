/*
 * Extension functions that bind shopping-list views to one event callback, so that a tap on the
 * row layout, the quantity text or the checkbox each emits a ShoppingListClickEvent built from the
 * bound item.
 */
package com.zalrelio.zalrelio.shoppinglist.main.utils

import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrelio.zalrelio.shoppinglist.main.model.BaseShoppingItem
import com.zalrelio.zalrelio.shoppinglist.main.model.OfferItem
import com.zalrelio.zalrelio.shoppinglist.main.model.ShoppingListClickEvent

fun ConstraintLayout.config(item: BaseShoppingItem, onItemClick: (ShoppingListClickEvent) -> Unit) {
    setOnClickListener {
        // Only an OfferItem supplies klNr; any other item type sends a null source id.
        val sourceId = (item as? OfferItem)?.klNr
        onItemClick(ShoppingListClickEvent.Item(item.cblId, sourceId))
    }
}

fun TextView.setQuantityChangeListener(
    item: BaseShoppingItem,
    onQuantityChange: (ShoppingListClickEvent) -> Unit,
) {
    setOnClickListener {
        onQuantityChange(ShoppingListClickEvent.QuantitySelection(item))
    }
}

fun CheckBox.config(item: BaseShoppingItem, onCheck: (ShoppingListClickEvent) -> Unit) {
    // Removing the old listener first means setting isChecked for a rebound item does not fire
    // onCheck; a null isChecked counts as unchecked.
    setOnCheckedChangeListener(null)
    isChecked = item.isChecked == true
    setOnCheckedChangeListener { _, isChecked ->
        onCheck(ShoppingListClickEvent.CheckItem(item.cblId, isChecked))
    }
}
