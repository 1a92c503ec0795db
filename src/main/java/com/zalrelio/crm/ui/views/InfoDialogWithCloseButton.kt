/*
 * Shows a modal card with a close icon and an info message, composed only while the caller passes
 * isVisible as true. The caller owns visibility: a back press, a tap outside and the close icon
 * all call onDismiss, and the card disappears only when the caller recomposes with isVisible
 * false. The preview renders it visible with a real string resource.
 */
package com.zalrelio.crm.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun InfoDialogWithCloseButtonView(infoText: String, isVisible : Boolean, onDismiss: () -> Unit) {
    // Returning before Dialog means nothing is composed while hidden, so no dialog window exists
    // in that state.
    if(!isVisible) return
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // Clipping before the white background gives the card rounded 10dp corners; the background
        // alone would be drawn square.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(color = Color.White)
        ) {
            // End alignment applies to every child, so the close button sits at the end edge, and
            // TextAlign.Center centres lines only within the text's own width.
            Column (
                modifier = Modifier.clip(RoundedCornerShape(10.dp)),
                horizontalAlignment = Alignment.End
            ) {
                // The IconButton and the icon's clickable modifier both call onDismiss, so a tap
                // on the icon dismisses through either handler.
                IconButton(onClick = { onDismiss() }) {
                    Icon(painter = painterResource(R.drawable.ic_close_black_16dp_thin),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(onClick = { onDismiss() })
                            .padding(top = 16.dp),
                        tint = colorResource(id = R.color.kis_secondary_dark_grey))
                }
                // The padding calls add up to 12dp above, 40dp below and 16dp on each side.
                Text(
                    infoText,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(bottom = 40.dp)
                        .padding(horizontal = 16.dp),
                    color = colorResource(id = R.color.kis_secondary_grey),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontWeight = FontWeight.Normal, fontFamily = zalrelioFontFamily)
                )
            }

        }
    }
}

@Preview
@Composable
fun InfoDialogWithCloseButtonPreview() {
    // An empty dismiss lambda is enough here, because the preview only renders and never hides the
    // dialog.
    val infoText = stringResource(R.string.loyalty_help_center_info_dialog_marketplace)
    InfoDialogWithCloseButtonView(infoText, true) { }
}
