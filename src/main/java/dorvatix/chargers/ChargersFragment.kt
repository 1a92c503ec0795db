/*
 * Shows a map of charge points with a detail bottom sheet, a general menu bottom sheet, toolbar
 * actions, a Compose QR button and location-permission handling, and acts as the view side of a
 * presenter. onAttach builds the presenter and its dependencies by hand, so it runs before
 * onCreateView fills the lateinit fields. onCreateView inflates and binds the views, creates the
 * map view from saved state and configures both sheets. onViewCreated wires back handling, map
 * callbacks, the permission request and the collectors. The presenter pushes ChargersViewState
 * values into onPaint, which drives views, markers and the camera. binding is usable only between
 * onCreateView and onDestroyView, and mapState carries the map's saved state across view
 * recreation.
 */
package dorvatix.chargers

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.AnimationResources
import eu.solratec.schwarz.emobility.AppIcons
import eu.solratec.schwarz.emobility.ChargerIds
import eu.solratec.schwarz.emobility.ColorIds
import eu.solratec.schwarz.emobility.LayoutIds
import eu.solratec.schwarz.emobility.LayoutIds2
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.FragmentNavigator2 as NavigatorModule
import eu.solratec.schwarz.emobility.maps.CameraUpdateFactory2 as SchwarzEmobCameraUpdateFactory
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng
import eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail.ChargerDetailView
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuView
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dorvatix.chargemap.MapController
import dorvatix.chargermap.ChargerMapPresenter as ChargersPresenter
import dorvatix.chargermap.ChargerMapChannel as ChargersView
import dorvatix.chargermap.ChargersViewState
import dorvatix.chargermap.GeneralMenuSetup
import dorvatix.chargermap.LastLocationLoader
import dorvatix.chargermap.LoadingTextChipContent
import dorvatix.chargermap.ChargerDetailSetup
import dorvatix.chargermap.ScanQrButtonContent
import dorvatix.chargermap.ClearScanDeeplinkCoroutine
import dorvatix.chargermap.ChargersLifecycleCollector
import dorvatix.chargermap.StartedLifecycleCollector
import dorvatix.chargermap.SearchChargerResultListener
import dorvatix.chargers.SheetCallbackAdapter as DetailBottomSheetCallback
import dorvatix.literals.ComposeHost
import dorvatix.consent.PoiLocationError as PoiLocationException
import dorvatix.chargermap.HandlePointSelectedRef
import dorvatix.ui2.ChargerViewState
import dorvatix.di.DispatcherProvider as DispatcherModule
import dorvatix.di.getEmobilityComponent
import dorvatix.chargermap.ChargerTrackingEvents
import dorvatix.chargepoints.ChargePointsFlowUseCaseImpl
import dorvatix.chargepoints.NearbyStoreFinder
import dorvatix.chargepoints.ObserveLoginStateUseCase as DataFlowSource
import dorvatix.consent.ChargeLogRepository
import dorvatix.events.EventForwarder
import dorvatix.settings.CountryConfigStore
import dorvatix.settings.SurveyPreferences
import dorvatix.storage.LocalStorageDataSource
import dorvatix.time.SettingsConstants
import dorvatix.ui3.TrackerHolder
import dorvatix.usecase.CountryNameUseCase
import dorvatix.usecase.NameSupplier
import dorvatix.usecase.ResetService
import dorvatix.usecase.SurveyFeatureToggle
import dorvatix.error.TokenExpiredException
import dorvatix.state.viewLifecycleScope
import dorvatix.api.BottomSheetStateListener as GeneralMenuBottomSheetCallback
import dorvatix.api.loadLocation
import dorvatix.chargelog.FetchError
import dorvatix.chargelog.FetchFailure
import dorvatix.theme2.ThemeResolver

/**
 * Implements the presenter's channel interface, so the presenter is built with this fragment and
 * calls back through onPaint and onToggle.
 */
class ChargersFragment : Fragment(), ChargersView {
    /**
     * Assigned in onCreateView and set to null in onDestroyView; every binding!! elsewhere throws
     * a NullPointerException if it runs outside that window, for example in a coroutine that
     * resumes after the view is gone.
     */
    var binding: ChargerViewState? = null
    /**
     * presenter, literals and mapComponent are assigned in onAttach, which runs before onCreate
     * and onCreateView, so reading them there is valid.
     */
    lateinit var presenter: ChargersPresenter
    lateinit var literals: SchwarzEmobLiteralsProvider
    lateinit var mapComponent: MapController

    /**
     * Assigned in onAttach from the component's createNavigationUseCase.
     */
    lateinit var isLoggedInUseCase: DataFlowSource
    /**
     * Both behaviors are created in onCreateView and dereferenced with !! in the back handler,
     * onResume, onDestroyView and the sheet helpers.
     */
    var detailSheetBehavior: BottomSheetBehavior<ChargerDetailView>? = null
    var generalMenuBehavior: BottomSheetBehavior<ChargerMenuView>? = null

