/*
 * Renders a subscription summary screen in Jetpack Compose. It shows optional upgrade or downgrade
 * notices, a heading, package buttons, legal text with links, a consent checkbox and an activate
 * button. The main view collects a StateFlow of SummaryState and keeps two pieces of local state:
 * whether the consent box is ticked and which package index the buttons last reported. The
 * checkbox composable does not own its state; it reads and flips the MutableState its caller
 * passes in, so the activate button in the same parent sees each change and recomposes. The
 * file-level opt-in is required for the experimental testTagsAsResourceId semantics property used
 * on the root column.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.common.price.PriceMapper
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.DisneySummaryContentData
import com.zalrelio.contentpartnership.ui.summary.SummaryState
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.contentpartnership.ui.utils.DisneySummaryContentDataProvider
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.BooleanPreviewParameterProvider
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.textwithlinks.TextWithLinksView
import com.zalrelio.ui.toolbar.view.ComposableInfoView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Draws a square tick box followed by the consent text. The state is hoisted: the caller owns
 * isCheckboxSelected, and this composable both reads it for styling and writes it on tap. Any
 * other composable reading the same state recomposes when it changes.
 */
@Composable
fun DisneySummaryCheckBoxWithText(
    isCheckboxSelected: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .testTag("disney_summary_checkbox_with_text_layout"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The border is green when ticked and dark grey otherwise; zero elevation keeps the card
        // flat, so only the border outlines the box.
        Card(
            modifier = Modifier.background(Color.White),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(
                width = 1.dp,
                color = if (isCheckboxSelected.value) colorResource(R.color.success_green)
                    else colorResource(R.color.kis_secondary_dark_grey)
            ),
            elevation = 0.dp
        ) {
            // The 28dp box is the tap target. Its fill turns green together with the border, and
            // the white check icon is drawn only in the selected state, so an unticked box shows
            // as an empty white square.
            Box(
                modifier = Modifier
                    .testTag("disney_summary_checkbox")
                    .size(28.dp)
                    .background(
                        if (isCheckboxSelected.value) colorResource(R.color.success_green) else Color.White
                    )
                    .clickable {
                        // Toggling writes straight into the caller's state, so true becomes false
                        // and false becomes true; no other callback fires.
                        isCheckboxSelected.value = !isCheckboxSelected.value
                    },
                contentAlignment = Alignment.Center
            ) {
                if (isCheckboxSelected.value) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "check icon",
                        tint = Color.White,
                    )
                }
            }
        }

        Text(
            text = stringResource(R.string.disney_plus_summary_checkbox_text),
            modifier = Modifier
                .padding(start = 16.dp, end = 4.dp)
                .testTag("disney_summary_checkbox_text"),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = zalrelioFontFamily,
                lineHeight = 20.sp,
            ),
        )
    }
}

/**
 * Renders the checkbox once for each boolean the provider supplies, in English and German locales.
 * remember wraps the parameter in a MutableState so taps in interactive preview can toggle it.
 */
@Composable
@Preview(name = " in English", locale = "en", showBackground = true)
@Preview(name = " in German", locale = "de", showBackground = true)
fun DisneySummaryCheckBoxWithTextPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isSelected: Boolean
){
    DisneySummaryCheckBoxWithText(
        isCheckboxSelected = remember { mutableStateOf(isSelected) }
    )
}

/**
 * Main summary screen. onClick receives the package index last reported by the buttons view.
 * onFinaliseYourOrderClick fires only while the consent box is ticked, and
 * onMonthlyPackageInfoPressed is forwarded unchanged from the buttons view's info action.
 */
