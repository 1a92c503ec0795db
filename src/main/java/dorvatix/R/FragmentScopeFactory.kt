/*
 * Supplies a coroutine scope taken from the fragment's lifecycleScope, so coroutines started in it
 * are cancelled when that fragment is destroyed.
 */
package dorvatix.R

import androidx.lifecycle.lifecycleScope
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

internal class FragmentScopeFactory(private val fragment: Provider<PlugConnectorFragment>) :
    Factory<CoroutineScope> {
    override fun get(): CoroutineScope {
        return Preconditions.checkNotNullFromProvides(fragment.get().lifecycleScope)
    }
}
