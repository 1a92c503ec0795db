/*
 * Dagger factory that supplies the provided FilterFragment's lifecycleScope, so coroutines
 * launched in it are cancelled when that lifecycle is destroyed.
 */
package dorvatix.filter

import androidx.lifecycle.lifecycleScope
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

internal class LifecycleScopeFactory(
    private val fragmentProvider: Provider<FilterFragment>,
) : Factory<CoroutineScope> {
    override fun get(): CoroutineScope = fragmentProvider.get().lifecycleScope
}
