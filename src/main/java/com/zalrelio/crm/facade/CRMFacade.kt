/*
 * Holds process-wide mutable references to feature dependencies that other code assigns at runtime
 * and reads back, so callers reach login, payment, dialogs, navigation and fragments without
 * depending on their implementations. Most entries are nullable and used through safe calls, so an
 * entry that is not yet assigned gives a skipped call or a null result rather than an exception.
 * appShortcutFacade is the one lateinit entry. Fragments and bottom navigation are produced on
 * demand from registered providers.
 */
package com.zalrelio.crm.facade

import com.zalrelio.common.di.DependencyProvider
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.mpay.MPayAnimator
import com.zalrelio.common.facade.mpay.MPayAuthenticator
import com.zalrelio.common.facade.mpay.MPayIncreaseAttentionManager
import com.zalrelio.common.facade.mpay.MPayNavigator
import com.zalrelio.common.facade.mpay.MPayPaymentController
import com.zalrelio.common.facade.mpay.MPayStartingPoint
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import com.zalrelio.common.facade.mpay.MPayTimer
import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.ui.facade.LoginNavigatorFacade
import com.zalrelio.ui.help.HelpDialog
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.common.facade.AppShortcutFacade
import com.zalrelio.uicore.servicelocator.InAppReviewerFacade

/**
 * Reference to all features provided by CRM
 */
object CRMFacade {

    var loginNavigatorFacade: LoginNavigatorFacade? = null

    fun startLoginFlow() {
        // Does nothing if no navigator has been assigned yet.
        loginNavigatorFacade?.navigateToLoginFlow()
    }

    var mPayNavigator: MPayNavigator? = null
    var mPayPaymentController: MPayPaymentController? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, unlike the
     * nullable entries around it.
     */
    lateinit var appShortcutFacade: AppShortcutFacade

    var mPayUserProfileViewModel: MPayStartingPoint? = null
    var mPayTimer: MPayTimer? = null
    var mPayStatusProvider: MPayStatusProvider? = null

    var mPayIncreaseAttentionManager: MPayIncreaseAttentionManager? = null
    /**
     * This is a factory, so each invocation can build a new dialog, whereas
     * mPayIncreaseAttentionDialog holds a single stored instance.
     */
    var privaTraIncreaseAttentionDialog: (() -> KLDialog)? = null
    var mPayIncreaseAttentionDialog: KLDialog? = null
    var mPayNoCCMPayAnimator: MPayAnimator? = null
    var mPayDialogFacade: MPayWarningDialogFacade? = null
    var mPayHelpDialog: HelpDialog? = null

    var mPayAuthenticator: MPayAuthenticator? = null
    var inAppReviewerFacade: InAppReviewerFacade? = null

    var loyaltyButtonRenderer: LoyaltyButtonRenderer? = null

    private var bottomNavigationProvider: DependencyProvider<BottomNavigation>? = null
    private var offerDetailFragmentProvider: ((Int, List<String>, String, String) -> KlFragment)? = null

    fun addBottomNavigationProvider(provider: DependencyProvider<BottomNavigation>) {
        // A later call replaces the earlier provider, since only one is kept.
        bottomNavigationProvider = provider
    }

    fun addOfferDetailFragmentProvider(provider: (Int, List<String>, String, String) -> KlFragment) {
        offerDetailFragmentProvider = provider
    }

    var wofFragmentProvider: (() -> KlFragment)? = null

    /**
     * Asks the provider on every read rather than caching the result; this stays null until a
     * provider is added.
     */
    val bottomNavigation: BottomNavigation?
        get() = bottomNavigationProvider?.provide()

    fun getOfferDetailFragment(
        position: Int,
        data: List<String>,
        category: String,
        cycleType: String
    ): KlFragment? {
        // Passes the arguments through in order and returns null when no provider was registered.
        return offerDetailFragmentProvider?.invoke(position, data, category, cycleType)
    }
}
