/*
 * Renders an about section: a header line followed by a paragraph in which only the link part
 * reacts to taps. Tapping it opens an in-app page and then hands the same address, with the page
 * type, to the caller's tracking callback. The caller passes in the Context used to open the link
 * rather than the view reading LocalContext itself.
 */
package com.zalrelio.privatra.ui.profile.views.bluecodeprofile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.privatra.R
import com.zalrelio.privatra.ui.profile.views.SectionHeaderText
import com.zalrelio.privatra.ui.profile.views.TextWithClickablePart
import com.zalrelio.ui.textwithlinks.openLinkInApp
import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum

/**
 * pageType changes nothing on screen; only its pageType string is forwarded, as the first argument
 * of onTrackExitLinkClick, with the opened address as the second.
 */
@Composable
fun AboutSectionView(
    context: Context,
    modifier: Modifier = Modifier,
    pageType: PrivaTraPageTypeEnum,
    onTrackExitLinkClick: (String, String) -> Unit,
) {
    // The column stacks the header above the paragraph, both aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeaderText(stringResource(id = R.string.mpay_privatra_about_privatra_title))
        TextWithClickablePart(
            fullText = stringResource(id = R.string.mpay_privatra_about_privatra_text),
            linkText = stringResource(id = R.string.mpay_privatra_about_privatra_text_link),
            modifier = Modifier.padding(top = 16.dp),
            onClick = {
                // Opens the info page and reports the exit link for tracking
                context.openLinkInApp("https://shop.example/card/pay.html")
                onTrackExitLinkClick(
                    pageType.pageType,
                    "https://shop.example/card/pay.html"
                )
            }
        )
    }
}

/**
 * The preview takes its Context from LocalContext and passes a tracker that ignores both
 * arguments, so tapping the link only opens the page.
 */
@Preview
@Composable
fun AboutSectionViewPreview() {
    AboutSectionView(
        context = LocalContext.current,
        modifier = Modifier.padding(16.dp),
        pageType = PrivaTraPageTypeEnum.REGISTRATION_START,
        onTrackExitLinkClick = { _, _ -> }
    )
}
