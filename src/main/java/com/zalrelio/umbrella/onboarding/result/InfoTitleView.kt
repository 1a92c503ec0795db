/*
 * Renders an information header: a row with a 24 dp blue info icon and a fixed title from a string
 * resource, then the caller's description text with 12 dp of padding above it. Both texts share
 * the same dark grey color but differ in size, weight and font family. The Row and the description
 * Text are emitted as siblings with no container of their own, so how they are stacked depends on
 * the layout that calls this composable.
 */
package com.zalrelio.umbrella.onboarding.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.umbrella.R

/**
 * Only the description varies per call; the title always comes from the same string resource.
 */
@Composable
fun InfoTitleView(description: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon with a null content description, forced to 24 dp whatever the drawable's
        // intrinsic size.
        Image(
            painter = painterResource(id = R.drawable.ic_round_info_blue),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        // maxLines of 1 with ellipsis truncates a long localized title rather than wrapping it,
        // and the 6 dp horizontal padding spaces it from the icon.
        Text(
            text = stringResource(id = R.string.umbrella_result_list_info_title),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = zalrelioFontFamily,
            ),
            modifier = Modifier.padding(start = 6.dp, end = 6.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
    // No maxLines is set, so the description wraps onto as many lines as it needs, and the
    // ellipsis only takes effect when the caller limits the available height.
    Text(
        text = description, style = TextStyle(
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = SFProFontFamily,
        ),
        modifier = Modifier.padding(top = 12.dp),
        overflow = TextOverflow.Ellipsis,
    )
}
