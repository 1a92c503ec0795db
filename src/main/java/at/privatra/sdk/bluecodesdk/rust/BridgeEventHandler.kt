/*
 * Routes events from a NativeJsBridge through a fixed, ordered chain of EventHandler objects and
 * keeps track of the main bridge. A caller first calls initWithMainBridge, which stores the
 * bridge, raises an active-bridge counter and hands the bridge to each handler's init. handleEvent
 * then offers every event to the handlers in list order until one reports it handled. dispose
 * calls each handler's dispose and lowers the counter, which in turn decides whether
 * mainBridgeOrNull exposes the stored bridge.
 */
package at.privatra.sdk.bluecodesdk.rust

import android.content.Context
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationService
import at.privatra.sdk.bluecodesdk.rust.eventhandler.AuthorizationHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.BottomSheetHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.CardsHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.CountryEventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.DMSHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.DatabaseHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.EnterPinHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.ErrorEventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.EstablishedWebViewEventSubscriptionsHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.EventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.HapticFeedbackHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.InAppNotificationHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LayoutHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LegalHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LifecycleHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LocalPushNotificationHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LocationHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LogHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.MerchantSuggestionHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.MerchantTokenHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.NetworkHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.NfcHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.OpenExternalBrowserHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.PaymentEventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.PermissionHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.QrCodeHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.RequestLockSdkHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.RequestTutorialDataHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.RequireNewPrivatraHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.ResetHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.ReusableMerchantTokenHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.SdkSessionHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.SettingsHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.SetupPinHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.TelemetryHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.TrackingHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.TranslationHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.VasWebViewHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds no logic of its own beyond dispatch; all dependencies are passed straight into the handler
 * constructors, and only viewStateRepository is also kept as a field.
 */
