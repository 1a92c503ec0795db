/*
 * Builds one shopping-list row: a colored circle with the item count, then an editable title above
 * a private/shared label, then a radio button for choosing the list. The fragment's modification
 * row is added below while showModificationBar is true. Title edits go straight to the fragment's
 * view model, selection goes to onSelectListClick, and modification-row actions go to
 * onActionClick. showModificationBar is a shared MutableState, so writes to it from elsewhere
 * recompose this row.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel.ShoppingListWithItemCount
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.CircleView
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.EditableTextFieldView
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.ModificationAction
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Color, title, members and listId are read from shoppingList, while the item count, the edit flag
 * and the rename target come from item.
 */
internal class ShoppingListEntryContent(
    private val fragment: ShoppingListV2OverviewFragment,
    private val item: ShoppingListWithItemCount,
    private val onActionClick: (action: ModificationAction, item: ShoppingListWithItemCount) -> Unit,
    private val shoppingList: ShoppingListV2,
    private val isSelected: Boolean,
    private val onSelectListClick: (listId: String) -> Unit,
    private val showModificationBar: MutableState<Boolean>
) : Content {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null color is passed on as an empty string instead of skipping the circle.
                CircleView(
                    colorHex = shoppingList.color ?: "",
                    itemCount = item.itemCount
                )
                Spacer(modifier = Modifier.size(8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    EditableTextFieldView(
                        text = shoppingList.title ?: stringResource(id = R.string.shoppinglist),
                        editingActivated = item.nameEditingActivated,
                        onTextChanged = {
                            fragment.viewModel.updateSLNameAndState(it, item.shoppingList)
                        }
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = if (shoppingList.members.isNullOrEmpty()) {
                            stringResource(id = R.string.private_list)
                        } else {
                            stringResource(id = R.string.shared_list)
                        },
                        style = TextStyle(
                            color = colorResource(id = R.color.kis_green),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = zalrelioFontFamily,
                            textAlign = TextAlign.Start
                        )
                    )
                }
                // The weighted spacer takes the leftover width, which pushes the radio button to
                // the row's end.
                Spacer(modifier = Modifier.weight(1f))
                RadioButton(
                    selected = isSelected,
                    onClick = { onSelectListClick(shoppingList.listId ?: "") },
                    modifier = Modifier.padding(start = 8.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Black
                    )
                )
            }
            // Reading value here subscribes this composable to the state, so any write to it adds
            // or removes the bar on recomposition.
            if (showModificationBar.value) {
                fragment.ModificationRow(item, onActionClick)
            }
        }
    }
}
