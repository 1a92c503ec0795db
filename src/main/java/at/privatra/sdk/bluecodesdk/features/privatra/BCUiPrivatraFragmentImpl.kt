/*
 * Hosts a Koin-wired fragment that acts as a full-screen container for the SDK's main screen. It
 * shows that screen in a child fragment and hides or shows its own root view from a view-state
 * flow. It also keeps a shared display config in step with its layout size. Services are resolved
 * lazily with this fragment as a parameter and attached as lifecycle observers in onCreate.
 * onHiddenChanged drives them by hand, because hiding the fragment does not move its lifecycle.
 */
package at.privatra.sdk.bluecodesdk.features.privatra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.main.MainFragment
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.extensions.hide
import at.privatra.sdk.bluecodesdk.presentation.extensions.show
import at.privatra.sdk.bluecodesdk.presentation.viewservices.brightness.ScreenBrightnessService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.ViewLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.locale.LocaleProvider
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.secure.ScreenProtectionService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.statusbar.StatusBarColorManager
import at.privatra.sdk.bluecodesdk.public_.views.privatra.BCUiPrivatraFragment
import at.privatra.sdk.token.BCCardMenuSectionItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

@Suppress("TooManyFunctions")
internal class BCUiPrivatraFragmentImpl : BCUiPrivatraFragment(), KoinComponent {
	companion object {
		// Fragment Arguments
		const val EXTRA_MENU_ITEMS = "EXTRA_MENU_ITEMS"

		/**
		 * Arguments are set only for a non-null list. With null, arguments stay null and
		 * onViewCreated never calls viewModel.initialize. An empty list is still stored. The list
		 * is copied into an ArrayList because putParcelableArrayList requires that type.
		 */
		fun createInstance(additionalSettingItems: List<BCCardMenuSectionItem>? = null): BCUiPrivatraFragment {
			val fragment = BCUiPrivatraFragmentImpl()
			additionalSettingItems?.let {
				// The capacity of one matches the single entry put here.
				fragment.arguments = Bundle(1).apply {
					putParcelableArrayList(EXTRA_MENU_ITEMS, ArrayList(additionalSettingItems))
				}
			}
			return fragment
		}
	}

	private val viewModel: BCUiPrivatraViewModel by viewModel()

	// Services
	private val permissionService by inject<PermissionService>(parameters = { permissionParams() })
	/**
	 * Each inject is lazy, so the parameters lambda runs and passes this fragment only when the
	 * service is first read. In onCreate that happens when it is added as an observer.
	 */
	private val messageService by inject<MessageService>(parameters = { messageParams() })
	private val statusBarColorManager by inject<StatusBarColorManager>(parameters = { statusBarParams() })
	private val screenProtectionService by inject<ScreenProtectionService>(parameters = { screenProtectionParams() })
	private val localeProvider by inject<LocaleProvider>(parameters = { localeParams() })
	/**
	 * These four are resolved with no parameters.
	 */
	private val appLifecycleObserver by inject<AppLifecycleObserver>()
	private val viewLifecycleObserver by inject<ViewLifecycleObserver>()
	private val viewStateRepository by inject<ViewStateRepository>()
	private val uiStateRepository by inject<UiStateRepository>()
	private val screenBrightnessService by inject<ScreenBrightnessService>(parameters = { brightnessParams() })

	/**
	 * Kept in a field so the same listener instance can be removed when the view detaches.
	 */
	private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateDisplayConfig() }

	private fun permissionParams() = parametersOf(this)

	private fun brightnessParams() = parametersOf(this)

	private fun screenProtectionParams() = parametersOf(this)

	private fun statusBarParams() = parametersOf(this)

	private fun localeParams() = parametersOf(this)

	private fun messageParams() = parametersOf(this)

	/**
	 * The AppNetworkObserver is fetched before super.onCreate and the result is dropped, so only
	 * its creation matters here.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		// Base connectivity: makes sure the network observer is created
		get<AppNetworkObserver>()
		super.onCreate(savedInstanceState)
		activity?.setTheme(R.style.BCUi_Theme)
		activity.let { DependencyProvider.activity = WeakReference(it) }
		// rollbackColor is shared companion state. It is filled only while null, so a later
		// instance cannot overwrite the first recorded status bar color with one already changed
		// by the SDK.
		if (StatusBarColorManager.rollbackColor == null) {
			StatusBarColorManager.rollbackColor = activity?.window?.statusBarColor
		}
		// Once added, each observer receives this fragment's lifecycle events, starting with the
		// current state.
		lifecycle.addObserver(statusBarColorManager)
		lifecycle.addObserver(localeProvider)
		lifecycle.addObserver(appLifecycleObserver)
		lifecycle.addObserver(viewLifecycleObserver)
		lifecycle.addObserver(screenBrightnessService)
		lifecycle.addObserver(screenProtectionService)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.bcui_fragment_privatra, container, false).apply {
			// Added and removed with the window attachment: once detached, as it is by onDestroyView,
			// the view no longer reaches the window's observer that holds the listener.
			addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
				override fun onViewAttachedToWindow(v: View) =
					v.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

				override fun onViewDetachedFromWindow(v: View) =
					v.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
			})
		}
	}

	override fun onDestroy() {
		view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
		super.onDestroy()
	}

	/** Always consumes the back press */
	override fun onBackPressed(): Boolean {
		return true
	}

	/**
	 * A hide or show does not move the lifecycle. So pause and resume are called directly on the
	 * three services that track it, and the other three are handed the hidden flag.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (hidden) {
			statusBarColorManager.onPause(this)
			localeProvider.onPause(this)
			screenBrightnessService.onPause(this)
		} else {
			statusBarColorManager.onResume(this)
			localeProvider.onResume(this)
			screenBrightnessService.onResume(this)
		}
		appLifecycleObserver.onHiddenChanged(hidden)
		viewLifecycleObserver.onHiddenChanged(hidden)
		screenProtectionService.onHiddenChanged(hidden)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Both services are given to the view model before initialize runs and before the child
		// fragment is added.
		viewModel.initPermissionService(permissionService)
		viewModel.initMessageService(messageService)
		viewLifecycleObserver.init(view)

		// observes viewState updates
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs in the view lifecycle's scope, so it stops when the view is
			// destroyed. The flow is keyed by this view's id: true shows the root view and false
			// hides it.
			viewStateRepository.getViewState(view.id).collect {
				if (it) {
					view.show()
				} else {
					view.hide()
				}
			}
		}
		// Arguments exist only when createInstance received a list.
		arguments?.let { args ->
			viewModel.initialize(args.getParcelableArrayList<BCCardMenuSectionItem?>(EXTRA_MENU_ITEMS))
		}
		// replace puts a fresh MainFragment into fragmentContainer each time the view is created.
		// commitAllowingStateLoss lets the commit go through even after the state has been saved.
		childFragmentManager.beginTransaction()
			.replace(R.id.fragmentContainer, MainFragment.createInstance())
			.commitAllowingStateLoss()
	}

	/**
	 * Runs on every global layout pass while the view is attached. If no display config has been
	 * set yet, old is null and it stays null. Otherwise a layout of 1080 by 1920 copies the config
	 * with 1080 and 1920 as its first two constructor values and keeps the rest. If there is no
	 * view, nothing is updated.
	 */
	private fun updateDisplayConfig() {
		view?.let { view ->
			uiStateRepository.displayConfig.update { old ->
				old?.copy(view.width, view.height)
			}
		}
	}
}
