/*
 * Renders an onboarding screen with Jetpack Compose: a close toolbar, a scrollable body with a
 * header placeholder and three icon-and-text benefit rows, and a fixed footer holding a continue
 * button and a tappable terms line. All text and the header painter arrive as parameters. Each
 * user action is handed back through onClose, onContinue or onTermsClick, so the screen holds no
 * state beyond its scroll position. A tap on the terms line can also open a URL annotated at the
 * tapped character.
 */
package eu.solratec.schwarz.payments.presentation.onboarding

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

import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.domain.utils.toAnnotatedHtml
import eu.solratec.schwarz.payments.domain.utils.toAnnotatedString
import eu.solratec.schwarz.payments.presentation.composables.ToolbarClose
import eu.solratec.schwarz.payments.presentation.composables.bodyStyle
import eu.solratec.schwarz.payments.presentation.composables.captionStyle
import eu.solratec.schwarz.payments.presentation.composables.dividerColor
import eu.solratec.schwarz.payments.presentation.composables.h4TitleStyle
import eu.solratec.schwarz.payments.presentation.composables.FullContainedButton
import eu.solratec.schwarz.payments.presentation.composables.placeHolderView
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * Draws one benefit row. A 24 dp icon tinted with the theme's primary color sits beside a title
 * and a grey subtitle, aligned to the top so a longer subtitle grows downward. imageDescription
 * becomes the icon's accessibility label.
 */
@Composable
fun ItemImageTitleSubtitle(imageRes: Int, title: String, subtitle: String, imageDescription: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = imageRes),
            modifier = Modifier.width(24.dp),
            contentDescription = imageDescription,
            colorFilter = ColorFilter.tint(color = ThemeManagerCompose.getColors().colorPrimary))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, style = h4TitleStyle())
            Text(text = subtitle, style = bodyStyle(ThemeManagerCompose.getColors().greyDark))
        }
    }
}

@Composable
fun OnboardingScreen(
    image: Painter?,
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
    // The terms click handler searches this annotated string for "URL" annotations, while the
    // visible text is built separately from the same source by toAnnotatedString.
    val termsText = termsConditionsTitle.toAnnotatedHtml()
    // The handler is read here because a CompositionLocal can only be read in composable scope,
    // not inside the onClick lambda.
    val uriHandler = LocalUriHandler.current

    Surface(color = Color.White) {
        Scaffold(
            topBar = { ToolbarClose(onCloseClickListener = onClose) },
            content = {
                Column(modifier = Modifier.fillMaxSize().padding(it)) {
                    // weight(1f) gives this scrolling column all the height the footer leaves, so
                    // the button and terms line stay pinned at the bottom while the benefit rows
                    // scroll.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxWidth().weight(1f).padding(horizontal = 16.dp)
                    ) {
                        // The 8 dp here adds to the column's 16 dp, so the header sits 24 dp from
                        // each screen edge. A null image is passed through as is.
                        placeHolderView(image, title, subtitle, modifier = Modifier.padding(horizontal = 8.dp))
                        // Only the first row gets 32 dp of top padding, to set it off from the
                        // header. The rows after it use 16 dp above and below, so adjacent rows
                        // end up 32 dp apart.
                        ItemImageTitleSubtitle(
                            Drawables.ic_online_payments, saveTimeTitle, saveTimeSubtitle, "Save time image", modifier = Modifier.padding(top = 32.dp, bottom = 16.dp)
                        )
                        ItemImageTitleSubtitle(
                            Drawables.ic_create_credit_card, onePaymentTitle, onePaymentSubtitle, "One Payment everything", modifier = Modifier.padding(vertical = 16.dp)
                        )
                        ItemImageTitleSubtitle(
                            Drawables.ic_card_lock, alwaysSecureTitle, alwaysSecureSubtitle, "Always secure image", modifier = Modifier.padding(vertical = 16.dp)
                        )
                    }
                    Column {
                        Divider(modifier = Modifier.fillMaxWidth(), color = dividerColor())
                        // UI tests find the button by the tag "enrollment_button". Its bottom
                        // padding is 0 because the terms text below adds its own 20 dp top gap.
                        FullContainedButton(
                            onContinue,
                            buttonTitle,
                            Modifier.semantics { testTag = "enrollment_button" }
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                            textModifier = Modifier.fillMaxWidth()
                                .padding(vertical = 8.dp)
                        )
                        // onTermsClick fires on every tap anywhere in this text. A URL is opened
                        // only when an annotation in termsText covers the tapped offset.
                        ClickableText(
                            text = termsConditionsTitle.toAnnotatedString(),
                            modifier = Modifier.semantics { testTag = "terms_conditions_button" }.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
                            style = captionStyle(ThemeManagerCompose.getColors().greyDark, textAlign = TextAlign.Center),
                            onClick = { offset ->
                                onTermsClick()
                                // Open the link annotated at the tapped offset, if any
                                termsText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                                    // it.item is the annotation's string value, handed to the
                                    // platform URI handler.
                                    uriHandler.openUri(it.item)
                                }
                            }
                        )
                    }

                }
            }
        )
    }
}
