/*
 * Hosts the stamp card screen in a fragment and wires its dependencies by hand. onAttach builds
 * one ViewModelFactory from the emobilityComponent's factories, sharing a single fragment provider
 * and navigator provider between them. onCreate then uses that factory to obtain the
 * StampcardViewModel, which only works because the fragment lifecycle runs onAttach first.
 * onCreateView returns a ComposeView whose content follows the view model's state, and it installs
 * a back handler that pops the parent back stack.
 */
package dorvatix.stampcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dorvatix.compose.setContentWithLiterals
import dorvatix.di.emobilityComponent
import dorvatix.viewmodel.ViewModelFactory
import dorvatix.browser.BrowserLauncher
import dorvatix.browser.CustomTabsLauncher
import dorvatix.R.TrackEventFactory
import dorvatix.R.TrackingViewModelFactory
import dorvatix.filter.ChargeViewModelFactory
import dorvatix.tracking.TrackEventUseCaseFactory

class locationService() : Fragment() {
    /**
     * Set in onAttach and read in onCreate; because it is lateinit, reading it before onAttach
     * throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var stampcardViewmodel: StampcardViewModel
    lateinit var browserLauncher: BrowserLauncher

    @Composable
    fun InitializeView() {
        // collectAsState recomposes this block on each new state. StampcardData shows the screen
        // with a navigation action bound to this fragment, while StampcardLoading renders nothing.
        when (val state = stampcardViewmodel.state.collectAsState().value) {
            is ChargeViewModel.StampcardData -> StampcardScreen(state, StampcardNavigationAction(this))

            ChargeViewModel.StampcardLoading -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireContext succeeds here because super.onAttach has just attached the fragment to
        // its context.
        val eMobilityComponent =
            requireContext()
                .emobilityComponent()
                .yieldHolder()
                .component
        Preconditions.checkNotNull(this)

        // One fragment factory and one navigator provider are shared by all the factories below
        val fragmentFactory = InstanceFactory.create(this@locationService)
        val navigatorFactory =
            NavigatorProvider(
                fragmentProvider = fragmentFactory,
            )

        viewModelFactory =
            ViewModelFactory(
                providerHolder =
                    ProviderHolder(
                        literalsFactory = eMobilityComponent.literalsFactory,
                        navigationComponentFactory = eMobilityComponent.navigationComponentFactory,
                        navigatorFactory = navigatorFactory,
                    ),
                chargeViewModelFactory =
                    ChargeViewModelFactory(
                        coroutineScope =
                            AcceptanceViewImpl(fragmentFactory),
                        repository = eMobilityComponent.siteInfoComponentFactory,
                        literalsFactory = eMobilityComponent.literalsFactory,
                        trackEventUseCaseFactory =
                            TrackEventUseCaseFactory(
                                tenderComponentFactory = eMobilityComponent.tenderComponentFactory,
                            ),
                    ),
                trackingViewModelFactory =
                    TrackingViewModelFactory(
                        navigatorFactory = navigatorFactory,
                        stringsFactory = eMobilityComponent.literalsFactory,
                        trackEventUseCaseFactory =
                            TrackEventFactory(
                                tenderComponentFactory = eMobilityComponent.tenderComponentFactory,
                            ),
                        resourceResolverFactory = eMobilityComponent.surveyComponentFactory,
                    ),
            )
        browserLauncher =
            CustomTabsLauncher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the instance already stored for this fragment if one exists,
        // for example after a configuration change, and calls viewModelFactory only when none is
        // stored. The requested type is inferred from the property.
        stampcardViewmodel =
            ViewModelProvider(
                this,
                viewModelFactory,
            ).get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view's lifecycle owner is destroyed, so it follows the
        // fragment's view rather than the window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Tying the callback to viewLifecycleOwner removes it along with the view, so a recreated
        // view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        setContentWithLiterals(view) {
            InitializeView()
        }
        return view
    }
}
