/*
 * Lays out one onboarding tutorial page as a centered column: an image, the page's headline, then
 * its body text, separated by fixed 24 dp gaps. All content comes from a TutorialPageData page
 * whose getters are composable and read composition locals. The image, strings, colors and text
 * styles therefore resolve against whatever Selfscan locals are provided where this is composed.
 */
package com.elviren.selfscan.shared.cart.components.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles

@Composable
fun OnboardingPageContainer(
    pageData: TutorialPageData,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative for accessibility services,
        // leaving the headline and body to carry the page's meaning.
        Image(painter = painterResource(id = pageData.getImage()), contentDescription = null)
        Spacer(Modifier.height(24.dp))
        // Ellipsis only cuts the headline when the parent gives it less height than its full text
        // needs, since no line limit is set.
        Text(
            text = pageData.getHeadline(),
            modifier = Modifier.wrapContentHeight(),
            color = LocalSelfscanColors.current.primaryText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = LocalSelfscanTextStyles.current.titleMedium
        )
        Spacer(Modifier.height(24.dp))
        // Only the body scrolls, so a long translated body stays readable while the image and
        // headline stay in place; the scroll position is remembered across recompositions.
        Text(
            text = pageData.getBody(),
            modifier = Modifier
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            color = LocalSelfscanColors.current.primaryText,
            textAlign = TextAlign.Center,
            style = LocalSelfscanTextStyles.current.bodyMedium
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun OnboardingPageContainerPreview() {
    // Uses the first page as sample content, with whatever local defaults the preview environment
    // supplies.
    OnboardingPageContainer(TutorialPageData.Page1)
}