@Composable
fun DisneySummaryView(
    uiMapper: DisneyPlusUiMapper,
    summaryStateFlow: StateFlow<SummaryState>,
    onClick: (Int) -> Unit,
    onFinaliseYourOrderClick: () -> Unit,
    onMonthlyPackageInfoPressed: () -> Unit,
) {
    // Consent starts unticked on each new composition of this screen, so the activate button
    // starts disabled.
    val isCheckboxSelected = remember {
        mutableStateOf(false)
    }
    // Holds the index reported by the buttons view. It starts at 0, so a click before any
    // selection callback reports index 0.
    val selectedIndex = remember {
        mutableIntStateOf(0)
    }
    // collectAsState subscribes to the flow while this composable is in composition, and each new
    // SummaryState recomposes the whole column.
    val value = summaryStateFlow.collectAsState().value
    val scrollState = rememberScrollState()
    // testTagsAsResourceId exposes the test tags in this subtree as resource ids, so UI automation
    // tools can find views by id.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .semantics { testTagsAsResourceId = true }
            .testTag("disney_summary_layout"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        if (value.showUpgradeInfo){
            // The formatted price is cached with the whole state object as its key, so it is
            // recomputed only when a new SummaryState arrives. A null upgradePrice yields an empty
            // string, which is still inserted into the title. In the upgrade preview, 311 is
            // converted with toInt and passed to the mapper.
            val priceText = remember(value) {
                value.upgradePrice?.let { uiMapper.toPriceText(it.toInt()) } ?: ""
            }
            ComposableInfoView(
                title = stringResource(R.string.disney_plus_abo_upgrade_one_off_payment_title, priceText),
                subTitle = stringResource(R.string.disney_plus_abo_upgrade_one_off_payment_subtitle, value.upgradeValidDate ?: ""),
                modifier = Modifier.padding(top = 2.dp),
            )
        }
        // This notice is independent of the upgrade notice, so if both flags are set, both stack
        // above the heading. A null downgradeValidDate leaves an empty slot in the title, as the
        // downgrade preview shows.
        if (value.showDowngradeInfo){
            ComposableInfoView(
                title = stringResource(R.string.disney_plus_abo_downgrade_one_off_payment_title, value.downgradeValidDate ?: ""),
                subTitle = stringResource(R.string.disney_plus_abo_downgrade_one_off_payment_subtitle),
                modifier = Modifier.padding(top = 2.dp),
            )
        }
        Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Text(
                text = stringResource(R.string.disney_plus_summary_head_title),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .testTag("disney_summary_head_text"),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    lineHeight = 24.sp,
                ),
            )

            // The buttons view reports the chosen index through selectedIndex and its own click
            // through onClick. The wrapper reads selectedIndex.value at click time, so the index
            // passed out is the one reported most recently before the click.
            DisneySummaryButtonsView(
                modifier = Modifier.testTag("disney_summary_buttons_view"),
                data = value.contentData,
                selectedIndex = { selectedIndex.value = it },
                onMonthlyPlanInfoPressed = { onMonthlyPackageInfoPressed() },
                onClick = { onClick(selectedIndex.value) },
            )
            // The six link labels are listed in a fixed order, and the urls come from state; the
            // previews pass an empty url list. How labels pair with urls is decided inside
            // TextWithLinksView.
            TextWithLinksView(
                text = stringResource(R.string.disney_plus_summary_mid_description),
                linkTexts = listOf(
                    stringResource(R.string.disney_plus_summary_terms_and_conditions),
                    stringResource(R.string.disney_plus_summary_privacy_policy),
                    stringResource(R.string.disney_plus_summary_user_agreement),
                    stringResource(R.string.disney_plus_summary_disney_privacy_policy),
                    stringResource(R.string.disney_plus_summary_disney_cookie_policy),
                    stringResource(R.string.disney_plus_summary_disney_uk_eu_privacy_notice),
                ),
                urls = value.disneyCountryConfigItems,
                textStyle = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily,
                    lineHeight = 20.sp,
                ),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .testTag("disney_summary_legal_text_view")
            )

            // Passing the same MutableState lets a tick here enable the button below.
            DisneySummaryCheckBoxWithText(isCheckboxSelected)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 20.dp)
                    .testTag("payment_screen_button_column"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The button stays disabled until consent is given.
                ZalrelioPrimaryButton(
                    text = stringResource(R.string.disney_plus_summary_activate_button),
                    modifier = Modifier.testTag("payment_screen_button"),
                    enabled = isCheckboxSelected.value
                ) {
                    // The callback runs only while the box is ticked. Clearing the box right after
                    // invoking it disables the button again, so each further activation requires
                    // ticking consent again.
                    if (isCheckboxSelected.value) {
                        onFinaliseYourOrderClick.invoke()
                        isCheckboxSelected.value = false
                    }
                }
            }
        }
    }
}

