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
import dorvatix.buildconfig.BuildConfigProvider
import dorvatix.buildconfig.BuildConfigProviderImpl
import dorvatix.chargelog.ChargePointsDataSource
import dorvatix.chargelog.EMobilityRepository
import dorvatix.countryconfig.CountryConfigurationProvider
import dorvatix.model2.AccessType
import dorvatix.resources.AssetProvider
import dorvatix.resources.ResourceAssetProvider
import dorvatix.settings.CountryConfigStore
import dorvatix.usecase.ChargePointSubmitter
import dorvatix.usecase.ClearStartChargingInfoUseCase
import dorvatix.usecase.GetStartChargingInfoUseCase
import dorvatix.usecase.StartChargingUseCase

class ChargeStatusViewModel(
    private var chargePointId: String?,
    chargePointsDataSource: ChargePointsDataSource,
    private val navigator: Navigator,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainScope: CoroutineScope,
    private val tracker: AnalyticsTracker,
    countryConfiguration: CountryConfigurationProvider,
    buildConfigProvider: BuildConfigProviderImpl,
    assetProvider: AssetProvider,
    private val getStartChargingInfoUseCase: GetStartChargingInfoUseCase,
    startChargingUseCase: StartChargingUseCase,
    private val deleteStartChargingInfoUseCase: ClearStartChargingInfoUseCase,
) : ChargeStatusContract {

    companion object {
        /**
         * Prints only the hours, minutes and seconds fields, each padded to two digits and joined
         * by ":". For example, 1 h 5 min 7 s prints as "01:05:07".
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

        private const val assistanceTimeoutDelay = 90000L

        // Time left of the assistance window counted from the moment the charge log started
        @JvmStatic
        fun calculateRemainingDelay(chargeLog: ChargeLog): Long {
            // A missing start time counts as the epoch, so the elapsed time is huge and the
            // remaining delay is clamped to 0 below.
            var delay = (DateTime.now().millis - (chargeLog.startedAt?.millis ?: 0))
            // Remaining time of the 90-second window. For example, a log started 30000 ms ago
            // gives 90000 - 30000 = 60000 ms.
            delay = assistanceTimeoutDelay - delay
            // The result stays within 0..90000. A start time in the future gives a value above
            // 90000, which falls back to the full window.
            delay = when {
                delay in 1..assistanceTimeoutDelay -> delay
                delay < 0 -> 0
                else -> assistanceTimeoutDelay
            }

            return delay
        }
    }

    private val chargePointsRepository: EMobilityRepository = chargePointsDataSource
    private val countryConfiguration: CountryConfigStore = countryConfiguration
    private val buildConfig: BuildConfigProvider = buildConfigProvider
    private val assetProvider: ResourceAssetProvider = assetProvider
    private val startChargingUseCase: ChargePointSubmitter = startChargingUseCase

    private val stateFlow = flow(TickProducer(null))
    private val commandFlow = MutableSharedFlow<ChargeStatusCommand>()
    private var chargeLog: ChargeLog? = null
    private val retryChargeState = ChargeState.Retry(
        title = literalsProvider.get("emobility_retrycharge_title"),
        description = literalsProvider.get("emobility_retrycharge_description"),
        descriptionPannel = literalsProvider.get("emobility_retrycharge_infopannel"),
        primaryButtonText = literalsProvider.get("emobility_retrycharge_primarybutton"),
        secondaryButtonText = literalsProvider.get("emobility_retrycharge_cancelbutton"),
        image = assetProvider.getImage(SchwarzEmobImageKey.FAILURE_CHARGE)
    )
    private var viewTracked = false
    private var hasStarted = false
    private var hasStopped =
        false
    private var lastTrackedState: String = ""

    private var assistanceRequested = false
    private var isRetrying = false
    val commands = commandFlow

    // We use a LOADING flow to re-evaluate ViewState Flow when needed
    private val loadingFlow =
        MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * transformLatest cancels the previously collected combine whenever loadingFlow emits again.
     * Emitting false therefore restarts session paging with the current chargePointId and the
     * current country refresh rates.
     */
    val viewState: StateFlow<ChargeState> = loadingFlow.transformLatest { loading ->
        if (loading) {
            // While loading is true, the screen shows only the fixed retry state and no sessions
            // are polled.
            emitAll(flowOf(retryChargeState))
        } else {
            // refreshRates is destructured into page size and page limit for pagedSessions. It is
            // read again on every false emission.
            val (perPage, maxPages) =
                this@ChargeStatusViewModel.countryConfiguration.getCountryConfiguration().refreshRates
            emitAll(
                combine(
                    chargePointsRepository.pagedSessions(
                        perPage,
                        maxPages,
                        chargePointId ?: ""
                    ), stateFlow, ChargeStateMapper(null, this@ChargeStatusViewModel)
                ),
            )
        }
    }.stateIn(
        scope = mainScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ChargeState.Hidden
    )

    // Handles user actions from the UI (state -> events)
    fun handleAction(action: ChargingState) {
        when (action) {
            ChargingState.ChargingEventNine -> {
                mainScope.launch {
                    // Without a charge point id the charge has to be started remotely on the IO
                    // dispatcher. Otherwise polling is simply (re)started.
                    if (chargePointId == null) {
                        // withContext suspends the launched coroutine until the remote start block
                        // finishes.
                        withContext(ioDispatcher, RemoteStartCoroutine(null, this@ChargeStatusViewModel))
                    } else {
                        loadingFlow.emit(false)
                    }
                }
            }

            is ChargingState.ClickStopButton -> {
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

                // The stop request runs in its own coroutine, so this handler returns at once.
                mainScope.launch(block = StopChargeCoroutine(null, this@ChargeStatusViewModel))
            }

            is ChargingState.Stopped -> navigator.navigateToChargeDetails(
                chargePointId = chargePointId ?: "",
                isStop = true,
                assistanceFlow = false,
                isStopped = chargeLog?.status == ChargeLog.Status.Stopped
            )

            is ChargingState.ContactButton -> {
                tracker.trackStateTap(
                    state = action.status,
                    screenName = "emobility_chargestatus_view",
                    itemName = "emobility_chargestatus_contact"
                )

                // The number to call comes from the localized literals, so it can differ per
                // country.
                navigator.callNumber(literalsProvider.get("emobility_chargestatus_contactnumber"))
            }

            is ChargingState.ChargingEventEight -> {
                tracker.sender("tap_item",
                    Pair("productName", "emobility"),
                    Pair("screenName", "emobility_assistanceconnect_view"),
                    Pair("itemName", "emobility_assistanceconnect_positivebutton"))

                navigator.callNumber(literalsProvider.get("emobility_chargestatus_contactnumber"))
            }

            is ChargingState.CancellingCharge -> {
                // Loading the charge log after a cancel runs in mainScope.
                mainScope.launch(block = ChargeLoadJob(null, this@ChargeStatusViewModel))
            }

            ChargingState.ChargingEventTen -> {
                mainScope.launch {
                    loadingFlow.emit(false)
                }
            }

            is ChargingState.ChargingEventTwo -> {
                tracker.sender(
                    "tap_item",
                    Pair("productName", "emobility"),
                    Pair("screenName", "emobility_loadingcharge_view"),
                    Pair("itemName", "emobility_loadingcharge_assistancebutton")
                )
                val assistanceViewData = AssistanceViewData(
                    title = literalsProvider.get("emobility_assistanceconnect_title"),
                    icon = assetProvider.getImage(SchwarzEmobImageKey.UNPLUG_MEDIUM),
                    stepOneTitle = literalsProvider.get("emobility_assistanceconnect_steponetitle"),
                    stepOneDescription = literalsProvider.get("emobility_assistanceconnect_steponedescription"),
                    stepOneIcon = assetProvider.getImage(SchwarzEmobImageKey.CLOCK_TIME),
                    stepTwoTitle = literalsProvider.get("emobility_assistanceconnect_steptwotitle"),
                    stepTwoDescription = literalsProvider.get("emobility_assistanceconnect_steptwodescription"),
                    primaryButton = literalsProvider.get("emobility_assistanceconnect_positivebutton"),
                    versionText = literalsProvider.get(
                        "emobility_assistanceconnect_versiontext",
                        buildConfig.emobilityVersion
                    )
                )

                mainScope.launch(block = AssistanceShower(this@ChargeStatusViewModel, assistanceViewData, null))

                // Set after the assistance screen is launched. ChargingEventThree then hides the
                // assistance screen instead of checking the charge state.
                isRetrying = true
            }

            is ChargingState.ChargingEventSeven -> {
                mainScope.launch(block = AssistanceHider(null, this@ChargeStatusViewModel))
            }

            is ChargingState.ChargingEventThree -> if (isRetrying) {
                mainScope.launch(block = AssistanceHider(null, this@ChargeStatusViewModel))
            } else {
                val exist = Ref.BooleanRef()
                // exist is only written by the launched observer coroutine. The branch below reads
                // whatever value it holds at this point.
                mainScope.launch(block = ChargeStateObserver(this@ChargeStatusViewModel, exist, null))

                if (exist.element.not()) {
                    mainScope.launch(block = AssistanceDismisser(null, this@ChargeStatusViewModel))
                } else {
                    navigator.goBack(Navigator.AnimationMode.PUSH)
                }
            }

            is ChargingState.ChargingEventFour -> {

                // Reads the state current at tap time. The cancel tap is tracked only for
                // LastAttempt or Waiting states.
                val retryState = viewState.value
                val chargeStatus = when (retryState) {
                    is ChargeState.LastAttempt -> "lastAttempt"
                    is ChargeState.Waiting -> "loading"
                    else -> null
                }

                if (chargeStatus != null) {
                    tracker.sender(
                        "tap_item",
                        Pair("productName", "emobility"),
                        Pair("screenName", "emobility_loadingcharge_view"),
                        Pair("itemName", "emobility_loadingcharge_cancelbutton"),
                        Pair("state", chargeStatus)
                    )
                }
            }

            ChargingState.ChargingEventFive -> {
                // handle exit event
                tracker.sender(
                    "tap_item",
                    Pair("productName", "emobility"),
                    Pair("screenName", "emobility_retrycharge_view"),
                    Pair("itemName", "emobility_retrycharge_negativebutton"),
                    Pair("state", lastTrackedState)
                )
                navigator.goBack(Navigator.AnimationMode.PUSH)
            }

            ChargingState.ChargingEventSix -> {
                // handle retry event
                mainScope.launch {
                    tracker.sender(
                        "tap_item",
                        Pair("productName", "emobility"),
                        Pair("screenName", "emobility_retrycharge_view"),
                        Pair("itemName", "emobility_retrycharge_positivebutton"),
                        Pair("state", lastTrackedState)
                    )
                    // The loading event is emitted before the remote start, so the UI shows
                    // progress while the IO call runs.
                    commandFlow.emit(ChargeStatusCommand.LoadingEvent(true))
                    withContext(ioDispatcher, RemoteStartCoroutine(null, this@ChargeStatusViewModel))
                }
            }

            ChargingState.ChargingEventOne -> {
                // handle button click event
                navigator.goToRoot(Navigator.AnimationMode.PUSH)
            }
        }
    }

    /**
     * Every call clears the stored start-charging info, so it is cleared on each Charging state
     * built.
     */
    fun buildChargingState(chargeLog: ChargeLog): ChargeState.Charging {
        // Clear start charging info
        deleteStartChargingInfoUseCase.clearStartChargingInfo()

        val currentValue = "${chargeLog.powerConsumption}"
        // Cost is rounded half-up to two decimals, for example 1.235 becomes "1.24". A null cost
        // shows as an empty string.
        val amountValue = chargeLog.cost?.setScale(2, RoundingMode.HALF_UP)?.toString() ?: ""

        // The charging view event is sent once per view model, however many Charging states are
        // built.
        if (!viewTracked) {
            tracker.sender(
                "view_item",
                Pair("productName", "emobility"),
                Pair("screenName", "emobility_chargestatus_view"),
                Pair("itemName", "emobility_chargestatus_view"),
                Pair("state", "charging")
            )
            viewTracked = true
        }

        // Roaming sessions use a separate description text.
        val key: String = if (chargeLog.accessType == AccessType.Roaming)
            "emobility_chargestatus_descriptionroaming" else
            "emobility_chargestatus_description"


        return ChargeState.Charging(
            ChargeDetails(
                currencyValue = chargeLog.currency,
                currentValue = currentValue,
                amountValue = amountValue,
                durationValue = this.chargeLog?.let { log ->
                    log.startTime?.let { DURATION_FORMATTER.print(Period(it, DateTime.now())) }
                } ?: "",
                descriptionText = literalsProvider.get(key),
                physically = chargeLog.accessType == AccessType.Internal,
                animationIcon = assetProvider.getLottie(SchwarzEmobLottieKey.CHARGING_CAR)
            )
        )
    }

}
