/*
 * Backs the main screen: it reads UiStateRepository flows and combines them into the visibility,
 * margin and fullscreen values the view observes. It also turns UiAction events into bottom sheet
 * navigation requests. init starts three coroutines in viewModelScope. The first builds a sheet
 * model for each action with BottomSheetModelFactory and emits it on navRequest. The other two
 * watch vasMounted and either clear the VAS url or reload it through WebRepository. onCleared
 * disposes the UI state repository.
 */
package at.privatra.sdk.bluecodesdk.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModelFactory
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeOnboarding
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeVas
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.BottomSheetNavigationRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.DismissBottomSheet
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenOnboardingRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toParamsList
import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
    private val uiStateRepository: UiStateRepository,
    private val webRepository: WebRepository,
    private val bottomSheetRepository: BottomSheetRepository,
    private val viewStateRepository: ViewStateRepository
) : ViewModel() {
    val resource = WebViewResourceType.MAIN

    /**
     * Created with default arguments, so nothing is replayed. An emit with no collector is
     * dropped, and while the view collects, each emit suspends the sender until delivery.
     */
    val navRequest = MutableSharedFlow<at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest>()
    /**
     * A null value tells the view the VAS page was unmounted, and a string is a freshly loaded VAS
     * url.
     */
    val vasUrl = MutableSharedFlow<String?>()
    val vasConnectionError = MutableSharedFlow<Unit>()

    /**
     * combine waits until both sources have emitted once. For example, VAS visible with the footer
     * also visible gives false, so the footer hides the VAS.
     */
    val vasVisible = combine(
        uiStateRepository.vasIsVisible,
        uiStateRepository.footerViewIsVisible
    ) { visible: Boolean, footerVisible: Boolean ->
        visible && !footerVisible
    }

    /**
     * The vasIsVisible value is ignored, but listing it makes the margin re-emit on each
     * visibility change. For example, a header of 60 and a card of 200 add to 260 before
     * toDevicePx converts the total.
     */
    val vasTopMargin = combine(
        uiStateRepository.vasIsVisible,
        uiStateRepository.headerViewHeight,
        uiStateRepository.cardViewHeight
    ) { _, headerViewHeight: Int, cardViewHeight: Int ->
        (headerViewHeight + cardViewHeight).toDevicePx
    }

    /**
     * Fullscreen needs both the flag and a drag handle. A handle height of 0 disables it even when
     * the flag is true.
     */
    val isVasFullscreenEnabled = combine(
        uiStateRepository.isVasFullscreenEnabled,
        uiStateRepository.vasDragHandlerHeight
    ) { enabled: Boolean, dragHandlerHeight: Int ->
        enabled && dragHandlerHeight > 0
    }

    /**
     * Each request is gated by the enabled flag as read at that moment. A later change to the flag
     * does not re-emit an earlier request.
     */
    val setVasFullscreen = uiStateRepository.setVasFullscreen.map {
        it && uiStateRepository.isVasFullscreenEnabled.value
    }

    /**
     * The handle height is reported as 0 while fullscreen is disabled. For example, enabled false
     * with a height of 40 gives 0.
     */
    val vasDragHandlerHeight = combine(
        uiStateRepository.isVasFullscreenEnabled,
        uiStateRepository.vasDragHandlerHeight
    ) { enabled: Boolean, dragHandlerHeight: Int ->
        if (!enabled) {
            0
        } else {
            dragHandlerHeight
        }
    }

    val headerVisible = uiStateRepository.headerViewIsVisible

    val footerVisible = uiStateRepository.footerViewIsVisible

    /**
     * Offsets by the card height only, while vasTopMargin also adds the header height.
     */
    val footerTopMargin =
        uiStateRepository.cardViewHeight.map { it.toDevicePx }

    /**
     * Called from the view to record the current fullscreen state in the shared repository.
     */
    fun isVasFullscreen(isVasFullscreen: Boolean) {
        uiStateRepository.isVasFullscreen.value = isVasFullscreen
    }

    init {
        viewModelScope.launch {
            // Actions are handled one at a time. Because navRequest.emit suspends, the next action
            // waits until the current request reaches the collectors.
            uiStateRepository.uiAction.collect { action ->
                val bottomSheetModel = when (action) {
                    is UiAction.OnOpenBottomSheet -> {
                        // A new factory is made for each action from that action's title,
                        // callbacks and background color.
                        val bottomSheetModelFactory = BottomSheetModelFactory(
                            action.title,
                            action.onBottomSheetOpened,
                            action.onBottomSheetPopped,
                            action.onBottomSheetDismissed,
                            action.backgroundColor
                        )
                        when (action.contentType) {
                            BottomSheetContentType.SETTINGS -> {
                                bottomSheetModelFactory.createSettingsModel(
                                    action.params,
                                    action.onBottomSheetWillDismiss
                                )
                            }

                            BottomSheetContentType.ONBOARDING -> {
                                // action.params is parsed here; a malformed payload or a failed
                                // url lookup is logged and yields no sheet.
                                try {
                                    // fromJson or toParamsList throwing, or getUrl failing, all
                                    // end in the catch below.
                                    val paramsList =
                                        OpenOnboardingRequestDto().fromJson(action.params).toParamsList()
                                    // A null url becomes an empty string, so the onboarding sheet
                                    // is still created instead of being skipped.
                                    val url = webRepository.getUrl(WebPageTypeOnboarding).orEmpty()
                                    bottomSheetModelFactory.createOnboardingModel(
                                        url,
                                        paramsList,
                                        action.onBottomSheetWillDismiss
                                    )
                                } catch (e: Exception) {
                                    Timber.e(e, "Failed to open onboarding bottom sheet.")
                                    null
                                }
                            }

                            BottomSheetContentType.CUSTOM -> {
                                bottomSheetModelFactory.createCustomModel()
                            }

                            BottomSheetContentType.CUSTOM_URL -> {
                                // A null or blank url is logged and produces no sheet.
                                if (action.customUrl.isNullOrBlank()) {
                                    Timber.e("Invalid url passed for WebviewReceiveEventTypeOpenBottomSheet")
                                    null
                                } else {
                                    bottomSheetModelFactory.createCustomUrlModel(
                                        action.customUrl,
                                        action.params
                                    )
                                }
                            }

                            BottomSheetContentType.NFC -> {
                                bottomSheetModelFactory.createNfcModel(
                                    action.params,
                                    action.onBottomSheetWillDismiss
                                )
                            }

                            BottomSheetContentType.ALIPAY_PLUS -> {
                                // Uses the same url check as CUSTOM_URL. The headers and user
                                // agent are passed through unchanged.
                                if (action.customUrl.isNullOrBlank()) {
                                    Timber.e("Invalid url passed for WebviewReceiveEventTypeOpenBottomSheet")
                                    null
                                } else {
                                    bottomSheetModelFactory.createAlipayModel(
                                        action.customUrl,
                                        action.params,
                                        action.headers,
                                        action.userAgent
                                    )
                                }
                            }

                            else -> null
                        }
                    }

                    // onWillDismiss runs before the dismiss request goes out. return@collect ends
                    // handling of this action without reaching the check at the bottom.
                    UiAction.OnCloseBottomSheet -> {
                        bottomSheetRepository.onWillDismiss()
                        navRequest.emit(DismissBottomSheet)
                        return@collect
                    }

                    is UiAction.OnOpenCameraBottomSheet -> {
                        // The camera model is always created here, so it is emitted directly and
                        // never passes through the null check below.
                        val bottomSheetModelFactory = BottomSheetModelFactory(
                            action.title,
                            action.onBottomSheetOpened,
                            action.onBottomSheetPopped,
                            action.onBottomSheetDismissed,
                            action.backgroundColor
                        )
                        navRequest.emit(
                            BottomSheetNavigationRequest(
                                bottomSheetModelFactory.createCameraModel(
                                    action.codeScannedCallback
                                )
                            )
                        )
                        return@collect
                    }

                    else -> null
                }

                // A null here covers unhandled content types, invalid urls and failed onboarding
                // parsing. In each case nothing is emitted.
                if (bottomSheetModel != null) {
                    navRequest.emit(BottomSheetNavigationRequest(bottomSheetModel))
                }
            }
        }

        viewModelScope.launch {
            // Each unmount clears the VAS url so the view drops the loaded page.
            uiStateRepository.vasMounted
                .filter { it == false }
                .collect {
                    vasUrl.emit(null)
                }
        }

        viewModelScope.launch {
            uiStateRepository.vasMounted
                .filter { it == true }
                .collect {
                    // A mount while the view is hidden skips the fetch. This collector does not
                    // retry when the view later becomes visible.
                    if (!viewStateRepository.isVisible.value) return@collect

                    Timber.d("Reload Url")

                    try {
                        // A new url is requested on every mount.
                        val url = webRepository.getUrl(WebPageTypeVas)
                        vasUrl.emit(url)
                    } catch (e: Exception) {
                        // A failed url lookup is reported to the view through vasConnectionError,
                        // and vasUrl keeps its previous value.
                        vasConnectionError.emit(Unit)
                        Timber.e("Failed to reload VAS-Url.")
                    }
                }
        }
    }

    override fun onCleared() {
        // The repository is disposed before the base class clears the ViewModel, which cancels
        // viewModelScope and its three collectors.
        uiStateRepository.dispose()
        super.onCleared()
    }
}
