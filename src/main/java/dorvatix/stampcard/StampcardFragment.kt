/*
 * Hosts the stamp card screen in a Compose view and redraws it as the view model's state changes.
 * Injection happens on attach, the view model is created on create, and the view collects that
 * model's state. The order matters because onCreate needs the injected factory and the composable
 * needs the view model.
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
import javax.inject.Inject
import dorvatix.browser.Event
import dorvatix.di.getEmobilityComponent
import dorvatix.literals.ComposeHost
import dorvatix.viewmodel.ViewModelFactory

class StampcardFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var eventHandler: Event

    private lateinit var stampcardViewmodel: StampcardViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting using Dagger for access provided types in ViewModelFactory
        requireContext().getEmobilityComponent()
            .stampcardComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it is reused when the fragment is
        // recreated after a configuration change.
        stampcardViewmodel = ViewModelProvider(this, viewModelFactory)[StampcardViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Releases the composition when the view's lifecycle is destroyed, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
        // The callback is bound to the view lifecycle owner, so it is removed along with the view;
        // pressing back pops this fragment off the parent back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        ComposeHost.setContentWithLiterals(composeView) {
            InitializeView()
        }
        return composeView
    }

    @Composable
    private fun InitializeView() {
        val state = stampcardViewmodel.state.collectAsState()

        when (state.value) {
            is StampcardData -> {
                StampcardScreen(
                    data = state.value as StampcardData,
                    onUrlClick = UrlClickHandler(this)
                )
            }
            // While loading, nothing is drawn and the screen stays blank until data arrives.
            StampcardUiStates.Loading -> {
                // Nothing is shown for this state
            }
        }
    }
}
