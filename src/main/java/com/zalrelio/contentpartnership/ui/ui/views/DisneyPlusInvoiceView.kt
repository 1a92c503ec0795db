/*
 * Draws one row of the invoice bottom sheet, whose icon and label switch between download and
 * share depending on the row type. Tapping the row runs the row type's onClick inside a coroutine.
 * A preview renders the row for each Boolean branch in English and German.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.composeutils.BooleanPreviewParameterProvider
import com.zalrelio.ui.composeutils.robotoFontFamily
import kotlinx.coroutines.launch

@Composable
fun BottomSheetRow(bottomSheetRowType: BottomSheetRowType) {
    // The lowercased runtime simple class name feeds the content description and all three test
    // tags; for example, a class named Download yields download_row, download_icon and
    // download_text.
    val itemName =
        bottomSheetRowType.javaClass.simpleName.lowercase()
    // Only Download selects the download icon and text; any other row type falls through to the
    // share drawable and share string.
    val isDownload = bottomSheetRowType is BottomSheetRowType.Download
    // This scope is remembered across recompositions and tied to the composable, so a click job
    // still running is cancelled when the row leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .testTag("${itemName}_row")
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {coroutineScope.launch {
                bottomSheetRowType.onClick()
            } }
            .padding(vertical = 20.dp)
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // contentDescription reuses itemName, so accessibility services read the lowercased class
        // name rather than the localized label shown in the Text.
        Icon(
            painter = painterResource(id = if (isDownload) R.drawable.ic_download else R.drawable.ic_share),
            contentDescription = itemName,
            modifier = Modifier
                .testTag("${itemName}_icon")
                .padding(end = 10.dp)
        )

        Text(
            text = stringResource(id = if (isDownload) R.string.disney_plus_download_invoice else R.string.disney_plus_share_invoice),
            modifier = Modifier.testTag("${itemName}_text"),
            color = colorResource(R.color.kis_secondary_dark_grey),
            style = TextStyle(
                fontFamily = robotoFontFamily,
                fontSize = 16.sp
            )
        )
    }
}

/**
 * Both locale previews receive every Boolean the provider supplies, so this one function shows the
 * download and share branches in each language.
 */
@Preview(locale = "en", name = "DownloadBottomSheetRow in English", showBackground = true)
@Preview(locale = "de", name = "DownloadBottomSheetRow in German", showBackground = true)
@Composable
fun PreviewDownloadBottomSheetRow(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isDownload: Boolean
) {
    BottomSheetRow(bottomSheetRowType = if (isDownload) BottomSheetRowType.Download {} else BottomSheetRowType.Share {})
}
