/*
 * Builds a reusable empty-state screen. GenericEmptyScreen passes its arguments to
 * EmptyStateContent, which is placed inside OneThirdTwoThirdsScreen. That wrapper splits the
 * leftover height so one part sits above the content and two parts below it. The content stacks a
 * 16:9 image, a title, optional body text and an optional centered primary button. Each element
 * gets a test tag exposed as a resource id, and that experimental semantics property is why the
 * file opts in to ExperimentalComposeUiApi.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.ui.compose.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The modifier reaches only the outer layout box. A null textRes drops the body text, and a null
 * buttonConfig drops both the button and the spacer above it.
 */
@Composable
fun GenericEmptyScreen(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes textRes: Int? = null,
    buttonConfig: EmptyScreenButtonConfig? = null,
    shouldHaveExtraBottomPadding: Boolean = false
) {
    OneThirdTwoThirdsScreen(modifier = modifier) {
        EmptyStateContent(imageRes, titleRes, textRes, buttonConfig, shouldHaveExtraBottomPadding)
    }
}

@Composable
private fun EmptyStateContent(
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes textRes: Int?,
    buttonConfig: EmptyScreenButtonConfig? = null,
    shouldHaveExtraBottomPadding: Boolean = false
) {
    // verticalScroll comes before padding, so the optional 80dp bottom padding is part of the
    // scrollable content and not a gap outside it. The column scrolls when the content is taller
    // than the slot the wrapper leaves for it.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("empty_screen_content_view")
            .verticalScroll(rememberScrollState())
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = if (shouldHaveExtraBottomPadding) 80.dp else 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image is always full width with a 16:9 height; for example, a 328dp width gives a
        // height of about 184.5dp. Fit shows the whole drawable, and BottomCenter places it
        // against the bottom of that box, so a short drawable leaves its empty space above rather
        // than widening the gap to the title. A null contentDescription marks it as decorative for
        // accessibility.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 16f / 9f)
                .testTag("empty_screen_content_image"),
            contentScale = ContentScale.Fit,
            alignment = Alignment.BottomCenter
        )
        Spacer(Modifier.height(38.dp))
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("empty_screen_content_title"),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.W600,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp
            )
        )
        // This 16dp spacer is composed even when textRes is null. With no body text but with a
        // button, the title is therefore followed by 16dp plus 38dp, or 54dp, before the button.
        Spacer(modifier = Modifier.height(16.dp))
        // The lambda parameter shadows the function's textRes, so inside it the value is the
        // non-null Int.
        textRes?.let { textRes ->
            Text(
                text = stringResource(id = textRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("empty_screen_content_text"),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = robotoFontFamily,
                    lineHeight = 20.sp
                )
            )
        }
        // The column aligns children to Start, so the button is wrapped in a full-width Box to
        // center it. The test tag sits on that Box, not on the button itself.
        buttonConfig?.let { config ->
            Spacer(Modifier.height(38.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("empty_screen_back_button"),
                contentAlignment = Alignment.Center
            ) {
                ZalrelioPrimaryButton(
                    text = stringResource(config.textRes),
                    onClick = config.onClick
                )
            }
        }
    }
}

/**
 * The weight modifiers need ColumnScope, which is why the slot sits inside a Column and not
 * directly in the Box.
 */
@Composable
private fun OneThirdTwoThirdsScreen(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
            .testTag("generic_empty_screen_layout"),
        contentAlignment = Alignment.TopStart
    ) {
        // The column sets no height itself. Because it has weighted children and the Box gives it
        // a bounded maximum height, it stretches to that height, and the 16dp padding is taken
        // from all four sides first.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(16.dp)
        ) {
            Spacer(modifier = Modifier.weight(1f)) // Top 1/3 empty space
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
            // Worked example: an 800dp-tall box minus 32dp of padding leaves 768dp. With 468dp of
            // content, the remaining 300dp is split 100dp above the content and 200dp below it. If
            // the content fills the space, both spacers shrink to zero.
            Spacer(modifier = Modifier.weight(2f))
        }
    }
}

/**
 * The four previews cover each combination of white background versus none and button versus none,
 * all with the same image and strings. The previews without a background show the layout
 * transparent.
 */
@Preview(device = "id:pixel_4_xl")
@Composable
private fun GenericEmptyScreenViewNoButtonNoModifierPreview() {
    GenericEmptyScreen(
        imageRes = R.drawable.split_screen_teaser_marketplace,
        titleRes = R.string.shopping_history_empty_state_title,
        textRes = R.string.shopping_history_empty_state
    )
}

@Preview(device = "id:pixel_4_xl")
@Composable
private fun GenericEmptyScreenViewNoButtonPreview() {
    GenericEmptyScreen(
        modifier = Modifier.background(Color.White),
        imageRes = R.drawable.split_screen_teaser_marketplace,
        titleRes = R.string.shopping_history_empty_state_title,
        textRes = R.string.shopping_history_empty_state
    )
}

@Preview(device = "id:pixel_4_xl")
@Composable
private fun GenericEmptyScreenViewNoModifierPreview() {
    GenericEmptyScreen(
        imageRes = R.drawable.split_screen_teaser_marketplace,
        titleRes = R.string.shopping_history_empty_state_title,
        textRes = R.string.shopping_history_empty_state,
        buttonConfig = EmptyScreenButtonConfig(
            textRes = R.string.back_button_text,
            onClick = {}
        )
    )
}

/**
 * Only the previews with a button pass a no-op onClick, so tapping it in a preview does nothing.
 */
@Preview(device = "id:pixel_4_xl")
@Composable
private fun GenericEmptyScreenViewPreview() {
    GenericEmptyScreen(
        modifier = Modifier.background(Color.White),
        imageRes = R.drawable.split_screen_teaser_marketplace,
        titleRes = R.string.shopping_history_empty_state_title,
        textRes = R.string.shopping_history_empty_state,
        buttonConfig = EmptyScreenButtonConfig(
            textRes = R.string.back_button_text,
            onClick = {}
        )
    )
}
