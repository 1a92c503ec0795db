/*
 * While owner is in state, shows the coupon personalisation consent dialog for each false emitted
 * by flow; true and null are ignored.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun CouponsFragment.observeSelectedCouponTypeCollect(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Boolean?>) {
    owner.repeatOnLifecycle(state) {
        flow.collect {
            // Comparing with false, rather than negating, keeps null from opening the dialog.
            if (it == false) {
                showCouponPersonalisationConsentDialog()
            }
        }
    }
}
