/*
 * Shows the details of one charge point inside a ConstraintLayout and keeps them current while it
 * stays on screen. The layout is inflated by hand into a ChargerDetailBinding. bind fills the
 * fixed texts, the distance and the click handlers. It then collects the presenter's state flow on
 * the main thread, and each emission redraws the banner, the opening times and the connector rows.
 * Tapping the loading banner toggles the favourite, but only when the login flow reports true. All
 * coroutines share one job, which is recreated on demand and cancelled on every rebind and on
 * detach.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.chip.Chip
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dorvatix.binding.ChargerDetailBinding
import dorvatix.binding.ChipItemBinding
import dorvatix.binding.FrameTextBinding
import dorvatix.binding.LottieFrameBinding
import dorvatix.common.setTintColor
import dorvatix.di.getEmobilityComponent
import dorvatix.distance.DistanceFormatter
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType
import dorvatix.ui.helpers.applyTopMargin
import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointDetails
import dorvatix.model.ChargePointDetailsConnector
import dorvatix.model.Provider as Provider2
import dorvatix.model.SheetBanner
import dorvatix.theme2.ThemeResolver
import dorvatix.usecase.AddFavoriteUseCaseImpl
import dorvatix.chargepoints.ObserveStampcardRepository as GetFavoritesUseCaseImpl
import dorvatix.chargepoints.ObserveLoginStateUseCase as LoggedInUseCase
import kotlinx.coroutines.flow.first
import dorvatix.chargepoints.FetchRemoteDataUseCase as RemoveFavoriteUseCaseImpl

/**
 * A custom view that is also its own CoroutineScope, so launch inside bind and click handlers runs
 * on the main dispatcher under this view's job. Dependencies and the presenter are built in init
 * from the emobility component on the context, so the context must supply that component before
 * inflation.
 */
class ChargerDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope {
    /**
     * Set by bind from onManualConnectorSelected. Until then it points at a no-op, so a connector
     * row click cannot fail.
     */
    private var onConnectorClick: (connector: ChargePointDetailsConnector) -> Unit =
        NoOpConnectorClickHandler
    /**
     * Set by bind from onChargerButtonClick and called before onConnectorClick when a connector
     * row is tapped.
     */
    private var onConnectorSelected: (connectorStatus: ConnectorStatus, connectorType: ConnectorType, connectorPosition: Int) -> Unit =
        NoOpConnectorSelectionHandler
    /**
     * Parent job of every coroutine launched here. It is cancelled on rebind and on detach, and
     * replaced lazily by coroutineContext.
     */
    private var job: CompletableJob? = null
    /**
     * Read by the banner click to choose between playing and resetting the animations. Each state
     * emission sets it back to false.
     */
    private var animationRunning: Boolean = false
    /**
     * Last favourite flag seen in the presenter state. The banner click uses it to choose remove
     * or add.
     */
    private var isFavorite: Boolean = false

    /**
     * Assigned in init from the component. distanceFormatter and setConnectors read it, so it must
     * be set before either is used.
     */
    lateinit var literals: SchwarzEmobLiteralsProvider
    lateinit var sessionDataProvider: SchwarzEmobSessionDataProvider
    lateinit var distanceFormatter: DistanceFormatter

    /**
     * A new Job is made when none exists or the current one was cancelled. After bind or
     * onDetachedFromWindow cancels the job, the next launch still runs, under a fresh job instead
     * of being dropped at once.
     */
    override val coroutineContext: CoroutineContext
        get() {
            if (job == null || job?.isCancelled == true) {
                job = Job()
            }
            return Dispatchers.Main + job!!
        }

    /**
     * Filled once in init by inflateBinding, before anything else touches the views.
     */
    internal val binding: ChargerDetailBinding
    private val colorResolver = ThemeResolver.getInstance()
    /**
     * Built in init with three use cases that all wrap the same asset use case provider, plus the
     * component's flows and providers. bind only calls state, addFavorite and removeFavorite.
     */
    internal lateinit var presenter: ChargerDetailPresenterImpl
    lateinit var loggedInUseCase: LoggedInUseCase

