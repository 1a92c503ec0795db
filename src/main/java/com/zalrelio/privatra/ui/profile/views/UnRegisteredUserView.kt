/*
 * Builds the profile screen content shown to an unregistered user on top of PrivaTraUserView: its
 * bottom bar holds a register button and a centred agreement text with two links. Every click is
 * passed straight to a caller-supplied callback. Both link URLs are read from StoreDataCacheProxy
 * each time the bottom bar composes. The preview renders the view with no-op callbacks.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.privatra.R
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.textwithlinks.TextWithLinksView

@Preview
@Composable
fun UnRegisteredUserPreview(){
    // Renders with empty callbacks so the preview needs no navigation or registration logic.
    UnRegisteredUserView(
        onBackClicked = { },
        onOpenRegistrationClicked = {},
        onClickHelpIcon = {},
        showHelpIcon = false
    )
}

@Composable
fun UnRegisteredUserView(
    onBackClicked: () -> Unit,
    onOpenRegistrationClicked: () -> Unit,
    onClickHelpIcon: () -> Unit,
    showHelpIcon: Boolean = false
) {
    // The back callback goes to PrivaTraUserView as-is, and the trailing lambda at the end of this
    // call forwards to onClickHelpIcon.
    PrivaTraUserView(
        onBackClicked = onBackClicked,
        bottomBarContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // All three elevations are zero, so the button stays flat when idle, pressed or
                // disabled, and it is centred despite the column's start alignment.
                ZalrelioPrimaryButton(
                    text = stringResource(id = R.string.mpay_privatra_profile_register_now),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp
                    )
                ) {
                    // Registration itself is left to the caller.
                    onOpenRegistrationClicked.invoke()
                }

                // A missing cached terms URL becomes an empty string, so the urls list below never
                // holds null.
                val termsUrl =
                    StoreDataCacheProxy.mobilePaymentTermsAndConditionsUrl ?: ""

                // linkTexts and urls pair by index: data protection goes with the loyalty
                // data-protection URL, and conditions goes with the terms URL. Reordering one list
                // without the other swaps the links.
                TextWithLinksView(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 24.dp)
                        .width(252.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.mpay_privatra_increase_attention_agreement),
                    linkTexts = listOf(
                        stringResource(id = R.string.mpay_privatra_data_protection),
                        stringResource(id = R.string.mpay_privatra_conditions)
                    ),
                    urls = listOf(
                        StoreDataCacheProxy.loyalty?.dataProtection?.url?.toString() ?: "", termsUrl.toString()
                    ),
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_grey),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        },
    ) {
        // Runs when PrivaTraUserView invokes its trailing lambda.
        onClickHelpIcon.invoke()
    }
}
