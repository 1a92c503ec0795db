/*
 * Prepares the single Data state for the plug connector screen from a Lottie asset and three
 * literal texts, and records a view event when created. Tapping the button records a tap event and
 * then navigates to the charge status screen.
 */
package dorvatix.R

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dorvatix.resources.AssetResolver

internal class PlugConnectorViewModel(
    private val navigator: EmobilityNavigator,
    private val literals: SchwarzEmobLiteralsProvider,
    private val tracker: PlugConnectorTracker,
    private val assetProvider: AssetResolver
) : ViewModel() {

    /**
     * Assigned only inside the coroutine launched in init, so uiState must not be read before that
     * coroutine has run.
     */
    private lateinit var _uiState: MutableStateFlow<PlugConnectorState>
    val uiState: StateFlow<PlugConnectorState>
        get() = _uiState

    init {
        viewModelScope.launch {
            // The state is built once and never replaced, and its click lambda tracks the tap
            // before calling showChargeStatus with null and a push animation.
            _uiState = MutableStateFlow(
                PlugConnectorState.Data(
                    lottie = assetProvider.getLottie(SchwarzEmobLottieKey.PLUG_CONNECTOR),
                    title = literals["emobility_plugconnector_title"],
                    description = literals["emobility_plugconnector_description"],
                    buttonText = literals["emobility_plugconnector_positivebutton"],
                    onStartClick = {
                        tracker(
                            "tap_item",
                            item = "emobility_plugconnector_positivebutton"
                        )
                        navigator.showChargeStatus(null, EmobilityNavigator.AnimationMode.PUSH)
                    }
                )
            )
        }

        tracker("view_item", item = "emobility_plugconnector_view")
    }
}
