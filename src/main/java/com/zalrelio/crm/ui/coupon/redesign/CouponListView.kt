/*
 * Renders a scrollable coupon list in Jetpack Compose. Each item gets either a standard coupon
 * card or a partner benefit card, and a disclaimer follows the items; when there is nothing to
 * show, a full-height empty screen appears instead. For standard cards, the tap action and the
 * button label both come from the same ordered checks: preview first, then isMPProductCoupon, then
 * coupon state. This ordering keeps each label consistent with the callback that the tap fires.
 * Every tap is forwarded to a caller-supplied callback together with the item's list index.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavController

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.crm.R
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.helper.isPreviewActive
import com.zalrelio.crm.ui.partnerbenefit.partnercoupon.PartnerBenefitCardView
import com.zalrelio.ui.compose.view.GenericEmptyScreen
import com.zalrelio.util.DateUtil

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun CouponListView(
    couponsState: CouponsState,
    state: LazyListState,
    selectedCouponType: SelectedCouponType,
    onCouponViewProductButtonClick: ((Coupon, Int) -> Unit),
    onCouponActivateButtonClick: ((CouponsState, Coupon, Int) -> Unit),
    onCouponPreviewButtonClick: (String) -> Unit,
    onPartnerCouponClick: (partnerCoupon: PartnerCoupon, position: Int) -> Unit,
    modifier: Modifier = Modifier,
    navController: NavController? = null,
    viewModel: CouponsViewModel,
) {
    LazyColumn(
        modifier = modifier
            .semantics {
                // Exposes the test tags below as resource IDs, so UI automation outside Compose
                // can locate the list, disclaimer and empty state.
                testTagsAsResourceId = true
            }
            .testTag("coupons_list"),
        state = state,
        horizontalAlignment = Alignment.CenterHorizontally,
        userScrollEnabled = true,
    ) {
        // A null list and an empty list both take the empty-state branch, so the disclaimer only
        // appears below at least one item.
        if (couponsState.coupons?.isNotEmpty() == true) {
            itemsIndexed(
                items = couponsState.coupons,
            ) { index, coupon ->
                when (coupon) {
                    is Coupon -> {
                        // Items that are neither Coupon nor PartnerCoupon match no branch and
                        // render nothing, though they still take up an index.
                        CouponCardView(
                            coupon = coupon,
                            onRightSideClick = { getCouponButtonClick(couponsState, coupon, index,onCouponViewProductButtonClick, onCouponActivateButtonClick, onCouponPreviewButtonClick) },
                            subtitle = getCouponButtonText(coupon),
                            controller = navController,
                            viewModel = viewModel,
                        )
                    }

                    is PartnerCoupon -> {
                        // The card reports position before the coupon, so the lambda swaps the
                        // arguments to fit onPartnerCouponClick's (partnerCoupon, position) order.
                        PartnerBenefitCardView(
                            position = index,
                            partnerCoupon = coupon,
                            viewModel = viewModel,
                            isWon = false,
                            hideValidity = true,
                            onCouponClick = { position, partnerCoupon -> onPartnerCouponClick(partnerCoupon, position) },
                        )
                    }
                }
            }
            // The disclaimer is a trailing list item, so it scrolls with the coupons rather than
            // staying fixed.
            item {
                DisclaimerView(modifier = Modifier.testTag("coupons_disclaimer"), selectedType = selectedCouponType)
            }
        } else {
            item {
                // fillParentMaxSize sizes the empty screen to the LazyColumn's viewport; its image
                // and texts come from couponsState.emptyState.
                GenericEmptyScreen(
                    modifier = Modifier
                        .fillParentMaxSize()
                        .testTag("empty_state_layout")
                        .background(Color.White),
                    imageRes = couponsState.emptyState.image,
                    titleRes = couponsState.emptyState.emptyStateTitle,
                    textRes = couponsState.emptyState.emptyStateSubtitle,
                )
            }
        }
    }
}

/**
 * The branch order decides precedence: a coupon in preview goes to the preview callback even if
 * isMPProductCoupon is also true. Every other coupon, whatever its activation state, reaches the
 * activate callback, which also receives the whole CouponsState.
 */
private fun getCouponButtonClick(couponsState: CouponsState, coupon: Coupon, index: Int, onCouponViewProductButtonClick: ((Coupon, Int) -> Unit), onCouponActivateButtonClick: ((CouponsState, Coupon, Int) -> Unit), onCouponPreviewButtonClick: (String) -> Unit) {
    when {
        // The callback receives the start date only after
        // DateUtil.parseDateStringToGermanDateString has converted it.
        coupon.isPreviewActive() -> onCouponPreviewButtonClick(
            DateUtil.parseDateStringToGermanDateString(coupon.startDate)
        )

        coupon.isMPProductCoupon() -> onCouponViewProductButtonClick(
            coupon,
            index
        )

        else -> onCouponActivateButtonClick(couponsState, coupon, index)
    }
}

@Composable
private fun getCouponButtonText(coupon: Coupon): String {
    // This must be Composable because stringResource reads from composition. It mirrors
    // getCouponButtonClick's order, so a previewed coupon that is also isMPProductCoupon shows
    // coming_soon_coupons and opens the preview.
    return stringResource(
        when {
            coupon.isPreviewActive() -> {
                R.string.coming_soon_coupons
            }

            coupon.isMPProductCoupon() -> {
                R.string.mp_product_coupon_view_product
            }

            // The state checks only choose the label; the tap for these coupons still goes to the
            // activate callback.
            coupon.state == Coupon.State.ACTIVATED -> {
                R.string.loyalty_coupon_button_activated
            }

            coupon.state == Coupon.State.FIX_ACTIVATED -> {
                R.string.loyalty_coupon_button_always_activate
            }

            else -> {
                R.string.loyalty_coupon_button_activate
            }
        }
    )
}
