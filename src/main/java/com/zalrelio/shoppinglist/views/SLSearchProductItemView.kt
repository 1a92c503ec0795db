/*
 * Shows a search query as a fixed-size product-style card: a large initial letter as a placeholder
 * image, the query as a title, a fixed subtitle string, and an add button in the bottom-right
 * corner. The composable holds no state. The caller passes the added flag in as isAdded, receives
 * taps through onAddToSL, and must recompose with the new flag for the button's icon to change. A
 * Box stacks the text column and the button so that the button sits over the column's bottom-end
 * area.
 */
package com.zalrelio.shoppinglist.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.shoppinglist.R
import com.zalrelio.ui.composeutils.getRobotoFontFamily

@Composable
fun SLSearchProductItemView(
    query: String,
    isAdded: Boolean,
    onAddToSL: () -> Unit
) {
    // Modifier order matters here: width and height set the outer 158 by 360 dp size, the padding
    // after them leaves 146 by 352 dp for content, and the background is drawn only inside that
    // padded area. The test tag lets UI tests find the card.
    Card(
        modifier = Modifier
            .width(158.dp)
            .height(360.dp)
            .padding(horizontal = 6.dp, vertical = 4.dp)
            .background(colorResource(R.color.kis_white))
            .testTag("product_item_card"),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        // The Box exists so the IconButton can be aligned on its own at BottomEnd on top of the
        // full-size Column.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 34 dp top gap plus the 122 dp placeholder row fixes where the title starts,
                // whatever the query length.
                Spacer(Modifier.height(34.dp))
                // The query must hold at least one character, because substring(0, 1) on an empty
                // string throws. For "apple" the row shows "A".
                Row(
                    modifier = Modifier
                        .height(122.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .background(colorResource(R.color.kis_secondary_light_grey)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // First letter of the query as a placeholder image
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = query.substring(0, 1).uppercase(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = colorResource(R.color.kis_secondary_darker_grey),
                            fontSize = 60.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = getRobotoFontFamily()
                        )
                    )
                }
                // The 17 dp gap separates the placeholder row from the title.
                Spacer(Modifier.height(17.dp))
                // align(Alignment.Start) overrides the Column's CenterHorizontally for this child,
                // and one line with ellipsis keeps long queries from pushing the subtitle down.
                Text(
                    text = query,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.Start),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = getRobotoFontFamily()
                    )
                )
                // The subtitle can take up to two lines before it is cut with an ellipsis.
                Text(
                    text = stringResource(R.string.shopping_list_custom_item_subtitle),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.Start),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = getRobotoFontFamily()
                    )
                )
            }
            // The padding is applied after align, so the button sits 12 dp in from the card's
            // bottom and end edges. Taps are forwarded even when isAdded is already true, leaving
            // the caller to decide what a repeat tap does.
            IconButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(12.dp)
                    .testTag("shopping_list_add_item_button"),
                onClick = onAddToSL
            ) {
                // Color.Unspecified keeps each drawable's own colours, and the null
                // contentDescription gives screen readers no label for either icon.
                if (isAdded) {
                    Icon(
                        painter = painterResource(R.drawable.ic_add_to_shopping_list_success),
                        tint = Color.Unspecified,
                        contentDescription = null
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_add_to_shopping_list),
                        tint = Color.Unspecified,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * The preview passes "Apple" with isAdded false, so it renders an "A" placeholder and the
 * not-yet-added icon.
 */
@Preview
@Composable
private fun SLSearchProductItemViewPreview() {
    SLSearchProductItemView("Apple", false, {})
}
