/*
 * Drives a charge status screen: a boolean refresh signal chooses between a fixed retry screen and
 * a live charging screen built from the repository's polled charge log. UI actions go through
 * handleAction, which sends analytics events, navigates, starts a charge or emits to
 * refreshSignals. The state pipeline turns each signal into ChargeState values and lets the newest
 * signal replace any running poll. The session id, the last log and several flags are mutable
 * fields that coroutines on mainScope and the IO dispatcher write, and that the pipeline and later
 * actions read. Until the first signal, state stays at Completed.
 */
package dorvatix.chargestatus

import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.EmobilityNavigator.AnimationMode
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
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
import dorvatix.marker.DefaultMarker
import dorvatix.chargepoints.ClearChargingInfoUseCase
import dorvatix.chargepoints.LoadStartChargingInfo
import dorvatix.chargepoints.StartChargingUseCase
import dorvatix.datasource.EMobilityRepository
import dorvatix.factory.CountryConfigurationStore
import dorvatix.model.AccessType
import dorvatix.resources.ResourceAssetProvider

/**
 * chargePointId may be null when no session exists yet; in that case a Timeout action starts a
 * charge instead of polling.
 */
class ChargeStatusViewModel(
    chargePointId: String?,
    private val chargePointsDataSource: EMobilityRepository,
    private val navigator: EmobilityNavigator,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainScope: CoroutineScope,
    private val tracker: AnalyticsTracker,
    private val countryConfiguration: CountryConfigurationStore,
    private val buildConfigProvider: DefaultMarker,
    private val assetProvider: ResourceAssetProvider,
    private val getStartChargingInfoUseCase: LoadStartChargingInfo,
    private val startChargingUseCase: StartChargingUseCase,
    private val deleteStartChargingInfoUseCase: ClearChargingInfoUseCase,
) : ChargeEvent {

    /**
     * startCharging overwrites this copy of the constructor id with each id that the start use
     * case emits. The pipeline reads it only when a false signal rebuilds polling, and a null id
     * is polled as an empty string.
     */
    private var chargePointId = chargePointId
    /**
     * The last log seen by the polling combine, null until the first poll emits. It is assigned
     * before buildChargingState runs, so the duration and the Stopped checks in handleAction read
     * the current log.
     */
    private var chargeLog: ChargeLog? = null
    /**
     * Makes the charging view event fire once per view model rather than on every one-second
     * rebuild.
     */
    private var hasTrackedView = false
    private var hasChargeStarted = false
    private var hasPendingAction = false
    private var assistanceRequested = false
    private var isRetryPending = false
    private var trackState: String = ""

    /**
     * An endless one-second ticker that never completes. Combined with the log, it forces a new
     * Charging state every second so the elapsed duration keeps counting even when the repository
     * emits nothing new.
     */
    private val startFlow: Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(1000L)
        }
    }

    /**
     * With no replay and no buffer, an emit waits for all current collectors and is lost when none
     * is collecting. A ShowAssistance or Loading event sent while the screen isn't collecting
     * therefore never arrives.
     */
    private val retryRequests =
        MutableSharedFlow<ChargeStatusEvent>(extraBufferCapacity = 0)
    /**
     * This is the same instance as retryRequests, so its collectors receive the one-shot events
     * emitted from handleAction.
     */
    val retryRequestsView: MutableSharedFlow<ChargeStatusEvent> = retryRequests
    /**
     * Replay 1 with DROP_OLDEST means an emit never suspends, and a new state subscriber
     * immediately gets the last signal. Unlike a StateFlow, equal values are not conflated, so
     * every emit(false) restarts polling.
     */
    private val refreshSignals =
        MutableSharedFlow<Boolean>(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * transformLatest cancels the running inner flow whenever a new signal arrives, so at most one
     * poll runs at a time. WhileSubscribed stops the upstream when the last collector leaves, and
     * on resubscription the replayed signal restarts it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: StateFlow<ChargeState> = refreshSignals
        .transformLatest { showRetry ->
            val chargeStateFlow: Flow<ChargeState> = if (showRetry) {
                // retryChargeContent is declared below, but this lambda only runs once the flow is
                // collected, which is after construction.
                flowOf(retryChargeContent)
            } else {
                // The id and the country refresh settings are read each time a false signal builds
                // the flow, so a changed chargePointId is picked up only at the next false signal.
                val id = chargePointId.orEmpty()
                // combine emits nothing until both a log and a tick have arrived. After that it
                // rebuilds on either one, so roughly once a second and on each new log.
                combine(
                    chargePointsDataSource.observeChargeLog(
                        countryConfiguration.countryConfig().refreshRates.chargingRefreshThresholdSeconds,
                        countryConfiguration.countryConfig().refreshRates.chargingPollIntervalSeconds,
                        id,
                    ),
                    startFlow,
                ) { log, _ ->
                    chargeLog = log
                    buildChargingState(log)
                }
            }
            // Suspends until the inner flow ends or a newer signal cancels it; the ticker means
            // the polling branch ends only by cancellation.
            emitAll(chargeStateFlow)
        }
        .stateIn(
            mainScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ChargeState.Completed,
        )

    /**
     * Built once at construction from literals and an image, then reused for every true signal.
     */
    private val retryChargeContent = ChargeState.Retry(
        title = literalsProvider.get(
            "emobility_retrycharge_title"
        ),
        description = literalsProvider.get(
            "emobility_retrycharge_description"
        ),
        infoPannel = literalsProvider.get(
            "emobility_retrycharge_infopannel"
        ),
        primaryButton = literalsProvider.get(
            "emobility_retrycharge_primarybutton"
        ),
        cancelButton = literalsProvider.get(
            "emobility_retrycharge_cancelbutton"
        ),
        image = assetProvider.getImage(
            SchwarzEmobImageKey.FAILURE_CHARGE
        ),
    )

    /**
     * Runs on every combined emission, about once a second, and clears the stored start info on
     * every call.
     */
    fun buildChargingState(status: ChargeLog): ChargeState.Charging {
        deleteStartChargingInfoUseCase()
        val currentKwh = status.energy.toString()
        // The price is rounded half up to two decimals, so 3.456 becomes "3.46". A missing price
        // gives an empty string.
        val amount = status.price?.setScale(2, RoundingMode.HALF_UP)?.toString() ?: ""

        if (!hasTrackedView) {
            tracker.trackEventUseCase.invoke(
                "view_item",
                "productName" to "emobility",
                "screenName" to "emobility_chargestatus_view",
                "itemName" to "emobility_chargestatus_view",
                "state" to "charging",
            )
            hasTrackedView = true
        }
        // Roaming sessions get their own description literal and also set showRoamingBadge below.
        val descriptionKey = when (status.accessType) {
            AccessType.Roaming -> "emobility_chargestatus_descriptionroaming"
            else -> "emobility_chargestatus_description"
        }
        val startedAt = status.startedAt
        // Reads the cached chargeLog, which the pipeline has just set to status. For example, a
        // start date 1 h 5 min 9 s ago prints "01:05:09"; a missing start date gives an empty
        // string.
        val duration = chargeLog?.startDate?.let { startDate ->
            durationFormatter.print(Period(startDate, DateTime.now()))
        } ?: ""
        val description = literalsProvider.get(descriptionKey)
        return ChargeState.Charging(
            ChargeDetails(
                startedAt = startedAt,
                currentKwh = currentKwh,
                amount = amount,
                duration = duration,
                description = description,
                showRoamingBadge = status.accessType == AccessType.Roaming,
                animationAsset = assetProvider.getLottie(SchwarzEmobLottieKey.CHARGING_CAR)
            )
        )
    }

    /**
     * Signal emissions are launched on mainScope, so this method returns without waiting for them.
     */
    fun handleAction(action: ChargeStatusAction) {
        when (action) {
            // Without a session id, a charge is started on the IO dispatcher; otherwise polling of
            // the existing session is restarted.
            ChargeStatusAction.Timeout -> {
                mainScope.launch {
                    if (chargePointId == null) {
                        withContext(ioDispatcher) {
                            startCharging()
                        }
                    } else {
                        refreshSignals.emit(false)
                    }
                }
            }

            is ChargeStatusAction.ClickStopButton -> {
                // Nothing is tracked when trackingStateOf returns null; the StopConfirmed and
                // ContactButton branches behave the same way.
                val trackingState = AnalyticsTracker.trackingStateOf(action.status)
                if (trackingState != null) {
                    tracker.trackEventUseCase.invoke(
                        "tap_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_chargestatus_view",
                        "itemName" to "emobility_chargestatus_positivebutton",
                        "state" to trackingState.value,
                    )
                }
            }

            is ChargeStatusAction.StopConfirmed -> {
                val trackingState = AnalyticsTracker.trackingStateOf(action.status)
                if (trackingState != null) {
                    tracker.trackEventUseCase.invoke(
                        "tap_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_stopconfirmation_view",
                        "itemName" to "emobility_stopconfirmation_positivebutton",
                        "state" to trackingState.value,
                    )
                }
                mainScope.launch {
                    // Polling restarts here only when hasChargeStarted is set.
                    if (hasChargeStarted) {
                        refreshSignals.emit(false)
                    }
                }
            }

            is ChargeStatusAction.Stopped -> {
                val chargeId = chargePointId.orEmpty()
                // The rating dialog is requested only when the last polled log reports Stopped;
                // before any log arrives, it is false.
                val showRating = chargeLog?.status == ChargeLog.Status.Stopped
                navigator.emmitEvent2(
                    chargeEventId = chargeId,
                    consentStatus = true,
                    isInternetError = false,
                    showRatingDialog = showRating,
                )
            }

            is ChargeStatusAction.ContactButton -> {
                val trackingState = AnalyticsTracker.trackingStateOf(action.status)
                if (trackingState != null) {
                    tracker.trackEventUseCase.invoke(
                        "tap_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_chargestatus_view",
                        "itemName" to "emobility_chargestatus_contact",
                        "state" to trackingState.value,
                    )
                }
                // ContactButton and PrimaryButton open the dialer with the same contact-number
                // literal.
                navigator.openPhoneDialer(
                    literalsProvider.get(
                        "emobility_chargestatus_contactnumber"
                    )
                )
            }

            is ChargeStatusAction.PrimaryButton -> {
                tracker.trackEventUseCase.invoke(
                    "tap_item",
                    "productName" to "emobility",
                    "screenName" to "emobility_assistanceconnect_view",
                    "itemName" to "emobility_assistanceconnect_positivebutton",
                )
                navigator.openPhoneDialer(
                    literalsProvider.get(
                        "emobility_chargestatus_contactnumber"
                    )
                )
            }

            is ChargeStatusAction.StopCharge -> {
                mainScope.launch {
                    refreshSignals.emit(false)
                }
            }

            ChargeStatusAction.UpdateSession -> {
                mainScope.launch {
                    refreshSignals.emit(false)
                }
            }

            is ChargeStatusAction.Starting -> {
                tracker.trackEventUseCase.invoke(
                    "tap_item",
                    "productName" to "emobility",
                    "screenName" to "emobility_loadingcharge_view",
                    "itemName" to "emobility_loadingcharge_assistancebutton",
                )

                val assistancePayload = AssistanceViewData(
                    title = literalsProvider.get(
                        "emobility_assistanceconnect_title"
                    ),
                    titleImage = assetProvider.getImage(
                        SchwarzEmobImageKey.UNPLUG_MEDIUM
                    ),
                    stepOneTitle = literalsProvider.get(
                        "emobility_assistanceconnect_steponetitle"
                    ),
                    stepOneDescription = literalsProvider.get(
                        "emobility_assistanceconnect_steponedescription"
                    ),
                    stepTwoImage = assetProvider.getImage(
                        SchwarzEmobImageKey.CLOCK_TIME
                    ),
                    stepTwoTitle = literalsProvider.get(
                        "emobility_assistanceconnect_steptwotitle"
                    ),
                    stepTwoDescription = literalsProvider.get(
                        "emobility_assistanceconnect_steptwodescription"
                    ),
                    primaryButtonText = literalsProvider.get(
                        "emobility_assistanceconnect_positivebutton"
                    ),
                    footerText = literalsProvider.get(
                        "emobility_assistanceconnect_versiontext",
                        "2.0.3"
                    ),
                )
                // Delivered only if something is collecting retryRequestsView at that moment.
                mainScope.launch {
                    retryRequests.emit(ChargeStatusEvent.ShowAssistance(assistancePayload))
                }
                // Set right away, before the launched emit runs, so a later Charging action
                // restarts polling rather than taking the retry path.
                assistanceRequested = true
            }

            is ChargeStatusAction.Stopping -> {
                mainScope.launch {
                    refreshSignals.emit(false)
                    refreshSignals.emit(false)
                }
            }

            is ChargeStatusAction.Charging -> {
                if (assistanceRequested) {
                    mainScope.launch {
                        refreshSignals.emit(false)
                        refreshSignals.emit(false)
                    }
                } else {
                    var success = false
                    mainScope.launch {
                        success = chargeLog?.status == ChargeLog.Status.Stopped
                    }
                    if (success) {
                        val navigator = navigator
                        navigator.exitCharging(AnimationMode.PUSH)
                    } else {
                        // A true signal replaces the running poll with the single Retry state, so
                        // no log updates arrive until a later false signal.
                        mainScope.launch {
                            refreshSignals.emit(true)
                            refreshSignals.emit(true)
                        }
                    }
                }
            }

            is ChargeStatusAction.Finished -> {
                // The label comes from the state current at tap time; only LastAttempt and Waiting
                // produce a tracked cancel event.
                val stateLabel = when (state.value) {
                    is ChargeState.LastAttempt -> "lastAttempt"
                    is ChargeState.Waiting -> "loading"
                    else -> null
                }
                stateLabel?.let {
                    tracker.trackEventUseCase.invoke(
                        "tap_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_loadingcharge_view",
                        "itemName" to "emobility_loadingcharge_cancelbutton",
                        "state" to it,
                    )
                }
            }

            ChargeStatusAction.CancelRetry -> {
                tracker.trackEventUseCase.invoke(
                    "tap_item",
                    "productName" to "emobility",
                    "screenName" to "emobility_retrycharge_view",
                    "itemName" to "emobility_retrycharge_negativebutton",
                    "state" to trackState,
                )
                val navigator = navigator
                navigator.exitCharging(AnimationMode.PUSH)
            }

            // The tracker call, the Loading emit and the start run in order inside one coroutine.
            // Because retryRequests has no buffer, the charge start waits until current collectors
            // have taken Loading.
            ChargeStatusAction.RetryCharge -> {
                mainScope.launch {
                    tracker.trackEventUseCase.invoke(
                        "tap_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_retrycharge_view",
                        "itemName" to "emobility_retrycharge_positivebutton",
                        "state" to trackState,
                    )
                    retryRequests.emit(ChargeStatusEvent.Loading(true))
                    withContext(ioDispatcher) {
                        startCharging()
                    }
                }
            }

            ChargeStatusAction.Back -> {
                navigator.navigateBack(AnimationMode.PUSH)
            }

            else -> Unit
        }
    }

    /**
     * If no stored start info exists, this returns without starting anything or reporting an
     * error. Otherwise it suspends until the start flow completes, and catch drops any error from
     * that flow, so a failure leaves chargePointId unchanged.
     */
    private suspend fun startCharging() {
        getStartChargingInfoUseCase(true)
            ?.let { info ->
                startChargingUseCase(
                    startCharging = info.request,
                    additionalParams = info.additionalParams,
                    toRetry = true,
                )
                    .catch { }
                    .collectLatest {
                        // The new id takes effect only when a later false signal rebuilds polling,
                        // for example a Timeout that now finds the id set.
                        chargePointId = it.chargePointId
                    }
            }
    }

    companion object {
        /**
         * Prints hours, minutes and seconds separated by colons, each padded to two digits with
         * zeros always printed, so 0 h 3 min 7 s becomes "00:03:07".
         */
        private val durationFormatter = PeriodFormatterBuilder()
            .printZeroAlways()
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

        // Milliseconds left of the 90 second window that starts at the log's request date.
        @JvmStatic
        fun remainingRetryMillis(log: ChargeLog): Long {
            val now = DateTime.now().millis
            // A request made 30 s ago gives 90000 - 30000 = 60000. A missing request date counts
            // as epoch zero, so the result is far below zero and 0 is returned.
            val remaining = 90000L - (now - (log.requestDate?.millis ?: 0L))
            return if (remaining in 1L..90000L) {
                remaining
            } else if (remaining >= 0L) {
                90000L
            } else {
                0L
            }
        }
    }

}
