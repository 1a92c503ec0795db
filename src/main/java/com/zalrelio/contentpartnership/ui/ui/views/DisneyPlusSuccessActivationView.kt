/*
 * Draws a stateless Compose confirmation screen as one centred column: an image, a title, a
 * subtitle, a row holding the FAQ link, and a primary button. The screen keeps no state of its
 * own. Its caller supplies both reactions: onFAQPressed goes to FAQLinkView and onHomeClick goes
 * to the button. All visible text comes from string resources, so each locale shows its own
 * translation.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DisneyPlusSuccessActivationView(
    onHomeClick: () -> Unit,
    onFAQPressed: () -> Unit
) {
    // Setting testTagsAsResourceId on the root exposes the test tags of every descendant as
    // resource ids to UI automation. The two padding calls add up to 50dp at the top and 16dp on
    // each side.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .padding(top = 50.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null contentDescription makes accessibility services skip the image as decorative. The
        // 8dp start padding moves it off the column's exact centre.
        Image(
            painter = painterResource(id = R.drawable.disney_success_screen_image),
            contentDescription = null,
            modifier = Modifier
                .testTag("disney_plus_success_activation_image")
                .padding(start = 8.dp)
        )

        // The title uses 20sp SemiBold with a 24sp line height, so it stays larger than the 16sp
        // subtitle below it.
        Text(
            stringResource(id = R.string.disney_plus_success_activation_title),
            modifier = Modifier
                .testTag("disney_plus_success_activation_title")
                .padding(top = 40.dp),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )

        Text(
            stringResource(id = R.string.disney_plus_success_activation_sub_title),
            modifier = Modifier
                .testTag("disney_plus_success_activation_description")
                .padding(top = 16.dp),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )
        // Arrangement.Absolute.Center ignores RTL layout direction. Because the row has no width
        // modifier, it wraps the link, and the parent column's alignment centres it.
        Row(
            modifier = Modifier
                .testTag("disney_plus_faq_row")
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Absolute.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The callback is passed through unchanged, so the FAQ action is decided entirely by
            // the caller.
            FAQLinkView(onFAQPressed)
        }

        // With fillMaxWidth, the button's container spans the padded column. The bottom padding of
        // 20dp keeps the button off the screen edge.
        Column(
            modifier = Modifier
                .testTag("disney_plus_success_activation_button_container")
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 20.dp)
                .testTag("payment screen button column"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The click goes straight to onHomeClick, so this view performs no navigation itself.
            ZalrelioPrimaryButton(
                stringResource(id = R.string.disney_plus_success_activation_button_text),
                modifier = Modifier.testTag("disney_plus_success_activation_button"),
                onClick = onHomeClick
            )
        }
    }
}

/**
 * The two previews render the same screen with English and German locales, so both translations
 * can be checked side by side.
 */
@Preview(
    name = "DisneyPlusSuccessActivationView in English",
    locale = "en",
    showBackground = true
)
@Preview(
    name = "DisneyPlusSuccessActivationView in German",
    locale = "de",
    showBackground = true
)
@Composable
fun DisneyPlusSuccessActivationViewPreview() {
    // Empty lambdas are used because a preview has no navigation to trigger.
    DisneyPlusSuccessActivationView({},{})
}
