package com.zalrelio.umbrella.onboarding.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.umbrella.R

/**
 * One part of a [LinkTextView]: plain text, or, with a tag and an annotation, an underlined part
 * whose tap hands its range to [onClick]. Written from its callers.
 */
data class LinkTextData(
    val text: String,
    val tag: String? = null,
    val annotation: String? = null,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null,
)

/** The data-breach check's footer: who runs the check. Written from its callers. */
@Composable
fun FooterView() {
    Text(
        text = stringResource(R.string.umbrella_footer_text),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = TextStyle(
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * A personal value shown masked: its icon (in a column [dataWidth] dp wide), its name and the masked
 * value. Written from its callers.
 */
@Composable
fun HiddenDataView(iconId: Int, title: String, data: String, dataWidth: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(dataWidth.dp),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(text = title, style = TextStyle(fontSize = 12.sp, color = colorResource(R.color.kis_secondary_dark_grey)))
            Text(text = data, style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold))
        }
    }
}

/** Shown when the data-breach back end could not be reached. Written from its callers. */
@Composable
fun ApiErrorScreenView() {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.umbrella_api_error_title),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.umbrella_api_error_message),
            style = TextStyle(fontSize = 14.sp, textAlign = TextAlign.Center),
        )
    }
}
