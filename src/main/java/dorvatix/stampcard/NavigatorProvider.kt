/*
 * Builds a navigator for a fragment: each get() takes the navigator factory from a fixed instance
 * holder, gets the fragment from the wrapped provider and returns the navigator the factory
 * creates for it. A null navigator throws rather than being returned.
 */
package dorvatix.stampcard

import androidx.fragment.app.Fragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.EmobilityStubFactory
import javax.inject.Provider

class NavigatorProvider(
    private val fragmentProvider: Factory<out Fragment>,
) : Factory<EmobilityNavigator> {
    private val navigatorFactoryProvider: Provider<EmobilityNavigator.NavigatorFactory> =
        EmobilityStubFactory.InstanceHolder.instance

    override fun get(): EmobilityNavigator {
        val navigatorFactory = navigatorFactoryProvider.get()
        val fragment = fragmentProvider.get()
        return Preconditions.checkNotNullFromProvides(navigatorFactory.create(fragment))
    }
}
