/*
 * Holds, as one shared object, the collaborators that the self-scanning code takes from outside
 * it: a store data cache, payment controller, status, timer and authenticator objects, a receipt
 * toggle helper and a page-type string. All of them start as null and stay null until some caller
 * assigns them. The loyalty manager and store-finder intent are read through registered providers,
 * so each read asks the provider again.
 */
package com.zalrelio.mss.facade

import android.content.Intent

import com.zalrelio.common.cache.KDataIdCache
import com.zalrelio.common.facade.DigitalReceiptToggleStatusHelperInterface
import com.zalrelio.common.facade.mpay.MPayAuthenticator
import com.zalrelio.common.facade.mpay.MPayPaymentController
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import com.zalrelio.common.facade.mpay.MPayTimer
import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade
import com.zalrelio.uicore.servicelocator.DependencyProvider

import zalrelio.com.analytics.facade.KlLoyaltyCustomerManager

import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class MSSFacade {

    /**
     * Kept as providers rather than values; both stay null until the matching add method is
     * called.
     */
    private var loyaltyManagerProvider: DependencyProvider<KlLoyaltyCustomerManager>? = null
    private var storeFinderIntentProvider: DependencyProvider<Intent>? = null

    /**
     * Public mutable fields with no setup of their own, so readers must handle null when nothing
     * has assigned them yet.
     */
    var storeDataCache: KDataIdCache? = null
    var mPayPaymentController: MPayPaymentController? = null
    var mPayStatusProvider: MPayStatusProvider? = null
    var mPayTimer: MPayTimer? = null
    var mPayAuthenticator: MPayAuthenticator? = null
    var mPayWarningDialogFacade: MPayWarningDialogFacade? = null
    var digitalReceiptToggleStatusHelper: DigitalReceiptToggleStatusHelperInterface? = null
    var privaTraPinScreenPageType: String? = null

    /**
     * Calling again replaces the previous provider; nothing combines or stacks them.
     */
    fun addLoyaltyManagerProvider(provider: DependencyProvider<KlLoyaltyCustomerManager>) {
        loyaltyManagerProvider = provider
    }

    /**
     * Calls provide() on every access, so the result is whatever the provider returns at that
     * moment, or null when no provider was added.
     */
    val loyaltyManager: KlLoyaltyCustomerManager?
        get() = loyaltyManagerProvider?.provide()

    fun addStoreFinderIntentProvider(provider: DependencyProvider<Intent>) {
        storeFinderIntentProvider = provider
    }

    val storeFinderIntent: Intent?
        get() = storeFinderIntentProvider?.provide()
}
