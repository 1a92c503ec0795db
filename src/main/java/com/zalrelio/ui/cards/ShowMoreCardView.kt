/*
 * Renders a clickable card showing a remaining-item count, a short title and a bottom-right "all
 * coupons" link with an arrow, and hands taps to the caller's callback. The opt-in is needed
 * because the material Card overload that takes onClick is marked experimental. Content is stacked
 * in a Column, where a weighted spacer pushes the link row to the bottom edge. A preview
 * composable renders the card with sample values.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.zalrelio.ui.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.ui.composeutils.getRobotoFontFamily

/**
 * A caller-supplied modifier replaces the default 177 by 209 dp size entirely, so the card then
 * takes its size from that modifier and its content.
 */
@Composable
fun ShowMoreCardView(
    modifier: Modifier = Modifier.size(width = 177.dp, height = 209.dp),
    remainingCount: Int,
    title: String,
    onCardClick: () -> Unit,
) {

    // A tap anywhere on the card surface invokes onCardClick, and the 8 dp rounded shape is used
    // for the card's outline.
    Card(
        onClick = onCardClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = com.zalrelio.ui.R.color.more_tile_colors)
    ) {

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 17.dp)
        ) {

            // The count is drawn at 60 sp on a single line, so a count too wide for the card is
            // cut with an ellipsis instead of wrapping; the preview's count of 4 shows simply as
            // "4".
            Text(
                remainingCount.toString(),
                color = colorResource(id = com.zalrelio.ui.R.color.kis_more_dark_grey),
                fontSize = 60.sp,
                fontFamily = getZalrelioFontFamily(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The title wraps onto at most three lines and is ellipsized after that, which keeps
            // it from pushing the link row out of the card.
            Text(
                title,
                color = colorResource(id = com.zalrelio.ui.R.color.kis_more_dark_grey),
                fontSize = 14.sp,
                fontFamily = getRobotoFontFamily(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // Weight 1f makes this spacer take all leftover Column height, placing the link row at
            // the bottom; this only works when the card's height is bounded, as it is with the
            // default modifier.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 4 dp end padding separates the label from the arrow that follows it in the
                // row.
                Text(
                    text = stringResource(R.string.all_coupons),
                    modifier = Modifier.padding(end = 4.dp),
                    color = colorResource(id = com.zalrelio.ui.R.color.kis_more_dark_grey),
                    textAlign = TextAlign.Right,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontFamily = getRobotoFontFamily(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp
                    )
                )

                // A null contentDescription marks the arrow as decorative, so accessibility
                // services read only the label next to it.
                Image(
                    painter = painterResource(id = com.zalrelio.ui.R.drawable.ic_red_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(size = 12.dp)
                )
            }
        }
    }
}

@Composable
@Preview
fun ShowMoreCardViewPreview() {
    // The preview passes a no-op click handler, so tapping the rendered card does nothing.
    ShowMoreCardView(remainingCount = 4, title = "weitere Filial-Coupons", onCardClick = {})
}
