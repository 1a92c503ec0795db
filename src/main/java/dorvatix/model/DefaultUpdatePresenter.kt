/*
 * Holds the update prompt's state in a flow that starts as Dismissed; the fragment casts to this
 * class, emits Data into mutableState and collects uiState.
 */
package dorvatix.model

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dorvatix.resources.AssetSource
import dorvatix.resources.ResourceAssetProvider

internal class DefaultUpdatePresenter(
    val literalsProvider: SchwarzEmobLiteralsProvider,
    assetProvider: ResourceAssetProvider
): ModelMarker {

    /**
     * Kept under the narrower AssetSource type.
     */
    val assetProvider: AssetSource = assetProvider

    val mutableState = MutableStateFlow<EmobilityUpdateState>(EmobilityUpdateState.Dismissed)
    /**
     * A read-only view of the same flow as mutableState.
     */
    val uiState: StateFlow<EmobilityUpdateState> = mutableState

}
