/*
 * Draws the save-the-paper banner as a tinted box with a decorative icon next to a title and body
 * text. Both texts come from the view model's savePaperHomeStoreCountryCode, each through its own
 * lookup. The body has a string for every country, while the title has country strings for only
 * some codes and a shared fallback for the rest. By default the view model is obtained from Hilt.
 */
package com.zalrelio.crm.ui.shoppinghistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun SaveThePaperBannerView(model: ShoppingHistoryViewModel = hiltViewModel()) {
    // Height is capped at 300dp with no real minimum, so long localized body text cannot stretch
    // the banner; the inner Column scrolls instead.
    Box(
        modifier = Modifier
            .heightIn(min = 0.dp, max = 300.dp, )
            .background(colorResource(R.color.save_the_paper_banner_background))
            .padding(14.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the two texts.
            Image(
                painter = painterResource(R.drawable.ic_save_paper),
                contentDescription = null,
            )
            // The remembered scroll state keeps the scroll position across recompositions while
            // the text runs past the 300dp cap.
            Column(modifier = Modifier
                .padding(start = 14.dp)
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title and body are looked up separately from the same code, so a country can get
                // a specific body under the generic title.
                Text(
                    text = getTitleText( model.savePaperHomeStoreCountryCode ),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = colorResource(R.color.save_the_paper_banner_healine_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                )
                Text(
                    text = getContentText(model.savePaperHomeStoreCountryCode),
                    color = colorResource(R.color.kis_more_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                )
            }
        }
    }
}

@Composable
@Preview
fun SaveThePaperBannerViewPreview() {
    SaveThePaperBannerView()
}
@Composable
private fun getContentText(code: ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode): String {
    // This when has no else, so it compiles only while it covers every
    // SavePaperHomeStoreCountryCode; adding a constant forces a new branch here.
    return when (code) {
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.SK -> stringResource(R.string.save_paper_banner_text_sk)
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.RO -> stringResource(R.string.save_paper_banner_text_ro)
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.MD -> stringResource(R.string.save_paper_banner_text_md)
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.BG -> stringResource(R.string.save_paper_banner_text_bg)
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.CZ -> stringResource(R.string.save_paper_banner_text_cz)
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.DE -> stringResource(R.string.save_paper_banner_text_de)
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.HR -> stringResource(R.string.save_paper_banner_text_hr)
        // UNDEFINED returns a fixed English developer message instead of a resource, so it is not
        // localized.
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.UNDEFINED -> "This should never be visible. Looks like the banner is shown in a country which is not included for save the paper currently"
    }
}


@Composable
private fun getTitleText(code: ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode): String {
    // Only SK, RO, MD and BG have their own titles; every other code, including CZ, DE, HR and
    // UNDEFINED, falls to the shared save_paper_banner_title. For example, CZ shows the generic
    // title above the Czech-specific body.
    return when (code) {
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.SK -> stringResource(R.string.save_paper_banner_title_sk)
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.RO -> stringResource(R.string.save_paper_banner_title_ro)
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.MD -> stringResource(R.string.save_paper_banner_title_md)
        ShoppingHistoryViewModel.SavePaperHomeStoreCountryCode.BG -> stringResource(R.string.save_paper_banner_title_bg)
        else -> stringResource(R.string.save_paper_banner_title)
    }
}
