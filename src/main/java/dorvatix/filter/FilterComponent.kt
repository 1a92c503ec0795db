/*
 * Wires the filter screen. The extension on NetworkHolder builds a FilterComponent from that
 * holder's graph. inject sets the host's literals directly and builds a ViewModelFactory from the
 * same three providers the stamp card screen uses. Here the lifecycle scope comes through
 * LifecycleScopeFactory instead of a lambda.
 */
package dorvatix.filter

import androidx.lifecycle.lifecycleScope

import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope
import dorvatix.R.TrackEventFactory
import dorvatix.R.TrackingViewModelFactory
import dorvatix.di.DaggerEmobilityComponent
import dorvatix.di.NetworkHolder
import dorvatix.stampcard.PresenterProvider
import dorvatix.viewmodel.ViewModelFactory

/**
 * The filter screen's injector (requireContext().getEmobilityComponent().network.create(this).inject(this)):
 * gives FilterFragment the host's literals and its view model factory from the SDK component, as
 * StampcardComponent does for the stamp card screen.
 */
internal fun NetworkHolder.create(fragment: FilterFragment): FilterComponent = FilterComponent(component, fragment)

internal class FilterComponent(
    private val component: DaggerEmobilityComponent,
    private val fragment: FilterFragment,
) {
    // As on the stamp card screen, fields go on the parameter, while the providers wrap the
    // constructor's fragment.
    fun inject(fragment: FilterFragment) {
        // This wrapper and the one on the next line are separate InstanceFactory objects, but both
        // return the same fragment.
        val navigator = FilterViewModelProvider(InstanceFactory.create(this.fragment))
        val scope = LifecycleScopeFactory(InstanceFactory.create(this.fragment))
        // The literals are assigned directly, next to the factory that also gives them to the view
        // models.
        fragment.literals = component.literalsProvider
        // This screen gets no event handler; only its literals and its view model factory are set.
        fragment.viewModelFactory = ViewModelFactory(
            PresenterProvider(component.literalsFactory, component.navigationComponentFactory, navigator),
            ChargeViewModelFactory(
                scope,
                component.siteInfoComponentFactory,
                component.literalsFactory,
                TrackEventUseCaseFactory(component.trackEventUseCaseFactory)
            ),
            TrackingViewModelFactory(
                navigator,
                component.literalsFactory,
                TrackEventFactory(component.trackEventUseCaseFactory),
                component.surveyComponentFactory
            ),
        )
    }
}
