/*
 * Renders the profile screen for a user whose registration is unfinished by delegating to
 * PrivaTraUserView and supplying its bottom bar. The bar is a full-width column: a centered
 * primary button that resumes registration, with a centered tappable reset text below it. All
 * behaviour lives in the four callbacks. Back and help are handed straight through, continue is
 * called from the button's click lambda, and reset receives the character offset that
 * ClickableText reports.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.privatra.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * The preview passes no-op lambdas, so taps do nothing in the IDE.
 */
@Preview
@Composable
fun HalfRegisteredUserPreview() {
    HalfRegisteredUserView(
        {},
        {},
        {},
        {}
    )
}

/**
 * Holds no state of its own, so the caller owns navigation and any reset or registration logic.
 * Each callback fires only on its matching user action.
 */
@Composable
fun HalfRegisteredUserView(
    onBackClicked: () -> Unit,
    onContinueRegistrationClicked: () -> Unit,
    onResetClicked: (Int) -> Unit,
    onClickHelpIcon: () -> Unit
) {
    // onClickHelpIcon is passed by position after the named extraUI, which compiles only while
    // extraUI stays the third parameter of PrivaTraUserView.
    PrivaTraUserView(
        false,
        onBackClicked,
        bottomBarContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val continueRegistrationBtnText =
                    stringResource(id = R.string.mpay_privatra_profile_continue_registration)

                // All three elevation states are set to zero, so the button draws flat and shows
                // no shadow change when pressed or disabled.
                ZalrelioPrimaryButton(
                    text = continueRegistrationBtnText,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp
                    )
                ) {
                    onContinueRegistrationClicked()
                }

                // The text is wrapped in AnnotatedString because ClickableText takes annotated
                // text. It has no spans, so the whole string acts as one tap target.
                val resetText = AnnotatedString(stringResource(id = R.string.mpay_privatra_reset))
                // TextAlign.Center centers lines within the text's own width. The
                // align(CenterHorizontally) below centers the text box itself within the column.
                val style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center
                )

                // ClickableText passes the offset of the tapped character to onClick, so
                // onResetClicked receives an Int, for example 0 for a tap on the first character.
                // A caller that only needs the tap can ignore the value. The 28.dp top and 36.dp
                // bottom padding space the text from the button and from the bar's lower edge.
                ClickableText(
                    text = resetText, modifier = Modifier
                        .padding(top = 28.dp, bottom = 36.dp)
                        .align(Alignment.CenterHorizontally),
                    style = style,
                    onClick = onResetClicked
                )
            }
        }, onClickHelpIcon
    )
}
