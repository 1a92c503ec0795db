/*
 * Shows a modal dialog in a rounded surface, with a centered title, a centered body text and one
 * full-width primary button. The title and body sit in a scrollable column capped at 600dp. The
 * button sits below that column, so it stays visible however long the text is. One scroll state
 * drives the button bar's elevation. The button and a dismiss request from the dialog both run the
 * same onDismissRequest callback.
 */
package com.zalrelio.ui.compose.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.zalrelio.ui.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily

class DialogViewWithCTA {
    /**
     * Renders the dialog for the given texts. Nothing is kept between calls except the remembered
     * scroll position.
     */
    @Composable
    fun Build(
        title: String,
        content: String,
        buttonText: String,
        onDismissRequest: () -> Unit
    ) {
        // Remembered so the scroll position survives recomposition. The same instance is read
        // below for the button bar's shadow, so the column and the elevation check must share it.
        val scrollState = rememberScrollState()
        Dialog(onDismissRequest = onDismissRequest) {
            Surface(shape = RoundedCornerShape(16.dp)) {
                Column {
                    // With the 600dp cap, taller text scrolls inside this column instead of
                    // pushing the button out of the dialog.
                    Column(
                        modifier = Modifier
                            .heightIn(max = 600.dp)
                            .verticalScroll(scrollState)
                    ) {
                        // The title and body use the same 38dp side padding as the button, so all
                        // three share one set of horizontal edges.
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(start = 38.dp, top = 52.dp, end = 38.dp),
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = zalrelioFontFamily
                            )
                        )
                        // The body has only 24dp of top padding, which puts it closer to the title
                        // than the title is to the top of the dialog.
                        Text(
                            text = content,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(start = 38.dp, top = 24.dp, end = 38.dp),
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // The button bar only casts a shadow when the content above it is scrollable
                    Surface(
                        elevation = if (!scrollState.canScrollBackward && !scrollState.canScrollForward) 0.dp else 16.dp
                    ) {
                        // The click only calls onDismissRequest, so pressing the button does the
                        // same as tapping outside the dialog or pressing back.
                        ZalrelioPrimaryButton(
                            text = buttonText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 38.dp, top = 24.dp, end = 38.dp, bottom = 40.dp),
                            onClick = { onDismissRequest() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills Build with resource strings and a no-op dismiss so the dialog can be previewed in the
     * IDE.
     */
    @Composable
    @Preview
    fun MarketplaceDataTermsPreview() {
        Build(
            title = stringResource(R.string.consent_data_transfer_title),
            content = stringResource(R.string.consent_data_transfer_desc),
            buttonText = stringResource(R.string.coupon_personalisation_consent_cta_back_text),
            onDismissRequest = {}
        )
    }
}
