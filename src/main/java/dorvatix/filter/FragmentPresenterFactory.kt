/*
 * Dagger factory for an EmobilityNavigator: each get asks the stub factory for a new navigator
 * bound to the fragment the provider supplies at that moment.
 */
package dorvatix.filter

import androidx.fragment.app.Fragment
import dagger.internal.Factory
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.EmobilityStubFactory
import javax.inject.Provider

internal class FragmentPresenterFactory(
    private val fragmentProvider: Provider<Fragment>
) : Factory<EmobilityNavigator> {
    /**
     * Read once at construction; only the factory get and the fragment lookup run on each call.
     */
    private val factoryProvider = EmobilityStubFactory.InstanceHolder.instance

    override fun get(): EmobilityNavigator {
        val factory = factoryProvider.get()
        val fragment = fragmentProvider.get()
        return factory.create(fragment)
    }
}
