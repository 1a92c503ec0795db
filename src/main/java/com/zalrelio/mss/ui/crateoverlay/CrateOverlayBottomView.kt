/*
 * Draws the bottom strip of the crate overlay as a white, full-width column: SeparatorLine first,
 * then one fixed-size confirm button between two 24 dp gaps. The caller's click handler goes
 * straight to the button. The caller's modifier is applied before the background and sizing.
 */
package com.zalrelio.mss.ui.crateoverlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalrelio.mss.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton

@Preview
@Composable
fun CrateOverlayBottomPreview() {
    // The preview passes a no-op lambda, so tapping the button there does nothing.
    CrateOverlayBottomView({})
}

@Composable
fun CrateOverlayBottomView(
    onClickConfirmButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because the caller's modifier starts the chain, its padding or offsets sit outside the white
    // background; wrapContentHeight keeps the column as tall as its children, 24 + 44 + 24 dp plus
    // the separator.
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.kis_white))
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SeparatorLine()

        Spacer(modifier = Modifier
            .height(24.dp)
            .fillMaxWidth()
        )

        // The size is fixed at 251 by 44 dp whatever the screen width. Elevation is zero for the
        // default, pressed and disabled states, so the button casts no shadow on the white strip.
        ZalrelioPrimaryButton(
            text = stringResource(R.string.mss_crate_overlay_confirm_button_text),
            modifier = Modifier
                .padding(0.dp)
                .width(251.dp)
                .height(44.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            onClick = onClickConfirmButton,
        )

        // This gap matches the 24 dp above the button, so the button has equal space above and
        // below.
        Spacer(modifier = Modifier
            .height(24.dp)
            .fillMaxWidth()
        )
    }
}
