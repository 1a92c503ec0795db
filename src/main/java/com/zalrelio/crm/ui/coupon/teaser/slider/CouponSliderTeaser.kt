/*
 * Shows a coupon slider teaser in Compose, driven by flows from CouponSliderViewModel: view state,
 * loading, overwrite-dialog visibility and one-shot effects. The composable maps the view state
 * into CouponsSliderView and sends user actions back to the view model as CouponSliderEvent
 * values. Coupon button taps go through getCouponButtonClick. A preview coupon opens an info
 * dialog showing its start date. A marketplace product coupon asks for marketplace consent before
 * a view-product event is sent. Any other coupon sends an activate event, and marketplace coupons
 * ask for consent first. ShowInfoDialog effects from the view model reach the caller through
 * onShowInfoDialog.
 */
package com.zalrelio.crm.ui.coupon.teaser.slider

import android.content.Context
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.zalrelio.common.coupon.ActivatedCouponInfo
import com.zalrelio.common.coupon.CouponMoreCardInfo
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponMpConsentErrorEventInfo
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.coupon.helper.isPreviewActive
import com.zalrelio.crm.ui.coupon.loyalty.CouponsSliderView
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.ui.dialog.CouponOverwriteDialog
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.util.DateUtil

/**
 * Collects the view model's state flows, so every emission recomposes the teaser. Loading and info
 * dialogs are handed to the caller through loadingAnimation and onShowInfoDialog instead of being
 * drawn here.
 */
