/*
 * Turns layout events from the bridge into UI state: card height from size events, and header and
 * footer visibility from mount, show, hide and unmount events. A private mounted flag per
 * component gates show events, so a show before any mount, or after an unmount, changes nothing.
 * The companion sends the other way, passing the fragment view's measured height to the bridge as
 * the cards' top offset and storing it in the shared repository. handle returns true for the five
 * event types it knows and false for any other.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.presentation.extensions.observeHeight
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomLayoutComponent
import at.privatra.sdk.bluecodesdk.rust.dtos.LayoutComponent
import at.privatra.sdk.bluecodesdk.rust.dtos.LayoutPositionDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toDpi
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class LayoutHandler(private val uiStateRepository: UiStateRepository) : EventHandler {
    companion object {
        /**
         * On every onStart this attaches a height observer to the fragment's view; if the view is
         * null at that moment, nothing is observed for that start.
         */
        fun observeHeaderViewHeight(fragment: Fragment) {
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    fragment.view?.let {
                        it.observeHeight { height -> updateHeaderViewHeight(height) }
                    }
                }
            })
        }

        /**
         * Because this runs in the companion, it uses the bridge and repository from
         * DependencyProvider, not the instance's repository. The height is converted with toDpi
         * both for the bridge payload and for the stored value.
         */
        private fun updateHeaderViewHeight(height: Int) {
            NativeJsBridge.setComponentLayoutPosition(
                DependencyProvider.bridgeEventHandler.mainBridge.bridge,
                LayoutPositionDto(id = LayoutComponent.CARDS, top = height.toDpi).toJson(),
            )
            DependencyProvider.uiStateRepository.headerViewHeight.value = height.toDpi
        }
    }

    /**
     * Record whether the bridge has mounted each component. Only show events read them.
     */
    private var headerMounted = false
    private var footerMounted = false

    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event is BridgeEvent.SetComponentLayoutSize) {
            // Other ids, or a null height, are ignored, yet the event still counts as handled.
            if (event.payload.id == LayoutComponent.CARDS && event.payload.height != null) {
                uiStateRepository.cardViewHeight.value = event.payload.height
            }
        } else if (event is BridgeEvent.MountCustomLayoutComponent) {
            when (event.payload.component) {
                CustomLayoutComponent.HEADER -> {
                    // Mounting makes the header visible at once, without a separate show event.
                    headerMounted = true
                    uiStateRepository.headerViewIsVisible.value = true
                }

                CustomLayoutComponent.FOOTER -> {
                    footerMounted = true
                    uiStateRepository.footerViewIsVisible.value = true
                }

                CustomLayoutComponent.UNKNOWN_COMPONENT -> {
                }
            }
        } else if (event is BridgeEvent.ShowCustomLayoutComponent) {
            when (event.payload.component) {
                // A show for a component that is not mounted is dropped.
                CustomLayoutComponent.HEADER -> if (headerMounted) {
                    uiStateRepository.headerViewIsVisible.value = true
                }

                CustomLayoutComponent.FOOTER -> if (footerMounted) {
                    uiStateRepository.footerViewIsVisible.value = true
                }

                CustomLayoutComponent.UNKNOWN_COMPONENT -> {
                }
            }
        } else if (event is BridgeEvent.HideCustomLayoutComponent) {
            when (event.payload.component) {
                CustomLayoutComponent.HEADER -> {
                    // Hide keeps the mounted flag, so a later show can make the component visible
                    // again.
                    uiStateRepository.headerViewIsVisible.value = false
                }

                CustomLayoutComponent.FOOTER -> {
                    uiStateRepository.footerViewIsVisible.value = false
                }

                CustomLayoutComponent.UNKNOWN_COMPONENT -> {
                }
            }
        } else if (event is BridgeEvent.UnmountCustomLayoutComponent) {
            when (event.payload.component) {
                CustomLayoutComponent.HEADER -> {
                    uiStateRepository.headerViewIsVisible.value = false
                    // Clearing the flag makes later show events do nothing until the next mount.
                    headerMounted = false
                }

                CustomLayoutComponent.FOOTER -> {
                    uiStateRepository.footerViewIsVisible.value = false
                    footerMounted = false
                }

                CustomLayoutComponent.UNKNOWN_COMPONENT -> {
                }
            }
        } else {
            // Returning false marks the event as not handled here.
            return false
        }
        return true
    }
}
