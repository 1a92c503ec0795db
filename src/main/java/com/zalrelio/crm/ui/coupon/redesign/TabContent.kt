/*
 * Lays out one coupon tab's label as an icon above a title of up to two lines, both centered
 * horizontally. Both take the highlight color only when selectedTabIndex equals this tab's index.
 * It is an extension on ColumnScope so that it can take weight inside the caller's column.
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

@Composable
internal fun ColumnScope.TabContent(tabInfo: CouponTabItem, selectedTabIndex: Int, index: Int) {
    // weight(1f) fills the height left in the enclosing column, and Arrangement.Center centers the
    // icon and title vertically in that space. Each child's own align call overrides
    // Alignment.Start.
    Column(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon is a 24 dp square with no content description, so the title beneath it carries
        // the tab's meaning.
        Icon(
            painter = painterResource(tabInfo.icon),
            null,
            tint = selectedColorComposable(selectedTabIndex == index),
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterHorizontally)
        )
        // The title takes its own weight to fill the space below the icon, and wrapContentHeight
        // then centers shorter text in that space. A title longer than two lines ends in an
        // ellipsis.
        Text(
            text = stringResource(id = tabInfo.title),
            color = selectedColorComposable(selectedTabIndex == index),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(1f)
                .padding(vertical = 6.dp)
                .wrapContentHeight(),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                fontFamily = zalrelioFontFamily
            ),
            maxLines = 2
        )
    }
}