class BridgeEventHandler(
    bcWrapper: BCWrapper,
    userRepository: UserRepository,
    settingsRepository: SettingsRepository,
    rendererRepository: RendererRepository,
    uiStateRepository: UiStateRepository,
    providerRepository: ProviderRepository,
    notificationService: NotificationService,
    notificationRepository: NotificationRepository,
    viewStateRepository: ViewStateRepository,
    appNetworkObserver: AppNetworkObserver,
    appLifecycleObserver: AppLifecycleObserver,
    coroutineScope: CoroutineScope,
    mainCoroutineScope: CoroutineScope,
    context: Context,
    setupPinUseCase: SetupPinUseCase,
    enterPinUseCase: EnterPinUseCase,
    deviceService: DeviceService,
    webRepository: WebRepository
) {

    /**
     * Reading this before initWithMainBridge has run throws UninitializedPropertyAccessException,
     * as with any lateinit property. After a later initWithMainBridge call it holds the most
     * recent bridge.
     */
    lateinit var mainBridge: NativeJsBridge // note dereference only allowed if activeBridgeCount.get() > 0

    /**
     * Returns the bridge only when it was assigned and the counter is positive. For example, two
     * inits followed by one dispose leave the count at 1, so the second bridge is returned. Two
     * inits followed by two disposes leave it at 0, so null is returned.
     */
    val mainBridgeOrNull: NativeJsBridge? get() {
        return if (::mainBridge.isInitialized && activeBridgeCount.get() > 0) mainBridge else null
    }

    /**
     * Shared view-state holder whose mainWebViewIsReady flag is written on init and on the
     * subscriptions-established event.
     */
    private val viewStates = viewStateRepository
    /**
     * Counts initWithMainBridge calls minus dispose calls. It is atomic, so increments and
     * decrements from different threads are not lost.
     */
    private var activeBridgeCount = AtomicInteger(0)

    /**
     * List order is dispatch priority: handleEvent stops at the first handler whose handle returns
     * true. Moving an entry can therefore change which handler receives an event.
     * RequestTutorialDataHandler and LifecycleHandler receive this dispatcher itself.
     */
    private val handlers: List<EventHandler> = listOf(
        EstablishedWebViewEventSubscriptionsHandler(
            bcWrapper, settingsRepository, providerRepository, appNetworkObserver, rendererRepository, context
        ),
        SetupPinHandler(setupPinUseCase),
        EnterPinHandler(bcWrapper, userRepository, enterPinUseCase),
        VasWebViewHandler(uiStateRepository, webRepository),
        LayoutHandler(uiStateRepository),
        ErrorEventHandler(),
        RequestTutorialDataHandler(bcWrapper, settingsRepository, this),
        SettingsHandler(bcWrapper, userRepository, settingsRepository, context),
        CardsHandler(bcWrapper, settingsRepository, uiStateRepository),
        BottomSheetHandler(uiStateRepository, coroutineScope, settingsRepository),
        QrCodeHandler(bcWrapper),
        PaymentEventHandler(bcWrapper, uiStateRepository),
        LegalHandler(bcWrapper, settingsRepository, mainCoroutineScope),
        MerchantTokenHandler(bcWrapper),
        AuthorizationHandler(bcWrapper, userRepository),
        ResetHandler(bcWrapper),
        RequestLockSdkHandler(bcWrapper, uiStateRepository),
        LocalPushNotificationHandler(notificationService, context),
        TrackingHandler(notificationRepository),
        PermissionHandler(bcWrapper, uiStateRepository, userRepository, context),
        TranslationHandler(providerRepository, settingsRepository),
        OpenExternalBrowserHandler(context),
        LifecycleHandler(
            appLifecycleObserver,
            viewStateRepository,
            bcWrapper,
            settingsRepository,
            mainCoroutineScope,
            userRepository,
            this
        ),
        NetworkHandler(appNetworkObserver, mainCoroutineScope),
        RequireNewPrivatraHandler(bcWrapper, uiStateRepository),
        DMSHandler(bcWrapper),
        ReusableMerchantTokenHandler(bcWrapper),
        LocationHandler(providerRepository, mainCoroutineScope),
        TelemetryHandler(bcWrapper),
        MerchantSuggestionHandler(context, bcWrapper),
        DatabaseHandler(),
        LogHandler(),
        NfcHandler(bcWrapper, providerRepository),
        HapticFeedbackHandler(deviceService),
        CountryEventHandler(bcWrapper, settingsRepository),
        InAppNotificationHandler(bcWrapper),
        SdkSessionHandler(bcWrapper)
    )

    /**
     * Lets every handler release its resources, then lowers the active-bridge count. mainBridge
     * stays assigned, so only mainBridgeOrNull reflects the disposal.
     */
    fun dispose() {
        handlers.forEach {
            it.dispose()
        }
        // Nothing stops this from going below zero if dispose is called more often than
        // initWithMainBridge. mainBridgeOrNull then stays null until enough inits bring the count
        // back above zero.
        activeBridgeCount.decrementAndGet()
    }

    /**
     * The context parameter is the bridge that delivered the event, which may differ from
     * mainBridge. Both are passed to each handler.
     */
    suspend fun handleEvent(context: NativeJsBridge, event: BridgeEvent) {
        // Marks the main web view ready before any handler runs, so handlers already see the flag
        // set to true.
        if (event is BridgeEvent.EstablishedEventSubscriptions) {
            viewStates.mainWebViewIsReady.value = true
        }
        Timber.d("Received Event ${event.javaClass.name}")
        for (it in handlers) {
            // Dereferences mainBridge directly, so an event arriving before initWithMainBridge
            // throws instead of being logged as unhandled.
            if (it.handle(mainBridge, context, event)) {
                return
            }
        }
        // Reached only when no handler in the list returned true. The event is dropped after being
        // logged.
        Timber.e("Received event cannot be handled: $event")
    }

    /**
     * Must run before handleEvent, since dispatch reads mainBridge. Each call replaces the stored
     * bridge and adds one to the count.
     */
    fun initWithMainBridge(bridge: NativeJsBridge) {
        // Cleared here and set again only when an EstablishedEventSubscriptions event passes
        // through handleEvent.
        viewStates.mainWebViewIsReady.value = false
        mainBridge = bridge
        // Incremented after mainBridge is assigned, so mainBridgeOrNull never sees a positive
        // count with the property still unset.
        activeBridgeCount.incrementAndGet()
        // Every handler is initialised with the new bridge, in the same order used for dispatch.
        handlers.forEach {
            it.init(bridge)
        }
    }
}
