/*
 * Emits a semibold 18 sp title and a small info button as siblings into the caller's layout, each
 * carrying its own test tag so UI tests can find them; tapping the button calls onInfoClick.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun SLTitleHelpButton(title :String, titleTag: String, buttonTag: String, onInfoClick: () -> Unit) {
    Text(
        text = title,
        modifier = Modifier.testTag(tag = titleTag),
        color =  colorResource(id = R.color.black),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = zalrelioFontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 24.sp,
    )

    // With no wrapper here, placing the button beside the title relies on the caller, such as a
    // Row; the size is applied before padding, so the padding is taken from within the 16 dp.
    IconButton(
        onClick = onInfoClick,
        modifier = Modifier
            .size(16.dp)
            .padding(start = 4.dp, bottom = 4.dp)
            .testTag(tag = buttonTag)
    ) {
    }

}
