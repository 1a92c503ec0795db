/*
 * Renders a horizontally scrolling row of outlined filter chips for coupons, one chip per
 * FilterChipItem. CouponsFilterChipView maps each item to FilterChipItemView. It uses the string
 * resource title when one is set and the plain title otherwise, and it tags each chip with its
 * filter type. A click hands the caller a SelectedChipItem built from true, the item's customId
 * and its filterType. Chips are drawn as selected only from isCheckedByDefault, so their look
 * changes only when the caller supplies a new list.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.zalrelio.crm.ui.coupon.loyalty

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.filterchips.FilterChipItem
import com.zalrelio.ui.filterchips.SelectedChipItem

@Composable
fun CouponsFilterChipView(
    modifier: Modifier,
    filters: List<FilterChipItem>,
    onFilterItemClick: (SelectedChipItem.() -> Unit),
) {
    // The remembered list state keeps the scroll position across recompositions and lets the
    // effect below scroll the row.
    val state = rememberLazyListState()
    // testTagsAsResourceId exposes each chip's testTag as a resource id to UI automation tools.
    LazyRow(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        state = state,
        content = {
            items(filters) { item ->
                FilterChipItemView(
                    Modifier.testTag(item.filterType.toString()),
                    title = item.titleRes?.let { stringResource(it) } ?: item.title,
                    icon = item.icon,
                    selected = item.isCheckedByDefault,
                    onFilterItemClick = {
                        onFilterItemClick(SelectedChipItem(true, item.customId, item.filterType))
                    },
                )

                // Keyed on Unit, the effect starts when this chip enters composition and is not
                // relaunched by later recompositions.
                if (item.isCheckedByDefault) {
                    // Scroll the preselected chip into view
                    LaunchedEffect(Unit) {
                        // indexOf compares by equality, so with duplicate equal items it returns
                        // the first index. The offset of -100 pixels stops the chip 100 px short
                        // of the row's start, which keeps part of the previous chip visible.
                        state.animateScrollToItem(
                            index = filters.indexOf(item),
                            scrollOffset = -100,
                        )
                    }
                }
            }
        },
    )
}

@Composable
fun FilterChipItemView(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes icon: Int? = null,
    selected: Boolean,
    onFilterItemClick: () -> Unit,
) {
    val shape = RoundedCornerShape(22.dp)
    // A selected chip gets a 2dp dark grey border and an unselected one a 1dp lighter grey border.
    val border = BorderStroke(
        width = if (selected) 2.dp else 1.dp,
        color = if (selected) {
            colorResource(id = R.color.kis_secondary_dark_grey)
        } else {
            colorResource(
                id = R.color.kis_lighter_grey,
            )
        },
    )
    val textStyle = TextStyle(
        fontFamily = robotoFontFamily,
        fontSize = 12.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )

    // The click only forwards to the callback; the chip keeps no selection state of its own.
    OutlinedButton(
        modifier = modifier,
        shape = shape,
        border = border,
        onClick = { onFilterItemClick() },
        content = {
            if (icon != null) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services read only the title.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }

            Text(
                text = title,
                style = textStyle,
                color = colorResource(id = R.color.kis_secondary_dark_grey),
            )
        },
    )
}
