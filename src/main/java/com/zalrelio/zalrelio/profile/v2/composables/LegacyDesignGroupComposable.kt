/*
 * Renders a profile group as a run of 50dp clickable rows, each showing an item's icon and title,
 * with thin dividers between neighbouring rows. The function adds no column of its own, so the
 * rows and dividers are laid out by whatever parent calls it. Tapping a row passes that item's tag
 * to onClick, and the tag's string also serves as the row's test tag.
 */
package com.zalrelio.zalrelio.profile.v2.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.v2.ItemTag
import com.zalrelio.zalrelio.profile.v2.ProfileGroup
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun LegacyDesignGroupComposable(
    group: ProfileGroup,
    zalrelioFont: Boolean,
    onClick: (itemTag: ItemTag) -> Unit,
) {
    // Rows follow list order, and an empty group draws nothing; with three items, lastIndex is 2,
    // so dividers follow indices 0 and 1 only.
    group.items.forEachIndexed { index, profileItem ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp)
                .testTag(profileItem.itemTag.toString())
                .clickable { onClick(profileItem.itemTag) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null content description leaves the icon unlabelled for accessibility services, so
            // the title text carries the meaning.
            Image(
                painter = painterResource(id = profileItem.icon),
                null,
                modifier = Modifier.size(24.dp)
            )
            // zalrelioFont picks weight and family together: true gives Medium with
            // zalrelioFontFamily, false gives Normal with robotoFontFamily.
            Text(
                text = stringResource(id = profileItem.title),
                modifier = Modifier.padding(start = 16.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = if (zalrelioFont) FontWeight.Medium else FontWeight.Normal,
                    fontFamily = if (zalrelioFont) zalrelioFontFamily else robotoFontFamily,
                    lineHeight = 17.sp,
                )
            )
        }
        // Divider between items, none after the last one
        if (index < group.items.lastIndex)
            // Padding comes before background, so the 1dp line is inset 16dp at each end, matching
            // the row content.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = 16.dp)
                    .background(color = colorResource(id = R.color.kis_primary_black_400)))
    }
}

@Composable
@Preview
fun LegacyDesignGroupComposablePreview() {
    // first() throws if the sample state has no groups.
    val group = ProfileStatePreviewDataForComposable.generatePreviewState(false).groups.first()
    LegacyDesignGroupComposable(group, true) {
    }
}
