/*
 * Connects message and permission services to request channels held by this view model and
 * installs location and settings providers into the provider repository. initPermissionService
 * sets the location provider, subscribes the permission service and forwards permission requests
 * from the UI state. initialize replaces the settings provider only when items are given.
 * Collectors run in viewModelScope, so they end when the view model is cleared.
 */
package at.privatra.sdk.bluecodesdk.features.privatra

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.provider.BCUiSettingsProviderImpl
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequestImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProviderImpl
import at.privatra.sdk.token.BCCardMenuSectionItem
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BCUiPrivatraViewModel(
    private val context: Application,
    private val tokenManager: BCTokenManager,
    private val coroutineScope: CoroutineScope,
    private val uiStateRepository: UiStateRepository,
    private val providerRepository: ProviderRepository,
    viewStateRepository: ViewStateRepository,
) : ViewModel() {

    /**
     * These two channels are handed both to the location provider and to the subscribing services,
     * so requests raised by either source reach the same subscriber.
     */
    internal val permissionRequests = ViewRequestImpl<at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest>()
    internal val messageRequests = ViewRequestImpl<at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageRequest>()

    public fun initMessageService(messageService: MessageService) {
        viewModelScope.launch {
            messageService.subscribeMessageRequests(messageRequests)
        }
    }

    fun initPermissionService(permissionService: PermissionService) {
        // The location provider receives the injected coroutineScope rather than viewModelScope,
        // along with both request channels and the permission service.
        providerRepository.locationProvider = BCUiLocationProviderImpl(
            context,
            permissionRequests,
            messageRequests,
            coroutineScope,
            permissionService
        )

        viewModelScope.launch {
            permissionService.subscribePermissionRequest(permissionRequests)
        }

        // Forwards permission requests coming from the UI state to the permission service.
        viewModelScope.launch {
            // Collects for as long as viewModelScope is active; only OnPermissionRequest actions
            // are raised, and every other action type is ignored.
            uiStateRepository.uiAction.collect { action ->
                if (action is UiAction.OnPermissionRequest) {
                    permissionRequests.raise(action.request)
                }
            }
        }
    }

    public fun initialize(
        additionalSettingItems: List<BCCardMenuSectionItem>? = null
    ) {
        // A null list leaves the current settings provider unchanged, while an empty list still
        // installs a new provider.
        additionalSettingItems?.let {
            providerRepository.settingsProvider = BCUiSettingsProviderImpl(it)
        }
    }
}
