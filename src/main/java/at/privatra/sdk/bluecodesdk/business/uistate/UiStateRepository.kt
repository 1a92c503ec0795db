/*
 * A contract for UI state held in coroutine flows. The MutableSharedFlow members deliver one-off
 * events, and the MutableStateFlow members hold a current value that a new collector reads at
 * once. Members declared var let the flow object itself be replaced, and collectors still holding
 * the old instance then miss later emissions.
 */
package at.privatra.sdk.bluecodesdk.business.uistate

import at.privatra.sdk.bluecodesdk.rust.dtos.DisplayConfigDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface UiStateRepository {

    var uiAction: MutableSharedFlow<UiAction>

    val canPayVas: MutableSharedFlow<Boolean>

    val vasMerchantTrigger: MutableSharedFlow<String?>
    val vasUpdateVasHostConfigTrigger: MutableSharedFlow<String>
    val vasUpdateContractInfoTrigger: MutableSharedFlow<String>
    /**
     * Typed Unit, so each emission signals only that the event happened and carries no data.
     */
    val vasSDKLockedTrigger: MutableSharedFlow<Unit>
    val vasDeepLinkTrigger: MutableSharedFlow<String>

    val vasIsVisible: MutableStateFlow<Boolean>
    var vasDragHandlerHeight: MutableStateFlow<Int>
    /**
     * Nullable, so null is a third state distinct from false.
     */
    var vasMounted: MutableStateFlow<Boolean?>

    var isVasFullscreen: MutableStateFlow<Boolean>
    var isVasFullscreenEnabled: MutableStateFlow<Boolean>

    val displayConfig: MutableStateFlow<DisplayConfigDto?>
    val headerViewIsVisible: MutableStateFlow<Boolean>
    val headerViewHeight: MutableStateFlow<Int>

    val cardViewHeight: MutableStateFlow<Int>
    val footerViewIsVisible: MutableStateFlow<Boolean>

    /**
     * A SharedFlow, unlike the StateFlow isVasFullscreen, so it keeps no current value to read.
     */
    var setVasFullscreen: MutableSharedFlow<Boolean>

    fun dispose()
}
