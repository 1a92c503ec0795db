/*
 * Opens the PrivaTra activity from a Disney entry point, but only when the home store country
 * resolves to Germany. The country check runs synchronously on the caller's thread. The activity
 * launch is posted to a new coroutine on the injected main dispatcher, so the call returns before
 * the activity opens.
 */
package com.zalrelio.privatra.business

import android.content.Context

import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface
import com.zalrelio.common.facade.privatra.PrivaTraActivityOpenedFromEnum
import com.zalrelio.common.facade.privatra.disney.DisneyOutNavigator
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DisneyOutNavigatorImpl(
    private val ctx: Context,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val privaTraActivityInterface: PrivaTraActivityInterface,
    private val mainDispatcher: CoroutineDispatcher
) : DisneyOutNavigator {

    override fun openPrivaTraFlow(disneyOpenedState: PrivaTraActivityOpenedFromEnum) {
        if (getHomeStoreCountryCodeUseCase() == CountryCode.GERMANY) {
            // Each call builds its own scope from the dispatcher and keeps no job, so nothing in
            // this class can cancel the launch.
            CoroutineScope(mainDispatcher).launch {
                privaTraActivityInterface.openPrivaTraActivity(
                    context = ctx,
                    openedFrom = disneyOpenedState
                )
            }
        }
    }
}
