/*
 * Draws a slider header: a title row with an "all" button at its end, and an optional date-range
 * line under it. The title has its curly braces stripped. If the literal token xtra_logo remains,
 * the title goes through HeaderWithLogo with the logo image inlined at that spot; otherwise it is
 * drawn as plain text. The text and the arrow button share one clickable row that calls the
 * caller's callback.
 */
package com.zalrelio.xtra.presentation.ui.slider

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.common.HeaderWithLogo
import com.zalrelio.xtra.presentation.util.rememberTextParts

/**
 * Text followed by an arrow image. The image has no content description, so only the text is
 * announced by accessibility services.
 */
@Composable
private fun XtraMoreButton(
    modifier: Modifier = Modifier,
    @StringRes textId: Int = R.string.mp_coupons_all,
    onClick: () -> Unit,
) {
    // clickable sits on the whole row, so a tap on either the text or the arrow runs onClick. It
    // is chained after the caller's modifier.
    Row(
        modifier = modifier
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(textId),
            modifier = Modifier.padding(end = 8.dp),
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontSize = 14.sp,
            fontWeight = FontWeight.W700,
            fontFamily = robotoFontFamily,
        )
        Image(
            painter = painterResource(R.drawable.ic_red_arrow_right),
            contentDescription = null,
            modifier = Modifier.padding(7.dp),
        )
    }
}

@Composable
fun XtraSliderHeaderView(
    title: String,
    dateRange: String,
    onAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One style serves both title paths, and the inline logo placeholder is sized from its
    // fontSize.
    val titleTextStyle = TextStyle(
        color = colorResource(R.color.kis_secondary_dark_grey),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = zalrelioFontFamily,
        lineHeight = 20.sp
    )
    // Curly braces in the title are markup only and are not displayed
    val titleNoTokens = buildString {
        // Removes every brace wherever it sits, so "{xtra_logo}" and "xtra_logo" give the same
        // result.
        title.forEach { ch ->
            if (ch != '{' && ch != '}') append(ch)
        }
    }
    // Matched by a case-sensitive contains. A title with "XTRA" but not this exact token takes the
    // plain-text branch.
    val titleTokenId = "xtra_logo"
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title gets weight 1f and takes the width left after the button. SpaceBetween keeps
        // the button at the end edge.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (titleNoTokens.contains(titleTokenId)) {
                // The brace-free title and the token go to rememberTextParts, and the two returned
                // parts are placed around the inline logo in headerText.
                val (part1, part2) = rememberTextParts(titleNoTokens, titleTokenId)
                // The placeholder is 18sp × 3.5 = 63sp wide and 18sp × 1.2 = 21.6sp high, aligned
                // to the bottom of the text line. HeaderWithLogo supplies the logoId that
                // headerText inserts between the two parts.
                HeaderWithLogo(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f),
                    textStyle = titleTextStyle,
                    logo = {
                        Image(
                            painter = painterResource(R.drawable.ic_xtra_logo),
                            contentDescription = null,
                        )
                    },
                    placeholder = Placeholder(
                        width = titleTextStyle.fontSize * 3.5f,
                        height = titleTextStyle.fontSize * 1.2f,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
                    ),
                    headerText = { logoId ->
                        append(part1)
                        appendInlineContent(logoId)
                        append(part2)
                    }
                )
            } else {
                // weight comes before padding, so the 16dp end gap is taken from inside the
                // weighted slot.
                Text(
                    text = titleNoTokens,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp),
                    style = titleTextStyle
                )
            }
            // Top alignment keeps the button level with the first title line when a long title
            // wraps.
            XtraMoreButton(
                modifier = Modifier.align(Alignment.Top),
                textId = R.string.mp_coupons_all,
                onClick = onAllClick,
            )
        }
        // An empty or whitespace-only dateRange draws no text. The Spacer's 12dp bottom padding
        // keeps the same gap the date line would leave.
        if (dateRange.isNotBlank()) {
            Text(
                text = dateRange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, bottom = 12.dp),
                color = colorResource(R.color.kis_secondary_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
        } else Spacer(modifier = Modifier.padding(bottom = 12.dp))
    }
}

@Composable
@Preview(showBackground = true)
private fun XtraSliderHeaderViewPreview() {
    // This title contains the token, so the preview shows the inline logo branch.
    XtraSliderHeaderView(
        title = "Discover the new xtra_logo Products",
        dateRange = "01.11-12.01",
        onAllClick = { },
    )
}

@Composable
@Preview(showBackground = true)
private fun XtraSliderHeaderViewWithoutLogoAndLongTextPreview() {
    // This title has no xtra_logo token, so the preview shows the long plain-text title wrapping
    // beside the top-aligned button.
    XtraSliderHeaderView(
        title = "Discover the new XTRA Products that are specially selected only for you!",
        dateRange = "01.11-12.01",
        onAllClick = { },
    )
}
