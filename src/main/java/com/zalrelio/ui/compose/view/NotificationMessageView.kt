/*
 * Renders a rounded notification card with an optional leading icon, a title row with an optional
 * trailing icon, and body text in which one substring can be drawn bold in its own color. All data
 * flows one way from the parameters into nested Box, Row and Column layouts, and no state is kept
 * between compositions. Default colors and the trailing icon description are read from resources
 * during composition. The preview calls the composable with sample text, both icons and an empty
 * close action.
 */
package com.zalrelio.ui.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * The icon parameters are drawable resource ids, and null leaves that image and its spacing out.
 * Passing any modifier replaces the default 14dp outer padding rather than adding to it.
 */
@Composable
fun NotificationMessage(
    modifier: Modifier = Modifier.padding(14.dp),
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    leadingIconDescription: String? = null,
    trailingIconDescription: String? = stringResource(R.string.save_paper_receipt_close_button),
    title: String,
    text: String,
    highlight: String? = null,
    onTrailingClick: (() -> Unit)? = null,
    onHighlightClick: (() -> Unit)? = null,
    backgroundColor: Color = colorResource(id = R.color.notification_message_background_color),
    titleColor: Color = colorResource(id = R.color.notification_message_title_color),
    textColor: Color = colorResource(id = R.color.kis_secondary_dark_grey),
    highlightColor: Color = colorResource(id = R.color.notification_message_title_color),
    cornerRadius: Dp = 8.dp,
) {
    // The caller's modifier comes before background, so the default padding lies outside the
    // colored rounded shape. With the defaults, content sits 28dp from the outer bounds: 14dp
    // outside the background and 14dp inside it.
    Box(
        modifier = modifier
            .graphicsLayer(alpha = 1.0f)
            .background(backgroundColor, RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The spacer sits inside the let, so there is no leading gap when there is no icon.
            leadingIcon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = leadingIconDescription,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(top = 1.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.width(14.dp))
            }
            // The weight gives this column whatever width is left after the leading icon and its
            // spacer.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight keeps room for the trailing icon. A long title wraps to at most
                    // two lines and then ends in an ellipsis.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = titleColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = zalrelioFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // The icon is drawn whenever an id is given, but clicks are enabled only when
                    // onTrailingClick is non-null.
                    trailingIcon?.let {
                        Spacer(Modifier.width(8.dp))
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = trailingIconDescription,
                            modifier = Modifier
                                .size(24.dp)
                                .padding(1.dp)
                                .clickable(enabled = onTrailingClick != null) { onTrailingClick?.invoke() },
                            contentScale = ContentScale.Fit,
                        )
                    }
                }

                // The highlight branch runs only when the substring occurs in text. Otherwise the
                // plain branch is used and onHighlightClick is never attached. An empty highlight
                // still passes this check, because contains of an empty string is true.
                if (highlight != null && text.contains(highlight)) {
                    val annotated = buildAnnotatedString {
                        // Only the first occurrence is styled. For example, with text "Tap here
                        // now" and highlight "here", start is 4 and end is 8, so the text is built
                        // as "Tap ", then a styled "here", then " now".
                        val start = text.indexOf(highlight)
                        val end = start + highlight.length
                        append(text.substring(0, start))
                        withStyle(
                            SpanStyle(
                                color = highlightColor,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            append(highlight)
                        }
                        append(text.substring(end))
                    }
                    // The click handler covers the whole text block, not just the highlighted
                    // span.
                    Text(
                        text = annotated,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = onHighlightClick != null) { onHighlightClick?.invoke() },
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SFProFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 17.sp,
                    )
                } else {
                    // This branch sets no click handler, so body taps do nothing.
                    Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SFProFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 17.sp,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun NotificationMessagePreview() {
    // The preview leaves highlight null, so it shows the plain text branch with a trailing icon
    // that can be clicked.
    NotificationMessage(
        leadingIcon = R.drawable.ic_save_paper,
        trailingIcon = R.drawable.ic_save_paper_exit,
        title = "Lorem ipsum dolor sit amet",
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor " +
            "incididunt ut labore et dolore magna aliqua.",
        onTrailingClick = {},
    )
}
