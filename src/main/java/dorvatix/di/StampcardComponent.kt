/*
 * Wires the stamp card screen. The factory keeps the SDK graph, and create binds that graph to one
 * fragment. inject builds a ViewModelFactory from three providers drawn from the graph's
 * factories, then gives the fragment a new BrowserLauncher as its event handler. The fragment and
 * its lifecycle scope reach those providers only through providers, so they are read when a view
 * model is requested.
 */
package dorvatix.di

import androidx.lifecycle.lifecycleScope

import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope
import dorvatix.R.TrackEventFactory
import dorvatix.R.TrackingViewModelFactory
import dorvatix.browser.BrowserLauncher
import dorvatix.filter.ChargeViewModelFactory
import dorvatix.filter.FilterViewModelProvider
import dorvatix.filter.TrackEventUseCaseFactory
import dorvatix.stampcard.PresenterProvider
import dorvatix.stampcard.StampcardFragment
import dorvatix.viewmodel.ViewModelFactory

/**
 * The stamp card screen's injector (SdkComponent.stampcardComponentFactory): gives StampcardFragment
 * its view model factory and the browser that opens its links, from the SDK component.
 */
class StampcardComponent(
    private val component: DaggerEmobilityComponent,
    private val fragment: StampcardFragment,
) {

    class Factory(private val component: DaggerEmobilityComponent) {
        fun create(fragment: StampcardFragment): StampcardComponent = StampcardComponent(component, fragment)
    }

    fun inject(fragment: StampcardFragment) {
        // Dagger's InstanceFactory returns this same fragment instance on every get().
        val fragmentFactory = InstanceFactory.create(this.fragment)
        // One navigator provider is shared by the presenter provider and the tracking view model
        // factory.
        val navigator = FilterViewModelProvider(fragmentFactory)
        // The lambda reads lifecycleScope each time get() is called, not once here at inject.
        val scope = dagger.internal.Factory<CoroutineScope> { this.fragment.lifecycleScope }
        // The three providers are handed to ViewModelFactory in the order presenter, charge view
        // model, tracking view model.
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
        // Links on the screen open through this launcher, and each inject call makes a new one.
        fragment.eventHandler = BrowserLauncher()
    }
}
