/*
 * Dagger factory that turns the PlugConnectorFragment from the wrapped factory into that
 * fragment's lifecycle-bound coroutine scope.
 */
package dorvatix.R

import androidx.lifecycle.lifecycleScope
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class LifecycleScopeProvider(fragmentProvider: Factory<PlugConnectorFragment>): Factory<CoroutineScope> {
    private val fragmentProvider: Provider<PlugConnectorFragment> = fragmentProvider

    override fun get(): CoroutineScope {
        // The fragment is fetched on every call, so each scope follows whichever fragment the
        // factory returns then.
        return Preconditions.checkNotNullFromProvides(fragmentProvider.get().lifecycleScope)
    }

}
