/*
 * Shows a modal bottom sheet where the user picks a quantity for a shopping list item on a
 * vertical, snapping number wheel. SLAmountHandlerView holds the chosen amount and a visibility
 * flag. NumberPicker reports each settled page index back through onAmountChange, and Accept hands
 * the current amount to onAccept. The close icon, Cancel, Accept and an outside dismiss all just
 * clear the flag. An effect keyed on that flag then animates the sheet away and calls onClose.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zalrelio.shoppinglist.views.amountview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.shoppinglist.R
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SLAmountHandlerView(
    sheetState: SheetState,
    scope: CoroutineScope,
    item: ShoppingListItemV2?,
    initiallyVisible: Boolean = false,
    onAccept: (Int) -> Unit,
    onClose: () -> Unit
) {
    // Starts from the item's numberOfItems, or 1 when item is null. The value is remembered
    // without keys, so a different item passed in later does not reset it.
    var amount by remember { mutableIntStateOf(item?.numberOfItems ?: 1) }
    // initiallyVisible is read only on first composition; after that, the flag changes only from
    // inside the sheet.
    var showBottomSheet by remember { mutableStateOf(initiallyVisible) }

    // Restarts whenever the flag changes and acts only when it becomes false. With
    // initiallyVisible false, this also runs on first composition, which reaches the hide and
    // close path without the sheet ever showing.
    LaunchedEffect(key1 = showBottomSheet) {
        if (!showBottomSheet) {
            scope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                // invokeOnCompletion also runs when the hide coroutine is cancelled. The
                // visibility check means onClose fires only once the sheet has actually ended up
                // hidden.
                if (!sheetState.isVisible) {
                    onClose()
                }
            }
        }
    }

    // The sheet stays in composition only while the flag is true, so clearing the flag removes it
    // after the hide started above.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            sheetState = sheetState
        ) {
            Column(
                modifier = Modifier.background(colorResource(id = R.color.kis_white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IconButton(
                    onClick = { showBottomSheet = false },
                    modifier = Modifier
                        .align(alignment = Alignment.Start)
                        .padding(start = 8.dp)
                        .testTag(tag = "shopping_list_amount_handler_button_close")
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "",
                        tint = colorResource(id = R.color.kis_secondary_dark_grey)
                    )
                }

                Text(
                    text = stringResource(R.string.sl_amount_handler_title),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .testTag(tag = "shopping_list_amount_handler_title"),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = getZalrelioFontFamily(),
                        lineHeight = 20.sp
                    )
                )

                // Prefers a non-empty subtitle and otherwise falls back to the title. A null item
                // gives an empty label through the elvis below.
                val itemName = if (item?.subtitle.isNullOrEmpty()) item?.title
                else item?.subtitle
                Text(
                    text = itemName ?: "",
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = 10.dp, bottom = 48.dp)
                        .testTag(tag = "shopping_list_amount_handler_item_name"),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = getZalrelioFontFamily(),
                        lineHeight = 20.sp
                    )
                )

                // The picker writes every settled value straight into amount, so Accept always
                // sees the wheel's last settled number.
                NumberPicker(amount = amount, onAmountChange = { amount = it })

                ZalrelioPrimaryButton(
                    text = stringResource(id = R.string.sl_amount_handler_accept),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .testTag(tag = "shopping_list_amount_handler_button_accept"),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)
                ) {
                    // onAccept is called first. The sheet then closes only through the effect
                    // above, so the callback runs before the hide animation and before onClose.
                    onAccept(amount)
                    showBottomSheet = false
                }

                ZalrelioSecondaryButton(
                    text = stringResource(id = R.string.sl_amount_handler_cancel),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = 10.dp, bottom = 16.dp)
                        .testTag(tag = "shopping_list_amount_handler_button_cancel"),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)
                ) {
                    showBottomSheet = false
                }
            }
        }
    }
}

/**
 * Maps each page of a vertical pager to a number, so the settled page index is the amount. The
 * modifier parameter styles the highlight band and the pager, not the outer container.
 */
@Composable
fun NumberPicker(modifier: Modifier = Modifier, amount: Int, onAmountChange: (Int) -> Unit) {
    val bigCount = 100
    // Because of operator precedence this is 0..(bigCount + 1), which is 0..101, giving 102 pages.
    // Pages 0 to 100 are real amounts and page 101 is a spacer.
    val fullRange = 0..bigCount + 1
    // Used only when the pager state is first remembered, so later changes to amount do not move
    // the wheel.
    val initialPosition = amount
    val pagerState =
        rememberPagerState(initialPage = initialPosition, initialPageOffsetFraction = 0.0f) {
            fullRange.count()
        }

    // Keyed on the remembered pager state, so the collector starts once and follows every settle
    // for the picker's lifetime.
    LaunchedEffect(key1 = pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            if (page == fullRange.endInclusive) {
                // the last page is only padding, snap back to the highest amount
                pagerState.scrollToPage(bigCount)
            }
            // Page 0 is reported as an amount of 0. Settling on page 101 first reports 101, then
            // scrolls to 100, and the next settle reports 100.
            onAmountChange(page)
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(start = 20.dp, end = 20.dp, bottom = 30.dp)
            .background(colorResource(id = R.color.kis_white)),
        propagateMinConstraints = false
    ) {
        // With the full 120dp height, the 30dp bottom padding leaves maxHeight at 90dp. That gives
        // (90 − 40) / 10 = 5dp of vertical content padding.
        val verticalPadding = (maxHeight - 40.dp) / 10
        val contentPaddingVertical = PaddingValues(vertical = verticalPadding)
        // At 90dp this is 18 − 66 = −48dp. The negative spacing pulls neighbouring pages into view
        // above and below the centred one.
        val pagerSpacing = maxHeight / 5 - 66.dp

        // A fixed 38dp rounded band drawn behind the pager marks the centred, selected number. It
        // is drawn first so that the numbers render on top of it.
        Box(
            modifier = modifier
                .height(38.dp)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .align(alignment = Alignment.Center)
                .background(
                    color = colorResource(id = R.color.kis_menu_grey),
                    shape = RoundedCornerShape(6.dp)
                )
        )

        VerticalPager(
            state = pagerState,
            modifier = modifier.align(alignment = Alignment.Center),
            contentPadding = contentPaddingVertical,
            pageSpacing = pagerSpacing,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(0)
            ),
            pageContent = { index ->
                NumberSpinnerItem(amount = index)
            }
        )
    }
}
