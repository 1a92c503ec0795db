package dorvatix.filter

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Short Description:
 *     Dagger factory providing the fragment's lifecycle scope.
 *
 * Description:
 *     Returns [FiltersFragment.lifecycleScope] for the fragment supplied by
 *     [fragmentProvider].
 *
 * @param fragmentProvider Dagger provider for the [FiltersFragment].
 */
internal class FragmentScopeProvider(
    fragmentProvider: dagger.internal.Factory<*>
) : dagger.internal.Factory<CoroutineScope> {

    /**
     * The provider is stored under the javax.inject interface. get is called each time a scope is
     * requested, never at construction.
     */
    private val fragmentProvider: javax.inject.Provider<*> = fragmentProvider

    /**
     * Operation: get
     *
     * Short Description:
     *     Returns the fragment's lifecycle coroutine scope.
     *
     * Description:
     *     Retrieves [FiltersFragment.lifecycleScope] so children can launch coroutines
     *     that are automatically cancelled on destroy.
     *
     * @return A [CoroutineScope] tied to the fragment's lifecycle.
     */
    override fun get(): CoroutineScope {
        // The cast fails unless the provider supplies a FiltersFragment. The returned scope is
        // cancelled when the fragment's lifecycle is destroyed, so coroutines launched in it stop
        // with the fragment.
        val fragment = fragmentProvider.get() as FiltersFragment
        return dagger.internal.Preconditions.checkNotNullFromProvides(fragment.lifecycleScope) as CoroutineScope
    }
}
