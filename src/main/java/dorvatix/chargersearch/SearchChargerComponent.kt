/*
 * Wires the charge search screen by hand. The extension takes the graph from the SDK component's
 * query holder and returns a factory, and the component's inject fills the fragment's fields with
 * literals, a tracker, a navigator, a result adapter and a view model. The view model starts from
 * the results stored in the fragment's arguments and runs in the fragment's lifecycle scope. The
 * fragment passed to create and the one passed to inject are expected to be the same object.
 */
package dorvatix.chargersearch

import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.emobility.FragmentNavigator
import dorvatix.chargepoints.ObserveStampcardRepository
import dorvatix.di.DaggerEmobilityComponent
import dorvatix.di.SdkComponent
import dorvatix.distance.DistanceFormatter
import dorvatix.search.ChargerSearchAdapter
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * The search screen's injector (requireContext().getEmobilityComponent().searchChargerComponentFactory()
 * .create(this).inject(this)): the charge points handed in as the screen's arguments, the host's
 * literals and tracker, the favourites from the SDK component, as FilterComponent does for the
 * filter screen.
 */
internal fun SdkComponent.searchChargerComponentFactory(): SearchChargerComponent.Factory =
    SearchChargerComponent.Factory(query.component)

internal class SearchChargerComponent(
    private val component: DaggerEmobilityComponent,
    private val fragment: SearchChargerFragment,
) {
    class Factory(private val component: DaggerEmobilityComponent) {
        fun create(fragment: SearchChargerFragment) = SearchChargerComponent(component, fragment)
    }

    // Fields are set on the parameter, while the navigator, the arguments and the lifecycle scope
    // come from the constructor's fragment.
    fun inject(fragment: SearchChargerFragment) {
        // A single tracker instance is shared by the fragment and the view model, so both send
        // events through the same null-safe wrapper.
        val tracker = SearchTracker(NullSafeTrackEventUseCase(component.trackEventUseCase))
        fragment.literals = component.literalsProvider
        fragment.tracker = tracker
        fragment.searchCoordinator = FragmentNavigator(this.fragment)
        // Distances in the result list are formatted with the host's literals and the session
        // data.
        fragment.searchChargerAdapter =
            ChargerSearchAdapter(DistanceFormatter(component.literalsProvider, component.sessionDataProvider))
        // The view model is built directly rather than through a ViewModelProvider, so each inject
        // call makes a fresh one. Its coroutines end with the fragment's lifecycle scope.
        fragment.presenter = ChargeSearchViewModel(
            SearchChargerArguments.getSearchResults(this.fragment),
            this.fragment.lifecycleScope,
            tracker,
            ObserveStampcardRepository(component.assetUseCaseProvider.get()),
            component.createSiteInfoUseCase(),
        )
    }
}