    lateinit var navigator: Navigator

    var errorSnackbar: Snackbar? = null
    /**
     * Holds the map view's saved state: onDestroyView writes the map state into it,
     * onSaveInstanceState stores it under MAPVIEW_BUNDLE_KEY, and onCreate reads it back, so a
     * recreated view restores the map even when the fragment instance itself survives.
     */
    var mapState = Bundle()
    /**
     * True when the map was created from saved state; the startup permission request then runs
     * with animated = false, which never launches the permission prompt and skips animated
     * centering.
     */
    var mapRestored = false
    /**
     * Set when the system wants a rationale before the prompt; onPermissionLauncher skips the
     * app-settings dialog on denial while it is true and then resets it.
     */
    var rationaleShown = false
    /**
     * Starts as half-expanded and receives the general menu's state in onDestroyView.
     */
    var sheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
    /**
     * Set when permission is missing and no rationale is due; on a later grant it turns into
     * pendingDetailShow and is cleared.
     */
    var pendingPermissionSettings = false
    /**
     * pendingGeneralHide and pendingDetailShow are one-shot flags: collapseBottomSheets reads them
     * on the next map click or camera move and then clears both.
     */
    var pendingGeneralHide = false
    var pendingDetailShow = false

    /**
     * When true, the next collapseBottomSheets call leaves the detail sheet as it is; that call
     * also resets the flag.
     */
    var detailSheetHideLocked = false
    /**
     * Supplies the primary colour attribute used to tint both kinds of error snackbar.
     */
    val themeResolver = ThemeResolver.getInstance()

