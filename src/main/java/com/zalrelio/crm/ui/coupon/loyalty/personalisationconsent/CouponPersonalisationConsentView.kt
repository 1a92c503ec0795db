/*
 * Shows a personalised-coupon consent dialog in Jetpack Compose, with an illustration, a title, a
 * checkbox beside tappable consent text, an accept button and a dismiss button. The dialog's only
 * state is the checkbox flag, which lives inside CouponNotificationDialog and enables the accept
 * button. Accepting is reported to the caller through onAcceptRequest. The consent text arrives as
 * an AnnotatedString, and the preview builds a sample one whose link words carry a string
 * annotation. Taps on the text are matched to annotations by character offset before onLinkClicked
 * is called, and both the dismiss button and platform dismissal go to onDismissRequest.
 */
package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalrelio.crm.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.ui.composeutils.getRobotoFontFamily
import kotlin.collections.firstOrNull
import kotlin.text.indexOf

/**
 * Holds no fields, and its composables are member functions, so callers need an instance to invoke
 * them.
 */
class CouponPersonalisationConsentView {

    /**
     * Renders the dialog with sample German text and no-op callbacks, for the IDE preview.
     */
    @Composable
    @Preview
    fun CouponNotificationDialogPreview() {
        CouponNotificationDialog(
            consentDescription = getAnnotationString(),
            onLinkClicked = {},
            onAcceptRequest = {},
            onDismissRequest = {}
        )
    }

    /**
     * Builds sample consent text in which the link words are tagged, using their own text as the
     * annotation, over their character range.
     */
    private fun getAnnotationString(): AnnotatedString {
        val linkText = "Teilnahmenbedinungen"
        val annotatedString = buildAnnotatedString {

            // Worked example: "Ja, ich stimme den\n" is 19 characters long, so the link starts at
            // index 19.
            val text = "Ja, ich stimme den\n$linkText für die Nutzung von Online-Marketplatz\npersonalisierte Coupons zu."
            // linkText must occur in text, because indexOf returns -1 otherwise and the annotation
            // range would then start before the string.
            val startIndex = text.indexOf(linkText)
            // The end index is exclusive, so 19 plus the 20 characters of linkText gives 39.
            val endIndex = startIndex + linkText.length
            append(text)

            // Added after append so that the range points at characters already in the builder.
            addStringAnnotation(
                tag = "CLICKABLE",
                annotation = linkText,
                start = startIndex,
                end = endIndex
            )
        }

        return annotatedString
    }

    /**
     * The caller gets nothing back but the callbacks, since the checkbox value is neither passed
     * in nor out. Acceptance is the only signal that the box was ticked.
     */
    @Composable
    fun CouponNotificationDialog(
        consentDescription: AnnotatedString,
        onLinkClicked: () -> Unit,
        onAcceptRequest: () -> Unit,
        onDismissRequest: () -> Unit
    ) {
        // Starts unchecked each time the dialog enters composition, so the user must tick it again
        // after the dialog is reopened.
        var isChecked by remember { mutableStateOf(false) }
        // Shared by the scrolling column, which drives it, and the button Surface, which reads it
        // to choose its elevation.
        val scrollState = rememberScrollState()

        // Turning off the platform default width lets the dialog span the screen, so the Surface
        // padding below sets its side margins.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Surface(
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
                shape = RoundedCornerShape(16.dp),
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only this upper part scrolls, and it is capped at 500 dp tall, so the
                    // buttons below stay visible however long the text is.
                    Column(
                        modifier = Modifier
                            .heightIn(max = 500.dp)
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Centred horizontally and padded 52 dp from the top of the card.
                        Image(
                            painter = painterResource(R.drawable.ic_coupon_personalisation),
                            contentDescription = stringResource(id = R.string.mp_info_content_description),
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 52.dp)
                        )

                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(start = 38.dp, top = 24.dp, end = 38.dp, bottom = 24.dp),
                            text = stringResource(id = R.string.coupon_personalisation_consent_title),
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = getZalrelioFontFamily(),
                                fontWeight = FontWeight(600),
                                textAlign = TextAlign.Center,
                                lineHeight = 20.sp,
                            ),
                        )
                        // Top alignment keeps the checkbox level with the first line of the
                        // multi-line consent text.
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Updates local state only, so nothing is reported to the caller when
                            // the box changes.
                            Checkbox(
                                modifier = Modifier
                                    .padding(start = 24.dp),
                                checked = isChecked,
                                onCheckedChange = { isChecked = it }
                            )
                            // onClick receives the character offset of the tap.
                            // getStringAnnotations, with start and end both at that offset,
                            // returns the annotations of the given tag that cover it, and
                            // onLinkClicked runs only when the first such annotation exists.
                            ClickableText(
                                modifier = Modifier
                                    .padding(start = 8.dp, end = 38.dp),
                                text = consentDescription,
                                style = TextStyle(
                                    fontFamily = getRobotoFontFamily(),
                                    fontWeight = FontWeight(400),
                                    fontSize = 12.sp,
                                    lineHeight = 16.sp
                                ),
                                onClick = { offset ->
                                    consentDescription.getStringAnnotations(
                                        tag = "Teilnahmenbedinungen",
                                        start = offset,
                                        end = offset
                                    )
                                        .firstOrNull()?.let { onLinkClicked() }
                                },
                            )
                        }
                    }
                    // The button area only casts a shadow when the content above can scroll
                    Surface(
                        elevation = if (!scrollState.canScrollBackward && !scrollState.canScrollForward) {
                            // When the content fits under the 500 dp cap, it cannot scroll in
                            // either direction, so this branch is taken.
                            0.dp
                        } else {
                            // Example: if the dialog opens at the top with overflowing text,
                            // canScrollForward is true and canScrollBackward is false, which still
                            // yields 16 dp.
                            16.dp
                        },
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Disabled until the checkbox is ticked, and the click handler also
                            // checks isChecked before calling onAcceptRequest.
                            ZalrelioPrimaryButton(
                                text = stringResource(id = R.string.coupon_personalisation_consent_cta_positive_text),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 38.dp,
                                        top = 24.dp,
                                        end = 38.dp
                                    ),
                                enabled = isChecked,
                                onClick = {
                                    if (isChecked) {
                                        // Does not close the dialog itself, so the caller must
                                        // stop composing it after acceptance.
                                        onAcceptRequest()
                                    }
                                }
                            )
                            // Calls the same onDismissRequest that the Dialog uses for a back
                            // press or an outside tap.
                            TextButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 38.dp,
                                        top = 16.dp,
                                        end = 38.dp,
                                        bottom = 36.dp
                                    ),
                                onClick = onDismissRequest
                            ) {
                                // The label comes from a string resource, so its wording varies
                                // with the app's locale.
                                Text(text = stringResource(id = R.string.coupon_personalisation_consent_cta_negative_text))
                            }
                        }

                    }
                }
            }
        }
    }

}
