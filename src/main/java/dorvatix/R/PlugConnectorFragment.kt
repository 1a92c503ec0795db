/*
 * Hosts the plug connector screen. onAttach builds the view model factory from the user component,
 * onCreate obtains PlugConnectorViewModel through it, and onViewCreated renders the view model's
 * state in Compose. This order is required because onCreate reads viewModelFactory, which is
 * assigned only in onAttach. Back presses are intercepted while the view exists.
 */
package dorvatix.R

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.R
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.di.getEmobilityComponent
import dorvatix.filter.TrackEventUseCaseFactory
import dorvatix.filter.ChargeViewModelFactory
import dorvatix.stampcard.PresenterProvider
import dorvatix.viewmodel.ViewModelFactory

class PlugConnectorFragment : Fragment(R.layout.schwarz_emob_fragment_plug_connector) {

    private lateinit var viewModelFactory: ViewModelFactory

    private lateinit var plugConnectorViewModel: PlugConnectorViewModel

    private val binding by FragmentViewBindingProperty(this, PlugConnectorBindingFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every factory used below comes from this user component, which is read from the context
        // and so needs the fragment to be attached.
        val userComponent = requireContext().getEmobilityComponent().user
        Preconditions.checkNotNull(this)
        val component = userComponent.component
        // One fragment provider and one navigator provider are shared by all view model providers
        val fragment = InstanceFactory.create(this)
        // The navigator factory wraps the same fragment provider, so any navigator it creates is
        // bound to this fragment.
        val navigator = NavigatorFactory(fragment)
        // Three factories are combined here. The fragment's lifecycleScope reaches
        // ChargeViewModelFactory through FragmentScopeFactory, and each consumer wraps the
        // tracking use case factory in its own way.
        viewModelFactory = ViewModelFactory(
            PresenterProvider(component.literalsFactory, component.navigationComponentFactory, navigator),
            ChargeViewModelFactory(
                FragmentScopeFactory(fragment),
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider reuses an existing instance across configuration changes, so
        // viewModelFactory builds the view model only the first time.
        plugConnectorViewModel = ViewModelProvider(this, viewModelFactory)[PlugConnectorViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            // collectAsState recomposes this content on every new state emission.
            val state by plugConnectorViewModel.uiState.collectAsState()
            // Only Data renders the screen, while Idle leaves the compose view empty.
            if (state != PlugConnectorState.Idle && state is PlugConnectorState.Data) {
                val value = state as PlugConnectorState.Data
                PlugConnectorScreen(
                    lottieRes = value.lottie,
                    title = value.title,
                    description = value.description,
                    buttonText = value.buttonText,
                    onStartClick = { value.onStartClick() }
                )
            }
        }
        // The empty callback consumes back presses without acting on them, and it is removed
        // automatically when the view lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
    }
}
