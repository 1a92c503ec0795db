/*
 * Builds an EmobilityNavigator for a fragment by passing the fragment from its provider to a
 * navigator factory taken from a shared holder instance.
 */
package dorvatix.R

import androidx.fragment.app.Fragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.EmobilityStubFactory
import javax.inject.Provider

internal class NavigatorFactory(private val fragment: Provider<out Fragment>) : Factory<EmobilityNavigator> {
    private val factory: Provider<EmobilityNavigator.NavigatorFactory> =
        EmobilityStubFactory.InstanceHolder.instance

    override fun get(): EmobilityNavigator {
        val navigatorFactory = factory.get()
        val fragment = fragment.get()
        // Both providers are resolved on every get call, and a null navigator throws instead of
        // being returned.
        return Preconditions.checkNotNullFromProvides(navigatorFactory.create(fragment))
    }
}
