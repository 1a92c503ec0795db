/*
 * Lays out the inside of a shopping list card. On the left is a column with the list title, the
 * participant count and, for the selected list only, an active label; on the right is the item
 * count badge drawn by RoundedRectAngleView. A weighted spacer between them pushes the badge to
 * the right edge, and 12dp spacers on both ends keep the content away from the card border.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.RoundedRectAngleView
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.StatusLabelView
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
internal fun ShoppingListEntryV2Lambda1Lambda2(
    item: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount,
    shoppingList: ShoppingListV2,
    isSelected: Boolean
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Falls back to the generic shoppinglist string when the title is null, so an
                // untitled list still shows a label.
                Text(
                    text = shoppingList.title
                        ?: stringResource(id = R.string.shoppinglist),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = zalrelioFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp
                    ),
                    modifier = Modifier
                )
                Spacer(modifier = Modifier.size(4.dp))
                // The member count is passed as the format argument, and a null members list
                // counts as 0, so a list with three members formats with 3 and one without members
                // data formats with 0.
                Text(
                    text = stringResource(
                        id = R.string.manage_sl_participants_count,
                        shoppingList.members?.size ?: 0
                    ),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = robotoFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 14.sp
                    ),
                    modifier = Modifier
                )
                // Only the selected list shows the active label, with 4dp above it and 8dp below;
                // every other list gets a single 20dp spacer in its place instead.
                if (isSelected) {
                    Spacer(modifier = Modifier.size(4.dp))
                    StatusLabelView(
                        text = stringResource(id = R.string.manage_sl_active_title)
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                } else {
                    Spacer(modifier = Modifier.size(20.dp))
                }
            }
            // Weight 1f takes all the width left over in the Row after the text column, the badge
            // and the fixed spacers, so the badge stays at the far right whatever the title
            // length.
            Spacer(modifier = Modifier.weight(1f))
            // The count comes from the overview entry's itemCount, not from shoppingList, so it
            // shows the value held by the view model wrapper.
            RoundedRectAngleView(
                itemCount = item.itemCount
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

    }
}
