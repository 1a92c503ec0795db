/*
 * Shared base for coupon slider view models. It holds the slider state in a MutableStateFlow,
 * routes shared events to loading, navigation, activation and loyalty-dialog handling, and derives
 * a UI state flow from that state. Loading replaces the whole state, while activation and the
 * dialog patch single fields with update. Subclasses supply the coupon type, effect emission,
 * their own events and, optionally, overwrite-dialog handling.
 */
package com.zalrelio.xtra.presentation.benefits.slider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.transformer.CouponCardStateTransformer
import com.zalrelio.xtra.presentation.benefits.slider.model.CouponType
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEffect
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEvent
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderState
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderUIState
import com.zalrelio.xtra.presentation.util.CouponLoadingHelper
import com.zalrelio.xtra.presentation.util.CouponModificationHelper
import com.zalrelio.xtra.presentation.util.CouponModificationHelper.ModificationResult
import com.zalrelio.xtra.presentation.util.CouponNavigationHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

abstract class BaseCouponSliderViewModel<TEffect : Any, TEvent>(
  protected val couponCardStateTransformer: CouponCardStateTransformer,
  protected val modificationHelper: CouponModificationHelper,
  protected val navigationHelper: CouponNavigationHelper,
  protected val loadingHelper: CouponLoadingHelper
) : ViewModel() {

  protected val _state = MutableStateFlow(XtraCouponSliderState())
  val state: StateFlow<XtraCouponSliderState> = _state.asStateFlow()

  protected abstract val couponType: CouponType

  protected abstract suspend fun emitSharedEffect(effect: XtraCouponSliderEffect)

  protected abstract fun handleSpecificEvent(event: TEvent)

  protected open fun handleOverwriteDialog(coupon: XtraCoupon) {}

  /**
   * Each call builds a new StateFlow in viewModelScope. The mapping stays active for 5 seconds
   * after the last subscriber leaves. Until the first mapped value arrives, collectors see an
   * empty UI state carrying only couponType, which is read at call time and so must already be
   * set.
   */
  protected fun createUiState(): StateFlow<XtraCouponSliderUIState> =
    state
      .map { domainState -> mapDomainToUiState(domainState.coupons, domainState.moreCount) }
      .stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = XtraCouponSliderUIState(type = couponType)
      )

  /**
   * A positive moreCount shows the extra card. For example, 3 coupons with moreCount 0 give three
   * cards and no extra card, while moreCount 4 also shows the card with 4 remaining.
   */
  internal fun mapDomainToUiState(coupons: List<XtraCoupon>, moreCount: Int) =
    XtraCouponSliderUIState(
      couponCards = if (coupons.isNotEmpty()) couponCardStateTransformer.transformList(coupons) else listOf(),
      type = couponType,
      isShowMoreCardVisible = moreCount > 0,
      remainingCouponsCount = moreCount
    )

  protected fun handleSharedEvent(event: XtraCouponSliderEvent) {
    when (event) {
      is XtraCouponSliderEvent.LoadCoupons -> {
        loadCoupons()
      }

      is XtraCouponSliderEvent.OnCouponMoreClicked -> {
        navigationHelper.onCouponMoreClicked(event.channelType)
      }

      is XtraCouponSliderEvent.OnCouponClicked -> {
        handleCouponClicked(event)
      }

      is XtraCouponSliderEvent.ModifyActivation -> {
        handleModifyActivation(event.xtraCoupon)
      }

      is XtraCouponSliderEvent.ShowLoyaltyPointsDialog -> {
        showLoyaltyPointsDialog(event.coupon)
      }

      is XtraCouponSliderEvent.OnDismissLoyaltyPointsDialog -> {
        dismissLoyaltyPointsDialog()
      }
    }
  }

  private var loadCouponsJob: Job? = null

  private fun loadCoupons() {
    // Cancelling the earlier collection keeps a single loading flow writing to _state, so a
    // repeated LoadCoupons cannot let an older flow overwrite newer data.
    loadCouponsJob?.cancel()
    loadCouponsJob = loadingHelper.loadCouponsAsStateFlow(couponType)
      .onEach { newState ->
        _state.value = newState
      }.launchIn(viewModelScope)
  }

  protected open fun modifyActivation(xtraCoupon: XtraCoupon, confirmCouponOverwriteDialog: Boolean = false) {
    viewModelScope.launch {
      // The current coupons are read when the coroutine starts and handed to the helper, which
      // returns the updated list on success.
      val currentCoupons = _state.value.coupons

      when (val result = modificationHelper.modifyActivation(xtraCoupon, currentCoupons, couponType, confirmCouponOverwriteDialog)) {
        is ModificationResult.Success -> {
          // Only the coupon list is replaced; moreCount and the dialog fields keep their values,
          // and the effect is emitted after the list changes.
          _state.update { state ->
            state.copy(
              coupons = result.updatedCoupons
            )
          }
          emitSharedEffect(result.effect)
        }

        is ModificationResult.Error -> {
          emitSharedEffect(result.effect)
        }

        is ModificationResult.ShowOverwriteDialog -> {
          // No state change or effect happens here. With the default empty handleOverwriteDialog,
          // this result has no visible outcome unless a subclass overrides it.
          handleOverwriteDialog(result.coupon)
        }
      }
    }
  }

  private fun handleCouponClicked(event: XtraCouponSliderEvent.OnCouponClicked) {
    // An id missing from the current list, or an unlocked coupon, goes to navigation. Only a found
    // locked coupon opens the loyalty points dialog.
    val coupon = _state.value.coupons.find { it.id == event.couponId }

    if (coupon != null && coupon.isLocked) {
      _state.update { state ->
        state.copy(
          showLoyaltyPointsDialog = true,
          selectedLockedCoupon = coupon
        )
      }
    } else {
      navigationHelper.onCouponClicked(event)
    }
  }

  private fun handleModifyActivation(xtraCoupon: XtraCoupon) {
    // Locked coupons never reach the modification helper through this path; they open the loyalty
    // points dialog instead.
    if (xtraCoupon.isLocked) {
      showLoyaltyPointsDialog(xtraCoupon)
    } else {
      modifyActivation(xtraCoupon)
    }
  }

  private fun showLoyaltyPointsDialog(coupon: XtraCoupon) {
    _state.update { it.copy(showLoyaltyPointsDialog = true, selectedLockedCoupon = coupon) }
  }

  private fun dismissLoyaltyPointsDialog() {
    // The selected coupon is cleared together with the flag, so no coupon stays selected after the
    // dialog closes.
    _state.update { it.copy(showLoyaltyPointsDialog = false, selectedLockedCoupon = null) }
  }
}
