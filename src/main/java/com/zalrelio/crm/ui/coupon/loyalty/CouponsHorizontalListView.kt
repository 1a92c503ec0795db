/*
 * Renders a horizontally scrolling row of coupon cards, optionally followed by a "show more" card,
 * in one of two layouts chosen by a flag. Each layout keeps its own LazyListState and derives the
 * indices that visibleItems(0.8f) returns. It passes them to VisibleListener, which maps them back
 * to coupons and reports them through onItemsVisible. Card, button and more-card clicks go
 * straight to the caller's lambdas, and the more card always reports MP_COUPON_SLIDER_MORE.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zalrelio.common.coupon.CouponMoreCardInfo
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.coupon.redesign.CouponCardViewForSliderView
import com.zalrelio.ui.cards.ShowMoreCardView
import com.zalrelio.ui.composeutils.visibleItems
import com.zalrelio.ui.util.dpToPx

/**
 * Public entry point. Only the new design receives getCurrency, initWonCoupon and couponBtnText,
 * so those arguments affect nothing when newDesign is false.
 */
@Composable
fun CouponsHorizontalListView(
    modifier: Modifier = Modifier,
    coupons: List<Coupon>,
    couponMoreCardInfo: CouponMoreCardInfo,
    onButtonClickListener: (coupon: Coupon, isActivated: Boolean, listener: View.OnClickListener, position: Int) -> Unit,
    onItemClick: (Coupon, position: Int) -> Unit,
    onMoreClick: (entryPoint: CouponEntryPoint) -> Unit,
    onItemsVisible: (Map<Coupon, Int>) -> Unit,
    getCurrency: (coupon: Coupon, context: Context, isWon: Boolean) -> String,
    initWonCoupon: (context: Context, coupon: Coupon, isWon: Boolean) -> String,
    couponBtnText: @Composable (Coupon) -> String? = { null },
    newDesign: Boolean = false
) {
    if (newDesign) {
        NewCouponDesign(
            modifier,
            coupons,
            couponMoreCardInfo,
            onButtonClickListener,
            onItemClick,
            onMoreClick,
            onItemsVisible,
            getCurrency,
            initWonCoupon,
            couponBtnText
        )
    } else {
        OldCouponDesign(
            modifier,
            coupons,
            couponMoreCardInfo,
            onButtonClickListener,
            onItemClick,
            onMoreClick,
            onItemsVisible
        )
    }
}

@Composable
private fun NewCouponDesign(
    modifier: Modifier = Modifier,
    coupons: List<Coupon>,
    couponMoreCardInfo: CouponMoreCardInfo,
    onButtonClickListener: (coupon: Coupon, isActivated: Boolean, listener: View.OnClickListener, position: Int) -> Unit,
    onItemClick: (Coupon, position: Int) -> Unit,
    onMoreClick: (entryPoint: CouponEntryPoint) -> Unit,
    onItemsVisible: (Map<Coupon, Int>) -> Unit,
    getCurrency: (coupon: Coupon, context: Context, isWon: Boolean) -> String,
    initWonCoupon: (context: Context, coupon: Coupon, isWon: Boolean) -> String,
    couponBtnText: @Composable (Coupon) -> String? = { null }
) {
    // The state is remembered across recompositions, so the scroll position survives them and both
    // the row and the visibility tracking read the same instance.
    val state = rememberLazyListState()
    // derivedStateOf only signals readers when the mapped index list changes, not on every scroll
    // frame. remember(state) rebuilds the derivation if a different state instance is supplied.
    val visibleItems by remember(state) { derivedStateOf { state.visibleItems(0.8f).map { it.index } } }

    // The index list is passed as a lambda so that it is read inside VisibleListener rather than
    // captured as a value here.
    VisibleListener(coupons, onItemsVisible) {
        visibleItems
    }

    // Screen width in dp, read from the current configuration, so a rotation or resize recomposes
    // with the new width.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Keys must be unique within the row. The coupon id is used when present, otherwise
            // the coupon's hashCode, and item state follows its key when the list changes.
            itemsIndexed(
                items = coupons, key = { _, coupon -> coupon.id ?: coupon.hashCode() },
            ) { position, coupon ->
                val text = couponBtnText(coupon)
                // The width subtracts the 16dp start and end content padding, so one card spans
                // the padded viewport. For example, a 360dp screen gives a 328dp card.
                CouponCardViewForSliderView(
                    modifier = Modifier.width((screenWidthDp - 32).dp),
                    coupon = coupon,
                    position = position,
                    onItemClick = onItemClick,
                    onButtonClickListener = onButtonClickListener,
                    subtitle = text,
                    getCurrency = getCurrency,
                    initWonCoupon = initWonCoupon,
                    isHighlighted = false,
                )
            }

            // When shown, this card comes after the last coupon, so its row index equals
            // coupons.size. VisibleListener filters that index out.
            if (couponMoreCardInfo.isShowMoreCardVisible) {
                item {
                    ShowMoreCardView(
                        remainingCount = couponMoreCardInfo.remainingCouponsCount,
                        title = couponMoreCardInfo.showMoreCardTitle,
                        onCardClick = { onMoreClick(CouponEntryPoint.MP_COUPON_SLIDER_MORE) },
                    )
                }
            }
        }
    }
}

