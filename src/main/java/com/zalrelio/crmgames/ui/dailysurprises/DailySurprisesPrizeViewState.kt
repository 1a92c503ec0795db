/*
 * Holds what the prize screen renders: a prize that may be null, its coupon type, calendar prizes,
 * the current state, and string resource IDs for the title, description and button text.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.annotation.StringRes
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.model.dailysurprises.DailySurprisesPrize

data class DailySurprisesPrizeViewState(
    val prize: DailySurprisesPrize?,
    val couponType: CouponType,
    val calendarPrizes: DailySurprisesCalendarPrizes,
    val dailySurprisesState: DailySurprisesState,
    @StringRes val titleText: Int,
    @StringRes val descriptionText: Int,
    @StringRes val buttonText: Int,
)