    /**
     * Order matters. Views are inflated first, and literals and sessionDataProvider are assigned
     * before DistanceFormatter is built from them.
     */
    init {
        binding = inflateBinding()
        val component = context.getEmobilityComponent().events
        Preconditions.checkNotNull(this)
        val emobilityComponent = component.component
        presenter = ChargerDetailPresenterImpl(
            Preconditions.checkNotNullFromProvides(GetFavoritesUseCaseImpl(emobilityComponent.assetUseCaseProvider.get())),
            Preconditions.checkNotNullFromProvides(AddFavoriteUseCaseImpl(emobilityComponent.assetUseCaseProvider.get())),
            Preconditions.checkNotNullFromProvides(RemoveFavoriteUseCaseImpl(emobilityComponent.assetUseCaseProvider.get())),
            emobilityComponent.createBuyAndChargeFlow(),
            emobilityComponent.literalsProvider,
            emobilityComponent.sessionDataProvider,
            emobilityComponent.createSiteInfoUseCase()
        )
        literals = emobilityComponent.literalsProvider
        sessionDataProvider = emobilityComponent.sessionDataProvider

        // Must come after literals and sessionDataProvider are set, or reading those lateinit
        // properties would throw.
        distanceFormatter = DistanceFormatter(literals, sessionDataProvider)
        loggedInUseCase = emobilityComponent.createNavigationUseCase()

    }

    /**
     * Inflates the layout without attaching it, adds it as this view's child, then looks up every
     * view by id. A missing id throws at construction with the resource name. Some lookups keep no
     * result and only check that the view exists.
     */
    private fun inflateBinding(): ChargerDetailBinding {
        val v = LayoutInflater.from(context).inflate(R.layout.B, this, false)
        addView(v)
        val titleText = v.findRequiredView<AppCompatTextView>(R.id.A0)
        val chargingPointDetailsBottomsheet = v.findRequiredView<ConstraintLayout>(R.id.B0)
        val chargingPointDetailsBottomsheetInfo = v.findRequiredView<ConstraintLayout>(R.id.C0)
        val closeButton = v.findRequiredView<AppCompatImageView>(R.id.D0)
        val chargingPointDetailsDirections = v.findRequiredView<TextView>(R.id.E0)
        val chargingPointDetailsDistance = v.findRequiredView<AppCompatTextView>(R.id.F0)
        val chargingPointDetailsHere = v.findRequiredView<Chip>(R.id.G0)
        val bannerImage = v.findRequiredView<ImageView>(R.id.H0)
        val bannerText = v.findRequiredView<TextView>(R.id.I0)
        val description = v.findRequiredView<AppCompatTextView>(R.id.J0)
        v.findRequiredView<Barrier>(R.id.K0)
        val stationHours = v.findRequiredView<AppCompatTextView>(R.id.L0)
        val stationName = v.findRequiredView<AppCompatTextView>(R.id.M0)
        val storeName = v.findRequiredView<AppCompatTextView>(R.id.N0)
        val storeHours = v.findRequiredView<AppCompatTextView>(R.id.O0)
        val scrollView = v.findRequiredView<NestedScrollView>(R.id.P0)
        v.findRequiredView<ImageView>(R.id.Q0)
        val divider = v.findRequiredView<View>(R.id.R0)
        v.findRequiredView<Guideline>(R.id.t1)
        val loadingBannerRoot = v.findRequiredView<View>(R.id.y1)
        val loadingAnimation = loadingBannerRoot.findRequiredView<LottieAnimationView>(R.id.z1)
        // The loading banner's root must be a FrameLayout holding the Lottie view. The cast fails
        // with ClassCastException if the layout changes that type.
        val loadingBanner = LottieFrameBinding(loadingBannerRoot as FrameLayout, loadingAnimation)
        val connectorList = v.findRequiredView<LinearLayout>(R.id.H1)
        val scanFrameRoot = v.findRequiredView<View>(R.id.D3)
        val scanText = scanFrameRoot.findRequiredView<TextView>(R.id.E3)
        // Same pattern as the loading banner: the scan frame root is cast to FrameLayout and
        // wrapped together with its text view.
        val scanFrame = FrameTextBinding(scanFrameRoot as FrameLayout, scanText)
        v.findRequiredView<Guideline>(R.id.d4)
        val storeImage = v.findRequiredView<LottieAnimationView>(R.id.p4)
        val assistanceButton = v.findRequiredView<TextView>(R.id.s4)
        val connectorsTitle = v.findRequiredView<AppCompatTextView>(R.id.schwarz_emob_detail_connectors_title)
        val address = v.findRequiredView<AppCompatTextView>(R.id.schwarz_emob_detail_address)
        return ChargerDetailBinding(
            v as ConstraintLayout,
            titleText,
            chargingPointDetailsBottomsheet,
            chargingPointDetailsBottomsheetInfo,
            closeButton,
            chargingPointDetailsDirections,
            chargingPointDetailsDistance,
            chargingPointDetailsHere,
            bannerImage,
            bannerText,
            description,
            stationHours,
            stationName,
            storeName,
            storeHours,
            scrollView,
            divider,
            loadingBanner,
            connectorList,
            scanFrame,
            storeImage,
            assistanceButton,
            connectorsTitle,
            address
        )
    }

