/*
 * Fills the WalletTab role with getters that return fixed values, so each read gives the same
 * answer whatever the app state.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * No-op implementation: never visible, empty title and no fragment.
 */
internal class NullWalletEntry(walletMainListener: WalletMainListener) : WalletTab {

    override val title: String get() = ""

    override val isVisible: Boolean get() = false

    /**
     * Returns null for any activity passed in, so callers must handle the nullable Fragment
     * result.
     */
    override fun createFragment(activity: FragmentActivity): Fragment? {
        return null
    }

}
