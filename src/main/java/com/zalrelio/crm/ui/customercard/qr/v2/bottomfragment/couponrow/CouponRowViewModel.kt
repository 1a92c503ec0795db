/*
 * Drives the coupon row on the customer card. initCouponState fills rowState with either Disabled
 * or an Active state, which it rebuilds from each emission of GetCouponRowTextUseCase. onClick
 * records analytics and opens the coupon list. rowState stays Disabled until initCouponState is
 * called. Each new call cancels the previous collection, so only one job writes the state.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.crm.R
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper
import com.zalrelio.crm.business.coupons.AnyCouponActiveUseCase
import com.zalrelio.crm.business.coupons.GetCouponRowTextUseCase
import com.zalrelio.crm.business.coupons.IsCouponsScopeUseCase
import com.zalrelio.crm.ui.coupon.loyalty.CouponsListActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CouponRowViewModel @Inject constructor(
    private val analyticsHelper: CustomerCardAnalyticsHelper,
    private val anyCouponActiveUseCase: AnyCouponActiveUseCase,
    private val isCouponsScopeUseCase: IsCouponsScopeUseCase,
    private val getCouponRowTextUseCase: GetCouponRowTextUseCase,
) : ViewModel() {

    /**
     * Starts as Disabled, so the row shows as disabled before initCouponState runs or while the
     * coupons scope is off.
     */
    private val _rowState = MutableStateFlow<RowState>(RowState.Disabled)
    val rowState: StateFlow<RowState> = _rowState.asStateFlow()

    sealed class RowState {
        data object Disabled : RowState()
        // initCouponState always sets textResId to a plurals resource. The count and display text
        // come from each emission.
        data class Active(
            val textResId: Int,
            val activatedCouponsCount: Int,
            val couponsDisplayText: String,
        ) : RowState()
    }

    /**
     * Holds the current collection so that a later initCouponState can cancel it; it is null
     * before the first call.
     */
    private var couponStateJob: Job? = null

    fun initCouponState() {
        // Cancelling first keeps an older collector from writing into _rowState alongside the new
        // one.
        couponStateJob?.cancel()
        couponStateJob = viewModelScope.launch {
            // The scope is checked only once per call, so a later change in scope shows only after
            // initCouponState runs again.
            if (isCouponsScopeUseCase.invoke()) {
                getCouponRowTextUseCase.invoke()
                    .collect {
                        _rowState.emit(
                            RowState.Active(
                                textResId = R.plurals.k_card_coupons_label,
                                activatedCouponsCount = it.activatedCouponsCount,
                                couponsDisplayText = it.couponsText,
                            )
                        )
                    }
            } else {
                // This overwrites any Active state left by an earlier call.
                _rowState.emit(RowState.Disabled)
            }
        }
    }

    fun onClick(context: Context) {
        analyticsHelper.trackCouponsCenterClick()
        val intent = Intent(context, CouponsListActivity::class.java)
            .apply { putExtra("open_activated", anyCouponActiveUseCase())}
        context.startActivity(intent)
    }
}
