/*
 * Shows a modal dialog that lists a shopping list's owner and members, each with a role label, and
 * offers two action buttons. All data comes from the ShoppingListWithItemCount wrapper: its
 * shoppingList supplies the people and the ownership check, and its userDisplayName identifies the
 * person viewing the dialog. Ownership is decided by passing display names, not user ids, to the
 * list's isOwner extension. The view keeps no state of its own, so every action is reported
 * through the caller's callbacks. The preview at the end renders the dialog with a sample list of
 * one owner and two members.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel
import com.zalrelio.shoppinglist.entities.ShoppingListUserV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.entities.isOwner
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Builds the whole dialog on each recomposition. The first button's label and the visibility of
 * the delete icons both depend on whether the viewer owns the list. Only itemCount and
 * nameEditingActivated from the wrapper go unused here.
 */
@Composable
fun ParticipantsV2View(
    onDismiss: () -> Unit,
    shoppingListWrapper: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount,
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit,
    onDeleteMemberClick: (ShoppingListUserV2) -> Unit,
) {
    // A Dialog stays on screen for as long as it is composed, so onDismiss must make the caller
    // stop composing this view. Otherwise a back press or an outside tap does nothing visible.
    Dialog(onDismissRequest = { onDismiss() }) {
        // The white colour is set directly instead of taken from the theme, so the card stays
        // white whatever the colour scheme.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = MaterialTheme.shapes.medium,
            color = Color.White,
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // This is the header row. The bottom padding on the title separates it from the
                // list below.
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_no_shoppinglist),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    Text(
                        modifier = Modifier.padding(bottom = 16.dp),
                        text = stringResource(id = R.string.participants),
                        style = TextStyle(
                            color = colorResource(R.color.kis_black),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = zalrelioFontFamily,
                            textAlign = TextAlign.Start,
                        )
                    )
                }

                // Owner first, followed by the remaining members
                val list = ArrayList<ShoppingListUserV2>()
                // A null owner is skipped. The list is rebuilt on each recomposition and is not
                // deduplicated, so a user who is both the owner and in members appears twice.
                shoppingListWrapper.shoppingList.owner?.run {
                    list.add(this)
                }
                // With null members only the owner row shows, and with both null the LazyColumn is
                // empty.
                shoppingListWrapper.shoppingList.members?.run {
                    list.addAll(this)
                }
                LazyColumn {
                    // Rows are addressed by index with no key, so Compose identifies each row by
                    // its position in the combined list.
                    items(list.size) {
                        val shoppingListUser = list[it]
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null display name renders as an empty label.
                            Text(
                                text = shoppingListUser.display ?: "",
                                style = TextStyle(
                                    color = colorResource(R.color.kis_black),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = zalrelioFontFamily,
                                    textAlign = TextAlign.Start,
                                )
                            )
                            // The empty-string fallback keeps the call non-null. For example, the
                            // preview owner "Name 1" is checked as "Name 1", while a user without
                            // a display name is checked as "".
                            val userIsOwner =
                                shoppingListWrapper.shoppingList.isOwner(shoppingListUser.display ?: "")
                            // Only the parenthesised word changes between roles. The owner's label
                            // is also drawn bold below.
                            val role = if (userIsOwner) {
                                "(${stringResource(id = R.string.owner)})"
                            } else {
                                "(${stringResource(id = R.string.member)})"
                            }
                            Spacer(modifier = Modifier.size(4.dp))
                            Text(
                                text = role,
                                style = TextStyle(
                                    color = colorResource(R.color.kis_black),
                                    fontSize = 16.sp,
                                    fontWeight = if (userIsOwner) FontWeight.Bold else FontWeight.Normal,
                                    fontFamily = zalrelioFontFamily,
                                    textAlign = TextAlign.Start,
                                )
                            )
                            // The weighted spacer takes up the remaining width, which pushes the
                            // trash icon to the row's right edge.
                            Spacer(modifier = Modifier.weight(1f))
                            // Only the list owner may remove other members
                            if (shoppingListWrapper.shoppingList.isOwner(
                                    shoppingListWrapper.userDisplayName
                                ) &&
                                !userIsOwner
                            ) {
                                // The icon is shown only when the viewer owns the list and the row
                                // is not the owner's own row. A click passes the row's user object
                                // to onDeleteMemberClick. There is no content description, so
                                // screen readers give the icon no label.
                                Icon(
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable { onDeleteMemberClick(shoppingListUser) },
                                    painter = painterResource(id = R.drawable.ic_trash),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }

                // The two buttons sit at the right edge, first button left of the second.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both labels call the same onFirstButtonClick. The caller must use the same
                    // ownership test to decide between adding a person and leaving the list.
                    TextButton(
                        onClick = onFirstButtonClick
                    ) {
                        // The owner sees the add_person string, and everyone else sees leave_list.
                        Text(
                            text = if (shoppingListWrapper.shoppingList.isOwner(
                                    shoppingListWrapper.userDisplayName
                                )
                            ) stringResource(id = R.string.add_person) else stringResource(
                                id = R.string.leave_list
                            ),
                            style = TextStyle(
                                color = colorResource(R.color.kis_black),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = zalrelioFontFamily,
                                textAlign = TextAlign.Start,
                            )
                        )
                    }
                    // This gap keeps the two buttons 8dp apart.
                    Spacer(modifier = Modifier.width(8.dp))
                    // This button only reports the click to onSecondButtonClick. Closing the
                    // dialog, like dismissal, is left to the caller.
                    TextButton(
                        onClick = onSecondButtonClick,
                    ) {
                        Text(
                            text = stringResource(id = R.string.close_caps),
                            style = TextStyle(
                                color = colorResource(R.color.kis_black),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = zalrelioFontFamily,
                                textAlign = TextAlign.Start,
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview has owner "Name 1", members "Name 2" and "Name 3", and a viewer whose display name
 * is "Name 3". The result is three rows, with the owner row first.
 */
@Preview
@Composable
fun ParticipantsViewPreview() {
    val members = listOf(
        ShoppingListUserV2("Name 2", "user 2"),
        ShoppingListUserV2("Name 3", "user 3")
    )

    // Every callback is a no-op. Only shoppingList and userDisplayName affect what is drawn, so
    // the other wrapper fields are filled with fixed placeholders.
    ParticipantsV2View(
        onDismiss = { },
        shoppingListWrapper = ShoppingListV2OverviewViewModel.ShoppingListWithItemCount(
            shoppingList = ShoppingListV2(
                listId = null,
                title = null,
                color = null,
                storeId = null,
                createdAt = null,
                owner = ShoppingListUserV2(
                    display = "Name 1",
                    user = "user 1"
                ),
                members = members,
                updatedAt = null,
                deletion = null
            ),
            itemCount = 0,
            nameEditingActivated = false,
            userDisplayName = "Name 3"
        ),
        onFirstButtonClick = { },
        onSecondButtonClick = { },
        onDeleteMemberClick = { }
    )
}
