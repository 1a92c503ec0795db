/*
 * Turns one charge point's charge log into a stream of screen states, and routes the charging
 * screen's user actions to analytics, navigation and background work. viewState is driven by
 * loadingFlow: a true value shows the prepared retry state, while a false value starts observing
 * the charge point repository combined with stateFlow, mapping each pair through
 * ChargeStateMapper. handleAction dispatches on the ChargingState subtype, launching work on
 * mainScope, moving remoteStart onto ioDispatcher and sending one-off UI events through
 * commandFlow. Mutable flags such as isRetrying, viewTracked, chargeLog and lastTrackedState are
 * shared between these paths, so the result of one action can depend on earlier ones. Until
 * loadingFlow receives its first value, viewState stays Hidden.
 */
package dorvatix.charging

import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import java.math.RoundingMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder
import dorvatix.marker.Marker2
import dorvatix.chargelog.EMobilityService2
import dorvatix.model.AccessType
import dorvatix.resources.ResourceAssetProvider
import dorvatix.settings.CountryConfigStore
import dorvatix.usecase.ChargePointSubmitter
import dorvatix.usecase.ClearStartChargingInfoUseCase
import dorvatix.usecase.GetStartChargingInfoUseCase

/**
 * chargePointId is mutable and nullable: ChargingEventNine calls remoteStart when it is null, and
 * the repository observer and the stopped navigation fall back to an empty string.
 */
