/*
 * Turns the loyalty customer stream into an always-available partner subscription state and wraps
 * the partner service calls so each returns a Result, logging thrown exceptions remotely.
 * getMandate creates the session id that createSubscription and updateSubscription later send, so
 * a mandate request must come before them in a flow. Error and retry dialogs are pushed as
 * ShowDialog effects through a shared flow, and clearDialogValue pushes null on the same flow to
 * reset it. A separate nullable temporary state is held alongside the derived state and is changed
 * only through setTemporaryState.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.contentpartnership.domain.DisneyPlusState
import com.zalrelio.contentpartnership.domain.DisneyPlusTemporaryState
import com.zalrelio.contentpartnership.domain.Upgrade
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipEffect
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipMapper
import com.zalrelio.contentpartnership.ui.utils.DisneyDialogEffect
import com.zalrelio.contentpartnership.ui.utils.DisneyDialogType
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.util.DisneyBadgeSharedPrefsHelper
import com.zalrelio.util.NetworkUtils
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.logging.RemoteLogger
import java.time.LocalDateTime
import java.time.temporal.TemporalAdjusters
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import networking.DisneyPlusService
import networking.model.response.ContentPartnershipPaymentHistoryResponse
import networking.model.response.GetSubscriptionResponse
import networking.model.response.MandateResponse

class DisneyPlusRepository(
    loyaltyCustomerManager: LoyaltyCustomerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val accountData: AccountData,
    private val disneyPlusService: DisneyPlusService,
    private val contentPartnershipMapper: ContentPartnershipMapper,
    private val storeDataCacheProxy: StoreDataCacheProxy,
    private val featuresManager: FeaturesManager,
    private val networkUtils: NetworkUtils,
    private val disneyBadgeSharedPrefsHelper: DisneyBadgeSharedPrefsHelper,
    private val remoteLogger: RemoteLogger,
    coroutineScope: CoroutineScope,
) {

    /**
     * Started eagerly in the injected scope, so value is readable at once: it holds defaultState()
     * until the customer flow first emits, then each customer is mapped with the upgrade flag read
     * again at that moment. findUpgradesOfCurrentSubscription and getNextMonthDate read value
     * synchronously and so may see the placeholder.
     */
    val disneyPlusState = loyaltyCustomerManager.loyaltyCustomerFlow
        .map { loyaltyCustomer ->
            contentPartnershipMapper.toDomain(
                loyaltyCustomerEntity = loyaltyCustomer,
                upgradeEnabled = featuresManager.isFeatureEnabled(RemoteConfigKeys.DISNEY_PLUS_EXPRESS_UPGRADE),
            )
        }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = defaultState()
        )

    /**
     * Null means no temporary state is set; as a StateFlow, emitting a value equal to the current
     * one does not notify collectors again.
     */
    private val _temporaryDisneyPlusState = MutableStateFlow<DisneyPlusTemporaryState?>(null)
    val temporaryDisneyPlusState: StateFlow<DisneyPlusTemporaryState?> =
        _temporaryDisneyPlusState.asStateFlow()

    /**
     * Empty until getMandate runs, so a createSubscription or updateSubscription call before any
     * mandate sends the empty id; volatile because it is written and read inside withContext on
     * the IO dispatcher.
     */
    @Volatile
    private var sessionId: String = ""

    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the value, and a
     * value emitted with no subscriber is lost, so the UI must be collecting before handleError or
     * handleRetry runs.
     */
    private val _effects = MutableSharedFlow<DisneyDialogEffect.ShowDialog?>()
    val effects: SharedFlow<DisneyDialogEffect.ShowDialog?> = _effects.asSharedFlow()

    /**
     * Placeholder with no partnership and 0 loyalty points, shown until real customer data arrives.
     */
    private fun defaultState() = DisneyPlusState(
        contentPartnership = null,
        loyaltyPoints = 0,
        upgradeEnabled = featuresManager.isFeatureEnabled(RemoteConfigKeys.DISNEY_PLUS_EXPRESS_UPGRADE),
    )

    fun setNewStatusClicked() {
        disneyBadgeSharedPrefsHelper.setDisneyNewStatusClicked()
    }

    fun shouldShowDisneyNewStatus(): Boolean {
        return disneyBadgeSharedPrefsHelper.shouldShowDisneyNewBadge()
    }

    fun shouldDisplayActiveStatusCancelled(): Boolean {
        return disneyBadgeSharedPrefsHelper.shouldDisplayActiveStatusCancelled()
    }

    /**
     * Looks only at the first partner plan and the first valid subscription: with tiers A and B
     * and a current tierPlanId of B, the result is B's upgrades. No partnership, no plans, empty
     * tiers, or no tier whose tierId equals the current id all give an empty list.
     */
    fun findUpgradesOfCurrentSubscription(): List<Upgrade> {
        val contentPartnership =
            disneyPlusState.value.contentPartnership ?: return emptyList()
        val possibleUpgrades = contentPartnership.partnerPlans.firstOrNull()
            ?.tiers
        if (possibleUpgrades.isNullOrEmpty()) return emptyList()

        val currentTierId = contentPartnership.validSubscriptions.firstOrNull()?.tierPlanId

        val upgradesOfCurrentTier = possibleUpgrades.find {
            it.tierId == currentTierId
        }

        return upgradesOfCurrentTier?.upgrades.orEmpty()
    }

    /**
     * Moves today forward one month and then resets the day to 1, keeping the time of day; a day
     * clamped by plusMonths at month end does not matter because the day is then reset. Null while
     * no partnership is loaded.
     */
    fun getNextMonthDate(): LocalDateTime? = disneyPlusState.value.contentPartnership
        ?.today
        ?.plusMonths(1)
        ?.with(TemporalAdjusters.firstDayOfMonth())

    /**
     * A fresh id replaces sessionId before the request, so even a failed mandate call changes the
     * id later subscription calls use. The service already returns a Result: runCatching only
     * catches exceptions it throws, which are logged and turned into a failure, while a failure
     * Result returned by the service passes through unlogged.
     */
    suspend fun getMandate(billingPrice: Double): Result<MandateResponse> =
        withContext(ioDispatcher) {
            sessionId = UUID.randomUUID().toString()
            runCatching {
                disneyPlusService.getMandate(
                    billingPrice = billingPrice,
                    currency = "EUR",
                    sessionId = sessionId,
                )
            }.getOrElse {
                remoteLogger.logException(it)
                Result.failure(it)
            }
        }

    /**
     * When isInitial is true the call first waits 6000 ms; the wait is inside runCatching, so a
     * cancellation during it is caught and returned as a failure rather than rethrown.
     */
    suspend fun createSubscription(
        tierPlan: String,
        optionId: String,
        isInitial: Boolean = false,
    ): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            if (isInitial) {
                delay(6000)
            }
            disneyPlusService.createSubscription(
                sessionId = sessionId,
                partnerPlanId = tierPlan,
                mandateAgreementId = optionId,
            )
        }.getOrElse {
            remoteLogger.logException(it)
            Result.failure(it)
        }
    }

    /**
     * Always waits 6000 ms, and here the wait is outside runCatching, so a cancellation while
     * waiting propagates instead of becoming a failure Result. With includeSessionId false the
     * session id is sent as null.
     */
    suspend fun updateSubscription(
        subscriptionId: String,
        tierPlan: String,
        optionId: String,
        includeSessionId: Boolean = true,
    ): Result<Unit> = withContext(ioDispatcher) {
        delay(6000)
        runCatching {
            disneyPlusService.updateSubscription(
                sessionId = if (includeSessionId) sessionId else null,
                subscriptionId = subscriptionId,
                partnerPlanId = tierPlan,
                mandateAgreementId = optionId,
            )
        }.getOrElse {
            remoteLogger.logException(it)
            Result.failure(it)
        }
    }

    /**
     * Missing or empty home store country code returns a failure before any network call, and that
     * failure is not logged remotely.
     */
    suspend fun cancelSubscription(subscriptionId: String): Result<Unit> =
        withContext(ioDispatcher) {
            val countryCode = storeDataCacheProxy.homeStoreCountryCode
            val accountId = accountData.cidaasUserId

            if (countryCode.isNullOrEmpty()) {
                return@withContext Result.failure(IllegalArgumentException("Missing country code"))
            }
            runCatching {
                disneyPlusService.cancelSubscription(
                    subscriptionId = subscriptionId,
                    accountId = accountId,
                    countryCode = countryCode,
                )
            }.getOrElse {
                remoteLogger.logException(it)
                Result.failure(it)
            }
        }

    /**
     * Unlike the other service calls this is not moved to the IO dispatcher, so it runs on
     * whatever dispatcher the caller uses.
     */
    suspend fun getSubscription(subscriptionId: String): Result<GetSubscriptionResponse> =
        runCatching {
            disneyPlusService.getSubscription(subscriptionId = subscriptionId)
        }.getOrElse {
            remoteLogger.logException(it)
            Result.failure(it)
        }

    var disneyEffectStatus: ContentPartnershipEffect = ContentPartnershipEffect.None

    /**
     * Emitting on a MutableStateFlow never suspends, so this acts like assigning value.
     */
    suspend fun setTemporaryState(disneyPlusState: DisneyPlusTemporaryState?) {
        _temporaryDisneyPlusState.emit(disneyPlusState)
    }

    /**
     * Reads the connectivity flow's current value once: offline gives the NO_INTERNET dialog,
     * otherwise the generic ERROR dialog; either way only a primary button handler is attached.
     */
    suspend fun handleError(onPrimaryButtonClick: (() -> Unit)? = null) {
        if (networkUtils.isConnectedToNetworkFlow.value) {
            setErrorDialogType(DisneyDialogType.ERROR, onPrimaryButtonClick)
        } else {
            setErrorDialogType(DisneyDialogType.NO_INTERNET, onPrimaryButtonClick)
        }
    }

    /**
     * Same country code guard and failure handling as cancelSubscription; the account id is passed
     * through without a check.
     */
    suspend fun getPaymentHistory(): Result<List<ContentPartnershipPaymentHistoryResponse>> =
        withContext(ioDispatcher) {
            val countryCode = storeDataCacheProxy.homeStoreCountryCode
            val cidaasUserId = accountData.cidaasUserId

            if (countryCode.isNullOrEmpty()) {
                return@withContext Result.failure(IllegalArgumentException("Missing country code"))
            }
            runCatching {
                disneyPlusService.getPaymentHistory(
                    accountId = cidaasUserId,
                    countryCode = countryCode,
                )
            }.getOrElse {
                remoteLogger.logException(it)
                Result.failure(it)
            }
        }

    /**
     * Null tells collectors to dismiss the current dialog; like any emit on this flow it waits for
     * subscribers to receive it.
     */
    suspend fun clearDialogValue() {
        _effects.emit(null)
    }

    /**
     * The only dialog that carries a second button; both handlers are optional and passed through
     * unchanged.
     */
    suspend fun handleRetry(
        onPrimaryButtonClick: (() -> Unit)? = null,
        onSecondaryButtonClick: (() -> Unit)? = null,
    ) {
        setErrorDialogType(DisneyDialogType.RETRY, onPrimaryButtonClick, onSecondaryButtonClick)
    }

    /**
     * Each branch builds one ShowDialog from string and drawable resource ids and emits it,
     * suspending until subscribers receive it.
     */
    private suspend fun setErrorDialogType(
        dialogType: DisneyDialogType,
        onPrimaryButtonClick: (() -> Unit)? = null,
        onSecondaryButtonClick: (() -> Unit)? = null,
    ) {
        when (dialogType) {
            // No secondary button text or handler; shares its primary button text with ERROR and
            // differs only in title, message and icon.
            DisneyDialogType.NO_INTERNET -> {
                val title = R.string.disney_plus_dialog_no_internet_title_text
                val description = R.string.disney_plus_dialog_no_internet_description_text
                val primaryButton = R.string.disney_plus_dialog_button_text
                val secondaryButton = null
                val icon = R.drawable.ic_warning_big
                val primaryButtonEffect = onPrimaryButtonClick

                _effects.emit(
                    DisneyDialogEffect.ShowDialog(
                        title = title,
                        message = description,
                        buttonText = primaryButton,
                        secondaryButtonText = secondaryButton,
                        iconResId = icon,
                        onPrimaryButtonClick = primaryButtonEffect,
                    )
                )
            }

            // Same layout as NO_INTERNET but with the error texts and the error icon.
            DisneyDialogType.ERROR -> {
                val title = R.string.disney_plus_dialog_error_title_text
                val description = R.string.disney_plus_dialog_error_description_text
                val primaryButton = R.string.disney_plus_dialog_button_text
                val secondaryButton = null
                val icon = R.drawable.ic_error_main
                val primaryButtonEffect = onPrimaryButtonClick

                _effects.emit(
                    DisneyDialogEffect.ShowDialog(
                        title = title,
                        message = description,
                        buttonText = primaryButton,
                        secondaryButtonText = secondaryButton,
                        iconResId = icon,
                        onPrimaryButtonClick = primaryButtonEffect,
                    )
                )
            }

            // Sets both secondary text and secondary handler, unlike the other two branches, which
            // leave the secondary handler at the ShowDialog default.
            DisneyDialogType.RETRY -> {
                val title = R.string.disney_plus_dialog_retry_title_text
                val description = R.string.disney_plus_dialog_retry_description_text
                val primaryButton = R.string.disney_plus_dialog_retry_button_text
                val secondaryButton = R.string.disney_plus_dialog_retry_secondary_button_text
                val icon = R.drawable.ic_warning_big
                val primaryButtonEffect = onPrimaryButtonClick
                val secondaryButtonEffect = onSecondaryButtonClick

                _effects.emit(
                    DisneyDialogEffect.ShowDialog(
                        title = title,
                        message = description,
                        buttonText = primaryButton,
                        secondaryButtonText = secondaryButton,
                        iconResId = icon,
                        onPrimaryButtonClick = primaryButtonEffect,
                        onSecondaryButtonClick = secondaryButtonEffect
                    )
                )
            }
        }
    }
}