@Composable
fun CouponSliderTeaser(
    isUsingCouponsV10: Boolean,
    viewModel: CouponSliderViewModel = hiltViewModel(),
    marketplaceNavigation: MarketplaceNavigation,
    onTeaserClick: () -> Unit,
    onShowInfoDialog: (title: String, message: String, buttonText: String, titleIconRes: Int?) -> Unit,
    headerView: @Composable (headerLink: (() -> Unit)?) -> Unit,
    loadingAnimation: KLLoadingAnimation,
) {
    val viewState = viewModel.viewState.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState().value

    // Keyed on isLoading, so the effect reruns each time loading flips. onDispose dismisses the
    // animation before each rerun and when the teaser leaves composition, so it is not left on
    // screen after the teaser is gone.
    DisposableEffect(isLoading) {
        if (isLoading) {
            loadingAnimation.show()
        } else {
            loadingAnimation.dismiss()
        }

        onDispose {
            loadingAnimation.dismiss()
        }
    }

    // The when is exhaustive over SelectedCouponType. PartnerBenefits has no show-more title, so
    // the more card gets an empty string.
    val moreTitle = when (viewState.value.selectedCouponType) {
        SelectedCouponType.LoyaltyCoupons -> stringResource(R.string.crm_coupon_slider_home_show_more_store_title)
        SelectedCouponType.MarketPlaceCoupons -> stringResource(R.string.crm_coupon_slider_home_show_more_marketplace_title)
        SelectedCouponType.PartnerBenefits -> ""
    }

    val context = LocalContext.current
    // The callback reads viewState.value only when a button is tapped, so it uses the state
    // current at that moment rather than the state at remember time. Its ignored Boolean parameter
    // is part of the listener shape CouponsSliderView expects.
    val couponClickCallback = remember(marketplaceNavigation, viewModel, context, onShowInfoDialog, isUsingCouponsV10, viewState) {
        { coupon: Coupon, _: Boolean, listener: View.OnClickListener, couponPosition: Int ->
            val onCouponViewProductButtonClick = onMPCouponViewProductClick(marketplaceNavigation, viewModel)
            // The action lambdas are rebuilt on every tap, so each one captures the current
            // navigation, view model and context.
            val onCouponActivateButtonClick = onActivateCouponButtonClick(marketplaceNavigation, viewModel, context)

            // The formatted start date fills the placeholder in the preview dialog message.
            val onCouponPreviewButtonClick: (date: String) -> Unit = {
                val title = context.getString(R.string.coming_soon_coupons)
                val message = context.getString(R.string.loyalty_coupon_preview_dialog, it)
                val buttonText = context.getString(R.string.okay)

                onShowInfoDialog(title, message, buttonText, null)
            }

            // Picks exactly one of the three actions for the coupon. The checks run in the same
            // order as the label selection in getCouponLabel, so the button text matches what the
            // tap does.
            getCouponButtonClick(
                isUsingCouponsV10,
                viewState.value,
                coupon,
                couponPosition,
                onCouponViewProductButtonClick,
                onCouponActivateButtonClick,
                onCouponPreviewButtonClick
            )
        }
    }

    CouponsSliderView(
        coupons = viewState.value.coupons,
        couponMoreCardInfo = CouponMoreCardInfo(
            remainingCouponsCount = viewState.value.remainingCount,
            isShowMoreCardVisible = viewState.value.showMoreProducts,
            showMoreCardTitle = moreTitle
        ),
        filters = viewState.value.filterChips,
        headerView = {
            headerView {
                // The header link and the more card do the same thing: notify the caller, then
                // send OnCouponMoreClicked for whichever coupon type is selected at tap time.
                onTeaserClick()
                viewModel.dispatchEvent(CouponSliderEvent.OnCouponMoreClicked(viewState.value.selectedCouponType))
            }
        },
        onButtonClickListener = couponClickCallback,
        onItemClick = { coupon, _ ->
            onTeaserClick()
            viewModel.dispatchEvent(CouponSliderEvent.OnCouponClicked(coupon))
        },
        onFilterItemClick = { item ->
            item?.let { viewModel.dispatchEvent(CouponSliderEvent.OnCouponTypeSelected(it)) }
        },
        onMoreClick = { _ ->
            onTeaserClick()
            viewModel.dispatchEvent(CouponSliderEvent.OnCouponMoreClicked(viewState.value.selectedCouponType))
        },
        onItemsVisible = {
            viewModel.dispatchEvent(CouponSliderEvent.OnCouponItemsVisible(it))
        },
        getCurrency = { coupon, context, isWon ->
            viewModel.couponDisplayHelper.getCurrency(
                coupon,
                context,
                isWon
            )
        },
        initWonCoupon = { context, coupon, isWon ->
            viewModel.couponDisplayHelper.initWonCoupon(context, coupon, isWon)
        },
        getCouponLabel = {
            stringResource(
                when {
                    // Preview is checked first, so a preview coupon reads "coming soon" even if it
                    // is also an MP product coupon or already activated.
                    it.isPreviewActive() -> R.string.coming_soon_coupons
                    it.isMPProductCoupon() -> R.string.mp_product_coupon_view_product
                    it.isActivated() -> R.string.loyalty_coupon_button_activated
                    else -> R.string.loyalty_coupon_button_activate
                }
            )
        },
        isEnabled = viewModel.isCouponRedesignEnabled()
    )

    val shouldShowCouponOverwriteDialog = viewModel.couponOverwriteDialogVisibilityState.collectAsState()
    // The dialog stays in composition while the flow is true. Closing it depends on the view model
    // reacting to the overwrite or dismiss event that the wrapper sends.
    if (shouldShowCouponOverwriteDialog.value) {
        val activatedCouponInfo = viewState.value.activatedCouponInfo
        CouponOverwriteDialogWrapper(activatedCouponInfo) { event ->
            viewModel.dispatchEvent(event)
        }
    }

    // Collect side effects
    val effect = viewModel.effects.collectAsState()
    // Keyed on the effect value, so it runs again only when a value different from the previous
    // one is emitted; an equal effect emitted twice does not reopen the dialog. Effect types other
    // than ShowInfoDialog are ignored here.
    LaunchedEffect(effect.value) {
        when (val collectEffect = viewModel.effects.value) {
            is CouponSliderEffect.ShowInfoDialog -> {
                // A null message or button text is replaced by an empty string, because the
                // caller's callback takes non-null strings.
                onShowInfoDialog(
                    collectEffect.title,
                    collectEffect.message.orEmpty(),
                    collectEffect.buttonText.orEmpty(),
                    collectEffect.iconResId
                )
            }

            else -> {}
        }
    }
}

@Composable
private fun CouponOverwriteDialogWrapper(
    activatedCouponInfo: ActivatedCouponInfo?,
    onEvent: (event: CouponSliderEvent) -> Unit,
) {
    // position falls back to -1 and coupon to null when there is no activated coupon info. The
    // view model receives these values as they are.
    CouponOverwriteDialog(
        onCouponOverwrite = {
            onEvent(
                CouponSliderEvent.OnCouponOverwrite(
                    coupon = activatedCouponInfo?.coupon,
                    position = activatedCouponInfo?.position ?: -1,
                )
            )
        },
        onDismissDialog = {
            onEvent(CouponSliderEvent.OnDismissCouponOverwriteDialog)
        }
    )
}

