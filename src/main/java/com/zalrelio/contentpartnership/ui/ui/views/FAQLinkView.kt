/*
 * Draws an info icon followed by an underlined, medium-weight FAQ link text that calls onClick
 * when tapped. The two elements are emitted without their own Row or Column, so the caller's
 * layout decides how they sit together.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.composeutils.getZalrelioFontFamily

@Composable
fun FAQLinkView(onClick: () -> Unit) {
    // The icon has no click handler; only the text below reacts to taps.
    Icon(
        painter = painterResource(id = R.drawable.disney_info_icon),
        contentDescription = "disney_plus_success_faq_info_icon",
        modifier = Modifier
    )
    val linkTextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getZalrelioFontFamily(),
        textDecoration = TextDecoration.Underline,
        lineHeight = 17.sp
    )
    // Underline and color mark the text as a link, and the test tag lets UI tests find and click
    // it.
    Text(
        text = stringResource(id = R.string.disney_plus_payment_faq),
        modifier = Modifier
            .clickable(onClick = onClick)
            .testTag("disney_plus_success_faq_text"),
        color = colorResource(id = R.color.kis_secondary_dark_grey),
        style = linkTextStyle
    )
}
