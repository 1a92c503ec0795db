/*
 * Handles the settings-related events from the bridge. A settings request pushes the loaded
 * settings and the custom menu items to the local bridge. A click on one of those items runs the
 * action stored for it. Sound, vibration, biometrics, deep-link and system-settings events become
 * repository updates and bridge calls. itemsById is shared between RequestSettings, which fills
 * it, and CustomSettingsItemClicked, which reads it, so a click only finds ids handed out by the
 * latest settings request. handle returns true for these event kinds and false for any other
 * event.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.content.Context

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.presentation.extensions.openLocationSystemSettings
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.AuthorizeAction
import at.privatra.sdk.bluecodesdk.rust.dtos.AuthorizeActionDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomMenuSectionItemDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomSettingsProviderDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SystemSettingNavigationType
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCCardMenuItemType
import at.privatra.sdk.token.BCCardMenuSectionItem

import java.util.LinkedHashMap
import java.util.UUID

internal class SettingsHandler(
    val wrapper: BCWrapper,
    val userRepository: UserRepository,
    val settingsRepository: SettingsRepository,
    val context: Context
) : EventHandler {
    /**
     * Maps each generated id to the item it was sent for. The map is rebuilt on every
     * RequestSettings, and INFO items never get an entry.
     */
    private val itemsById: LinkedHashMap<String, BCCardMenuSectionItem?> = LinkedHashMap()

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        return when (event) {
            is BridgeEvent.RequestSettings -> {
                // Uses the activity held by DependencyProvider when there is one, and otherwise
                // falls back to the injected context for building the DTOs.
                val activity = DependencyProvider.activity?.get() ?: context
                NativeJsBridge.setSettings(localContext.bridge, wrapper.loadSettings().toDto(activity).toJson())
                val settings = wrapper.getCustomSettings()
                val itemDtos: MutableList<CustomMenuSectionItemDto> = mutableListOf()
                // Clearing drops the ids from an earlier request, so a click carrying an old id
                // finds no item and runs nothing.
                itemsById.clear()
                settings.forEach { item ->
                    val id = if (item.itemType == BCCardMenuItemType.INFO) null else UUID.randomUUID().toString()
                    // An INFO item is still sent, but with a null id, so it cannot be clicked back
                    // into an action.
                    val dto = CustomMenuSectionItemDto(id, item.toDto(activity))
                    itemDtos.add(dto)
                    dto.id?.let { itemsById[it] = item }
                }
                // With no custom items, setCustomSettings is not called at all.
                if (itemDtos.isNotEmpty()) {
                    NativeJsBridge.setCustomSettings(localContext.bridge, CustomSettingsProviderDto(itemDtos).toJson())
                }
                true
            }

            is BridgeEvent.CustomSettingsItemClicked -> {
                // An unknown id returns null here and nothing runs, but the event still counts as
                // handled.
                itemsById[event.payload.id]?.customActionBlock?.invoke()
                true
            }

            is BridgeEvent.RequestPinChange -> {
                // A PIN change is not done here. It is sent as an authorize request to the main
                // bridge, not the local one.
                NativeJsBridge.authorizeAction(mainContext.bridge, AuthorizeActionDto(AuthorizeAction.CHANGE_PIN).toJson())
                true
            }

            is BridgeEvent.ShouldEnableSound -> {
                userRepository.canPlaySound = event.payload
                NativeJsBridge.setSdkHostConfig(localContext.bridge, wrapper.sdkHostConfig.toJson())
                true
            }

            is BridgeEvent.ShouldEnableVibration -> {
                userRepository.canVibrate = event.payload
                NativeJsBridge.setSdkHostConfig(localContext.bridge, wrapper.sdkHostConfig.toJson())
                true
            }

            is BridgeEvent.ShouldEnableTouchId -> true
            is BridgeEvent.ShouldEnableFaceId -> true
            is BridgeEvent.ShouldEnableBiometrics -> {
                // Enabling does not turn biometrics on directly. It sets activateBiometricsOngoing
                // and asks the main bridge to authorize. Disabling takes effect at once and pushes
                // the new host config to both bridges.
                if (event.payload.toBoolean()) {
                    val action = AuthorizeActionDto(AuthorizeAction.ENABLE_BIOMETRIC)
                    userRepository.activateBiometricsOngoing = true
                    NativeJsBridge.authorizeAction(mainContext.bridge, action.toJson())
                } else {
                    wrapper.deactivateBiometrics()
                    userRepository.useBiometrics = false
                    NativeJsBridge.setSdkHostConfig(localContext.bridge, wrapper.sdkHostConfig.toJson())
                    NativeJsBridge.setSdkHostConfig(mainContext.bridge, wrapper.sdkHostConfig.toJson())
                }
                true
            }

            is BridgeEvent.SetSettingsDeepLink -> {
                settingsRepository.settingsDeepLink = event.payload
                // The main bridge is told only after the deep link has been stored in
                // settingsRepository.
                NativeJsBridge.didSetSettingsDeepLink(mainContext.bridge)
                true
            }

            is BridgeEvent.OpenSystemSettings -> {
                // Only LOCATION opens anything. Other navigation types are still answered with
                // true.
                if (event.payload.value == SystemSettingNavigationType.LOCATION) {
                    context.openLocationSystemSettings()
                }
                true
            }

            else -> false
        }
    }
}
