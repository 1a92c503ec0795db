/*
 * Lists the five display states the daily surprises screen can be in.
 */
package com.zalrelio.crmgames.ui.dailysurprises

enum class DailySurprisesState {
    UNOPENED, ANIMATION, LOADING, CLAIMED, CALENDAR
}
