/*
 * Shows the app-update prompt as a Compose-based fragment. onAttach injects the literals, package
 * name, presenter and market launcher, so they are set before onCreateView builds the ComposeView.
 * On first composition the fragment fills the presenter's flow with texts and an image, then draws
 * the screen from the collected state. Close goes back, and update opens the market for the
 * injected package.
 */
package dorvatix.model

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.requirements.ActivityAction
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import javax.inject.Inject
import dorvatix.compose.setContentWithLiterals
import dorvatix.component.EmobilityComponents

class EmobilityUpdateFragment: Fragment() {
    @Inject
    lateinit var literalsProvider: SchwarzEmobLiteralsProvider
    @Inject
    lateinit var packageName: String
    @Inject
    lateinit var presenter: ModelMarker
    @Inject
    lateinit var marketLauncherProvider: ActivityAction

    /**
     * Injection has to happen here, before onCreateView and composition read the lateinit fields,
     * or they throw on access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val userHolder = EmobilityComponents.getEmobilityComponent(requireContext()).userHolder()
        userHolder.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view and not with the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContentWithLiterals {
                InitializeView()
            }
        }
    }

    @Composable
    private fun InitializeView() {
        // The constant key makes this run once when InitializeView enters composition, not on
        // every recomposition.
        LaunchedEffect(true) {
            // Assumes the injected ModelMarker is a DefaultUpdatePresenter; any other type makes
            // this cast throw.
            with (presenter as DefaultUpdatePresenter) {
                mutableState.emit(
                    EmobilityUpdateState.Data(
                        title = literalsProvider.get("emobility_update_title"),
                        description = literalsProvider.get("emobility_update_description"),
                        buttonText = literalsProvider.get("emobility_update_positivebutton"),
                        image = assetProvider.getImage(SchwarzEmobImageKey.UPDATE_APP)
                    )
                )
            }
        }
        // Collecting the flow recomposes this block when the emitted Data replaces the initial
        // Dismissed value.
        when (val state = (presenter as DefaultUpdatePresenter).uiState.collectAsState().value) {
            is EmobilityUpdateState.Data -> {
                EmobilityUpdateScreen(
                    title = state.title,
                    description = state.description,
                    buttonText = state.buttonText,
                    image = state.image,
                    {
                        // Close does the same as the system back action.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    },
                    {
                        // Hands the activity and the injected package name to the market launcher.
                        marketLauncherProvider.invoke(requireActivity(), packageName)
                    }
                )
            }
            // Before Data arrives nothing is drawn, so the first frame is empty.
            EmobilityUpdateState.Dismissed -> Unit
        }
    }
}
