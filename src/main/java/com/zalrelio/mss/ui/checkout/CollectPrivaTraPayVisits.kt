/*
 * Records a page visit each time the flow emits false; true and null are ignored.
 */
package com.zalrelio.mss.ui.checkout

import kotlinx.coroutines.flow.Flow

suspend fun collectPrivaTraPayVisits(flow: Flow<Boolean?>, fragment: MSSCheckoutBottomFragment) {
    flow.collect {
        if (it == false) {
            fragment.trackPageVisit(true, true)
        }
    }
}
