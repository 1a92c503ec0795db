/*
 * Shows the legal screen as a toolbar above a scrolling list of entries. Tapping an entry passes
 * its navigation directions to the caller's callback, and the toolbar's back button calls the back
 * callback. The class keeps no state beyond its constructor values. Display places each entry
 * through ListItem followed by ItemDivider.
 */
package com.zalrelio.marketplace.ui.more.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.toolbar.compose.ComposableToolbar

/**
 * The view never navigates by itself; it only hands each entry's directions to onClick, so the
 * host decides where a tap leads.
 */
class LegalItemsView(
    val items: List<LegalItem>,
    private val onBackClick: () -> Unit,
    private val onClick: (NavDirections) -> Unit
) {

    @Composable
    fun Display() {
        Column {
            ComposableToolbar(
                ComposableToolbarData(
                    toolbarText = stringResource(id = R.string.mp_legal)
                ),
                onBackClick = { onBackClick() }
            )
            LazyColumn(
                modifier = Modifier.background(colorResource(id = R.color.kis_menu_grey))
            ) {
                // A divider follows every entry, including the last one. With an empty list, only
                // the toolbar and the grey background show.
                items(items) { item ->
                    ListItem(item)
                    ItemDivider()
                }
            }
        }
    }

    @Composable
    fun ListItem(item: LegalItem) {
        // fillMaxWidth comes before clickable, so a tap anywhere across the row counts, not only
        // on the title text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    onClick(item.navDirections)
                })
                .background(colorResource(id = R.color.kis_menu_grey))
        ) {
            Text(
                text = stringResource(id = item.titleRes),
                modifier = Modifier
                    .padding(16.dp),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontFamily = zalrelioFontFamily,
                style = MaterialTheme.typography.body1,
            )
        }
    }

    @Composable
    fun ItemDivider() {
        // The 16dp horizontal inset matches the title's padding, so the line starts and ends in
        // line with the text.
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(id = R.color.kis_lighter_grey),
            thickness = 1.dp
        )
    }
}
