/*
 * Draws an information banner: a box with a colored background, an icon in the top-left corner,
 * and a title above a subtitle to the icon's right. The icon and every color are passed in as
 * resource ids with defaults, and are resolved during composition. The file-level opt-in is needed
 * because testTagsAsResourceId is an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.ui.toolbar.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Callers can swap the icon and any color without touching the layout; the caller's modifier comes
 * before the banner's own background and padding, so any size or placement the caller sets also
 * bounds the colored area.
 */
@Composable
fun ComposableInfoView(
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_info,
    @ColorRes backgroundColorRes: Int = R.color.kis_info_background_blue,
    @ColorRes titleColorRes: Int = R.color.kis_secondary_dark_grey,
    @ColorRes subTitleColorRes: Int = R.color.kis_secondary_dark_grey,
) {
    // Background is applied before padding, so the color also fills the 14dp inset around the
    // content. testTagsAsResourceId exposes the test tags in this subtree as resource ids, which
    // lets tools outside Compose, such as UiAutomator, find them.
    Box(
        modifier =
            modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("info_box_layout")
                .background(color = colorResource(id = backgroundColorRes))
                .padding(14.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(painter = painterResource(iconRes), contentDescription = "")
            // The 14dp start padding sets the gap between the icon and the text column.
            Column(
                modifier = Modifier.padding(start = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 8dp bottom padding is the only spacing between title and subtitle; the title
                // uses 16sp medium weight with a 20sp line height.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .testTag("info_box_title"),
                    style = TextStyle(
                        color = colorResource(id = titleColorRes),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = zalrelioFontFamily,
                        lineHeight = 20.sp,
                    )
                )

                // The subtitle is set smaller (14sp, normal weight) in a different font family, so
                // it reads as secondary to the title.
                Text(
                    text = subTitle,
                    modifier = Modifier.testTag("info_box_subtitle"),
                    style = TextStyle(
                        color = colorResource(id = subTitleColorRes),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        lineHeight = 17.sp,
                    ),
                )
            }
        }
    }
}


/**
 * Only the texts are supplied, so the preview shows the default icon and colors; the long subtitle
 * shows how the text wraps beside the icon.
 */
@Preview(showBackground = true)
@Composable
fun InfoViewPreview() {
    ComposableInfoView(
        title = "Change your account after the trial period",
        subTitle = "You can switch to Standard or Premium within your Disney+ subscription at the end of the 1st month",
    )
}