    /**
     * Runs before onCreateView, so mapState is already loaded when the map view is created;
     * registering the result listener here keeps search results from being missed while the view
     * is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing saved state or a missing entry gives an empty bundle, which onCreateView
        // treats as a fresh map.
        mapState = savedInstanceState?.getBundle(MAPVIEW_BUNDLE_KEY) ?: Bundle()
        setFragmentResultListener(REQUEST_SEARCH_CHARGER_KEY, SearchChargerResultListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned view
        // to the container itself.
        val rootView =
            layoutInflater.inflate(LayoutIds2.fragment_chargers, container, false)

        // Helper to bind views by id and throw if they are missing
        fun <T : View> bindView(id: Int): T {
            // Fails fast with the resource name of any view id that is missing from the inflated
            // layout, instead of failing later on a null view.
            return ViewBindings.findChildViewById<T>(rootView, id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
            )
        }

        // Scrim behind the bottom sheets
        val scrimView = bindView<FrameLayout>(ChargerIds.bottom_sheet_scrim)

        // Chargers Chip (Compose)
        val chargersChip = bindView<ComposeView>(ChargerIds.chargers_chip)

        // Looked up only so that a missing view fails here; the result is not kept.
        bindView<CoordinatorLayout>(ChargerIds.coordinator_layout)

        // Root Layout
        val rootLayout = rootView as ConstraintLayout

        // Map Container
        val mapContainer = bindView<FrameLayout>(ChargerIds.map_container)

        bindView<ConstraintLayout>(ChargerIds.content_layout)

        // Detail Sheet
        val detailSheet = bindView<ChargerDetailView>(ChargerIds.detail_view)

        // Menu Sheet
        val menuSheet = bindView<ChargerMenuView>(ChargerIds.general_menu_view)

        bindView<Guideline>(ChargerIds.guideline_start)

        // Loading View
        val progressBar = bindView<LoadingView>(ChargerIds.loading_view)

        // Floating location button
        val locationButton = bindView<FloatingActionButton>(ChargerIds.location_button)

        // QR Button (Compose)
        val qrButton = bindView<ComposeView>(ChargerIds.qr_button)

        val overlayComposeView = bindView<ComposeView>(ChargerIds.overlay_compose_view)

        bindView<Guideline>(ChargerIds.guideline_end)

        bindView<AppBarLayout>(ChargerIds.app_bar_layout)

        // Toolbar
        val toolbar = bindView<MaterialToolbar>(ChargerIds.toolbar)

        // Binding
        binding = ChargerViewState(
            rootLayout,
            scrimView,
            chargersChip,
            mapContainer,
            detailSheet,
            menuSheet,
            progressBar,
            locationButton,
            qrButton,
            overlayComposeView,
            toolbar
        )

        // Created Map
        val savedState = savedInstanceState?.getBundle(MAPVIEW_BUNDLE_KEY)
        // The same map factory lives as long as mapComponent, which is created once in onAttach
        // and outlives each view instance.
        val mapFactory = mapComponent.mapFactory

        // Created Map Logic
        if (!mapState.isEmpty) {
            // Restore from the bundle kept by this fragment
            mapFactory.onCreate(mapState)
            // The fragment-held bundle wins over savedInstanceState because onDestroyView
            // refreshes it whenever only the view was destroyed.
            mapRestored = true
        } else {
            // Restore from SavedInstanceState or fresh start
            mapFactory.onCreate(savedState)
            // On a fresh start savedState is null, so mapRestored stays false and the first
            // permission request is animated and may prompt.
            mapRestored = savedState != null
        }

        // Detail sheet sizing: with a 2000 px display the peek height is 640 px, and
        // halfExpandedRatio 0.6 puts the half-expanded stop at 60% of the parent height;
        // isFitToContents = false enables that half-expanded stop. The sheet starts hidden and
        // hideable.
        detailSheetBehavior = BottomSheetBehavior.from(binding!!.detailView).apply {
            addBottomSheetCallback(
                DetailBottomSheetCallback(::handleDetailBottomSheetState, ::dimDetailBottomSheetBackground)
            )
            // System display metrics give the full screen height rather than the fragment's
            // height, so peek heights follow the device screen.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            peekHeight = (screenHeight * 0.32f).toInt()
            isFitToContents = false
            halfExpandedRatio = 0.6f
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        val menuView = binding!!.generalMenuView
        // General menu sizing: a 2000 px display gives a 480 px peek and a half-expanded stop at
        // 40% of the parent height; unlike the detail sheet it is not hideable.
        generalMenuBehavior = BottomSheetBehavior.from(menuView).apply {
            addBottomSheetCallback(GeneralMenuBottomSheetCallback(menuView, ::dimBottomSheetBackground))
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            peekHeight = (screenHeight * 0.24f).toInt()
            isFitToContents = false
            halfExpandedRatio = 0.4f
            isHideable = false
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Removed again from its parent in onDestroyView; adding a view that still has a parent
        // throws IllegalStateException, so the next onCreateView depends on that removal.
        binding!!.mapContainer.addView(mapComponent.mapFactory.view)

        // Search Menu Item
        binding!!.toolbar.menu.add(0, MENU_SEARCH_ID, 0, "").apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            icon = ContextCompat.getDrawable(requireContext(), AppIcons.ic_search)

            // Returning true from the click handler marks the click as consumed.
            setOnMenuItemClickListener { menuItem -> onSearchMenuClick(menuItem) }
        }

        // Settings Menu Item
        binding!!.toolbar.menu.add(0, MENU_SECOND_ID, 0, "").apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            icon = ContextCompat.getDrawable(requireContext(), AppIcons.ic_settings)

            // Opens the start screen through the navigator.
            setOnMenuItemClickListener { secondMenuItem -> onSecondMenuClick(secondMenuItem) }
        }
        lifecycleScope.launch { StartedLifecycleCollector() }
        // Returns the root held by the freshly created binding.
        return binding!!.root
    }

    /**
     * The map state is saved into mapState before the map is destroyed, and binding is cleared;
     * the map view is then detached so the long-lived mapComponent can put it into the next
     * container.
     */
    override fun onDestroyView() {
        mapComponent.mapFactory.onSaveInstanceState(mapState)
        mapComponent.mapFactory.onDestroy()
        binding = null
        val controller = mapComponent
        if (controller.mapFactory.view.parent != null) {
            val parent = controller.mapFactory.view.parent as? ViewGroup
            parent?.removeView(controller.mapFactory.view)
        }
        // Clearing map and markerManager makes later map!! or markerManager!! accesses throw until
        // they are assigned again.
        controller.map = null
        controller.markerManager = null
        // generalMenuBehavior is not cleared in this method, so its last state can still be read
        // after binding is null.
        sheetState = generalMenuBehavior!!.state
        super.onDestroyView()
    }

