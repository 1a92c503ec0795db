/*
 * Provides a Hilt-injected ViewModel with no state that forwards a single confirmation page-visit
 * event to the injected analytics manager.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager

@HiltViewModel
class DisneyPlusSuccessActivationViewModel @Inject constructor(private val disneyPlusAnalyticsManager: DisneyPlusAnalyticsManager) :
    ViewModel() {

    fun trackPageVisit() {
        // Passes the type of the CONFIRMATION entry.
        disneyPlusAnalyticsManager.trackPageVisit(DisneyPlusAnalyticsManager.DisneyPlusSubscription.CONFIRMATION.type)
    }
}
