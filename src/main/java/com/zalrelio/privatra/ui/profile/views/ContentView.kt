/*
 * Builds a static, top-aligned column on a white background: a header image with three intro
 * strings, a body paragraph, then four titled sections, each paired with an icon. Every piece of
 * text comes from string resources. The only input, xtra, chooses which header drawable goes to
 * ImageWithTextView; everything else renders the same either way.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The preview leaves xtra at false, so the IDE shows only the standard header drawable.
 */
@Preview
@Composable
fun ContentPreview() {
    ContentView()
}

/**
 * All strings are resolved through stringResource during composition, so this can only be called
 * from a composable context.
 */
@Composable
fun ContentView(xtra: Boolean = false) {
    // The three intro strings are resolved up front and passed by position to ImageWithTextView,
    // after the drawable and the Modifier.
    val introText1 = stringResource(R.string.mpay_privatra_intro_title1)
    val introText2 = stringResource(R.string.mpay_privatra_intro_title2)
    val introText3 = stringResource(R.string.mpay_privatra_intro_title3)
    Column(
        modifier = Modifier
            .background(colorResource(R.color.kis_white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If xtra is true the xtra header drawable is used, and if false the default image is
        // used. The bare Modifier adds no padding here, unlike the paragraph below.
        ImageWithTextView(if (xtra) R.drawable.zalrelio_pay_privatra_top_image_xtra else R.drawable.mpay_privatra_top_image, Modifier, introText1, introText2, introText3)

        // The bottom padding of 12.dp is half the 24.dp on the other sides, so the paragraph sits
        // closer to the first section than to the header.
        Text(
            text = stringResource(R.string.mpay_privatra_text),
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 12.dp),
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
            lineHeight = 20.sp
        )

        // The icon is passed by position between named arguments, which compiles only while it
        // stays the second parameter of TextWithIconView. The four sections appear on screen in
        // the order of these calls.
        TextWithIconView(
            title = stringResource(R.string.mpay_privatra_section1_title),
            R.drawable.mpay_refund,
            description = stringResource(R.string.mpay_privatra_section1_desc)
        )

        TextWithIconView(
            title = stringResource(R.string.mpay_privatra_section2_title),
            R.drawable.mpay_locked,
            description = stringResource(R.string.mpay_privatra_section2_desc)
        )

        TextWithIconView(
            title = stringResource(R.string.mpay_privatra_section3_title),
            R.drawable.mpay_info,
            description = stringResource(R.string.mpay_privatra_section3_desc)
        )

        TextWithIconView(
            title = stringResource(R.string.mpay_privatra_section4_title),
            R.drawable.kpay_icon,
            description = stringResource(R.string.mpay_privatra_section4_desc)
        )
    }
}