    /**
     * The map view needs the host's lifecycle events forwarded, so the onLowMemory, onPause,
     * onResume, onStart and onStop overrides each pass the event on to the map factory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        mapComponent.mapFactory.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapComponent.mapFactory.onPause()
    }

    override fun onResume() {
        super.onResume()
        // With nothing selected the detail sheet is forced hidden; hideable is turned on first
        // because handleDetailBottomSheetState switches it off whenever the sheet settles visible.
        if (!presenter.hasSelectedChargePoint()) {
            detailSheetBehavior!!.isHideable = true
            detailSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
        mapComponent.mapFactory.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores mapState as last filled; the map's current state is written into it only in
        // onDestroyView.
        outState.putBundle(MAPVIEW_BUNDLE_KEY, mapState)
    }

    override fun onStart() {
        super.onStart()
        mapComponent.mapFactory.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapComponent.mapFactory.onStop()
    }

    /**
     * Builds all dependencies by hand from the emobility component, using only the fragment itself
     * as input.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Get the SDK component
        val appComponent = requireContext().getEmobilityComponent().view.component
        Preconditions.checkNotNull(this)

        // Presenter dependencies
        val chargePointsService = appComponent.apiProvider.get()
        val getConfigurationUseCase = ChargePointsFlowUseCaseImpl(appComponent.useCaseProvider.get())
        val chargePointsRepository: ChargeLogRepository = appComponent.siteInfoComponentFactory.get()
        val dispatcher = DispatcherModule.provideDispatcher()
        val getFiltersUseCase = ChargerTrackingEvents(EventForwarder(appComponent.trackEventUseCase))
        val chargerDetailSettings = TrackerHolder(EventForwarder(appComponent.trackEventUseCase))
        val presenterNavigator = Preconditions.checkNotNullFromProvides(NavigatorModule.Factory().create(this))
        val presenterLiterals = appComponent.literalsProvider
        // The survey use cases get their own stores over the SDK's preferences.
        val preferences = appComponent.sharedPreferencesProvider.get()
        // Both survey use cases wrap the same shared preferences, each through new store
        // instances.
        val surveyUseCase: NameSupplier = Preconditions.checkNotNullFromProvides(
            CountryNameUseCase(
                SurveyPreferences(LocalStorageDataSource(preferences)),
                CountryConfigStore(LocalStorageDataSource(preferences))
            )
        )
        val surveyReminderUseCase: ResetService = Preconditions.checkNotNullFromProvides(
            SurveyFeatureToggle(
                SurveyPreferences(LocalStorageDataSource(preferences)),
                CountryConfigStore(LocalStorageDataSource(preferences))
            )
        )
        val getUserUseCase = appComponent.navigationComponentFactory.get()
        val presenterDataFlowSource = appComponent.createNavigationUseCase()
        val getDistanceUseCase = NearbyStoreFinder(SettingsConstants())
        // The presenter runs its work in the fragment's lifecycleScope, so that work is cancelled
        // when the fragment is destroyed rather than when its view is.
        val coroutineScope: CoroutineScope = Preconditions.checkNotNullFromProvides(lifecycleScope)
        val presenterMapProvider = appComponent.mapProvider
        val presenterMapViewProvider = presenterMapProvider.mapViewProvider()
        val presenterMapContext = requireContext()
        val presenterLocationClient = presenterMapProvider.fusedLocationProviderClient()
        // The presenter gets its own MapController built from the same providers; mapComponent
        // below is a separate instance that the fragment itself uses.
        val presenterMapComponent = Preconditions.checkNotNullFromProvides(
            MapController(presenterMapViewProvider, presenterLocationClient, presenterMapContext)
        )

        // Presenter
        presenter = ChargersPresenter(
            this,
            chargePointsService,
            getConfigurationUseCase,
            chargePointsRepository,
            dispatcher,
            getFiltersUseCase,
            chargerDetailSettings,
            presenterNavigator,
            presenterLiterals,
            surveyUseCase,
            surveyReminderUseCase,
            null,
            getUserUseCase,
            presenterDataFlowSource,
            getDistanceUseCase,
            coroutineScope,
            presenterMapComponent
        )

        // Literals
        literals = appComponent.literalsProvider

        // Map component
        val mapProvider = appComponent.mapProvider
        val mapViewProvider = mapProvider.mapViewProvider()
        val mapContext = requireContext()
        val locationClient = mapProvider.fusedLocationProviderClient()
        // Used by the fragment for the map view, markers, camera moves and last-location lookups.
        mapComponent = Preconditions.checkNotNullFromProvides(
            MapController(mapViewProvider, locationClient, mapContext)
        )

        // Navigator
        navigator = Preconditions.checkNotNullFromProvides(NavigatorModule.Factory().create(this))

        // DataFlowSource
        isLoggedInUseCase = appComponent.createNavigationUseCase()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back Navigation Handling
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // If detail sheet is not hidden, hide it first
            if (detailSheetBehavior!!.state != BottomSheetBehavior.STATE_HIDDEN) {
                hideDetailSheet(isAddState = false)
            } else if (generalMenuBehavior!!.state != BottomSheetBehavior.STATE_COLLAPSED) {
                generalMenuBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                requireActivity().finish()
            }
        }

        // Toolbar setup
        binding!!.toolbar.apply {
            // Toolbar title
            title = literals.get("emobility_chargermap_navtitle")

            // Tapping the toolbar navigation icon finishes the whole activity.
            setNavigationOnClickListener { onNavigationClick(it) }
        }
        // The location button goes through onQrButtonClick, which requests permission with
        // animated and showDialog set, so a tap can prompt or show the device-location dialog.
        binding!!.locationButton.setOnClickListener {
            onQrButtonClick(it)
        }

        // Init Map
        viewLifecycleScope()!!.launch {
            mapComponent.mapFactory.getMap()

            mapComponent.apply {
                onMapClick = this@ChargersFragment::collapseBottomSheets
                onChargerTapped = HandlePointSelectedRef(this@ChargersFragment)
                onCameraMoveStarted = this@ChargersFragment::collapseBottomSheets
            }
        }

        // Defaults to false when the activity intent has no such extra.
        val isScanDeeplink = requireActivity().intent.getBooleanExtra(
            "SCAN_DEEPLINK", false
        )

        // Observe state
        lifecycleScope.launch {
            // Runs initMap first so that centering and markers have a map to work on.
            mapComponent.initMap()

            if (!isScanDeeplink) {
                // showDialog is false, so the startup request never opens the device-location
                // dialog; after a restore, animated is false and no prompt is launched either.
                requestLocationPermission(animated = !mapRestored, showDialog = false)
            }

            // General menu flow
            viewLifecycleScope()?.launch { GeneralMenuSetup(this@ChargersFragment)() }
            // Repeat on lifecycle for the ChargersViewState
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.onLocationPermissionChanged(mapRestored)
            }
        }

        lifecycleScope.launch { ChargersLifecycleCollector(this@ChargersFragment).collect() }

        // Gets the deeplink flag read above.
        lifecycleScope.launch { ClearScanDeeplinkCoroutine(isScanDeeplink, this@ChargersFragment).run() }

        // QR Compose Button
        val text = literals.get("emobility_chargermap_qrbutton")
        binding!!.qrButton.apply {
            // The composition is disposed when the view tree's lifecycle owner, here the
            // fragment's view lifecycle, is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            ComposeHost.setContentWithLiterals(this) {
                ScanQrButtonContent(
                    label = text,
                    viewModel = this@ChargersFragment
                )
            }
        }
    }

    /**
     * Single entry point for presenter states; each branch updates only the views, markers or
     * camera that its state concerns.
     */
    override fun onPaint(state: ChargersViewState) {
        when (state) {
            is ChargersViewState.LoadingData -> {
                // ApplyingFilters shows the chip with its spinner and message, LoadingIdle shows
                // the chip with the spinner and no text, and LoadingSearching uses the plain
                // loading view.
                when (val loadingState = state.loadingState) {
                    is ChargersViewState.LoadingData.LoadingStage.ApplyingFilters -> {
                        showComposeMessage(
                            show = true,
                            text = loadingState.message
                        )
                    }

                    ChargersViewState.LoadingData.LoadingStage.LoadingIdle -> {
                        showComposeMessage(show = true)
                    }

                    ChargersViewState.LoadingData.LoadingStage.LoadingSearching -> {
                        // Display vanilla loading view
                        binding!!.loadingView.visibility = View.VISIBLE

                        // Hide existing error SnackBar
                        errorSnackbar?.dismiss()
                    }
                }
            }

            is ChargersViewState.EmptyData -> {
                // show defaults to false here, so the chip shows only the message.
                showComposeMessage(text = state.message)
            }

            is ChargersViewState.ChargePointsData -> {
                binding!!.loadingView.visibility = View.GONE
                binding!!.chargersChip.visibility = View.GONE
                errorSnackbar?.dismiss() // Hide SnackBar

                // Clustering starts from an empty list before the new charge points are set on the
                // marker manager.
                mapComponent.markerManager!!.clusterManager.apply {
                    startClustering(ArrayList())
                }

                mapComponent.markerManager!!.setChargePoints(state.chargePoints)
            }

            is ChargersViewState.ChargerDetailData -> {
                binding!!.loadingView.visibility = View.GONE
                errorSnackbar?.dismiss() // Hide SnackBar

                // The detail content is set up in the view scope so it is cancelled with the view.
                viewLifecycleScope()?.launch {
                    ChargerDetailSetup(
                        this@ChargersFragment,
                        state.chargePointData,
                        state.isAutomaticallyOpened
                    )()
                }

                // Selected charger
                mapComponent.markerManager!!.apply {
                    // Setting the selected id and re-submitting the same charge points redraws the
                    // markers with the new selection.
                    selectedId = state.chargePointData.chargePoint.chargePointId
                    setChargePoints(chargePoints)
                }
            }

            is ChargersViewState.ChargePointSelected -> {
                // Runs the same tap handling as a marker tap, then moves the camera.
                mapComponent.onChargerTapped(
                    state.chargePoint,
                    state.isAutomaticallyOpened
                )

                // Shifts the target south so the charger stays visible above the detail sheet
                val offsetLatitude = state.chargePoint.latitude - 0.0011
                // Only the latitude is shifted: a point at 52.5200 becomes a target of 52.5189
                // with the longitude unchanged.
                val offsetLongitude = state.chargePoint.longitude

                val targetLocation = SchwarzEmobLatLng(offsetLatitude, offsetLongitude)
                mapComponent.map!!.animateCamera(
                    SchwarzEmobCameraUpdateFactory.newLatLng(targetLocation)
                )
            }

            is ChargersViewState.UpdateGeneralMenuStations -> {
                // Hands the user location to the general menu, which loads its station list from
                // it.
                binding!!.generalMenuView.let { menu -> menu.launch { menu.loadLocation(menu, state.userLocation) } }
            }

            is ChargersViewState.ErrorAndEmptyData -> {
                // Inform user by error snackbar
                showError(state.throwable)
                showComposeMessage(text = state.message)
            }

            is ChargersViewState.NavigateToAssistance -> {
                // Gives -1 when no user location is known, and that value is tracked before the
                // assistance screen opens.
                val distanceMeters =
                    distanceMeters(state.chargePoint.latitude, state.chargePoint.longitude, state.userLocation)
                presenter.trackContactTap(distanceMeters)
                navigator.showAssistance()
            }

            is ChargersViewState.ErrorData2 -> {
                showError(state.throwable)
            }
        }
    }

