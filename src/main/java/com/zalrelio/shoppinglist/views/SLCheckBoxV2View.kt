/*
 * Renders a checkbox for one shopping list item. It keeps a local checked state seeded from the
 * item, so a null checked value shows as unchecked, and it reports each toggle to the caller
 * through onChecked together with that item.
 */
package com.zalrelio.shoppinglist.views

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.zalrelio.shoppinglist.R
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

@Composable
fun SLCheckBoxV2View(
    modifier: Modifier,
    item: ShoppingListItemV2,
    onChecked: (ShoppingListItemV2, Boolean) -> Unit
) {
    // Keyed on item, whose data-class equality includes checked, so item.checked (null counts as
    // unchecked) is read again whenever the item or its checked flag changes.
    val stateCheck = remember(item) {
        mutableStateOf(item.checked ?: false)
    }
    val colors = CheckboxDefaults.colors(
        checkedColor = colorResource(id = R.color.success_green),
        uncheckedColor = colorResource(id = R.color.kis_secondary_dark_grey),
        checkmarkColor = colorResource(id = R.color.kis_white),
        disabledColor = colorResource(id = R.color.kis_lighter_grey),
    )

    // The value Checkbox passes in (check) is not read. The handler flips the local state and then
    // passes that new value to onChecked with the same item, so the box redraws at once, before
    // the caller supplies an updated item.
    Checkbox(
        checked = stateCheck.value,
        onCheckedChange = { check ->
            stateCheck.value = !stateCheck.value
            onChecked(item, stateCheck.value)
        },
        colors = colors,
        modifier = modifier,
    )
}
