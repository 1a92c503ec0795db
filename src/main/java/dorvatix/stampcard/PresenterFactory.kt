/*
 * Builds a navigator on each get call by passing the fragment from the injected provider to the
 * factory returned by the requirements holder instance.
 */
package dorvatix.stampcard

import androidx.fragment.app.Fragment
import dagger.internal.Preconditions
import dagger.internal.Provider
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.RequirementsFactory

internal class PresenterFactory(
    fragmentProvider: Provider<Fragment>
) : Provider<Navigator> {
    /**
     * The factory provider is not passed in but fixed to the holder instance, so every navigator
     * comes from the same factory source.
     */
    private val factoryProvider: javax.inject.Provider<Navigator.Factory> = RequirementsFactory.Holder.INSTANCE
    private val fragmentProvider: javax.inject.Provider<Fragment> = fragmentProvider

    override fun get(): Navigator {
        val factory = factoryProvider.get()
        val fragment = fragmentProvider.get()
        return Preconditions.checkNotNullFromProvides(factory.create(fragment))
    }
}
