/*
 * Renders a terms-and-conditions reminder panel with a centered logo, a scrollable description, a
 * primary confirm button and a text-only "show again" action. The composable keeps no state of its
 * own. Both taps go straight to the caller's lambdas, which default to no-ops so the preview can
 * call it with no arguments. The description takes the height left over by the other children, so
 * the two actions stay below it while long text scrolls.
 */
package com.zalrelio.kscan.ui.termsandconditions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.kscan.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.elviren.selfscan.shared.ui.common.components.ShadowPosition
import com.elviren.selfscan.shared.ui.common.components.customShadow

@Composable
fun TermsAndConditionsReminderView(onConfirmClick: () -> Unit = {}, onShowAgainClick: () -> Unit = {}) {
    // Padding is chained after customShadow, so the 32.dp and 44.dp insets sit inside whatever
    // that modifier draws around the column.
    Column(
        modifier = Modifier
            .customShadow(ShadowPosition.TOP)
            .padding(start = 32.dp, top = 44.dp, end = 32.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_tnc_reminder_logo),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally) // Center inside the Column
        )
        Spacer(modifier = Modifier.height(20.dp))
        // weight(1f) gives this text every pixel the image, spacers and buttons leave free.
        // verticalScroll then scrolls any overflow inside that slot instead of pushing the buttons
        // off screen.
        Text(
            text = stringResource(R.string.mss2_tnc_reminder_description),
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(20.dp))
        // fillMaxWidth followed by 30.dp horizontal padding narrows the button by 60.dp inside the
        // column's own 32.dp side padding.
        ZalrelioPrimaryButton(
            text = stringResource(id = R.string.mss2_tnc_reminder_confirm_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .align(Alignment.CenterHorizontally),
            onClick = onConfirmClick)
        Spacer(modifier = Modifier.height(12.dp))
        // Padding comes before clickable, so the 30.dp side margins fall outside the touch target,
        // which covers the inner width at the full 44.dp height.
        Box(
            modifier = Modifier
                .height(44.dp)
                .padding(horizontal = 30.dp)
                .clickable(onClick = onShowAgainClick),
            contentAlignment = Alignment.Center
        ) {
            // One line with an ellipsis keeps long text from growing past the Box's fixed 44.dp
            // height.
            Text(
                text = stringResource(id = R.string.mss2_tnc_reminder_show_again_button),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = colorResource(id = com.zalrelio.ui.R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TermsAndConditionsReminderViewPreview() {
    // The default no-op callbacks make both actions inert in the preview.
    TermsAndConditionsReminderView()
}
