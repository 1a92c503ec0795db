/*
 * Supplies the offer alarm entry fragment by login state: OfferAlarmFragment_ when authController
 * reports a login, otherwise AlarmFallbackFragment_.
 */
package com.zalrelio.zalrelio.offeralarm.fragments

import com.zalrelio.uicore.baseview.KlFragment
import zalrelio.com.accountkit.oauth.AuthController
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class OfferAlarmStartupFragmentFactory {
    @Bean
    protected lateinit var authController: AuthController

    /**
     * The getter runs on every read, so each access builds a new fragment from the current login
     * state.
     */
    val startupFragment: KlFragment
        get() = if (authController.isLoggedIn()) OfferAlarmFragment_.builder().build() else AlarmFallbackFragment_.builder().build()
}
