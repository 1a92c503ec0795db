/*
 * Draws the heading above a shopping list's done items: a styled label on the left and an icon
 * button on the right that asks the caller to delete all done items. The count only feeds the
 * label's spoken description. The row's test tag is exposed as a resource id, which uses the
 * experimental semantics API that the file-wide opt-in covers.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.shoppinglist.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.shoppinglist.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun SLDoneHeaderView(
    count: Int,
    onDeleteAllDoneItems: () -> Unit
) {
    // Puts the done count into the accessibility string, so a screen reader announces the count
    // even though the visible label never shows it.
    val doneHeaderDescription = stringResource(R.string.accessibility_done_header_format, count)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 5.dp)
            .semantics {
                // Lets UI automation find this header by resource id; without it, the test tag
                // below is not exposed as an id.
                testTagsAsResourceId = true
                testTag = "shopping_list_done_items_section_header"
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.shopping_list_done_label),
            modifier = Modifier.semantics { contentDescription = doneHeaderDescription },
            color = colorResource(R.color.kis_secondary_dark_grey),
            style = TextStyle(
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.Medium
            )
        )
        // SpaceBetween pushes this 18 dp button to the far end. Each tap calls
        // onDeleteAllDoneItems straight away, with no other step in this view.
        IconButton(
            modifier = Modifier.size(18.dp),
            content = { SLDoneHeaderViewIcon() },
            onClick = { onDeleteAllDoneItems() }
        )
    }
}
