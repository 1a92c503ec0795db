/*
 * Lays out one calendar card per prize in a four-column lazy grid, picking box and gift images
 * from each prize's status and reformatting its date; a card's click hands its status string to
 * the caller.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.business.dailysurprises.dto.Prize

@Composable
fun DailySurprisesCalendarView(
    modifier: Modifier = Modifier,
    prizes: List<Prize>,
    onClick: (String) -> Unit
) {

    // The caller's modifier is applied first, then the 100–2000 dp height bound and 32 dp of
    // bottom padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.then(modifier)
            .requiredHeightIn(100.dp, 2000.dp) // height is required to know how much needs to be drawn
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        items(prizes.count()) { index ->

            val date = prizes[index].date.split(Regex("-"))
            val status = prizes[index].status

            // Only "Locked", "Opened" and "Expired" map to images, with Locked using one drawable
            // for both; any other status, null included, gives a null pair.
            val (boxRes, giftRes) = when (status) {
                "Locked" -> Pair(
                    painterResource(id = R.drawable.daily_surprises_box_locked),
                    painterResource(id = R.drawable.daily_surprises_box_locked)
                )

                "Opened" -> Pair(
                    painterResource(id = R.drawable.daily_surprises_box_opened),
                    painterResource(id = R.drawable.daily_surprises_available_gift)
                )

                "Expired" -> Pair(
                    painterResource(id = R.drawable.daily_surprises_box_disabled),
                    painterResource(id = R.drawable.daily_surprises_unavailble_gift)
                )

                else -> Pair(null, null)
            }

            // Prizes with an unmatched status draw nothing, though the grid still holds an item
            // for each of them.
            if (boxRes != null && giftRes != null && status != null) {
                // Expects at least three dash-separated parts, else indexing throws; parts [y, m,
                // d] become "d.m".
                val dateFormatted = date[2] + "." + date[1]

                DailySurprisesCalendarCardView(
                    modifier = Modifier,
                    boxImage = boxRes,
                    boxStatus = giftRes,
                    boxStatusState = status,
                    date = dateFormatted,
                    onClick = {
                        onClick(status)
                    }
                )

            }
        }
    }

}

/**
 * Parameterless preview overload; it passes no prizes, so the grid is empty.
 */
@Preview
@Composable
fun DailySurprisesCalendarView() {
    DailySurprisesCalendarView(
        modifier = Modifier,
        prizes = listOf(),
        onClick = {

        })
}
