/*
 * Contract for the main SDK facade, covering initialization, account and user-id state, and the
 * ways to show the SDK's fragment, settings and entry flows from other features. Callers can query
 * isSDKInitialised, and initPrivaTraSDK reports completion only through its optional callback.
 */
package com.zalrelio.common.facade.privatra

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.zalrelio.common.customercard.CustomerCardActions
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsRegistrationState

interface PrivaTraManager {
    /**
     * Takes a NavController and a destination action id and, unlike openPrivaTraFragment, requires
     * CustomerCardActions.
     */
    fun openPrivaTraFragmentWithNavGraph(
        navController: NavController,
        action: Int,
        headerFragment: Fragment?,
        footerFragment: Fragment?,
        prefix: String,
        customerCardActions: CustomerCardActions,
    )

    /**
     * Both toast flags default to false, so callers name only the one they need. openedFrom has no
     * default and may be null.
     */
    fun openPrivaTraFragment(
        headerFragment: Fragment?,
        footerFragment: Fragment?,
        prefix: String,
        showSavePaperToggleOffToast: Boolean = false,
        showSavePaperToggleOnToast: Boolean = false,
        openedFrom: PrivatraOpenedFromEnum?,
    )
    fun getPrivaTraFragment(): Fragment?
    fun hasCreatedAccount(): Boolean
    fun saveUserId(id: String)
    fun saveRegistrationStatus(status: PrivaTraAnalyticsRegistrationState)
    fun getPrivaTraUserId(): String
    fun isSDKInitialised(): Boolean
    /**
     * backgroundColor and backgroundImageUrl are nullable but must be passed. urlScheme,
     * openSettingsOnUnlock and the callback default to null, so omitting the callback gives no
     * completion signal.
     */
    fun initPrivaTraSDK(
        application: Application,
        backgroundColor: String?,
        backgroundImageUrl: String?,
        urlScheme: String? = null,
        openSettingsOnUnlock: Boolean? = null,
        onPrivaTraInitialized: (() -> Unit)? = null,
    )
    fun openPrivaTraSettings(application: Application, context: Context, navController: NavController? = null)
    /**
     * Suspends, unlike the plain boolean hasCreatedAccount, so it must be called from a coroutine.
     */
    suspend fun hasFullAccount(): Boolean
    fun openOtherShopsMap(privaTraFragment: Fragment)
    fun openPrivaTraFlowWithCustomFragment(
        context: Context,
        fragment: Fragment?,
        headerFragment: Fragment?,
        footerFragment: Fragment?,
        prefix: String,
    )
    fun openPrivaTraSettingsInternally()
    fun openPrivaTraFromEMobility(application: Application)
    fun openPrivaTraFromDisneyPlus(application: Application)
    fun openPrivaTraProfileFromDisneyPlus(application: Application)
}
