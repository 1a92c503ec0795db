/*
 * Renders a profile group as white, shadowed, tappable cards laid out two per row. Each card shows
 * an icon, a badge and a title, and reports taps by passing the item's tag to the callback. The
 * items are split into pairs and each pair becomes one Row. An odd last item is followed by a
 * weighted Spacer so its card keeps half the width. A preview composable feeds it the first group
 * of the preview state.
 */
package com.zalrelio.zalrelio.profile.v2.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.v2.ItemTag
import com.zalrelio.zalrelio.profile.v2.ProfileGroup
import com.zalrelio.zalrelio.profile.v2.ProfileItem
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Emits one Row per pair of items and nothing at all when group.items is empty; onClick receives
 * the itemTag of the tapped card.
 */
@Composable
fun XtraDesignGroupComposable(
    group: ProfileGroup,
    onClick: (tag: ItemTag) -> Unit
) {
    // chunked(2) gives pairs except possibly the last chunk, e.g. 5 items give sizes [2, 2, 1].
    group.items.chunked(2).forEach { items ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .height(IntrinsicSize.Min) //makes both cards the same height
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // width(0.dp) with weight(1f) splits the row width equally regardless of content, and
            // fillMaxHeight stretches the shorter card to the row's intrinsic height. Because
            // padding comes before shadow, background and clickable, the 4dp gap between cards is
            // neither drawn nor tappable.
            items.forEach { item ->
                Column(
                    modifier = Modifier.width(0.dp).weight(1f).padding(4.dp).fillMaxHeight()
                        .shadow(10.dp, RoundedCornerShape(8.dp))
                        .background(Color.White)
                        .testTag(item.itemTag.toString())
                        .clickable {
                            // The same itemTag also serves as the card's test tag via toString, so
                            // tests can find a card by the tag it reports.
                            onClick(item.itemTag)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // SpaceBetween keeps the icon at the left edge and pushes the badge to the
                    // right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A null contentDescription makes accessibility services skip the icon,
                        // leaving the title text to describe the card.
                        Image(
                            painter = painterResource(item.icon),
                            contentDescription = null,
                            modifier = Modifier
                                .testTag(item.iconId)
                                .padding(8.dp)
                                .size(24.dp)
                        )
                        ProfileItemBadgeComposable(
                            Modifier.testTag(item.bubbleId), item.badgeTextRes,
                            item.badgeText, item.badgeTextColorResId
                        )
                    }
                    // The title text is read from a string resource id.
                    Text(
                        text = stringResource(item.title),
                        modifier = Modifier
                            .testTag(item.textId)
                            .padding(horizontal = 8.dp)
                            .padding(bottom = 8.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = zalrelioFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 17.sp,
                        )
                    )
                }
            }
            // A lone item plus this Spacer share two equal weights, so the card gets half the row
            // width instead of stretching across it.
            if (items.size == 1) { //adds space to not make the last card big
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Composable
@Preview
fun XtraDesignGroupComposablePreview() {
    // first() throws if the preview state has no groups.
    val group =
        ProfileStatePreviewDataForComposable.generatePreviewState(true).groups.first()
    XtraDesignGroupComposable(group = group, onClick = {})
}
