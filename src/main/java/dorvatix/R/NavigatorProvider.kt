/*
 * Dagger factory that builds a Navigator for the fragment from the wrapped factory, using the
 * NavigatorFactory held by a shared singleton.
 */
package dorvatix.R

import androidx.fragment.app.Fragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.RequirementsFactory
import javax.inject.Provider

class NavigatorProvider(fragmentProvider: Factory<out Fragment>) : Factory<Navigator> {
    private val factoryProvider: Provider<Navigator.NavigatorFactory> = RequirementsFactory.Holder.INSTANCE
    private val fragmentProvider: Provider<out Fragment> = fragmentProvider

    override fun get(): Navigator {
        // Each get runs a fresh create call with the fragment fetched at that moment.
        return Preconditions.checkNotNullFromProvides(factoryProvider.get().create(fragmentProvider.get()))
    }
}