@Composable
private fun OldCouponDesign(
    modifier: Modifier = Modifier,
    coupons: List<Coupon>,
    couponMoreCardInfo: CouponMoreCardInfo,
    onButtonClickListener: (coupon: Coupon, isActivated: Boolean, listener: View.OnClickListener, position: Int) -> Unit,
    onItemClick: (Coupon, position: Int) -> Unit,
    onMoreClick: (entryPoint: CouponEntryPoint) -> Unit,
    onItemsVisible: (Map<Coupon, Int>) -> Unit,
) {
    val state = rememberLazyListState()
    val visibleItems by remember(state) { derivedStateOf { state.visibleItems(0.8f).map { it.index } } }

    VisibleListener(coupons, onItemsVisible) {
        visibleItems
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            itemsIndexed(coupons, key = { _, coupon -> coupon.id ?: coupon.hashCode() }) { position, coupon ->
                val screenWidthPx = LocalConfiguration.current.screenWidthDp.dpToPx()
                // The factory runs once per item view, while update runs again whenever its
                // captured inputs change. That is why the width and the bind call live in update.
                AndroidView(
                    factory = { CouponView_.build(it) },
                    modifier = Modifier.fillMaxWidth(),
                    update = {
                        it.layoutParams.width = (screenWidthPx * 0.9f).toInt()
                        it.bind(
                            coupon,
                            position,
                            onButtonClickListener,
                            onCouponClick = onItemClick,
                            cardHorizontalMargin = R.dimen.coupon_horizontal_slider_spacing
                        )
                    }
                )
            }
            // Unlike the new design, the more card here has a fixed 177dp width and stretches to
            // the row's height.
            if (couponMoreCardInfo.isShowMoreCardVisible) {
                item {
                    ShowMoreCardView(
                        modifier = Modifier
                            .width(177.dp)
                            .fillMaxHeight(),
                        remainingCount = couponMoreCardInfo.remainingCouponsCount,
                        title = couponMoreCardInfo.showMoreCardTitle,
                        onCardClick = { onMoreClick(CouponEntryPoint.MP_COUPON_SLIDER_MORE) },
                    )
                }
            }
        }
        // Leaves 20dp of space under the row, in this layout only.
        Spacer(Modifier.height(20.dp))
    }
}

// Reports the visible coupons with their list positions whenever the visible positions or the coupons change.
@Composable
private fun VisibleListener(
    coupons: List<Coupon>,
    onVisibility: (Map<Coupon, Int>) -> Unit,
    visibleItemsPos: () -> List<Int>
) {
    // Keyed on the current list of visible indices and the coupons, so the effect restarts only when
    // either changes; the callback is read from the composition that launched it.
    LaunchedEffect(visibleItemsPos(), coupons) {
        // The size is taken from the same coupons list that keys the effect, so the indices and
        // the lookup agree.
        val itemsSize = coupons.size
        // Drops indices at or past the end of the coupon list, such as the more card. With 3
        // coupons and visible indices [1, 2, 3], only 1 and 2 remain.
        val filteredVisible = visibleItemsPos().filter { it < itemsSize }
        // Builds a map from coupon to its position. The example above reports {coupons[1] to 1,
        // coupons[2] to 2}, an empty index list reports an empty map, and equal coupons keep the
        // last index.
        onVisibility(filteredVisible.associateBy({ coupons[it] }, { it }))
    }
}
