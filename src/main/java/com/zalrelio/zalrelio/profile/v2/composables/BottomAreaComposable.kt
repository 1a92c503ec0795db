/*
 * Draws the profile screen's bottom links as full-width, centered text rows, one for each entry in
 * the state's bottomItems. A tap on a row reports that item's tag and link to the caller. All
 * styling is fixed except underlining, which follows the state's xtraFeatureEnabled flag. A
 * preview renders it with generated sample state.
 */
package com.zalrelio.zalrelio.profile.v2.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.v2.ItemTag
import com.zalrelio.zalrelio.profile.v2.ProfileBottomItem
import com.zalrelio.zalrelio.profile.v2.ProfileState
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The caller decides what a tap does. This function only forwards the item's tag and its linkOut,
 * with an empty string in place of a null link.
 */
@Composable
fun BottomAreaComposable(
    state: ProfileState,
    onClick: (ItemTag, link: String) -> Unit
) {
    // Rows keep list order, and an empty list draws nothing. Each row's test tag is its itemTag as
    // text, so repeated tags give repeated test tags.
    state.bottomItems.forEach { item: ProfileBottomItem ->
        Text(
            text = stringResource(id = item.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .testTag(item.itemTag.toString())
                .clickable { onClick(item.itemTag, item.linkOut ?: "") },
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                textDecoration = if (state.xtraFeatureEnabled) TextDecoration.Underline else TextDecoration.None,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BottomAreaComposablePreview() {
    // Passes true to generatePreviewState and a no-op click handler.
    BottomAreaComposable(
        state = ProfileStatePreviewDataForComposable.generatePreviewState(true),
        onClick = { _, _ -> }
    )
}
