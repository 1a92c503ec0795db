/*
 * Shows the update screen in a fragment through Compose. onAttach reads the literals, the asset
 * use case, the package name and the market launcher from the component, so it must run before
 * onCreateView composes the view. On first composition a launched effect builds the Data state
 * from literals and the update image and emits it into the presenter's flow. The composable
 * collects that flow and draws the screen only once Data arrives. The update button sends the
 * package name to the market launcher, and back goes through the activity's back dispatcher.
 */
package dorvatix.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobMarketLauncherProvider
import dorvatix.di.getEmobilityComponent
import dorvatix.literals.ComposeHost

class EmobilityUpdateFragment : Fragment() {

    private lateinit var presenter: UpdatePresenterContract
    private lateinit var literalsProvider: SchwarzEmobLiteralsProvider
    private lateinit var packageName: String
    private lateinit var marketLauncherProvider: SchwarzEmobMarketLauncherProvider

    @Composable
    private fun InitializeView() {
        // The constant key makes the effect run once when it enters the composition, not again on
        // recomposition.
        LaunchedEffect(true) {
            // Both casts depend on onAttach having created an EmobilityUpdatePresenter; any other
            // contract implementation would throw ClassCastException.
            val updatePresenter = presenter as EmobilityUpdatePresenter
            val state = EmobilityUpdateState.Data(
                title = updatePresenter.literals.get("emobility_update_title"),
                description = updatePresenter.literals.get("emobility_update_description"),
                buttonText = updatePresenter.literals.get("emobility_update_positivebutton"),
                image = updatePresenter.assetProvider.getImage(SchwarzEmobImageKey.UPDATE_APP)
            )
            updatePresenter.mutableState.emit(state)
        }

        // Until the effect emits, this holds IdleState, so the first frame draws nothing.
        val state = (presenter as EmobilityUpdatePresenter).state.collectAsState()

        when (val value = state.value) {
            is EmobilityUpdateState.Data -> EmobilityUpdateScreen(
                title = value.title,
                description = value.description,
                buttonText = value.buttonText,
                icon = value.image,
                onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onUpdate = { marketLauncherProvider(requireActivity(), packageName) }
            )
            EmobilityUpdateState.IdleState -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val keysComponent = requireContext().getEmobilityComponent().keys
        Preconditions.checkNotNull(this)
        val keys = keysComponent.component
        presenter = EmobilityUpdatePresenter(keys.literalsProvider, keys.createSiteInfoUseCase())
        literalsProvider = keys.literalsProvider
        packageName = Preconditions.checkNotNullFromProvides(keys.context.applicationContext.packageName)
        marketLauncherProvider = keys.marketLauncherProvider
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
        // fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        ComposeHost.setContentWithLiterals(this) {
            InitializeView()
        }
    }
}