    /**
     * The divider shows only while the given scroll view is scrolled away from the top. At scrollY
     * 0 it is hidden, and at any other offset it is visible.
     */
    fun attachScrollListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY == 0) {
                binding.divider.isVisible = false
            } else {
                binding.divider.isVisible = true
            }
        })
    }

    /**
     * Rebinds the view to a charge point. It cancels earlier coroutines, stores the connector
     * callbacks, fills the static views and sets click handlers, then starts collecting presenter
     * state. onSelectionChargerButtonClick is accepted but not read here.
     */
    fun bind(
        chargePoint: ChargePoint,
        chargePointDetails: ChargePointDetails,
        location: Location?,
        showBottomsheetInfo: Boolean,
        onScanClick: () -> Unit,
        onManualConnectorSelected: (connector: ChargePointDetailsConnector) -> Unit,
        onHowToGetClicked: (latitude: Double, longitude: Double) -> Unit,
        onChargerButtonClick: (connectorStatus: ConnectorStatus, connectorType: ConnectorType, connectorPosition: Int) -> Unit,
        onSelectionChargerButtonClick: (connectorStatus: ConnectorStatus, connectorType: ConnectorType, connectorPosition: Int) -> Unit,
        onCloseDetailClick: () -> Unit,
        onAssistanceListener: () -> Unit
    ) {
        // Stops the collection from a previous bind, so two state flows never write into the same
        // views. The launches below then get a new job through coroutineContext.
        job?.cancel()

        onConnectorClick = onManualConnectorSelected
        onConnectorSelected = onChargerButtonClick

        with(binding) {
            description.text = chargePointDetails.description

            // showBottomsheetInfo true shows the near chip and hides directions. False does the
            // reverse. The distance text below follows the directions button.
            chargingPointDetailsHere.isVisible = showBottomsheetInfo
            chargingPointDetailsDirections.isVisible = !showBottomsheetInfo
            val bannerText = literals.get("emobility_chargersdetail_neartext")
            chargingPointDetailsHere.text = bannerText
            // The Zalrelio provider gets one Lottie resource and every other provider the other.
            // Frame 0 then shows its first frame without playing.
            storeImage.setAnimation(
                if (chargePointDetails.provider == Provider2.Zalrelio)
                    R.raw.d else R.raw.e
            )
            storeImage.frame = 0

            // With no location the distance text is hidden. Otherwise Location.distanceTo gives
            // metres from the user to the charge point.
            if (location == null) {
                binding.chargingPointDetailsDistance.visibility = View.GONE
            } else {
                val locationPoint = Location("")
                locationPoint.latitude = chargePoint.latitude
                locationPoint.longitude = chargePoint.longitude
                val distance = location.distanceTo(locationPoint)
                // The text is the formatted distance followed by two spaces, a bar and two spaces,
                // and it sits in front of the directions text.
                binding.chargingPointDetailsDistance.text = String.format(
                    Locale.getDefault(),
                    "%s  |  ",
                    distanceFormatter.formatDistance(distance)
                )
                // Even with a location, the distance is hidden when the bottom sheet info is
                // shown, matching the hidden directions button.
                binding.chargingPointDetailsDistance.visibility = if (!showBottomsheetInfo) View.VISIBLE else View.GONE
            }

            scanFrame.rootView.setOnClickListener {
                onScanClick()
            }
            chargingPointDetailsDirections.setOnClickListener {
                onHowToGetClicked(
                    chargePoint.latitude,
                    chargePoint.longitude
                )
            }
            closeButton.setOnClickListener { onCloseDetailClick() }
            assistanceButton.setOnClickListener { onAssistanceListener() }
            // The banner is disabled on each tap. It is enabled again only when the favorites flow
            // emits a new state, which blocks repeat taps while a toggle is in flight.
            loadingBanner.rootView.setOnClickListener {
                // Disabled before anything else, so a second tap cannot start another toggle. The
                // click itself never re-enables it, except on the logged-out path.
                binding.loadingBanner.rootView.isEnabled = false
                with(binding.loadingBanner.loadingAnimation) {
                    // If no animation is marked running, it plays. Otherwise it is cancelled and
                    // rewound to frame 0, and the store image gets the same choice.
                    if (!animationRunning) playAnimation() else {
                        cancelAnimation()
                        frame = 0
                    }
                }
                with(binding.storeImage) {
                    if (!animationRunning) {
                        // Pausing first makes playAnimation start again from the current state
                        // instead of being ignored by an animation that is already playing.
                        pauseAnimation()
                        playAnimation()
                    } else {
                        cancelAnimation()
                        frame = 0

                    }
                }

                // Runs under the view's job, so detaching or rebinding cancels a toggle that is
                // waiting on the login flow.
                launch {
                    // Only the first login value is taken, then the flow is left. Logged in: the
                    // favourite is removed when it is currently set, else added, and the banner is
                    // re-enabled by the next state emission.
                    when (loggedInUseCase().first()) {
                        true -> {
                            if (isFavorite) presenter.removeFavorite(chargePoint.chargePointId)
                            else presenter.addFavorite(chargePoint.chargePointId)

                        }

                        // Logged out: nothing is toggled, so the banner is re-enabled here,
                        // because no state emission would follow.
                        false -> binding.loadingBanner.rootView.isEnabled = true
                    }
                }
            }

            launch {
                // Favorites are collected in a child coroutine so that this endless collect does
                // not hold up the combinedData collection below. Both are cancelled together
                // through the job.
                // Favourite, store and station updates come from one flow. A new state ends a
                // favourite toggle in flight, so the banner takes taps again.
                presenter.state(
                    chargePoint.chargePointId,
                    chargePointDetails.connectors,
                    chargePointDetails,
                    showBottomsheetInfo
                ).collect { state ->
                    isFavorite = state.isFavorite
                    // Each emission unlocks the banner and clears the running flag before
                    // redrawing. The UI parts are then rebuilt in order: banner, store times,
                    // station times, connectors.
                    binding.loadingBanner.rootView.isEnabled = true
                    animationRunning = false
                    setBannerSheet(state.sheetBanner)
                    setStoreOpeningTime(state.storeOpeningTime)
                    setStationOpeningTimes(state.stationOpeningTimes)
                    setConnectors(state.connectors)
                }
            }
        }
    }

    /**
     * A non-null banner shows the info block with its text and image, and the bottom sheet gets a
     * top margin. A null banner hides the block and drops the margin. An earlier banner's text and
     * image stay in the hidden views.
     */
    private fun setBannerSheet(sheetBanner: SheetBanner?) {
        with(binding) {
            chargingPointDetailsBottomsheetInfo.isVisible = sheetBanner != null
            if (sheetBanner != null) {
                bannerText.text = sheetBanner.text
                bannerImage.setImageResource(sheetBanner.image)
            }
            chargingPointDetailsBottomsheet.applyTopMargin(sheetBanner != null)
        }
    }

    private fun setConnectors(connectors: List<ChargePointDetailsConnector>) {
        // Each state emission rebuilds every row. Without this clear, rows would pile up once per
        // emission.
        binding.connectorList.removeAllViews()
        connectors.forEach { connector ->
            val parent = binding.connectorList
            // Inflated with attachToRoot false and then added, so the row gets layout params from
            // the LinearLayout. The casts and required lookups below throw if the row layout
            // changes.
            val row = LayoutInflater.from(context).inflate(R.layout.z, parent, false)
            parent.addView(row)
            val connectorStatusChip = row.findRequiredView<Chip>(R.id.x3)
            row.findRequiredView<AppCompatImageView>(R.id.y3)
            val connectorPlugsName = row.findRequiredView<AppCompatTextView>(R.id.z3)
            val connectorSerialCode = row.findRequiredView<AppCompatTextView>(R.id.A3)
            val rowConnectorImage = row.findRequiredView<AppCompatImageView>(R.id.B3)
            val connectorTitle = row.findRequiredView<AppCompatTextView>(R.id.C3)
            val rootLayout = row as ConstraintLayout
            row.findRequiredView<View>(R.id.X3)
            val connectorItem = ChipItemBinding(
                rootLayout,
                connectorStatusChip,
                connectorPlugsName,
                connectorSerialCode,
                rowConnectorImage,
                connectorTitle
            )
            val powerRating = connector.maxPowerRating
            // With a power rating the title is the connector type literal, a middle dot, and the
            // kW literal with the rating truncated to an Int. For example, 22.9 is passed as 22.
            // With no rating only the type literal is shown.
            connectorTitle.text = if (powerRating != null) {
                String.format(
                    Locale.getDefault(),
                    "%s · %s",
                    literals.get(connector.connectorType.literalKey),
                    literals.get(
                        "emobility_master_kw",
                        powerRating.toInt()
                    )
                )
            } else {
                literals.get(connector.connectorType.literalKey)
            }
            // The EVSE id is shown split into everything but the last four characters and those four.
            connectorPlugsName.text = connector.evseId?.let { it.take(it.length - 4) }
            // A 10-character id is shown as its first 6 characters here and its last 4 in the
            // serial text. A null evseId leaves both texts null.
            connectorSerialCode.text = connector.evseId?.takeLast(4)
            // The status holds theme attributes, and these are resolved to resource ids for the
            // current theme before they are used as colours.
            val iconColor = colorResolver.resolveResourceId(context, connector.status.iconColor)
            val textColor = colorResolver.resolveResourceId(context, connector.status.textColor)
            val chipColor =
                colorResolver.resolveResourceId(context, connector.status.backgroundColor)
            // The icon comes from a theme attribute chosen per connector type. The when must stay
            // exhaustive, so a new ConnectorType needs a branch here.
            rowConnectorImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context, ThemeResolver.getInstance().resolveResourceId(
                        context, when (connector.connectorType) {
                            ConnectorType.CCS -> R.attr.v
                            ConnectorType.TYPE_2 -> R.attr.r
                            ConnectorType.CHAdeMO -> R.attr.n
                        }
                    )
                )
            )
            rowConnectorImage.setTintColor(iconColor)
            connectorStatusChip.text = literals.get(connector.status.literalKey)
            connectorStatusChip.setTextColor(ContextCompat.getColor(context, textColor))
            // chipColor is a resolved resource id, which is why the resource-based setter is used
            // and not a colour int.
            connectorStatusChip.setChipBackgroundColorResource(chipColor)
            // The selection callback always receives position 1 from this row. It fires before the
            // manual connector callback.
            rootLayout.setOnClickListener {
                onConnectorSelected(connector.status, connector.connectorType, 1)
                onConnectorClick(connector)
            }
        }
    }

    /**
     * Station name and hours show or hide together. The hours text takes the colour resource
     * carried in the state.
     */
    private fun setStationOpeningTimes(stationOpeningTimes: ChargerDetailPresenterImpl.StationOpeningTimes?) {
        if (stationOpeningTimes != null) {
            binding.stationName.isVisible = true
            binding.stationHours.isVisible = true
            with(binding) {
                stationName.text = stationOpeningTimes.station
                stationHours.text = stationOpeningTimes.schedule
                stationHours.setTextColor(
                    ContextCompat.getColor(
                        context,
                        stationOpeningTimes.scheduleColor
                    )
                )
            }
        } else {
            binding.stationName.isVisible = false
            binding.stationHours.isVisible = false
        }
    }

    /**
     * A null value hides both store views. They are shown only once store times
     * arrive.
     */
    private fun setStoreOpeningTime(storeOpeningTime: ChargerDetailPresenterImpl.StoreOpeningTime?) {
        if (storeOpeningTime != null) {
            binding.storeName.text = storeOpeningTime.store
            binding.storeHours.text = storeOpeningTime.schedule
            binding.storeName.isVisible = true
            binding.storeHours.isVisible = true
            binding.storeHours.setTextColor(
                ContextCompat.getColor(
                    context, storeOpeningTime.scheduleColor
                )
            )
        } else {
            binding.storeName.isVisible = false
            binding.storeHours.isVisible = false
        }
    }

    /**
     * Default for onConnectorClick before bind. It ignores the connector.
     */
    private object NoOpConnectorClickHandler : (ChargePointDetailsConnector) -> Unit {
        override fun invoke(connector: ChargePointDetailsConnector) {}
    }

    /**
     * Default for onConnectorSelected before bind. It ignores all three arguments.
     */
    private object NoOpConnectorSelectionHandler :
        Function3<ConnectorStatus, ConnectorType, Int, Unit> {
        override fun invoke(
            connectorStatus: ConnectorStatus,
            connectorType: ConnectorType,
            connectorPosition: Int
        ) {
        }
    }

    /**
     * Cancelling here stops the state collection and any pending favourite toggle once the view
     * leaves the window. A later launch would run under a new job.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    companion object {
        init {
            val df = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
            val df2 = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
            df.applyPattern("#0.##")
            df2.applyPattern("#0")
        }
    }
}

/** Finds a required child view or fails with the same message as a generated view binding. */
private fun <T : View> View.findRequiredView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
