/*
 * Carries an integer bonus amount as one kind of daily surprises prize.
 */
package com.zalrelio.crm.ui.crmgames

import com.zalrelio.common.model.dailysurprises.DailySurprisesPrize

data class BonusPoints(val bonusPoints: Int) : DailySurprisesPrize
