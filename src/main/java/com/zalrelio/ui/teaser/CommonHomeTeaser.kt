/*
 * Draws a clickable home-screen teaser card: a 100dp upper area over a caller-supplied background,
 * and an optional lower text strip with an arrow. CommonHomeTeaser owns the card's outer shape and
 * click handling and stacks UpperArea above SubArea. Both children read from one
 * CommonHomeTeaserState, and its fields decide which optional pieces (loyalty logo, badge, text
 * strip) are shown.
 */
package com.zalrelio.ui.teaser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Runs onTeaserClick when any part of the card is tapped, including the outer padding. SubArea
 * appears only when the state's title is neither null nor blank.
 */
@Composable
fun CommonHomeTeaser(commonHomeTeaserState: CommonHomeTeaserState, onTeaserClick: () -> Unit) {

    // Modifier order matters here. clickable comes before padding, so the 16dp side and 20dp top
    // insets are also tappable. shadow and background come after padding, so the white rounded
    // card sits inside those insets. There is no bottom inset.
    Row(
        modifier = Modifier
            .clickable { onTeaserClick.invoke() }
            .padding(start = 16.dp, end = 16.dp, top = 20.dp)
            .shadow(
                elevation = 16.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = colorResource(R.color.black),
                spotColor = colorResource(R.color.black)
            )
            .background(
                shape = RoundedCornerShape(8.dp),
                color = Color.White
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UpperArea(commonHomeTeaserState)
            // Because of the null/blank check, a state with no title renders as the upper area
            // alone.
            if (!commonHomeTeaserState.title.isNullOrBlank()) {
                SubArea(commonHomeTeaserState.title, commonHomeTeaserState.subTitle, commonHomeTeaserState.buttonAltText)
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun CommonTeaserPreview() {

    // Gives no badge data, so the preview shows only the text strip and an empty 100dp upper area.
    val previewState = CommonHomeTeaserState(
        title = "Partner Benefits",
        subTitle = "Explore more savings from our partners",
        backgroundView = {}
    )

    CommonHomeTeaser(commonHomeTeaserState = previewState, onTeaserClick = {})
}

/**
 * Lays the title and subtitle on the left and puts a fixed arrow icon over the box's right edge.
 */
@Composable
fun SubArea(title: String, subTitle: String, buttonAltText: String) {

    // Because Box stacks its children, the arrow Image is drawn on top of the text column rather
    // than beside it.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.kis_white))
            .wrapContentHeight()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily
            )
            // Uses a 2dp top gap and a smaller, normal-weight font to set the subtitle apart from
            // the bold 16sp title.
            Text(
                text = subTitle,
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            )
        }

        // buttonAltText is the arrow's content description, so accessibility services read it for
        // the icon.
        Image(
            painter = painterResource(R.drawable.ic_red_arrow_right),
            contentDescription = buttonAltText,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 12.dp)
        )
    }

}

/**
 * Builds a 100dp-tall, full-width area with the state's backgroundView behind an overlay of the
 * loyalty logo (top) and the badge row (bottom).
 */
@Composable
fun UpperArea(commonHomeTeaserState: CommonHomeTeaserState) {
    // height(100.dp) is applied first, so the later fillMaxSize can only fill the width; the
    // height stays at 100dp.
    Box(
        modifier = Modifier
            .height(100.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Called before the Column so the caller's background is drawn underneath the logo and
        // badge.
        commonHomeTeaserState.backgroundView()

        Column(
            modifier = Modifier
                .padding(12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            // Shown only when isLoyalty is true. Without it, the badge row still sits at the
            // bottom because of the weighted spacer.
            if (commonHomeTeaserState.isLoyalty) {
                Image(
                    painter = painterResource(R.drawable.ic_loyalty_logo_cards),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp, 28.dp)
                )
            }
            // Takes all leftover height in the padded area, which pushes the badge row down to the
            // bottom edge.
            Spacer(Modifier.weight(1f))

            // Both badgeCount and badgeText must be non-blank; if either is missing, the whole
            // row, pill included, is left out.
            if (!commonHomeTeaserState.badgeCount.isNullOrBlank() && !commonHomeTeaserState.badgeText.isNullOrBlank()) {

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // The corner radius of 12dp is half the 24dp height, which gives the 38×24dp
                    // count box fully rounded pill ends.
                    Box(
                        modifier = Modifier
                            .size(38.dp, 24.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .background(
                                color = colorResource(R.color.kis_white),
                                shape = RoundedCornerShape(12.dp)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = commonHomeTeaserState.badgeCount,
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(R.color.kis_secondary_dark_grey),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = zalrelioFontFamily
                        )
                    }

                    Spacer(Modifier.size(12.dp))
                    // The label is drawn in the kis_white colour straight on backgroundView, with
                    // no background of its own.
                    Text(
                        text = commonHomeTeaserState.badgeText,
                        color = colorResource(R.color.kis_white),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily
                    )
                }
            }

        }

    }
}
