/*
 * Shows the charge-cancelled screen and sends the user back through the navigator. onAttach builds
 * a ChargeCancelledPresenter from the emobility component and stores it in presenter. onCreateView
 * then hosts a Compose tree that starts the presenter's state emission and redraws from its
 * StateFlow. Both the screen's button and the system back action call the same navigator.goBack.
 * onAttach must run before the view is created, because every later access to the lateinit
 * presenter depends on it.
 */
package dorvatix.chargecancelled

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.FragmentNavigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.literals.ComposeHost
import dorvatix.di.getEmobilityComponent
import dorvatix.tracking.NullSafeTrackEventUseCase

internal class ChargeCancelledFragment : Fragment() {
    lateinit var presenter: Observer2
    lateinit var literalsProvider: SchwarzEmobLiteralsProvider

    @Composable
    fun InitializeView() {
        // The key is the constant true, so the emission and tracking run once each time this
        // composable enters composition and not on each recomposition. A recreated view starts a
        // new composition and runs it again.
        LaunchedEffect(true) {
            (presenter as ChargeCancelledPresenter).emitStateAndTrack()
        }
        // The state is Empty until emitStateAndTrack has run, and nothing is drawn then.
        // collectAsState recomposes when the Data value arrives.
        when (val state = (presenter as ChargeCancelledPresenter).state.collectAsState().value) {
            ChargeCancelledState.Empty -> Unit
            is ChargeCancelledState.Data -> ChargeCancelledScreen(
                title = state.title,
                description = state.description,
                buttonText = state.buttonText,
                image = state.image,
                onBackToMap = { (presenter as ChargeCancelledPresenter).navigator.goBack() }
            )
        }
    }

    /**
     * Both lateinit fields are assigned here, before onCreateView and onViewCreated read them.
     * Accessing them in an earlier callback would throw UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Builds the presenter's dependencies from the SDK component
        val componentData = requireContext().getEmobilityComponent().data
        Preconditions.checkNotNull(this)
        val diContainer = componentData.component
        val nav: EmobilityNavigator = Preconditions.checkNotNullFromProvides(FragmentNavigator(this))

        // The casts to ChargeCancelledPresenter elsewhere in this class hold only because this is
        // the concrete type assigned here.
        presenter = ChargeCancelledPresenter(
            navigator = nav,
            literals = diContainer.literalsProvider,
            assetProvider = diContainer.createSiteInfoUseCase(),
            tracker = ChargeCancelledTracker(
                NullSafeTrackEventUseCase(diContainer.trackEventUseCase)
            )
        )
        literalsProvider = diContainer.literalsProvider
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ComposeHost.setContentWithLiterals(this) { InitializeView() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not stack a second handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (presenter as ChargeCancelledPresenter).navigator.goBack()
        }
    }
}