/**
 * Preview with neither notice shown and no link urls. The two positional empty lambdas fill
 * onClick and onFinaliseYourOrderClick, and the trailing one fills onMonthlyPackageInfoPressed.
 */
@Composable
@Preview(showBackground = true, name = "DisneySummaryView in English", locale = "en")
@Preview(showBackground = true, name = "DisneySummaryView in German", locale = "de")
fun DisneySummaryViewPreview(
    @PreviewParameter(DisneySummaryContentDataProvider::class) contentData: List<DisneySummaryContentData>
) {
    val context = LocalContext.current
    // The mapper is built from the shared PriceMapper object and the preview context's resources.
    val mapper = DisneyPlusUiMapper(PriceMapper, context.resources)
    DisneySummaryView(mapper, MutableStateFlow(
        SummaryState(
            contentData = contentData,
            showUpgradeInfo = false,
            upgradePrice = null,
            upgradeValidDate = null,
            showDowngradeInfo = false,
            downgradeValidDate = null,
            disneyCountryConfigItems = emptyList()
        )
    ), {}, {}){}
}

/**
 * Preview with only the upgrade notice: the mapper formats the price 311 for the title, and the
 * date string fills the subtitle.
 */
@Composable
@Preview(showBackground = true, name = "DisneySummaryViewPreviewWithUpgradeDialog in English", locale = "en")
@Preview(showBackground = true, name = "DisneySummaryViewPreviewWithUpgradeDialog in German", locale = "de")
fun DisneySummaryViewPreviewWithUpgradeDialog(
    @PreviewParameter(DisneySummaryContentDataProvider::class) contentData: List<DisneySummaryContentData>
) {
    val context = LocalContext.current
    val mapper = DisneyPlusUiMapper(PriceMapper, context.resources)
    DisneySummaryView(mapper, MutableStateFlow(
        SummaryState(
            contentData = contentData,
            showUpgradeInfo = true,
            upgradePrice = 311,
            upgradeValidDate = "05-03-2025",
            showDowngradeInfo = false,
            downgradeValidDate = null,
            disneyCountryConfigItems = emptyList()
        )
    ), {}, {}){}
}

/**
 * Preview with only the downgrade notice. upgradePrice and upgradeValidDate are set but not shown,
 * because showUpgradeInfo is false, and the null downgradeValidDate leaves an empty slot in the
 * title.
 */
@Composable
@Preview(showBackground = true, name = "DisneySummaryViewPreviewWithDowngradeDialog in English", locale = "en")
@Preview(showBackground = true, name = "DisneySummaryViewPreviewWithDowngradeDialog in German", locale = "de")
fun DisneySummaryViewPreviewWithDowngradeDialog(
    @PreviewParameter(DisneySummaryContentDataProvider::class) contentData: List<DisneySummaryContentData>
) {
    val context = LocalContext.current
    val mapper = DisneyPlusUiMapper(PriceMapper, context.resources)
    DisneySummaryView(mapper, MutableStateFlow(
        SummaryState(
            contentData = contentData,
            showUpgradeInfo = false,
            upgradePrice = 311,
            upgradeValidDate = "05-03-2025",
            showDowngradeInfo = true,
            downgradeValidDate = null,
            disneyCountryConfigItems = emptyList()
        )
    ), {}, {}){}
}
