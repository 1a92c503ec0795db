/*
 * Holds the onboarding screen's dependencies, namely the view, literals, a coroutine scope with an
 * IO dispatcher, the navigator, and the tracker, along with storage and asset sources that it
 * exposes only under their interface types. Apart from one static helper that resolves two literal
 * keys and pairs them with an int, it has no behavior of its own.
 */
package dorvatix.ui

import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import dorvatix.resources.AssetResolver
import dorvatix.resources.ResourceAssetProvider
import dorvatix.storage.KeyValueStore
import dorvatix.storage.SharedPreferenceStore

internal class EmobPresenter(
    val view: OnboardingView,
    val literalsProvider: SchwarzEmobLiteralsProvider,
    val mainScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
    internal val navigator: EmobilityNavigator,
    val tracker: TrackingHelper,
    localStorageDataSource: SharedPreferenceStore,
    assetProvider: ResourceAssetProvider
) : OnboardingPresenter {

    var stateVersion = 0
    /**
     * Callers see only the KeyValueStore interface, not the SharedPreferenceStore behind it.
     */
    val localStorage: KeyValueStore = localStorageDataSource
    val assetProvider: AssetResolver = assetProvider

    companion object {
        // Resolves two literal keys and bundles them with the given value.
        @JvmStatic
        fun buildLiteralsTriple(presenter: EmobPresenter, firstKey: String, secondKey: String, value: Int) =
            Triple(presenter.literalsProvider.get(firstKey), presenter.literalsProvider.get(secondKey), value)
    }
}
