/*
 * Wires the SDK's object graph for the Koin dependency injector, from view services through
 * repositories to view models, and gathers the resulting modules with the token SDK's module into
 * one list for Koin startup. Screen-bound services are factories that take their host Fragment or
 * FragmentActivity as the first injection parameter and build a new instance per request, while
 * repositories, observers and handlers are singletons shared app-wide. Two named CoroutineScope
 * singletons, one on the IO dispatcher and one on Main, are handed to most of these singletons.
 * Several definitions call androidContext(), so Koin must be started with an Android context
 * before any of them is resolved.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context
import android.content.SharedPreferences

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.token.BCPaymentHandler
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.token.WebRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepositoryImpl
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraViewModel
import at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetViewModel
import at.privatra.sdk.bluecodesdk.features.dialog.BCUiDialogViewModel
import at.privatra.sdk.bluecodesdk.features.main.MainViewModel
import at.privatra.sdk.bluecodesdk.features.scan.BCUiScanViewModel
import at.privatra.sdk.bluecodesdk.features.webview.alipay.AlipayWebViewViewModel
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewViewModel
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewViewModel
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewViewModel
import at.privatra.sdk.bluecodesdk.presentation.viewservices.brightness.ScreenBrightnessService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.ViewLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.locale.LocaleProvider
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewServiceImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.secure.ScreenProtectionService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.statusbar.StatusBarColorManager
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.LockUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase
import at.privatra.sdk.token.injection.BCTokenInjectionModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

object InjectionModules {

    /**
     * Qualifier names that tell apart the two CoroutineScope singletons; definitions and lookups
     * both use these constants, so renaming one keeps them in step.
     */
    const val IO = "IO"
    const val MAIN = "Main"

    /**
     * Built once when InjectionModules is first accessed; the definitions reference each other
     * through get() at resolution time, so the order of modules in this list and of definitions
     * inside them does not matter.
     */
    val modules = listOf(
        createServiceModule(),
        createRepositoryModule(),
        createViewModelModule(),
        BCTokenInjectionModule.tokenSdkModule
    )

    // View services take their owning Fragment or FragmentActivity as the first parameter.
    private fun createServiceModule() = module {
        // Callers inject with parametersOf(owner), and the destructured lambda takes the first
        // parameter; an activity owner throws IllegalArgumentException instead of producing a
        // service.
        factory<NavigationService> { (owner: Any) ->
            if (owner !is Fragment) {
                throw IllegalArgumentException("NavigationService not providable for class ${owner.javaClass}")
            }
            NavigationServiceImpl(currentFragment = owner, bottomSheetRepository = get())
        }
        // A Fragment owner is mapped to its activity via requireActivity(), which throws
        // IllegalStateException if the fragment is not yet attached, so fragments must request
        // this after attachment.
        factory<StatusBarColorManager> { (owner: Any) ->
            if (owner is FragmentActivity) {
                StatusBarColorManager(
                    hostActivity = owner,
                    settingsRepository = get()
                )
            } else if (owner is Fragment) {
                StatusBarColorManager(
                    hostActivity = owner.requireActivity(),
                    settingsRepository = get()
                )
            } else {
                throw IllegalArgumentException("StatusBarManager not providable for class ${owner.javaClass}")
            }
        }
        // Same owner handling as the status bar manager: activities are used directly, fragments
        // through requireActivity(), anything else throws.
        factory<ScreenProtectionService> { (owner: Any) ->
            if (owner is FragmentActivity) {
                ScreenProtectionService(
                    hostActivity = owner,
                    settingsRepository = get()
                )
            } else if (owner is Fragment) {
                ScreenProtectionService(
                    hostActivity = owner.requireActivity(),
                    settingsRepository = get()
                )
            } else {
                throw IllegalArgumentException("ScreenProtectionService not providable for class ${owner.javaClass}")
            }
        }
        // Resolves to the owning activity in both accepted cases, so a fragment and its host
        // activity receive providers built on the same activity.
        factory<LocaleProvider> { (owner: Any) ->
            if (owner is FragmentActivity) {
                LocaleProvider(activity = owner)
            } else if (owner is Fragment) {
                LocaleProvider(activity = owner.requireActivity())
            } else {
                throw IllegalArgumentException("LocaleProvider not providable for class ${owner.javaClass}")
            }
        }
        // Takes no owner parameter; any parameters passed with the request are ignored.
        factory<ViewLifecycleObserver> {
            ViewLifecycleObserver(viewStateRepository = get())
        }
        // Fragment-only, like NavigationService; requesting it from an activity throws.
        factory<MessageService> { (owner: Any) ->
            if (owner !is Fragment) {
                throw IllegalArgumentException("MessageService not providable for class ${owner.javaClass}")
            }
            MessageServiceImpl(currentFragment = owner)
        }
        // Unlike the other owner-based factories this never throws: a non-Fragment owner gives a
        // null currentFragment, so activities can also obtain it.
        factory<PermissionService> { (owner: Any) ->
            PermissionServiceImpl(
                currentFragment = owner as? Fragment,
                userRepository = get(),
                settingsRepository = get()
            )
        }
        // Singleton built on the application context, not a screen, so one instance outlives
        // individual fragments and runs its work on the shared IO scope.
        single<LocationService> {
            LocationServiceImpl(
                context = androidContext(),
                coroutineScope = get(named(IO)),
                appLifecycleObserver = get()
            )
        }
        // singleOf fills constructor arguments by type from the graph, and bind also registers the
        // instance under the interface so get<NotificationService>() returns this same singleton.
        singleOf(::NotificationServiceImpl) bind NotificationService::class
        singleOf(::DeviceServiceImpl) bind DeviceService::class
        singleOf(::ReviewServiceImpl) bind ReviewService::class
        // Registered under its concrete class, which is the type LocationService,
        // UiStateRepository and BridgeEventHandler ask for.
        singleOf(::AppLifecycleObserver)
        singleOf(::AppNetworkObserver)
        // Fragment-only; an activity owner throws IllegalArgumentException.
        factory<ScreenBrightnessService> { (owner: Any) ->
            if (owner !is Fragment) {
                throw IllegalArgumentException("ScreenBrightnessService not providable for class ${owner.javaClass}")
            }
            ScreenBrightnessService(fragment = owner, settingsRepository = get())
        }
    }

    /**
     * View model definitions are resolved per ViewModelStoreOwner, so a screen reuses its instance
     * across configuration changes.
     */
    private fun createViewModelModule() = module {
        // Built with an explicit lambda so that coroutineScope can be given the IO qualifier,
        // which viewModelOf cannot express; context = get() relies on the Context that
        // androidContext registers.
        viewModel {
            BCUiPrivatraViewModel(
                context = get(),
                tokenManager = get(),
                coroutineScope = get(named(IO)),
                uiStateRepository = get(),
                providerRepository = get(),
                viewStateRepository = get()
            )
        }
        viewModelOf(::MainViewModel)
        viewModelOf(::BottomSheetViewModel)
        viewModelOf(::OnboardingWebViewViewModel)
        viewModelOf(::RustWebViewViewModel)
        // openedFromMainVas is read from the injection parameters, so callers must pass
        // parametersOf(value) whose type matches the constructor argument, or resolution fails.
        viewModel { parameters ->
            VasWebViewViewModel(
                application = get(),
                settingsRepository = get(),
                uiStateRepository = get(),
                providerRepository = get(),
                deviceService = get(),
                bridgeEventHandler = get(),
                bcWrapper = get(),
                reviewService = get(),
                networkObserver = get(),
                openedFromMainVas = parameters.get(),
                notificationRepository = get()
            )
        }
        viewModelOf(::AlipayWebViewViewModel)
        viewModelOf(::BCUiScanViewModel)
        viewModelOf(::BCUiDialogViewModel)
    }

    private fun createRepositoryModule() = module {
        // Private-mode preferences file shared by every repository that asks for
        // SharedPreferences; changing the file name would leave previously stored values unread.
        single<SharedPreferences> {
            androidContext().getSharedPreferences(
                "at.privatra.sdk.ui.BCUiSharedPreferences",
                Context.MODE_PRIVATE
            )
        }
        singleOf(::ProviderRepositoryImpl) bind ProviderRepository::class
        singleOf(::SettingsRepositoryImpl) bind SettingsRepository::class
        single<RendererRepository> {
            // Passed positionally and resolved with the MAIN qualifier, so the renderer repository
            // receives the Main-dispatcher scope.
            RendererRepositoryImpl(get(named(MAIN)))
        }
        // Receives both shared scopes, IO for background work and Main for work that must run on
        // the UI thread.
        single<UiStateRepository> {
            UiStateRepositoryImpl(
                appLifecycleObserver = get(),
                coroutineScope = get(named(IO)),
                mainCoroutineScope = get(named(MAIN))
            )
        }
        singleOf(::UserRepositoryImpl) bind UserRepository::class
        singleOf(::WebRepositoryImpl) bind WebRepository::class
        singleOf(::NotificationRepositoryImpl) bind NotificationRepository::class
        // Declared without an interface, so it is registered only under BCPaymentHandler, the type
        // BCWrapper's paymentHandler = get() asks for.
        single {
            BCPaymentHandler(tokenManager = get(), mainCoroutineScope = get(named(MAIN)))
        }
        // One wrapper instance combines the token manager, repositories and location service, and
        // BridgeEventHandler below receives this same singleton.
        single {
            BCWrapper(
                tokenManager = get(),
                userRepository = get(),
                providerRepository = get(),
                settingsRepository = get(),
                rendererRepository = get(),
                context = androidContext(),
                mainCoroutineScope = get(named(MAIN)),
                locationService = get(),
                uiStateRepository = get(),
                paymentHandler = get()
            )
        }
        // Singleton created on first request; every argument it needs, including the two PIN use
        // cases below, must be resolvable at that moment, or creation fails with a Koin resolution
        // error.
        single {
            BridgeEventHandler(
                bcWrapper = get(),
                userRepository = get(),
                settingsRepository = get(),
                rendererRepository = get(),
                uiStateRepository = get(),
                providerRepository = get(),
                notificationService = get(),
                notificationRepository = get(),
                viewStateRepository = get(),
                appNetworkObserver = get(),
                appLifecycleObserver = get(),
                coroutineScope = get(named(IO)),
                mainCoroutineScope = get(named(MAIN)),
                context = androidContext(),
                setupPinUseCase = get(),
                enterPinUseCase = get(),
                deviceService = get(),
                webRepository = get(),
            )
        }
        // Registered by concrete class with constructor arguments resolved by type.
        singleOf(::SetupPinUseCase)
        singleOf(::EnterPinUseCase)
        singleOf(::LockUseCase)
        // SupervisorJob keeps one failing child coroutine from cancelling the scope and its
        // siblings; the scope sits on Dispatchers.IO for blocking work.
        single(named(IO)) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }
        // Dispatchers.Main dispatches to the Android main thread, so work launched here may touch
        // views.
        single(named(MAIN)) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }
        singleOf(::BottomSheetRepositoryImpl) bind BottomSheetRepository::class
        // The same repository instance is handed to the ViewLifecycleObserver factory and to the
        // view models and handlers that ask for it, and it runs its work on the IO scope.
        single<ViewStateRepository> {
            ViewStateRepository(coroutineScope = get(named(IO)))
        }
    }
}
