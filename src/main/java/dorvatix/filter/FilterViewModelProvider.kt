/*
 * Each get call reads the factory from a shared singleton holder and the fragment from the
 * supplied provider, then returns a navigator created for that fragment.
 */
package dorvatix.filter

import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.RequirementsFactory

/**
 * Dagger factory that creates a [Navigator] for the provided [Fragment].
 */
class FilterViewModelProvider(fragmentProvider: dagger.internal.Factory<*>) : dagger.internal.Factory<Navigator> {
    private val factoryProvider: javax.inject.Provider<*> = RequirementsFactory.Holder.INSTANCE
    private val fragmentProvider: javax.inject.Provider<*> = fragmentProvider

    override fun get(): Navigator {
        val factory = factoryProvider.get() as Navigator.NavigatorFactory
        val fragment = fragmentProvider.get() as Fragment
        // Dagger's check throws if create returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.create(fragment)) as Navigator
    }
}
