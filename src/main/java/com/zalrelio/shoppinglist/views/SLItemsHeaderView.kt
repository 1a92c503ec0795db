/*
 * Draws the header row above the shopping list's items: a title and a small pill-shaped button
 * that toggles sorting. The composable counts the list's real entries, which excludes categories
 * and done separators, and draws nothing when there are none. Otherwise it counts the unchecked
 * real entries for the title's spoken description. A tap calls the caller's onSortItems and flips
 * a local flag that picks the button's label.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.shoppinglist.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.shoppinglist.R
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.utils.SLItemType
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun SLItemsHeaderView(sortedList: List<ShoppingListItemV2>,
                      isSorted: Boolean,
                      onSortItems: () -> Unit) {
    // remember has no key, so isSorted is read only on the first composition and later changes to
    // it do not reset this flag; only taps flip it.
    var sortedState by remember { mutableStateOf(isSorted) }

    // Hidden when the list holds no real items (only categories or separators)
    if (sortedList.isEmpty() || sortedList.count {
            // For example, a list holding just one CATEGORY and one DONE_SEPARATOR counts 0, so
            // the function returns before drawing anything.
            it.slItemType != SLItemType.CATEGORY && it.slItemType != SLItemType.DONE_SEPARATOR
        } < 1) {
        return
    }

    // Only entries whose checked equals false count, so two unchecked items, one checked item and
    // a category give 2.
    val listSize = sortedList.count {
        it.checked == false && (it.slItemType != SLItemType.CATEGORY && it.slItemType != SLItemType.DONE_SEPARATOR)
    }

    // The count appears only in the spoken description, while the visible title stays the plain
    // string.
    val itemsHeaderDescription = stringResource(
        R.string.accessibility_items_header_format,
        listSize
    )

    val sortButtonDescription = stringResource(R.string.accessibility_sort_button)

    // SpaceBetween pins the title to the start and the sort button to the end of the full-width
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 5.dp)
            .semantics(mergeDescendants = false) {
                // This API needs the file-level ExperimentalComposeUiApi opt-in and exposes the
                // test tag as a resource id for UI automation tools.
                testTagsAsResourceId = true
                testTag = "shopping_list_items_section_header"
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.shopping_list_items_text),
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp
            ),
            modifier = Modifier.semantics(mergeDescendants = false) {
                contentDescription = itemsHeaderDescription
            }
        )
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = colorResource(id = R.color.white),
                elevation = 8.dp,
                modifier = Modifier.clickable {
                    // The caller's callback runs first, then the label flips without checking
                    // whether the caller actually reordered anything.
                    onSortItems()
                    sortedState = !sortedState
                }
            ) {
                Box(
                    modifier = Modifier
                        .height(21.dp)
                        .padding(horizontal = 14.dp)
                        .semantics(mergeDescendants = false) {
                            // The spoken description stays the same whichever label is showing.
                            contentDescription = sortButtonDescription
                            role = Role.Button
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (sortedState) stringResource(id = R.string.shopping_list_unsorted_text) else stringResource(
                            id = R.string.shopping_list_sort_text
                        ),
                        style = TextStyle(
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = zalrelioFontFamily,
                            lineHeight = 14.sp
                        )
                    )
                }
            }
        }
    }
}
