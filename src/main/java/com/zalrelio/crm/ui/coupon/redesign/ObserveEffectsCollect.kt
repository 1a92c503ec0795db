/*
 * Collects coupon effects only while owner is at least in state, starting collection each time
 * that state is reached and cancelling it when the owner falls below.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponEffect
import kotlinx.coroutines.flow.Flow

suspend fun CouponsFragment.observeEffectsCollect(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<CouponEffect>) {
    owner.repeatOnLifecycle(state) {
        flow.collect { effect ->
            when (effect) {
                is CouponEffect.ShowInfoDialog -> {
                    // Each ShowInfoDialog effect is passed to the fragment's dialog helper.
                    showInfoDialog(effect)
                }

                // Error effects are received but lead to no UI response.
                CouponEffect.Error -> {
                }
            }
        }
    }
}
