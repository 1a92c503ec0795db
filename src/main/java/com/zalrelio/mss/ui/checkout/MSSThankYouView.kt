/*
 * Builds a full-screen thank-you screen shown after checkout: a toolbar title, a success image,
 * two centred messages and an OK button at the bottom. A single column stacks these from the top,
 * on a white background placed below the status bar. A weighted spacer takes the leftover height
 * so the button ends up at the bottom edge. The view holds no state and only passes the button tap
 * on to the caller's callback.
 */
package com.zalrelio.mss.ui.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.mss.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

@Composable
fun MSSThankYouView(onOkButtonClick: () -> Unit){
    MaterialTheme {
        // The column's default alignment is Start, so the toolbar sits at the left edge, while the
        // image, texts and button each centre themselves with their own align modifier.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ComposableToolbar(
                toolbarData = ComposableToolbarData(
                    toolbarText = stringResource(R.string.mss_thank_you_title),
                ),
            )

            // A null contentDescription makes accessibility services skip the image, so the text
            // below carries the message on its own.
            Image(
                painter = painterResource(id = R.drawable.ic_success_big),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 92.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Text(
                text = stringResource(R.string.mss_thank_you_for_shopping),
                modifier = Modifier
                    .padding(top = 36.dp)
                    .align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.mss_see_you),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                textAlign = TextAlign.Center
            )

            // This spacer gets its height only after the other children are measured, so it pushes
            // the button to the bottom; it gets zero height when the content above already fills
            // the screen.
            Spacer(modifier = Modifier.weight(1f))

            // Padding comes after fillMaxWidth, so it sits inside the full width and leaves 32dp
            // on each side, which makes the centring align have no visible effect.
            ZalrelioPrimaryButton(
                text = stringResource(id = R.string.ok),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp, bottom = 40.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                // The view only reports the tap, so the caller decides what happens next.
                onOkButtonClick()
            }
        }
    }
}

/**
 * The preview passes an empty lambda, so tapping OK there does nothing.
 */
@Preview
@Composable
fun MSSThankYouPreview(){
    MSSThankYouView { }
}
