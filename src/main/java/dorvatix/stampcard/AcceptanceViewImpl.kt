/*
 * Supplies a coroutine scope on demand: each get() asks the wrapped provider for the fragment and
 * returns that fragment's lifecycleScope, throwing if the result is null.
 */
package dorvatix.stampcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope

class AcceptanceViewImpl(
    private val fragmentProvider: Factory<out Fragment>,
) : Factory<CoroutineScope> {
    override fun get(): CoroutineScope {
        val fragment = fragmentProvider.get()
        return Preconditions.checkNotNullFromProvides(fragment.lifecycleScope)
    }
}
