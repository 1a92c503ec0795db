/*
 * Shows a farewell screen with a header exit icon, a title, two body paragraphs and two buttons
 * stacked at the bottom. The stateful wrapper asks its view model to send a report once per screen
 * visit. It also makes every close action reset the cart before handing control back to the
 * caller. The layout itself sits in a stateless composable that only receives callbacks, so the
 * preview can draw it without a view model.
 */
package com.zalrelio.kscan.ui.farewell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.shared.AppBarNavigationButton
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.elviren.selfscan.shared.ui.common.ScreenHeader

@Composable
fun FarewellScreen(
    onReturnClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    model: FarewellScreenViewModel = hiltViewModel(),
) {
    // Sent once when the screen first enters composition; the saved flag keeps recompositions and
    // configuration changes from sending it again.
    var reportSent by rememberSaveable { mutableStateOf(false) }
    // An effect keyed on the constant Unit runs once each time the screen enters composition. It
    // runs again after activity recreation, and only the saved flag stops a second send then.
    LaunchedEffect(Unit) {
        if (!reportSent) {
            // The flag is set before the call, so if sendReport throws, the report is not
            // attempted again on a later launch of the effect.
            reportSent = true
            model.sendReport()
        }
    }
    // The close callback is wrapped so that resetCart runs before the caller's onCloseClick. The
    // return callback is passed straight through and does not reset the cart here.
    FarewellScreenContent(
        onReturnClick = onReturnClick,
        onCloseClick = {
            model.resetCart()
            onCloseClick()
        },
    )
}

@Composable
private fun FarewellScreenContent(
    onReturnClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    // Both body paragraphs share this style. The title builds its own style at 17sp with medium
    // weight.
    val bodyTextStyle = TextStyle(
        color = colorResource(R.color.kis_secondary_dark_grey),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = zalrelioFontFamily,
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The header exit icon and the bottom close button receive the same onCloseClick, so
        // either one triggers the cart reset from the wrapper.
        ScreenHeader(
            title = "",
            navigationIcon = {
                AppBarNavigationButton(
                    onClick = onCloseClick,
                    painter = painterResource(id = R.drawable.ic_exit),
                    contentDescription = "close icon",
                )
            },
        )
        Spacer(Modifier.height(40.dp))
        Text(
            text = stringResource(id = R.string.mss2_farewell_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.mss2_farewell_body_1),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = bodyTextStyle,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.mss2_farewell_body_2),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = bodyTextStyle,
            textAlign = TextAlign.Center,
        )
        // This weighted spacer takes all leftover column height, which pins both buttons and the
        // 32dp bottom gap to the bottom of the screen.
        Spacer(Modifier.weight(1f))
        ZalrelioSecondaryButton(
            text = stringResource(id = R.string.mss2_farewell_return_button),
            onClick = onReturnClick,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(12.dp))
        ZalrelioPrimaryButton(
            text = stringResource(id = R.string.close),
            onClick = onCloseClick,
        )
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * The preview draws only the stateless content with no-op callbacks, so no view model is created
 * and no report is sent.
 */
@Preview(showBackground = true)
@Composable
fun FarewellScreenPreview() {
    FarewellScreenContent()
}
