package eu.solratec.schwarz.payments.presentation.wallet.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Handed in by the host app (optional): the shopping list shortcut of the wallet, its title and the
 * screen it opens inside the wallet; null when there is nothing to open.
 */
interface SchwarzPayShoppingListProvider {
    fun getTitle(): String

    fun getFragment(activity: FragmentActivity): Fragment?
}
