/*
 * Draws one tab's label: a 24 dp icon above a title of at most two lines. Both are coloured by
 * whether this tab's index equals the shared selected index, so one IntRef drives the highlight
 * across every tab built from the same holder.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.compose.selectedColorComposable
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import kotlin.jvm.internal.Ref.IntRef

/**
 * selectedTabIndex is a plain mutable holder, not Compose state, so reading its element does not
 * subscribe to changes; a new selection shows only when this content recomposes for another
 * reason. index is this tab's position in the row.
 */
class CouponTabContent(
    private val tabInfo: CouponTabItem,
    private val selectedTabIndex: IntRef,
    private val index: Int,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(weight = 1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null contentDescription leaves the icon silent to accessibility services, so the
            // title below is the only text describing the tab.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = tabInfo.icon),
                tint = selectedColorComposable(selectedTabIndex.element == index),
                contentDescription = null
            )
            // The title takes the space left under the icon through weight(1f), and
            // wrapContentHeight then centres the text vertically in that space; text longer than
            // two lines ends in an ellipsis.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .weight(weight = 1f)
                    .padding(vertical = 6.dp)
                    .wrapContentHeight(),
                text = stringResource(id = tabInfo.title),
                color = selectedColorComposable(selectedTabIndex.element == index),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    fontFamily = zalrelioFontFamily,
                    fontWeight = FontWeight.W500,
                    fontSize = 16.sp
                ),
            )
        }
    }
}
