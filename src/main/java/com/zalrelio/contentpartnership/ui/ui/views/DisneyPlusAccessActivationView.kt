/*
 * Shows a Compose screen that asks the user to activate a partner subscription, with a main
 * activate button and an "activate later" path that opens a reminder dialog. The screen reads
 * disneyPlusState from DisneyPlusViewModel and takes the first subscription id from it. Either
 * activate action passes that id to getSubscription. Both activate buttons and both dialog buttons
 * first report the choice through trackClick, tagged ACTIVATION on the screen and
 * ACTIVATION_REMINDER in the dialog. Choosing later inside the dialog hands control back to the
 * caller through onHomeClick.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusConversionDetail
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusConversionType
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusSubscription
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

/**
 * The model defaults to hiltViewModel(), so callers usually pass only onHomeClick, and a test can
 * supply its own model instead.
 */
@Composable
fun DisneyPlusAccessActivationView(
    onHomeClick: () -> Unit,
    model: DisneyPlusViewModel = hiltViewModel()
) {
    // This flag is held with remember, so it survives recomposition but is lost when the
    // composable leaves composition or the activity is recreated. Only the secondary button sets
    // it to true, and only onDismissRequest sets it back to false.
    val shouldShowDialog =
        remember {
            mutableStateOf(false)
        }

    // collectAsState() without an initial value reads the flow's current value, so this is a
    // StateFlow. Each emission recomposes the screen and recomputes subscriptionId.
    val disneyPlusState by model.disneyPlusState.collectAsState()
    val contentPartnership = disneyPlusState.contentPartnership
    // Only the first subscription is used; if the list is [A, B], A's id is taken. The id is null
    // when contentPartnership, its subscriptions or the list itself is null or empty. In that case
    // the activate buttons still record their click but skip getSubscription.
    val subscriptionId: String? = contentPartnership?.subscriptions?.firstOrNull()?.subscriptionId

    // With testTagsAsResourceId set, the testTag values below are exposed as resource ids to
    // view-based test tools such as UI Automator. Top padding is applied before horizontal
    // padding, and the two add together.
    Column(
        modifier =
            Modifier
                .semantics { testTagsAsResourceId = true }
                .padding(top = 70.dp)
                .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.access_activation_image),
            contentDescription = null,
            modifier =
                Modifier
                    .testTag("disney_plus_access_activation_image")
                    .padding(start = 8.dp),
        )

        Text(
            text = stringResource(R.string.disney_plus_access_activation_title),
            modifier = Modifier.testTag("disney_plus_access_activation_title").padding(top = 40.dp),
            style =
                TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
        )

        Text(
            text = stringResource(R.string.disney_plus_access_activation_sub_title),
            modifier =
                Modifier
                    .testTag("disney_plus_access_activation_description")
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            style =
                TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                ),
        )

        Column(
            modifier =
                Modifier
                    .testTag("disney_plus_access_activation_button_layout")
                    .fillMaxWidth()
                    .padding(top = 40.dp, bottom = 20.dp)
                    .testTag("payment screen button column"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The click is recorded before the subscription is fetched, so the event is logged
            // even when subscriptionId is null and nothing else happens.
            ZalrelioPrimaryButton(
                stringResource(id = R.string.disney_plus_access_activation_activate_button_text),
                Modifier.testTag("disney_plus_access_activation_primary_button"),
                onClick = {
                    model.trackClick(
                        DisneyPlusConversionType.SUBSCRIPTION,
                        DisneyPlusConversionDetail.ACTIVATE,
                        DisneyPlusSubscription.ACTIVATION,
                    )
                    subscriptionId?.let { subId ->
                        model.getSubscription(subId)
                    }
                },
            )

            // This button records no click itself and only opens the dialog. The visit is logged
            // by the LaunchedEffect once the dialog is composed.
            TextButton(
                onClick = { shouldShowDialog.value = true },
                modifier =
                    Modifier
                        .testTag("disney_plus_access_activation_secondary_button")
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                colors =
                    ButtonDefaults.textButtonColors(contentColor = colorResource(id = com.zalrelio.ui.R.color.kis_secondary_dark_grey)),
            ) {
                Text(
                    text = stringResource(R.string.disney_plus_access_activation_activate_later_button_text),
                    style =
                        TextStyle(
                            color = colorResource(id = com.zalrelio.ui.R.color.kis_secondary_dark_grey),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 24.sp,
                        ),
                )
            }

            // When the flag turns false the dialog and its effect leave composition, so the next
            // time the flag turns true the page visit is tracked again.
            if (shouldShowDialog.value) {
                // This call sits in a LaunchedEffect, so it runs once each time the dialog opens,
                // not on every recomposition while the flag is true.
                LaunchedEffect(Unit) {
                    model.trackPageVisitWithoutSubsInfo(
                        DisneyPlusSubscription.ACTIVATION_REMINDER,
                    )
                }
                // The primary handler repeats the main button's work but uses the
                // ACTIVATION_REMINDER tag. The secondary handler records ACTIVATE_LATER and then
                // calls onHomeClick. Neither handler clears shouldShowDialog; here only
                // onDismissRequest resets it.
                KAppDialog(
                    KAppDialogParams(
                        icon = painterResource(id = com.zalrelio.ui.R.drawable.ic_warning_big),
                        title = stringResource(id = com.zalrelio.ui.R.string.disney_plus_access_activation_dialog_title_text),
                        description = stringResource(id = com.zalrelio.ui.R.string.disney_plus_access_activation_dialog_description_text),
                        primaryButtonText = stringResource(id = com.zalrelio.ui.R.string.disney_plus_access_activation_activate_button_text),
                        secondaryButtonText = stringResource(id = com.zalrelio.ui.R.string.disney_plus_access_activation_activate_later_button_text),
                        onPrimaryButtonClick = {
                            model.trackClick(
                                DisneyPlusConversionType.SUBSCRIPTION,
                                DisneyPlusConversionDetail.ACTIVATE,
                                DisneyPlusSubscription.ACTIVATION_REMINDER,
                            )
                            subscriptionId?.let { subId ->
                                model.getSubscription(subId)
                            }
                        },
                        onSecondaryButtonClick = {
                            model.trackClick(
                                DisneyPlusConversionType.SUBSCRIPTION,
                                DisneyPlusConversionDetail.ACTIVATE_LATER,
                                DisneyPlusSubscription.ACTIVATION_REMINDER,
                            )
                            onHomeClick()
                        },
                        onDismissRequest = { shouldShowDialog.value = false },
                    ),
                )
            }
        }
    }
}
