package eu.solratec.schwarz.payments.presentation.wallet.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The wallet's shopping list shortcut: shown only when available, titled and opened as the host says.
 */
internal interface InternalWalletOutShoppingListNavigator {
    fun isAvailable(): Boolean

    fun getTitle(): String

    fun getFragment(activity: FragmentActivity): Fragment?
}

/**
 * Over the host's optional provider: without one the shortcut is not available and opens nothing.
 */
internal class InternalWalletOutShoppingListNavigatorImpl(
    private val provider: SchwarzPayShoppingListProvider?,
) : InternalWalletOutShoppingListNavigator {
    override fun isAvailable(): Boolean = provider != null

    override fun getTitle(): String = provider?.getTitle().orEmpty()

    override fun getFragment(activity: FragmentActivity): Fragment? = provider?.getFragment(activity)
}
