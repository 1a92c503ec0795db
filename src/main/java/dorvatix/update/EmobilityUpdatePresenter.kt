/*
 * Holds the literals, the asset resolver and the update screen's state flow, which starts as
 * IdleState. The fragment writes Data through mutableState and reads it through the read-only
 * state view.
 */
package dorvatix.update

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dorvatix.resources.AssetResolver
import dorvatix.resources.ResourceAssetProvider

class EmobilityUpdatePresenter(
    val literals: SchwarzEmobLiteralsProvider,
    assetProvider: ResourceAssetProvider
) : UpdatePresenterContract {

    val assetProvider: AssetResolver = assetProvider

    val mutableState = MutableStateFlow<EmobilityUpdateState>(EmobilityUpdateState.IdleState)
    val state: StateFlow<EmobilityUpdateState> = mutableState
}
