/*
 * Gives Dagger the fragment's lifecycleScope as a CoroutineScope, so injected code runs coroutines
 * tied to that fragment's lifecycle.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope

@Module
internal interface PaymentMethodSelectorModule {

    companion object {
        @Provides
        fun getLifecycleScope(fragment: Fragment): CoroutineScope = fragment.lifecycleScope
    }

}