    /**
     * Hides the loading view and chip and closes the detail sheet, which also fades the QR button
     * back in. A PoiLocationException gets an indefinite snackbar with retry whose text comes from
     * its wrapped exception; anything else gets a long snackbar that is not kept in errorSnackbar,
     * so later dismiss calls reach only the retry snackbar.
     */
    fun showError(throwable: Throwable) {
        // Hide overlays/progress
        binding!!.loadingView.visibility = View.GONE
        binding!!.chargersChip.visibility = View.GONE

        // Hide detail sheet
        hideDetailSheet(isAddState = false)

        if (throwable is PoiLocationException) {
            // Show error SnackBar with retry action
            showErrorSnackbar(errorMessageKey(throwable.originalException))
        } else {
            val messageKey = errorMessageKey(throwable)
            errorSnackbar?.dismiss()
            Snackbar.make(binding!!.root, literals.get(messageKey), Snackbar.LENGTH_LONG)
                .setBackgroundTint(ContextCompat.getColor(requireContext(), themeResolver.getPrimaryAttrResId(requireContext())))
                .setTextColor(ContextCompat.getColor(requireContext(), ColorIds.snackbar_text))
                .show()
        }
    }

    /**
     * Dims for detail-sheet offsets from about 0.4 up to 1.0: an offset of 0.6 gives alpha (0.6 -
     * 0.4) * 1.7 = 0.34. Lower or negative offsets clear the scrim and stop it taking clicks.
     */
    private fun dimDetailBottomSheetBackground(offset: Float) {
        if (offset in 0.39999998f..1.0f) {
            binding!!.scrim.alpha = ((offset - 0.39999998f) * 1.7).toFloat()
            binding!!.scrim.isClickable = true
        } else {
            binding!!.scrim.alpha = 0.0f
            binding!!.scrim.isClickable = false
        }
    }

