/*
 * Provides two composable lambdas for an amount picker, held as fields of an object so each is
 * created once and can be passed wherever such content is expected. The first draws a close icon
 * in the drawable's own colours. The second renders one pager page: it maps the page index to a
 * label (empty text, a localized delete text or a number) and centres it in a full-width row 40 dp
 * tall. A basket icon is added before the text only on the delete page.
 */
package com.zalrelio.shoppinglist.views.amountview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.shoppinglist.R
import com.zalrelio.ui.composeutils.getZalrelioFontFamily

internal object ComposableSingletonsSLAmountHandlerView {
    /**
     * Color.Unspecified leaves the drawable's own colours untinted, and the null
     * contentDescription makes accessibility services skip the icon.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_black_24dp),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }

    /**
     * The pager passes in the page index. The label is typed Any because the branches yield either
     * a String or an Int, and toString turns both into text. For example, page 5 falls to the else
     * branch and shows 4.
     */
    internal val amountPagerItem: @Composable PagerScope.(Int) -> Unit = { page ->
        // Page 0 is empty, page 1 is the delete entry, every further page shows its amount (page - 1)
        val label: Any = when (page) {
            0 -> ""
            1 -> stringResource(R.string.sl_amount_handler_delete_article)
            101 -> 100
            else -> page - 1
        }

        Box(
            modifier = Modifier.height(40.dp).fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier.height(40.dp).fillMaxWidth().align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
            ) {
                // This compares against the same localized string produced for page 1. On number
                // pages the check is false, because an Int label never equals a String.
                if (label == stringResource(R.string.sl_amount_handler_delete_article)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_delete_basket),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).padding(end = 6.dp, bottom = 8.dp),
                        tint = colorResource(R.color.kis_secondary_dark_grey),
                    )
                }
                // This runs on every page, including page 0, where the text is empty.
                Text(
                    text = label.toString(),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = getZalrelioFontFamily(),
                        lineHeight = 20.sp,
                    ),
                )
            }
        }
    }
}
