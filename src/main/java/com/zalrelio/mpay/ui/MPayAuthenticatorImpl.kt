/*
 * Routes an MPay authentication request either to a biometric prompt or, when biometrics are not
 * enabled, straight to MPayActivity_, and serves as the prompt's own callback. authenticate stores
 * the fragment before showing the prompt so that the failure callback can later reach a Context
 * through it, while a success passes the returned PIN to the PIN validation view model. The two
 * suspend methods read and write a migrated-payment flag in the persistence manager, and
 * shouldMigrateBiometrics combines that flag with the biometric one.
 */
package com.zalrelio.mpay.ui

import android.content.Context

import androidx.fragment.app.Fragment

import com.zalrelio.common.facade.mpay.MPayAuthenticator
import com.zalrelio.common.facade.mpay.MPayBiometricAuthCallback
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mpay.data.MPayPersistenceManager
import com.zalrelio.mpay.ui.biometrics.MPayBiometricAuthenticatorImpl
import com.zalrelio.mpay.ui.pin.MPayPinValidationViewModel
import com.zalrelio.mpay.ui.registration.MPayActivity_
import com.zalrelio.uicore.navigation.ViewManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class MPayAuthenticatorImpl : MPayAuthenticator, MPayBiometricAuthCallback {

    @Bean
    internal lateinit var persistenceManager: MPayPersistenceManager

    @Bean
    internal lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var mPayBiometricAuthenticator: MPayBiometricAuthenticatorImpl

    @Bean
    protected lateinit var mPayPinValidationViewModel: MPayPinValidationViewModel

    /**
     * Set only on the biometric path and never cleared here, so it keeps the fragment from the
     * most recent prompt.
     */
    private var fragment: Fragment? = null

    override fun authenticate(fragment: Fragment, context: Context) {
        if (persistenceManager.getHasEnabledBiometric()) {
            this.fragment = fragment
            mPayBiometricAuthenticator.showBiometricPrompt(fragment, context, this, false, null)
        } else {
            context.startActivity(MPayActivity_.intent(context).get())
        }
    }

    override fun onAuthenticationFailed() {
        // If no fragment was stored or it has no context (for example, it is detached), a failure
        // starts nothing.
        fragment?.context?.let { context ->
            context.startActivity(MPayActivity_.intent(context).get())
        }
    }

    override fun onAuthenticationSucceeded(pin: String?) {
        // A null PIN is ignored, so no validation runs.
        pin?.run { mPayPinValidationViewModel.validatePin(this) }
    }

    override suspend fun saveHasAuthenticatedWithMigratedPayment(hasAuthenticated: Boolean) {
        persistenceManager.saveHasAuthenticatedWithMigratedPayment(hasAuthenticated)
    }

    override suspend fun shouldMigrateBiometrics(): Boolean {
        val hasNotAuthenticated = !persistenceManager.getHasAuthenticatedWithMigratedPayment()
        // True only for biometrics enabled and flag still false, e.g. enabled=true and
        // authenticated=false gives true, and after saving true it gives false.
        return hasNotAuthenticated && persistenceManager.getHasEnabledBiometric()
    }
}
