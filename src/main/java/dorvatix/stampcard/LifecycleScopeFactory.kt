/*
 * Supplies a coroutine scope for injection by taking the stamp card fragment from its provider on
 * each get call and returning that fragment's lifecycle scope.
 */
package dorvatix.stampcard

import androidx.lifecycle.lifecycleScope
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

internal class LifecycleScopeFactory(
    fragmentProvider: Provider<StampcardFragment>
) : Provider<CoroutineScope> {
    private val fragmentProvider: javax.inject.Provider<StampcardFragment> = fragmentProvider

    override fun get(): CoroutineScope {
        val fragment = fragmentProvider.get()
        // The scope is tied to the fragment's lifecycle, so work launched in it is cancelled when
        // the fragment is destroyed.
        return Preconditions.checkNotNullFromProvides(fragment.lifecycleScope)
    }
}
