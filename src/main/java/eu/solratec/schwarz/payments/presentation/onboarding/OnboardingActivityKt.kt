/*
 * Builds an onboarding screen in Jetpack Compose from caller-supplied strings, a banner painter
 * and three callbacks. OnboardingScreen lays out a close toolbar, a scrollable area, and a fixed
 * footer with a continue button and terms text. The scrollable area holds the banner block and
 * three icon rows drawn by ItemImageTitleSubtitle. Colours come from ThemeManagerCompose at
 * composition time. Close and continue taps go straight to their callbacks, while a terms tap
 * calls onTermsClick and may also open a URL found in the annotated form of the terms string.
 */
package eu.solratec.schwarz.payments.presentation.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.utils.toAnnotatedText
import eu.solratec.schwarz.payments.domain.utils.toUrlAnnotatedString
import eu.solratec.schwarz.payments.presentation.composables.FullContainedButton
import eu.solratec.schwarz.payments.presentation.composables.PlaceHolderViewCompose
import eu.solratec.schwarz.payments.presentation.composables.ToolbarClose
import eu.solratec.schwarz.payments.presentation.composables.bodyStyle
import eu.solratec.schwarz.payments.presentation.composables.captionStyle
import eu.solratec.schwarz.payments.presentation.composables.h4TitleStyle
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * Draws one feature row: a 24dp icon tinted with the theme accent colour, 16dp from a title over a
 * subtitle in the secondary text colour. The caller's modifier goes on the row, which is how each
 * use sets its own padding.
 */
@Composable
fun ItemImageTitleSubtitle(@DrawableRes imageRes: Int, title: String, subtitle: String, imageDescription: String, modifier: Modifier = Modifier){
    // Top alignment keeps the icon level with the title rather than centred when the subtitle
    // wraps onto several lines.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
        Image(painterResource(id = imageRes), modifier = Modifier.width(24.dp), colorFilter = ColorFilter.tint(ThemeManagerCompose.getColors().accentColor()) , contentDescription = imageDescription)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            Text(title, style = h4TitleStyle())
            Text(subtitle, style = bodyStyle(color = ThemeManagerCompose.getColors().secondaryTextColor()))
        }
    }
}

/**
 * Every visible string is passed in, so no text resources are looked up here; only the three icons
 * are fixed drawables.
 */
@Composable
fun OnboardingScreen(
    bannerPainter: Painter?,
    title: String,
    subtitle: String,
    saveTimeTitle: String,
    saveTimeSubtitle: String,
    onePaymentTitle: String,
    onePaymentSubtitle: String,
    alwaysSecureTitle: String,
    alwaysSecureSubtitle: String,
    buttonTitle: String,
    termsConditionsTitle: String,
    onClose: () -> Unit,
    onTermsClick: () -> Unit,
    onContinue: () -> Unit


) {
    // Built from the raw terms title; the click handler searches its URL annotations, while a
    // different form of the same title is what gets displayed.
    val termsAndConditionsTextLinkWithDelimiters = termsConditionsTitle.toUrlAnnotatedString(ThemeManagerCompose.getColors().accentColor())
    // Read here because CompositionLocal values can only be read during composition, not inside
    // the click lambda that opens the link.
    val uriHandler = LocalUriHandler.current

    Surface(color = Color.White) {
        // The toolbar's close action only forwards to onClose; the Scaffold's paddingValues are
        // applied below so the content does not sit under the top bar.
        Scaffold(topBar = {
            ToolbarClose(onClick = {
                onClose()
            })
        }
        ){ paddingValues ->
            val termsTextStyle = captionStyle(color = ThemeManagerCompose.getColors().secondaryTextColor(), textAlign = TextAlign.Center)
            // This is the text actually drawn, so the click handler's character offsets refer to
            // it.
            val termsAndConditionsClearText = termsConditionsTitle.toAnnotatedText()
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)) {
                // weight(1f) gives this column all the height left after the footer, so the footer
                // stays pinned at the bottom and only the banner and feature rows scroll when they
                // do not fit.
                Column(modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 16.dp)) {
                    PlaceHolderViewCompose(bannerPainter, title, subtitle,
                        Modifier.padding(horizontal = 8.dp))
                    // The first row gets 32dp top padding to set it off from the banner. The
                    // others use 16dp above and below, so neighbouring rows end up 16 + 16 = 32dp
                    // apart.
                    ItemImageTitleSubtitle(imageRes = R.drawable.ic_save_time, title = saveTimeTitle, subtitle = saveTimeSubtitle, imageDescription = "Save time image", modifier = Modifier.padding(top = 32.dp, bottom = 16.dp))

                    ItemImageTitleSubtitle(imageRes = R.drawable.ic_one_payment, title = onePaymentTitle, subtitle = onePaymentSubtitle, imageDescription = "One Payment everything", modifier = Modifier.padding(vertical = 16.dp))

                    ItemImageTitleSubtitle(imageRes = R.drawable.ic_always_secure, title = alwaysSecureTitle, subtitle = alwaysSecureSubtitle, imageDescription = "Always secure image", modifier = Modifier.padding(vertical = 16.dp))
                }
                Column {
                    Divider(modifier = Modifier.fillMaxWidth(), color = ThemeManagerCompose.getColors().dividerColor())
                    // Continue only calls onContinue; the test tag lets UI tests find the button.
                    FullContainedButton(onClick = onContinue, buttonText = buttonTitle, modifier = Modifier
                        .semantics {
                            testTag = "enrollment_button"
                        }
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp), contentPadding = Modifier.fillMaxWidth().padding(vertical = 8.dp))
                    // A tap anywhere on this text always calls onTermsClick first. The tapped
                    // offset is then looked up as a zero-length range among the URL-tagged
                    // annotations of the delimited string, and the first match, if any, opens
                    // through the platform URI handler. With no annotation at that offset, nothing
                    // is opened.
                    ClickableText(text = termsAndConditionsClearText, modifier = Modifier
                        .semantics {
                            testTag = "terms_conditions_button"
                        }
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 20.dp),
                        style = termsTextStyle,
                        onClick = { offset ->
                            onTermsClick()
                            termsAndConditionsTextLinkWithDelimiters.getStringAnnotations(
                                tag = "URL", start = offset, end = offset
                            )
                                .firstOrNull()?.let { link ->
                                    uriHandler.openUri(link.item)
                                }
                        }
                    )
                }
            }
        }
    }

}
