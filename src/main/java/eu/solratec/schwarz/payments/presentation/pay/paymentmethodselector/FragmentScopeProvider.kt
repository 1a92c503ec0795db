package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Provide a scope linked to the fragment lifecycle.
 */
internal interface FragmentScopeProvider {

    /**
     * Coroutines started in this scope are cancelled when the fragment's lifecycle is destroyed.
     */
    companion object {
        /**
         * @return The lifecycle scope of [fragment].
         */
        fun lifecycleScopeOf(fragment: Fragment): CoroutineScope =
            fragment.lifecycleScope
    }
}
