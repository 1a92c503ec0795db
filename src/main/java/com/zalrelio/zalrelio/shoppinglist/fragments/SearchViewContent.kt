/*
 * Fills the placeholder area of the shopping-list search box. When the query is empty and the box
 * lacks focus, it draws the grey hint text. Otherwise it draws an empty Text and may report that
 * search was opened.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.ui.composeutils.SFProFontFamily
import kotlinx.coroutines.flow.MutableStateFlow

internal class SearchViewContent(
    private val hasFocus: Boolean,
    private val viewModel: ShoppingListViewModelV2,
    private val sortedList: MutableStateFlow<List<ShoppingListItemV2>>,
    private val query: MutableState<String>,
    private val isFirstClick: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        when (query.value.isEmpty() && !hasFocus) {
            true -> {
                Text(
                    text = stringResource(id = R.string.shopping_list_search_box_hint),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey_transparency_50),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SFProFontFamily,
                        lineHeight = 22.sp
                    )
                )
            }
            false -> {
                Text(
                    text = "",
                )
                // This runs during composition, so the "Open Search" event with the current
                // sortedList is sent each time this branch composes while isFirstClick is true.
                // This class never clears the flag.
                if (isFirstClick.value) {
                    viewModel.trackShoppingListSearch(
                        "Open Search",
                        sortedList.value
                    )
                }
            }
        }
    }
}
