package dorvatix.stampcard

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Subcomponent
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.Navigator
import dorvatix.browser.BrowserLauncher
import dorvatix.di.DaggerEmobilityComponent
import dorvatix.di.SdkComponent
import dorvatix.filter.ChargeViewModelFactory
import dorvatix.filter.TrackEventUseCaseFactory
import dorvatix.R.TrackEventFactory
import dorvatix.R.TrackingViewModelFactory
import dorvatix.viewmodel.ViewModelFactory

/**
 * The stamp card screen's subcomponent: the fragment hands itself in and gets the view model
 * factory and the browser launcher injected (wired as locationService, the written-out form of the
 * same graph, does).
 */
@Subcomponent
interface StampcardComponent {
    fun inject(fragment: StampcardFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: StampcardFragment): StampcardComponent
    }
}

/**
 * The subcomponent factory as the component hands it out (requireContext().getEmobilityComponent()
 * .stampcardComponentFactory()).
 */
fun SdkComponent.stampcardComponentFactory(): StampcardComponent.Factory =
    StampcardComponentFactory(`yield`.component)

class StampcardComponentFactory(private val component: DaggerEmobilityComponent) : StampcardComponent.Factory {
    override fun create(fragment: StampcardFragment): StampcardComponent {
        Preconditions.checkNotNull(fragment)
        return StampcardComponentImpl(component, fragment)
    }
}

class StampcardComponentImpl(
    private val component: DaggerEmobilityComponent,
    fragment: StampcardFragment,
) : StampcardComponent {
    private val fragmentFactory: Factory<StampcardFragment> = InstanceFactory.create(fragment)
    private val navigatorFactory = NavigatorProvider(fragmentFactory)
    private val screenNavigatorFactory = Factory<Navigator> { FragmentNavigator2(fragmentFactory.get() as Fragment) }

    private fun viewModelFactory() = ViewModelFactory(
        PresenterProvider(component.literalsFactory, component.navigationComponentFactory, screenNavigatorFactory),
        ChargeViewModelFactory(
            AcceptanceViewImpl(fragmentFactory),
            component.siteInfoComponentFactory,
            component.literalsFactory,
            TrackEventUseCaseFactory(component.tenderComponentFactory),
        ),
        TrackingViewModelFactory(
            navigatorFactory,
            component.literalsFactory,
            TrackEventFactory(component.tenderComponentFactory),
            component.surveyComponentFactory,
        ),
    )

    override fun inject(fragment: StampcardFragment) {
        fragment.viewModelFactory = viewModelFactory()
        fragment.eventHandler = BrowserLauncher()
    }
}
