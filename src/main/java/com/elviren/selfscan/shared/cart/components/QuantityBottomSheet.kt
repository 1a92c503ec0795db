/*
 * Builds bottom sheets that let the user pick a quantity by scrolling a vertical number spinner.
 * The crate and item variants each derive a title, text and upper bound and pass them to a shared
 * sheet. That sheet owns a pager state in which the current page encodes the chosen quantity.
 * Cancel scrolls the pager back to its starting page before calling onDismiss, while apply reports
 * the centered page minus one. The spinner draws a highlight band behind the pager and fades its
 * top and bottom edges with gradients.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedPluralString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import kotlin.random.Random

@Composable
fun CrateQuantityBottomSheet(
    cratesCount: Int,
    quantity: Int,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onQuantityChange: (Int) -> Unit = {},
) {
    // The upper bound equals the current quantity, so the crate spinner can only lower the count,
    // never raise it. For example, quantity 5 gives 8 pages: padding pages 0 and 7, and pages 1 to
    // 6 showing 0 to 5.
    QuantityBottomSheet(
        quantity = quantity,
        max = quantity,
        title = localizedString(TranslatableString.CART_BOTTOM_SHEET_CRATES_QUANTITY_TITLE),
        text = localizedPluralString(
            TranslatableString.CART_BOTTOM_SHEET_CRATES_QUANTITY_TEXT_SINGULAR,
            TranslatableString.CART_BOTTOM_SHEET_CRATES_QUANTITY_TEXT_PLURAL,
            cratesCount,
        ),
        modifier = modifier,
        onDismiss = onDismiss,
        onQuantityChange = onQuantityChange,
    )
}

@Preview(device = "id:pixel", showBackground = true)
@Composable
private fun CrateQuantityBottomSheetPreview() {
    CrateQuantityBottomSheet(
        cratesCount = 0,
        quantity = 5,
    )
}

@Composable
fun ItemQuantityBottomSheet(
    item: Item,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onQuantityChange: (Int) -> Unit = {},
) {
    val quantity = item.quantity
    // The bound is at least 99, but it is raised to the current quantity so that a larger value
    // stays selectable. For example, 102 gives a spinner from 0 to 102.
    val max = maxOf(99, item.quantity)
    QuantityBottomSheet(
        quantity = quantity,
        max = max,
        title = localizedString(TranslatableString.CART_BOTTOM_SHEET_QUANTITY_TITLE),
        text = item.description ?: "",
        modifier = modifier,
        onDismiss = onDismiss,
        onQuantityChange = onQuantityChange,
    )
}

@Preview(device = "id:pixel", showBackground = true)
@Composable
private fun ItemQuantityBottomSheetPreview() {
    ItemQuantityBottomSheet(createItem(1))
}

@Preview(device = "id:pixel", showBackground = true)
@Composable
private fun ItemQuantityBottomSheetPreviewMoreThan100Items() {
    ItemQuantityBottomSheet(createItem(102))
}

@Composable
private fun QuantityBottomSheet(
    quantity: Int,
    max: Int,
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onQuantityChange: (Int) -> Unit = {},
) {
    // The first and last pages are empty padding pages, so page n shows quantity n - 1
    val initialPage = quantity + 1
    // The page count is max + 3, which is one page for each quantity from 0 through max plus the
    // two padding pages.
    val state = rememberPagerState(initialPage = initialPage) { max + 3 }
    BottomSheet(
        title = title,
        description = text,
        modifier = modifier,
        onCancel = {
            state.requestScrollToPage(initialPage)
            onDismiss()
        },
        onApply = {
            onQuantityChange(state.currentPage - 1)
        },
    ) {
        QuantitySpinner(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    }
}

@Composable
private fun QuantitySpinner(
    state: PagerState,
    modifier: Modifier = Modifier,
) {
    // The 120dp box fits three 40dp pages. The highlight band is offset by 40dp so it covers the
    // middle row, where SnapPosition.Center places the current page.
    Box(
        modifier = modifier.height(120.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .height(40.dp)
                .offset(y = 40.dp)
                .fillMaxWidth()
                .padding(horizontal = 50.dp)
                .background(color = LocalSelfscanColors.current.selectedBackground, shape = RoundedCornerShape(4.dp)),
        )
        VerticalPager(
            state = state,
            modifier = Modifier
                .fillMaxSize()
                .testTag("quantity_spinner"),
            pageSize = PageSize.Fixed(40.dp),
            snapPosition = SnapPosition.Center,
        ) { position ->
            if (position != 0 && position != state.pageCount - 1) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "${position - 1}",
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                }
            }
        }
        // The gradient stays the solid container color up to 70% of its height and then fades to
        // transparent, covering the rows under each 20dp edge strip.
        val colors = arrayOf(
            0.0f to LocalSelfscanColors.current.containerColor,
            0.7f to LocalSelfscanColors.current.containerColor,
            1.0f to Color.Transparent,
        )
        Box(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = *colors,
                    ),
                ),
        )
        // This strip is aligned to the bottom. Its startY and endY are reversed so that the solid
        // color sits at the bottom edge and fades upward.
        Box(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = *colors,
                        startY = Float.POSITIVE_INFINITY,
                        endY = 0.0f,
                    ),
                ),
        )
    }
}

/**
 * Builds a sample item for the previews with a random id and no prices.
 */
private fun createItem(quantity: Int): Item =
    Item(
        id = Random.nextLong(),
        itemNr = "12345",
        barcode = "12345",
        description = "Snickers Riegel 51g.",
        unitPrice = Price.None,
        quantity = quantity,
        totalPrice = Price.None,
        ageRestriction = 0,
        isSecured = false,
    )
