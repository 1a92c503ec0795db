package com.zalrelio.crm.ui.coupon.redesign

import com.zalrelio.common.coupon.SelectedCouponType
import dagger.assisted.AssistedFactory

/**
 * Assisted factory of [CouponsViewModel] (written from its callers: the coupons screen, the won
 * game prize and the Xtra benefits screen create the view model for a selected coupon type).
 */
@AssistedFactory
interface CouponsViewModelFactory {
    fun create(selectedCouponType: SelectedCouponType): CouponsViewModel
}
