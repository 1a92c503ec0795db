/*
 * Holds the daily surprises calendar prize list, which may be null.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import com.zalrelio.crmgames.business.dailysurprises.dto.Prize

data class DailySurprisesCalendarPrizes(
    val prizes: List<Prize>?
)