/**
 * Resolves the activation-limit error texts now with the given context, so the event carries
 * ready-made strings plus an icon resource for the error dialog.
 */
private fun getActivateClickedEvent(
    coupon: Coupon,
    isActivated: Boolean,
    position: Int,
    context: Context,
): CouponSliderEvent.OnCouponActivateClicked {
    return CouponSliderEvent.OnCouponActivateClicked(
        coupon = coupon,
        activated = isActivated,
        position = position,
        couponMpConsentErrorEventInfo = CouponMpConsentErrorEventInfo(
            iconRes = R.drawable.ic_warning_big,
            titleText = context.getString(R.string.marketplace_coupons_activation_limit_error_message_title),
            messageText = context.getString(R.string.loyalty_coupon_activate_error),
            primaryButtonText = context.getString(R.string.okay),
        )
    )
}

private fun getCouponButtonClick(
    isUsingCouponsV10: Boolean,
    viewState: CouponSliderViewState,
    coupon: Coupon,
    position: Int,
    onCouponViewProductButtonClick: (coupon: Coupon, position: Int) -> Unit,
    onCouponActivateButtonClick: (viewState: CouponSliderViewState, coupon: Coupon, position: Int) -> Unit,
    onCouponPreviewButtonClick: (date: String) -> Unit,
) {
    // Order sets the precedence: preview, then marketplace product, then activate. A coupon that
    // is both preview and MP product takes the preview path.
    when {
        coupon.isPreviewActive() -> {
            // startDate is formatted according to the isUsingCouponsV10 flag, and the result is
            // the date shown in the preview dialog.
            val previewDate = DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                coupon.startDate,
                isUsingCouponsV10
            )
            onCouponPreviewButtonClick(previewDate)
        }

        coupon.isMPProductCoupon() -> {
            onCouponViewProductButtonClick(coupon, position)
        }

        else -> {
            onCouponActivateButtonClick(viewState, coupon, position)
        }
    }
}

/**
 * Returns a lambda so the composable can build it with the current dependencies. Marketplace
 * coupons send the activate event only after the user accepts the consent dialog; cancelling or
 * being logged out sends nothing.
 */
private fun onActivateCouponButtonClick(
    marketplaceNavigation: MarketplaceNavigation,
    viewModel: CouponSliderViewModel,
    context: Context
) = { viewState: CouponSliderViewState,
      coupon: Coupon,
      position: Int ->
    if (coupon.isMarketplaceCoupon()) {
        // coupon.isActivated() is read inside onAccept, so the activated flag is taken when the
        // user accepts the consent, not when the button was tapped.
        marketplaceNavigation.navigateToMarketplaceConsentDialog(
            onAccept = { _ ->
                viewModel.dispatchEvent(
                    getActivateClickedEvent(
                        coupon = coupon,
                        isActivated = coupon.isActivated(),
                        position = position,
                        context = context
                    )
                )
            },
            onCancel = {},
            onNotLoggedIn = {},
            navigationSource = MarketplaceNavigationSource.SHARED_HOME
        )
    } else {
        // Non-marketplace coupons skip consent and dispatch immediately with the activated flag as
        // it is at tap time.
        viewModel.dispatchEvent(
            getActivateClickedEvent(
                coupon = coupon,
                isActivated = coupon.isActivated(),
                position = position,
                context = context
            )
        )
    }
}

/**
 * Viewing an MP product coupon always asks for marketplace consent first. OnCouponViewProductClick
 * is sent only on accept, with the tapped coupon and its position in the slider.
 */
private fun onMPCouponViewProductClick(
    marketplaceNavigation: MarketplaceNavigation,
    viewModel: CouponSliderViewModel
) = { coupon: Coupon, position: Int ->
    marketplaceNavigation.navigateToMarketplaceConsentDialog(
        onAccept = { _ ->
            viewModel.dispatchEvent(
                CouponSliderEvent.OnCouponViewProductClick(
                    coupon = coupon,
                    position = position
                )
            )
        },
        onCancel = {},
        onNotLoggedIn = {},
        navigationSource = MarketplaceNavigationSource.SHARED_HOME
    )
}