    /**
     * Scrim alpha equals the menu offset from 0.3 to 1.0, so 0.5 gives 0.5; below 0.3 it is clear
     * and lets taps reach the map.
     */
    private fun dimBottomSheetBackground(offset: Float) {
        if (offset.toDouble() in 0.3..1.0) {
            binding!!.scrim.alpha = offset
            binding!!.scrim.isClickable = true
        } else {
            binding!!.scrim.alpha = 0.0f
            binding!!.scrim.isClickable = false
        }
    }

    /**
     * When the detail sheet settles expanded, collapsed or half-expanded it becomes non-hideable
     * and the QR button fades out; when it ends hidden the presenter's selection is cleared. Other
     * states change nothing.
     */
    private fun handleDetailBottomSheetState(newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED,
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                detailSheetBehavior!!.isHideable = false
                val qrButton = binding!!.qrButton
                val animation = AnimationUtils.loadAnimation(
                    qrButton.context,
                    AnimationResources.fade_out
                )
                qrButton.startAnimation(animation)
                qrButton.visibility = View.GONE
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                presenter.clearSelection()
            }
        }
    }

    /**
     * Called on map clicks and camera-move starts. The detail sheet collapses only after it has
     * settled visible, which makes it non-hideable. pendingDetailShow is set before centering on
     * the user, so the camera move that centering starts leaves a half-expanded general menu open;
     * both flags and the lock then reset, so each applies to one event only.
     */
    fun collapseBottomSheets() {
        // Collapse the detail sheet unless it is hideable or its collapse is locked
        if (!detailSheetBehavior!!.isHideable) {
            if (detailSheetBehavior!!.state != BottomSheetBehavior.STATE_COLLAPSED &&
                !detailSheetHideLocked
            ) {
                detailSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        detailSheetHideLocked = false

        // Collapse a half expanded general menu unless a pending flag keeps it open
        if (!pendingGeneralHide) {
            if (generalMenuBehavior!!.state == BottomSheetBehavior.STATE_HALF_EXPANDED &&
                !pendingDetailShow
            ) {
                generalMenuBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        pendingGeneralHide = false
        pendingDetailShow = false
    }

    /**
     * With isAddState false the QR button fades back in. The selected marker is cleared, and
     * hideable is restored before hiding, because a visible, settled sheet has it switched off.
     */
    fun hideDetailSheet(isAddState: Boolean) {
        if (!isAddState) {
            val qrButton = binding!!.qrButton
            val animFadeIn = AnimationUtils.loadAnimation(
                qrButton.context,
                AnimationResources.fade_in
            )
            qrButton.startAnimation(animFadeIn)
            qrButton.visibility = View.VISIBLE
        }
        // Deselect marker
        mapComponent.markerManager!!.apply {
            selectedId = null
            setChargePoints(chargePoints)
        }

        detailSheetBehavior!!.isHideable = true
        detailSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        presenter.clearSelection()
    }

    /**
     * Location.distanceTo returns metres as a Float, and toInt truncates it, so 152.9 m becomes
     * 152; a null location gives -1.
     */
    fun distanceMeters(
        lat: Double,
        lng: Double,
        location: Location?
    ): Int = if (location == null) {
        -1
    } else {
        Location("").apply {
            latitude = lat
            longitude = lng
        }.let { location.distanceTo(it).toInt() }
    }

    /**
     * Checked in order: any FetchFailure maps to the no-connection text, a FetchError caused by
     * TokenExpiredException maps to its own key, and every other throwable maps to the
     * technical-error text.
     */
    fun errorMessageKey(throwable: Throwable): String = when {
        throwable is FetchFailure -> "emobility_noconnectionerrorsnackbar_text"
        throwable is FetchError && throwable.cause is TokenExpiredException -> {
            "emobility_chargersdetail_emptyconnectorssnackbar"
        }

        else -> "emobility_technicalerrorsnackbar_text"
    }

    /**
     * True when either the GPS or the network location provider is enabled; the location
     * permission is not checked here.
     */
    fun request(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Returns null when both providers are off or fine location is not granted; otherwise it asks
     * the map's location provider for the last location, which can still be null.
     */
    suspend fun fetchLastLocation(): Location? =
        if (request() &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mapComponent.locationProvider.getLastLocation()
        } else {
            null
        }

    /**
     * Granted with location on: centers the map, then loads the last location in a coroutine
     * started after centering returns. Granted with location off: shows the device dialog only
     * when showDialog is set. Not granted: records either rationaleShown or
     * pendingPermissionSettings, and launches the prompt only when animated, so the restored-map
     * path only records a flag.
     */
    fun requestLocationPermission(animated: Boolean, showDialog: Boolean) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission already granted! Check if location is on
            if (request()) {
                // Location is on -> center the map, then load the last location
                pendingDetailShow = true
                viewLifecycleScope()?.launch {
                    mapComponent.centerOnMyLocation(animated, mapCallbacks)
                    viewLifecycleScope()?.launch { LastLocationLoader(this@ChargersFragment)() }
                }
            } else if (showDialog) {
                // Location is off -> show the device settings dialog
                showLocationDeviceDialog()
            }
        } else {
            // Permission NOT granted yet
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                rationaleShown = true
                if (animated) {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            } else {
                pendingPermissionSettings = true
                if (animated) {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }
    }

    /**
     * Each call makes the chip visible and replaces its composition; the defaults give show =
     * false and no text.
     */
    private fun showComposeMessage(show: Boolean = false, text: String? = null) {
        binding!!.chargersChip.apply {
            visibility = View.VISIBLE
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            ComposeHost.setContentWithLiterals(this) {
                LoadingTextChipContent(text, show)()
            }
        }
    }

    /**
     * Indefinite, so it stays until a later state or error dismisses it through errorSnackbar; its
     * action calls onRetryClick.
     */
    fun showErrorSnackbar(messageKey: String) {
        val snackbar = Snackbar.make(binding!!.root, literals.get(messageKey), Snackbar.LENGTH_INDEFINITE)
            .setBackgroundTint(ContextCompat.getColor(requireContext(), themeResolver.getPrimaryAttrResId(requireContext())))
            .setTextColor(ContextCompat.getColor(requireContext(), ColorIds.snackbar_text))
            .setAction(literals.get("emobility_technicalerrorsnackbar_button")) { onRetryClick(it) }
            .setActionTextColor(ContextCompat.getColor(requireContext(), ColorIds.snackbar_text))
        snackbar.show()
        errorSnackbar = snackbar
    }

    /**
     * Replaces the icon of menu item 0, which is the search item because it was added first.
     */
    override fun onToggle(isLocationEnabled: Boolean) {
        val iconRes = if (isLocationEnabled) AppIcons.ic_search_active else AppIcons.ic_search
        binding!!.toolbar.menu.getItem(0).icon = ContextCompat.getDrawable(requireContext(), iconRes)
    }

    // Launchers

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            onPermissionLauncher(granted)
        }

    /**
     * Overrides nothing and is passed to every centerOnMyLocation call.
     */
    val mapCallbacks = object : SchwarzEmobMap.CameraCallback {}

    /**
     * The activity result is ignored; onSettingsLauncher re-checks the permission and providers
     * itself.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _: ActivityResult ->
        onSettingsLauncher()
    }

    // Listener

    private fun onSettingsLauncher() {
        // Starts loading the last location and the centering as two separate coroutines; the map
        // is centered only if fine location is now granted.
        viewLifecycleScope()?.launch { LastLocationLoader(this@ChargersFragment)() }
        viewLifecycleScope()?.launch {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                mapComponent.centerOnMyLocation(true, mapCallbacks)
            }
        }
    }

    /**
     * On grant it shows the device dialog if both providers are off, otherwise loads the last
     * location, and centers the map in either case. On denial it shows the app-settings dialog
     * unless a rationale was due for this request; shouldShowRequestPermissionRationale is false
     * both before the first request and after a permanent denial. rationaleShown is reset after
     * every result.
     */
    private fun onPermissionLauncher(granted: Boolean) {
        if (granted) {
            if (!request()) {
                showLocationDeviceDialog()
            } else {
                viewLifecycleScope()?.launch { LastLocationLoader(this@ChargersFragment)() }
            }
            if (pendingPermissionSettings) {
                pendingDetailShow = true
                pendingPermissionSettings = false
            }
            // Center map after granting permission
            viewLifecycleScope()?.launch {
                mapComponent.centerOnMyLocation(true, mapCallbacks)
            }
        } else {
            if (!rationaleShown) showLocationAppSettingsDialog()
        }
        rationaleShown = false
    }

    /**
     * The detail sheet is closed first; the presenter then gets the last location, or null when it
     * is unavailable.
     */
    private fun onSearchMenuClick(item: MenuItem): Boolean {
        hideDetailSheet(isAddState = false)
        viewLifecycleScope()?.launch { presenter.onSearchClicked(fetchLastLocation()) }
        return true
    }

    private fun onSecondMenuClick(item: MenuItem): Boolean {
        navigator.showStartScreen()
        return true
    }

    private fun onNavigationClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Retry passes mapRestored to the presenter.
     */
    private fun onRetryClick(view: View) {
        viewLifecycleScope()?.launch { presenter.onLocationEnabledChanged(mapRestored) }
    }

    private fun onQrButtonClick(view: View) {
        requestLocationPermission(animated = true, showDialog = true)
    }

    /**
     * The positive button opens the app settings screen through settingsLauncher, so returning
     * from it runs onSettingsLauncher; the negative button does nothing.
     */
    fun showLocationAppSettingsDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(literals.get("schwarzpermissions_locationsettings_title"))
            .setMessage(literals.get("schwarzpermissions_locationsettings_description"))
            .setNegativeButton(literals.get("schwarzpermissions_locationsettings_negativebutton")) { d, w ->
                ignoreAppSettingsClick(
                    d,
                    w
                )
            }
            .setPositiveButton(literals.get("schwarzpermissions_locationsettings_positivebutton")) { d, w -> openLocationSettings(d, w) }
            .show()
    }

    /**
     * Click handlers that do nothing; the dialog's buttons close the dialog by themselves.
     */
    private fun ignoreAppSettingsClick(dialog: DialogInterface, which: Int) = Unit

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) = Unit

    /**
     * The positive button opens the device location settings through settingsLauncher; the
     * negative button does nothing.
     */
    fun showLocationDeviceDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(literals.get("schwarzpermissions_locationsettings_titledevice"))
            .setMessage(literals.get("schwarzpermissions_locationsettings_descriptiondevice"))
            .setNegativeButton(literals.get("schwarzpermissions_locationsettings_negativebutton")) { d, w ->
                ignoreDialogClick(
                    d,
                    w
                )
            }
            .setPositiveButton(literals.get("schwarzpermissions_locationsettings_positivebutton")) { d, w ->
                openSettingsFromDeviceDialog(
                    d,
                    w
                )
            }
            .show()
    }

    private fun openSettingsFromDeviceDialog(dialog: DialogInterface, which: Int) {
        navigator.openLocationSettings(settingsLauncher)
    }

    private fun openLocationSettings(dialog: DialogInterface, which: Int) {
        navigator.openAppSettings(settingsLauncher)
    }

    /**
     * MAPVIEW_BUNDLE_KEY is used for both the read in onCreate and the write in
     * onSaveInstanceState; the menu ids come from LayoutIds.
     */
    private companion object {
        // Used by the search result listener
        private const val REQUEST_SEARCH_CHARGER_KEY: String = "searchChargerRequestKey"
        private const val MAPVIEW_BUNDLE_KEY: String = "mapview_bundle_key"
        private val MENU_SEARCH_ID: Int = LayoutIds.LayoutPrimary
        private val MENU_SECOND_ID: Int = LayoutIds.LayoutSecondary
    }
}