internal class ChargeStatusViewModel(
    var chargePointId: String?,
    chargePointsDataSource: EMobilityService2,
    val navigator: Navigator,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    val ioDispatcher: CoroutineDispatcher,
    val mainScope: CoroutineScope,
    val tracker: AnalyticsTracker,
    countryConfiguration: CountryConfigStore,
    buildConfigProvider: Marker2,
    assetProvider: ResourceAssetProvider,
    val getStartChargingInfoUseCase: GetStartChargingInfoUseCase,
    startChargingUseCase: ChargePointSubmitter,
    val deleteStartChargingInfoUseCase: ClearStartChargingInfoUseCase,
) : ChargingListener {

    companion object {
        /**
         * Prints hours, minutes and seconds as two-digit fields joined by colons, with zeros
         * included, so a period of 1 hour 5 minutes 3 seconds prints as "01:05:03".
         */
        private val DURATION_FORMATTER = PeriodFormatterBuilder().printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendSeparator(":")
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendMinutes()
            .appendSeparator(":")
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendSeconds()
            .toFormatter()

        /**
         * Length of the assistance window in milliseconds (90 seconds); calculateRemainingDelay
         * clamps its result to this bound.
         */
        private const val assistanceTimeoutDelay = 90000L

        // Time left of the assistance window counted from the moment the charge log started
        @JvmStatic
        fun calculateRemainingDelay(chargeLog: ChargeLog): Long {
            // Elapsed milliseconds since the log started; with no dateStart the subtraction uses
            // 0, so the elapsed value is the whole epoch time and the result ends up as 0.
            var delay = (DateTime.now().millis - (chargeLog.dateStart?.millis ?: 0))
            delay = assistanceTimeoutDelay - delay
            // Clamps into 0..90000: a start 30 s ago gives 60000, a start 2 min ago gives -30000
            // and becomes 0, and a start 10 s in the future gives 100000 and becomes 90000.
            delay = when {
                delay in 0..assistanceTimeoutDelay -> delay
                delay < 0 -> 0
                else -> assistanceTimeoutDelay
            }

            return delay
        }
    }

    /**
     * Re-exposes constructor parameters as properties; the non-private ones are readable by any
     * code holding this view model, which handleAction passes to helpers such as ChargeStateMapper
     * and ChargeLoadJob.
     */
    val chargePointsRepository: EMobilityService2 = chargePointsDataSource
    val literals: SchwarzEmobLiteralsProvider = literalsProvider
    private val countryConfiguration: CountryConfigStore = countryConfiguration
    private val buildConfig: Marker2 = buildConfigProvider
    val assetProvider: ResourceAssetProvider = assetProvider
    val startChargingUseCase: ChargePointSubmitter = startChargingUseCase

    /**
     * This is the second input of the combine in viewState, so each value it emits re-runs the
     * mapper with the latest charge point data.
     */
    private val stateFlow = TickProducer.tick()
    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event,
     * and an event emitted while nobody collects commands is dropped.
     */
    val commandFlow = MutableSharedFlow<AssistanceEvent>()
    /**
     * Starts as null; buildChargingState reads it for the elapsed time and the Stopped action
     * reads its status.
     */
    var chargeLog: ChargeLog? = null
    /**
     * Built once at construction, so its literals and image are read a single time; viewState
     * emits this same instance whenever loadingFlow carries true.
     */
    val retryChargeState = ChargeState.Retry(
        title = literalsProvider.get("emobility_retrycharge_title"),
        description = literalsProvider.get("emobility_retrycharge_description"),
        descriptionBanner = literalsProvider.get("emobility_retrycharge_infopannel"),
        positiveButton = literalsProvider.get("emobility_retrycharge_primarybutton"),
        negativeButton = literalsProvider.get("emobility_retrycharge_cancelbutton"),
        illustration = assetProvider.getImage(SchwarzEmobImageKey.FAILURE_CHARGE)
    )
    /**
     * Limits the charging view_item event in buildChargingState to one per view model instance.
     */
    private var viewTracked = false
    var hasStarted = false
    var hasStopped =
        false
    /**
     * Sent as the state parameter of the retry screen tap events; starts empty.
     */
    var lastTrackedState: String = ""

    var assistanceRequested = false
    /**
     * Set by ChargingEventTwo; while true, ChargingEventThree only hides assistance and skips the
     * charge state check.
     */
    var isRetrying = false
    val commands = commandFlow

    // We use a LOADING flow to re-evaluate ViewState Flow when needed
    val loadingFlow =
        MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * loadingFlow replays its last value and drops the oldest when full, so emit never suspends
     * and a new subscriber starts from the latest flag. transformLatest cancels the running inner
     * flow on each new value, so emitting false again drops the current repository subscription
     * and opens a fresh one. WhileSubscribed without a timeout stops the upstream as soon as the
     * last collector leaves.
     */
    val viewState: StateFlow<ChargeState> = loadingFlow.transformLatest { loading ->
        if (loading) {
            // The inner flow completes after this single value, and the state holds
            // retryChargeState until the next loadingFlow value.
            emitAll(flowOf(retryChargeState))
        } else {
            // refreshRates is destructured into the waiting and charging rates for observeChargePoints. It is
            // read again on every false emission.
            val (perPage, maxPages) =
                this@ChargeStatusViewModel.countryConfiguration.getCountryConfiguration().refreshRates
            // combine waits until both the repository flow and stateFlow have produced a value,
            // then emits on every later value of either; a new ChargeStateMapper is created for
            // each false value.
            emitAll(
                combine(
                    chargePointsRepository.observeChargePoints(
                        perPage,
                        maxPages,
                        chargePointId ?: ""
                    ), stateFlow, ChargeStateMapper(this@ChargeStatusViewModel)::invoke
                ),
            )
        }
    }.stateIn(
        scope = mainScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ChargeState.Hidden
    )

    // Handles user actions from the UI (state -> events)
    override fun handleAction(action: ChargingState) {
        when (action) {
            is ChargingState.ChargingEventNine -> {
                // With no charge point id, the charge is started remotely on ioDispatcher; with
                // one, emitting false makes viewState begin observing it.
                mainScope.launch {
                    if (chargePointId == null) {
                        withContext(ioDispatcher) { remoteStart() }
                    } else {
                        loadingFlow.emit(false)
                    }
                }
            }

            is ChargingState.ClickStopButton -> {
                // Only records the tap; the actual stop waits for StopConfirmed.
                tracker.trackStateTap(
                    state = action.status,
                    screenName = "emobility_chargestatus_view",
                    itemName = "emobility_chargestatus_positivebutton"
                )
            }

            is ChargingState.StopConfirmed -> {
                tracker.trackStateTap(
                    state = action.status,
                    screenName = "emobility_stopconfirmation_view",
                    itemName = "emobility_stopconfirmation_positivebutton"
                )

                // Tracking runs synchronously before stopCharge is launched, so the tap is
                // recorded whatever the stop outcome.
                mainScope.launch { stopCharge() }
            }

            is ChargingState.Stopped -> navigator.showChargeStopped(
                transactionId = chargePointId ?: "",
                finishingProcess = true,
                useAdd = false,
                chargeStopped = chargeLog?.status == ChargeLog.ChargeStatus.Stopped
            )

            is ChargingState.ContactButton -> {
                tracker.trackStateTap(
                    state = action.status,
                    screenName = "emobility_chargestatus_view",
                    itemName = "emobility_chargestatus_contact"
                )

                // The number comes from the literals provider under a fixed key;
                // ChargingEventEight dials the same number but tracks a different event.
                navigator.dialPhone(literalsProvider.get("emobility_chargestatus_contactnumber"))
            }

            is ChargingState.ChargingEventEight -> {
                tracker.track("tap_item",
                    Pair("productName", "emobility"),
                    Pair("screenName", "emobility_assistanceconnect_view"),
                    Pair("itemName", "emobility_assistanceconnect_positivebutton"))

                navigator.dialPhone(literalsProvider.get("emobility_chargestatus_contactnumber"))
            }

            is ChargingState.CancellingCharge -> {
                // Cancellation work runs in ChargeLoadJob with this view model passed in; no tap
                // is tracked here.
                mainScope.launch { ChargeLoadJob(this@ChargeStatusViewModel).run() }
            }

            is ChargingState.ChargingEventTen -> {
                mainScope.launch {
                    // Restarts observation the same way as ChargingEventNine does with an id, but
                    // without checking chargePointId.
                    loadingFlow.emit(false)
                }
            }

            is ChargingState.ChargingEventTwo -> {
                tracker.track(
                    "tap_item",
                    Pair("productName", "emobility"),
                    Pair("screenName", "emobility_loadingcharge_view"),
                    Pair("itemName", "emobility_loadingcharge_assistancebutton")
                )
                // The assistance content is assembled again each time this action arrives; the
                // version text passes buildConfig.versionName as an argument to the literal.
                val assistanceViewData = AssistanceViewData(
                    title = literalsProvider.get("emobility_assistanceconnect_title"),
                    stepOneImage = assetProvider.getImage(SchwarzEmobImageKey.UNPLUG_MEDIUM),
                    stepOneTitle = literalsProvider.get("emobility_assistanceconnect_steponetitle"),
                    stepOneDescription = literalsProvider.get("emobility_assistanceconnect_steponedescription"),
                    stepTwoImage = assetProvider.getImage(SchwarzEmobImageKey.CLOCK_TIME),
                    stepTwoTitle = literalsProvider.get("emobility_assistanceconnect_steptwotitle"),
                    stepTwoDescription = literalsProvider.get("emobility_assistanceconnect_steptwodescription"),
                    positiveButton = literalsProvider.get("emobility_assistanceconnect_positivebutton"),
                    emobilityVersion = literalsProvider.get(
                        "emobility_assistanceconnect_versiontext",
                        buildConfig.versionName
                    )
                )

                mainScope.launch { AssistanceShower(this@ChargeStatusViewModel, assistanceViewData)() }

                // Set right after the launch call returns, so later ChargingEventThree actions
                // take the hide-only branch.
                isRetrying = true
            }

            is ChargingState.ChargingEventSeven -> {
                // Hides assistance through commandFlow; the event is lost if nobody is collecting
                // commands.
                mainScope.launch { commandFlow.emit(AssistanceEvent.Assistance(show = false)) }
            }

            is ChargingState.ChargingEventThree -> if (isRetrying) {
                mainScope.launch { commandFlow.emit(AssistanceEvent.Assistance(show = false)) }
            } else {
                // The BooleanRef is shared with ChargeStateObserver, which may set its element; it
                // is read right after the launch, where false runs AssistanceDismisser and true
                // navigates back.
                val exist = Ref.BooleanRef()
                mainScope.launch { ChargeStateObserver(this@ChargeStatusViewModel, exist).run() }

                if (exist.element.not()) {
                    mainScope.launch { AssistanceDismisser(this@ChargeStatusViewModel)() }
                } else {
                    navigator.goBack()
                }
            }

            is ChargingState.ChargingEventFour -> {

                // Reads the current snapshot of viewState; only LastAttempt and Waiting map to a
                // tracked state, and any other state sends no event.
                val retryState = viewState.value
                val chargeStatus = when (retryState) {
                    is ChargeState.LastAttempt -> "lastAttempt"
                    is ChargeState.Waiting -> "loading"
                    else -> null
                }

                if (chargeStatus != null) {
                    tracker.track(
                        "tap_item",
                        Pair("productName", "emobility"),
                        Pair("screenName", "emobility_loadingcharge_view"),
                        Pair("itemName", "emobility_loadingcharge_cancelbutton"),
                        Pair("state", chargeStatus)
                    )
                }
            }

            is ChargingState.ChargingEventFive -> {
                // handle exit event
                tracker.track(
                    "tap_item",
                    Pair("productName", "emobility"),
                    Pair("screenName", "emobility_retrycharge_view"),
                    Pair("itemName", "emobility_retrycharge_negativebutton"),
                    Pair("state", lastTrackedState)
                )
                // The tap is tracked before leaving, using lastTrackedState as it is at that
                // moment.
                navigator.goBack()
            }

            is ChargingState.ChargingEventSix -> {
                // handle retry event
                mainScope.launch {
                    tracker.track(
                        "tap_item",
                        Pair("productName", "emobility"),
                        Pair("screenName", "emobility_retrycharge_view"),
                        Pair("itemName", "emobility_retrycharge_positivebutton"),
                        Pair("state", lastTrackedState)
                    )
                    // Because commandFlow.emit suspends until collectors receive the event, the
                    // loading indicator event is delivered before remoteStart begins on
                    // ioDispatcher.
                    commandFlow.emit(AssistanceEvent.LoadingVisibility(true))
                    withContext(ioDispatcher) { remoteStart() }
                }
            }

            is ChargingState.ChargingEventOne -> {
                // handle button click event
                navigator.showHomeScreen(Navigator.AnimationMode.PUSH)
            }
        }
    }

    /**
     * Builds the Charging screen state from one charge log; each call first clears the stored
     * start-charging info.
     */
    fun buildChargingState(chargeLog: ChargeLog): ChargeState.Charging {
        // Clear start charging info
        deleteStartChargingInfoUseCase.clearStartChargingInfo()

        // Energy consumption is shown in its default string form, without rounding.
        val currentValue = "${chargeLog.energyConsumption}"
        // Cost is rounded half-up to two decimals, for example 1.235 becomes "1.24".
        val amountValue = chargeLog.totalAmount.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toString()

        // view_item is tracked on the first call only, whatever the values of later logs.
        if (!viewTracked) {
            tracker.track(
                "view_item",
                Pair("productName", "emobility"),
                Pair("screenName", "emobility_chargestatus_view"),
                Pair("itemName", "emobility_chargestatus_view"),
                Pair("state", "charging")
            )
            viewTracked = true
        }

        // Roaming access picks the roaming description key; every other access type gets the
        // standard one.
        val key: String = if (chargeLog.accessType == AccessType.Roaming)
            "emobility_chargestatus_descriptionroaming" else
            "emobility_chargestatus_description"


        // Elapsed time is taken from the chargeLog property rather than the parameter, and is
        // empty when that property or its dateStart is null; the expense box appears only for
        // Internal access.
        return ChargeState.Charging(
            ChargeDetails(
                currency = chargeLog.currency,
                powerConsumption = currentValue,
                cost = amountValue,
                timeAmount = this.chargeLog?.let { log ->
                    log.dateStart?.let { DURATION_FORMATTER.print(Period(it, DateTime.now())) }
                } ?: "",
                description = literalsProvider.get(key),
                shouldShowExpenseBox = chargeLog.accessType == AccessType.Internal,
                chargeAnimation = assetProvider.getLottie(SchwarzEmobLottieKey.CHARGING_CAR)
            )
        )
    }

}
