/*
 * Draws the pieces of a points-collection list: a section title, one row per collection method
 * with a points badge and coin next to its description, and a tappable "more info" link with an
 * arrow. Each composable takes a plain String or a CollectPoints model, keeps no state, and draws
 * a full-width white row with 16dp side padding, so stacked rows line up. In item rows the badge
 * text is hidden from accessibility and the points are folded into the description's spoken label
 * instead. The previews at the end render items with "4", "" and "10" points and with short and
 * long text. The file-wide opt-in covers the experimental semantics call imported as
 * hideFromAccessibility.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.loyaltypointshistory

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.zalrelioHeavyFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.xtra.domain.model.CollectPoints

/**
 * The Row aligns to Top, but its only child overrides that with CenterVertically, so the title
 * sits centred within the row's height.
 */
@Composable
fun PointsCollectionTitle(title: String) {

    // Background comes before padding, so the white fills the padded area; the chained paddings
    // add up to 16dp left and right, 22dp top and 10dp bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White
            )
            .padding(horizontal = 16.dp)
            .padding(top = 22.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth()
                .semantics {
                    contentDescription = title
                },
            style = TextStyle(
                color = colorResource(com.zalrelio.xtra.R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = zalrelioFontFamily,
                lineHeight = 20.sp
            )
        )
    }

}

/**
 * Children of the outer Row are measured in order: the badge takes its width first, and the
 * description's fillMaxWidth then fills only what is left, so long text wraps beside the badge.
 */
@Composable
fun PointsCollectionItem(
    content: CollectPoints.CollectionMethods
) {

    // points arrives as a String. Anything that isn't a positive integer ("", "abc", "0", "-3")
    // gives null, so the badge label is empty while the coin icon still shows. For example "4"
    // becomes "+4" and "" becomes "".
    val pointsNumber = content.points.toIntOrNull()?.takeIf { it > 0 }

    // This is read by accessibility services in place of the description text, so the points and
    // method come out as one phrase. It uses the same parsed value as the badge, leaves the points
    // out when the badge label is empty, and says "point" or "points" to match the amount.
    val collectionDescription =
        if (pointsNumber != null)
            "+ $pointsNumber loyalty ${if (pointsNumber == 1) "point" else "points"}, ${content.text}"
        else content.text

    Row(
        modifier = Modifier
            .background(
                color = Color.White
            )
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The 76dp minimum keeps "+4" and "+10" badges the same width, so descriptions start at
        // the same x; wider content makes the pill grow. With an empty label the pill still shows,
        // holding only the coin.
        Row(
            modifier = Modifier
                .widthIn(min = 76.dp)
                .background(
                    color = colorResource(com.zalrelio.xtra.R.color.secondary_orange_50),
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // Built from the parsed Int rather than the raw string, so "04" shows as "+4".
            val pointsText = if (pointsNumber != null) "+$pointsNumber" else ""

            // Hidden so screen readers don't say the points twice, since the description's label
            // already includes them.
            Text(
                text = pointsText,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 4.dp)
                    .semantics { hideFromAccessibility() },
                style = TextStyle(
                    color = colorResource(com.zalrelio.xtra.R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = zalrelioHeavyFontFamily,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center
                )
            )

            // Decorative, with no description; Color.Unspecified draws the drawable in its own
            // colours instead of tinting it with the current content colour.
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                painter = painterResource(com.zalrelio.xtra.R.drawable.xtra_coin),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

        // The 16dp start padding is the gap after the badge. Its spoken label replaces the visible
        // text; for example, points "1" and text "Scan" are read as "+ 1 loyalty point, Scan".
        Text(
            text = content.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
                .semantics {
                    contentDescription = collectionDescription
                },
            style = TextStyle(
                color = colorResource(com.zalrelio.xtra.R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                lineHeight = 20.sp,
            )
        )
    }
}

/**
 * Only the text is clickable and calls onMoreInfoClick; the arrow and the rest of the row don't
 * react to taps.
 */
@Composable
fun PointCollectionMoreInfo(
    info: CollectPoints.MoreInfo,
    onMoreInfoClick: () -> Unit
) {
    // Its bottom padding is 4dp, compared with 10dp under the section title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White
            )
            .padding(horizontal = 16.dp)
            .padding(top = 22.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        Text(
            text = info.text,
            modifier = Modifier
                .padding(end = 4.dp)
                .align(Alignment.CenterVertically)
                .clickable(onClick = onMoreInfoClick),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp
            )
        )

        // A 12dp decorative arrow with no description, so accessibility only picks up the
        // clickable text.
        Image(
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.CenterVertically),
            painter = painterResource(com.zalrelio.xtra.R.drawable.ic_red_arrow_right),
            contentDescription = null
        )
    }
}

/**
 * Previews use night mode, but the rows set their own white backgrounds, so they still draw on
 * white.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PointCollectionInfoPreview() {
    MaterialTheme {
        // The click callback is empty because a preview only needs the layout.
        PointCollectionMoreInfo(
            info = CollectPoints.MoreInfo("more info"),
            onMoreInfoClick = {
            }
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PointsCollectionDescriptionPreview() {
    MaterialTheme {
        // "4" parses to 4, so the badge shows "+4" and the label reads "+ 4 loyalty points, "
        // followed by the text.
        PointsCollectionItem(
            content = CollectPoints.CollectionMethods(
                points = "4",
                text = "loremipsum loremipsum lorem loremipsum"
            )
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PointsCollectionItemPreview() {
    MaterialTheme {
        // "" parses to null, so the badge holds only the coin and the spoken label is just the
        // text.
        PointsCollectionItem(
            content = CollectPoints.CollectionMethods(
                points = "",
                text = "loremipsum loremipsum lorem loremipsum"
            )
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PointsCollectionItemPreview1() {
    MaterialTheme {
        // Long text wraps over several lines in the space left beside the "+10" badge.
        PointsCollectionItem(
            content = CollectPoints.CollectionMethods(
                points = "10",
                text = "loremipsum lorem loremipsum loremipsum lorem loremipsum lorem loremipsum " +
                        "lorem loremipsum loremipsum lorem loremipsum lorem loremipsum"
            )
        )
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PointsCollectionItemPreview2() {
    // Two-digit points with one short word of text.
    MaterialTheme {
        PointsCollectionItem(
            content = CollectPoints.CollectionMethods(
                points = "10",
                text = "loremipsum"
            )
        )
    }
}
