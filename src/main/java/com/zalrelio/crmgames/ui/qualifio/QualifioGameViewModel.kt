/*
 * Runs a Qualifio game from teaser to prize. The constructor subscribes to home store changes;
 * each emission resets the game and teaser states and reloads the teaser from the game repository.
 * startGameSession reads the credits, creates a token and publishes the game URL. When the game
 * ends, getPrize or onGameLost refetches game info and maps the result to a SpinResult that is
 * published in gameState. The teaser state, game state, onboarding visibility and consent flag are
 * separate StateFlows. All failures go through handleError, which picks a dialog from network
 * connectivity and the backend error code and emits it as a QualifioGameState.Error.
 */
package com.zalrelio.crmgames.ui.qualifio

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.business.coupons.CouponMapper
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.business.QualifioAnalyticsManager
import com.zalrelio.crmgames.business.qualifio.QualifioGameRepository
import com.zalrelio.crmgames.business.qualifio.QualifioUserHasNoHomeStoreException
import com.zalrelio.crmgames.business.qualifio.QualifioUserNotLoggedInException
import com.zalrelio.crmgames.business.qualifio.QualifioUserNotLoyaltyCustomerException
import com.zalrelio.crmgames.business.qualifio.dto.QualifioDialogType
import com.zalrelio.crmgames.business.qualifio.dto.QualifioExtGameInfoResponse
import com.zalrelio.crmgames.business.qualifio.dto.QualifioGetPrizeResponse
import com.zalrelio.crmgames.ui.dialogs.GamesDialogHelper
import com.zalrelio.crmgames.ui.teaser.qualifio.QualifioGameTeaserState
import com.zalrelio.crmgames.ui.wof.gameplay.CouponPrize
import com.zalrelio.crmgames.ui.wof.gameplay.PartnerBenefitPrize
import com.zalrelio.crmgames.ui.wof.gameplay.PointsPrize
import com.zalrelio.crmgames.ui.wof.gameplay.SpinResult
import com.zalrelio.crmgames.ui.wof.gameplay.TryAgain
import com.zalrelio.network.error.CrmNetworkErrorParser
import com.zalrelio.common.store.domain.StoreRepository
import com.zalrelio.util.NetworkUtils
import com.zalrelio.util.StringUtils
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zalrelio.crm.R as CrmR

@HiltViewModel
class QualifioGameViewModel @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    val gamesDialogHelper: GamesDialogHelper,
    private val qualifioGameRepository: QualifioGameRepository,
    private val storeDataCacheProxy: StoreDataCacheProxy,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val couponsKeeper: CouponsKeeper,
    private val loyaltyPermissionHelper: LoyaltyPermissionHelper,
    private val networkUtils: NetworkUtils,
    private val qualifioAnalyticsManager: QualifioAnalyticsManager,
    private val crmNetworkErrorParser: CrmNetworkErrorParser,
    private val storeRepository: StoreRepository,
    private val featuresManager: FeaturesManager
) : ViewModel() {

    /**
     * Starts as NotAvailable. loadTeaserState, getPrize and onGameLost overwrite it, and every
     * home store emission resets it.
     */
    @VisibleForTesting
    internal val _qualifioGameTeaserState =
        MutableStateFlow<QualifioGameTeaserState>(QualifioGameTeaserState.NotAvailable)
    val qualifioGameTeaserState = _qualifioGameTeaserState.asStateFlow()

    /**
     * Holds the session stage and also the error dialogs, because setErrorDialogType emits
     * QualifioGameState.Error into this flow.
     */
    @VisibleForTesting
    internal val _gameState = MutableStateFlow<QualifioGameState>(QualifioGameState.NotStarted)
    val gameState: StateFlow<QualifioGameState> = _gameState.asStateFlow()

    private val _isQualifioOnboardingDialogVisible = MutableStateFlow(false)
    val isQualifioOnboardingDialogVisible = _isQualifioOnboardingDialogVisible.asStateFlow()

    /**
     * Written only by setConsentVisibility. shouldRequestConsent reads it for countries that must
     * give consent on every play.
     */
    private val _hasAcceptedConsent = MutableStateFlow(false)
    val hasAcceptedConsent = _hasAcceptedConsent.asStateFlow()

    private val couponMapper = CouponMapper

    /**
     * Subscribing here means the teaser is reloaded on each storeEntityInfo emission for as long
     * as the ViewModel lives.
     */
    init {
        homeStoreChangedListener()
    }

    /**
     * A Result is either success or failure, so at most one handleError call runs. A successful
     * result with a null token, or no game link in the store cache, also ends in the generic error
     * path.
     */
    private suspend fun createTokenToStartGame(credits: Int) {
        val tokenResult = qualifioGameRepository.createToken(credits)
        if (tokenResult.isSuccess) {
            val token = tokenResult.getOrNull()?.token
            val gameUrl = token?.let { generateGameUrl(it) }
            if (gameUrl != null) {
                _gameState.emit(QualifioGameState.GameInitializedUrlReady(gameUrl))
            } else {
                handleError()
            }
        }
        if (tokenResult.isFailure) {
            handleError()
        }
    }

    /**
     * Returns null when the cached gamification config has no gameLink. buildUpon keeps any query
     * the base link already has and adds qual_token=<token> after it, with the token URL-encoded.
     */
    private fun generateGameUrl(token: String): String? {
        val gameUrlBase = storeDataCacheProxy.qualifoGamification?.gameLink ?: return null
        return Uri.parse(gameUrlBase)
            ?.buildUpon()
            ?.appendQueryParameter(QUALIFIO_WEB_URL_QUERY_TOKEN, token)
            ?.build()
            ?.toString()
    }

    /**
     * Only the not-logged-in and not-loyalty-customer exceptions get their own teaser states. A
     * missing home store and any other error both fall back to NotAvailable.
     */
    private fun mapFailureGameInfoResponseToTeaserState(error: Throwable): QualifioGameTeaserState = when (error) {
        is QualifioUserNotLoggedInException -> QualifioGameTeaserState.NotRegistered
        is QualifioUserNotLoyaltyCustomerException -> QualifioGameTeaserState.NotLoyaltyCustomer
        is QualifioUserHasNoHomeStoreException -> QualifioGameTeaserState.NotAvailable
        else -> QualifioGameTeaserState.NotAvailable
    }

    /**
     * acceptedConsentBefore is true only when the store country is outside the every-time list and
     * the gamificationLoyalty permission is granted. For example, 3 available credits in an SK
     * store give ReadyToPlay(credits = 3, acceptedConsentBefore = false). 0 credits, or fewer,
     * give NotEnoughCredits.
     */
    private fun mapSuccessGameInfoResponseToTeaserState(
        response: QualifioExtGameInfoResponse
    ): QualifioGameTeaserState {
        val isHomeStoreCountryRequiringOnlyOnceConsent = shouldConsiderGivenConsent()
        val hasAcceptedTermsAndConditionsAnyTime = if (isHomeStoreCountryRequiringOnlyOnceConsent) {
            loyaltyPermissionHelper.isLoyaltyPermissionGranted("gamificationLoyalty")
        } else {
            false
        }
        return if (response.availableCredits > 0) {
            QualifioGameTeaserState.ReadyToPlay(
                credits = response.availableCredits,
                gameInfo = response.gameInfo,
                acceptedConsentBefore = hasAcceptedTermsAndConditionsAnyTime
            )
        } else {
            QualifioGameTeaserState.NotEnoughCredits(
                gameInfo = response.gameInfo,
                acceptedConsentBefore = hasAcceptedTermsAndConditionsAnyTime
            )
        }
    }

    /**
     * Uses the same priority as getPrize: store, then marketplace, then partner coupons. Only the
     * first coupon of the first non-empty list is saved, after the coupon status is set active.
     * Partner coupons are saved as they are, without toEntity. A null result or all-empty lists
     * save nothing.
     */
    private fun saveWonCoupon(gameResult: QualifioGetPrizeResponse?) {
        if (gameResult?.storeCoupons?.coupons.isNullOrEmpty().not()) {
            couponsKeeper.saveCouponStatus(isCouponActive = true)
            gameResult?.storeCoupons?.coupons?.first()!!.toEntity().apply {
                couponsKeeper.saveCoupon(gcn, "qualifio_won_coupons_v2")
            }
        } else if (gameResult?.marketplaceCoupons?.coupons.isNullOrEmpty().not()) {
            couponsKeeper.saveCouponStatus(isCouponActive = true)
            gameResult?.marketplaceCoupons?.coupons?.first()!!.toEntity().apply {
                couponsKeeper.saveCoupon(gcn, "qualifio_won_coupons_v2")
            }
        } else if (gameResult?.partnerCoupons?.coupons.isNullOrEmpty().not()) {
            couponsKeeper.saveCouponStatus(isCouponActive = true)
            gameResult?.partnerCoupons?.coupons?.first()!!.apply {
                couponsKeeper.saveCoupon(gcn, "qualifio_won_coupons_v2")
            }
        }
    }

    /**
     * The launch lets non-suspending callers such as handleError emit into gameState.
     */
    private fun setErrorDialogType(dialogType: QualifioDialogType) {
        viewModelScope.launch {
            when (dialogType) {
                QualifioDialogType.NO_INTERNET -> {
                    _gameState.emit(
                        QualifioGameState.Error(
                            title = CrmR.string.disney_plus_dialog_no_internet_title_text,
                            message = CrmR.string.disney_plus_dialog_no_internet_description_text,
                            buttonText = CrmR.string.qualifio_error_dialog_button_text,
                            secondaryButtonText = null,
                            iconResId = CrmR.drawable.ic_warning_big
                        )
                    )
                }

                QualifioDialogType.ERROR -> {
                    _gameState.emit(
                        QualifioGameState.Error(
                            title = CrmR.string.disney_plus_dialog_error_title_text,
                            message = CrmR.string.disney_plus_dialog_error_description_text,
                            buttonText = CrmR.string.qualifio_error_dialog_button_text,
                            secondaryButtonText = null,
                            iconResId = CrmR.drawable.ic_error_main
                        )
                    )
                }

                // The primary button calls getPrize with shouldRetry = false. If that attempt also
                // fails, its error code is not parsed, so it ends in ERROR or NO_INTERNET and the
                // retry is offered only once.
                QualifioDialogType.RETRY -> {
                    _gameState.emit(
                        QualifioGameState.Error(
                            title = CrmR.string.qualifio_retry_won_prize_dialog_title,
                            message = null,
                            buttonText = CrmR.string.qualifio_retry_won_prize_dialog_primary_btn_text,
                            secondaryButtonText = CrmR.string.close,
                            iconResId = CrmR.drawable.ic_error_main,
                            onPrimaryButtonClick = { getPrize(shouldRetry = false) }
                        )
                    )
                }
            }
        }
    }

    /**
     * The order matters. The four non-playable states are matched first, and for any other state
     * the consent checks decide between the agree label and OK.
     */
    fun getPrimaryButtonText(teaserState: QualifioGameTeaserState): Int {
        return when {
            teaserState is QualifioGameTeaserState.NotRegistered -> R.string.qualifio_primary_button_onboarding_text
            teaserState is QualifioGameTeaserState.NotLoyaltyCustomer -> R.string.get_card
            teaserState is QualifioGameTeaserState.NotAvailable -> R.string.ok
            teaserState is QualifioGameTeaserState.NotEnoughCredits -> R.string.ok
            teaserState.acceptedConsentBefore.not() -> R.string.qualifio_consent_i_agree_text
            shouldRequestConsent() -> R.string.qualifio_consent_i_agree_text
            else -> R.string.ok
        }
    }

    /**
     * Runs on the IO dispatcher. After a successful prize call, game info is force-refetched so
     * that the teaser and the credits shown with the prize reflect the spent credit.
     */
    fun getPrize(shouldRetry: Boolean = true) {
        viewModelScope.launch(ioDispatcher) {
            val spinResult: SpinResult
            _gameState.emit(QualifioGameState.FinishedAndRequestingPrizes)
            val gamePrizeResult = qualifioGameRepository.getExtPrizeInfo()
            if (gamePrizeResult.isSuccess) {
                val gameResult = gamePrizeResult.getOrNull()
                val gameExtResult = qualifioGameRepository.getExtGameInfo(forceFetching = true)
                if (gameExtResult.isSuccess) {
                    val gameExtInfo = gameExtResult.getOrNull()
                    gameExtInfo?.let {
                        _qualifioGameTeaserState.value =
                            mapSuccessGameInfoResponseToTeaserState(gameExtInfo)
                    }
                    // Priority is store coupon, then marketplace coupon, then partner coupon, then
                    // bonus points, then TryAgain. Only the first coupon of a list is used.
                    spinResult = when {
                        gameResult?.storeCoupons?.coupons.isNullOrEmpty().not() -> {
                            qualifioAnalyticsManager.trackPrizeResultPageVisit(gameExtInfo?.gameName, "stationary")
                            val coupon = gameResult?.storeCoupons?.coupons?.first()!!.let {
                                // This sets targetType on the response object itself, which is the
                                // same first coupon that saveWonCoupon reads afterwards.
                                it.targetType = 4
                                couponMapper.toCoupon(it)
                            }
                            CouponPrize(coupon)
                        }

                        gameResult?.marketplaceCoupons?.coupons.isNullOrEmpty().not() -> {
                            qualifioAnalyticsManager.trackPrizeResultPageVisit(gameExtInfo?.gameName, "marketplace")
                            val coupon = gameResult?.marketplaceCoupons?.coupons?.first()!!.let {
                                it.targetType = 10
                                couponMapper.toCoupon(it)
                            }
                            CouponPrize(coupon)
                        }

                        gameResult?.partnerCoupons?.coupons.isNullOrEmpty().not() -> {
                            qualifioAnalyticsManager.trackPrizeResultPageVisit(gameExtInfo?.gameName, "partner benefit")
                            val partnerBenefitCoupon = gameResult?.partnerCoupons?.coupons?.first()!!
                            PartnerBenefitPrize(partnerBenefitCoupon)
                        }

                        else -> {
                            // Null or non-positive bonus points give TryAgain. For example,
                            // bonusPoints 50 refreshes the customer with fetchCustomer(true) and
                            // then yields PointsPrize(50).
                            if ((gameResult?.bonusPoints ?: 0) <= 0) {
                                TryAgain
                            } else {
                                qualifioAnalyticsManager.trackPrizeResultPageVisit(gameExtInfo?.gameName, "loyalty points")
                                loyaltyCustomerRepository.fetchCustomer(true)
                                PointsPrize(gameResult?.bonusPoints ?: 0)
                            }
                        }
                    }

                    // When the refetched game info is null, newCredits falls back to 0.
                    _gameState.emit(
                        QualifioGameState.ShowPrizes(
                            newCredits = gameExtInfo?.availableCredits ?: 0,
                            prizes = spinResult
                        )
                    )
                    // Runs after ShowPrizes has been emitted, so the prize is on screen before the
                    // coupon is stored.
                    saveWonCoupon(gameResult)
                } else {
                    // If the prize call succeeded but the game info refetch failed, no prize is
                    // shown or saved. Only the teaser is updated from the error and a dialog is
                    // raised.
                    gameExtResult.exceptionOrNull()?.let { throwable ->
                        _qualifioGameTeaserState.value = mapFailureGameInfoResponseToTeaserState(throwable)
                        handleError()
                    }
                }
            }
            // The error code is parsed only while shouldRetry is true. Code 140 leads to the RETRY
            // dialog; any other code, or none, leads to ERROR or NO_INTERNET.
            gamePrizeResult.exceptionOrNull()?.let { throwable ->
                var noPrizeAssignedErrorCode: Int? = null
                if (shouldRetry) {
                    noPrizeAssignedErrorCode = crmNetworkErrorParser.parseError(throwable)?.errorCode
                }
                handleError(noPrizeAssignedErrorCode)
            }
        }
    }

    /**
     * Connectivity is checked first, so when offline the no-internet dialog wins even for error
     * code 140.
     */
    fun handleError(errorCode: Int? = null) {
        if (networkUtils.isConnectedToNetworkFlow.value.not()) {
            setErrorDialogType(QualifioDialogType.NO_INTERNET)
            return
        }
        if (errorCode == NO_PRIZE_ASSIGNED_ERROR_CODE) {
            setErrorDialogType(QualifioDialogType.RETRY)
            return
        }
        setErrorDialogType(QualifioDialogType.ERROR)
    }

    /**
     * Resetting both states before the reload keeps a new home store from showing a teaser or
     * session left over from the previous one. The country parsed from storeId is passed to
     * loadTeaserState.
     */
    fun homeStoreChangedListener() {
        viewModelScope.launch {
            storeRepository.storeEntityInfo.collect {
                _gameState.emit(QualifioGameState.NotStarted)
                _qualifioGameTeaserState.emit(QualifioGameTeaserState.NotAvailable)
                val homeStoreCountry = StringUtils.parseCountryFromStore(it?.storeId)
                loadTeaserState(homeStoreCountry)
            }
        }
    }

    /**
     * True only for ReadyToPlay when no consent prompt is needed.
     */
    fun isReadyToPlayAndConsentGiven(): Boolean {
        return (qualifioGameTeaserState.value is QualifioGameTeaserState.ReadyToPlay) &&
            shouldRequestConsent().not()
    }

    /**
     * Returns early, leaving the current teaser state unchanged, when the store entity exists with
     * Qualifio disabled or the remote feature flag is off. Called from the store listener, this
     * leaves the NotAvailable set just before. A null store entity does not block loading.
     */
    fun loadTeaserState(homeStoreCountryCode: String? = null) {
        val storeEntity = storeRepository.storeEntityInfo.value
        if (((storeEntity != null && storeEntity.isQualifioEnabled.not())) ||
            featuresManager.isFeatureEnabled(RemoteConfigKeys.LE_QUALIFIO_GAME).not()
        ) {
            return
        }
        viewModelScope.launch {
            val result = qualifioGameRepository.getExtGameInfo(
                homeStoreCountryCode = homeStoreCountryCode
            )
            if (result.isSuccess) {
                result.getOrNull()?.let { qualifioExtGamInfoResponse ->
                    _qualifioGameTeaserState.value = mapSuccessGameInfoResponseToTeaserState(qualifioExtGamInfoResponse)
                }
            }
            // Success and failure are exclusive, so only one of these two writes happens.
            result.exceptionOrNull()?.let {
                _qualifioGameTeaserState.value = mapFailureGameInfoResponseToTeaserState(it)
            }
        }
    }

    /**
     * Follows getPrize's refresh path without a prize request and always shows TryAgain. Analytics
     * are tracked only when the refetch succeeds.
     */
    fun onGameLost() {
        viewModelScope.launch {
            _gameState.emit(QualifioGameState.FinishedAndRequestingPrizes)
            val result = qualifioGameRepository.getExtGameInfo(forceFetching = true)
            if (result.isSuccess) {
                val gameInfoResult = result.getOrNull()
                gameInfoResult?.let {
                    _qualifioGameTeaserState.value = mapSuccessGameInfoResponseToTeaserState(
                        response = gameInfoResult
                    )
                }
                // This assigns the value directly instead of calling emit; on a StateFlow both
                // publish the same state.
                _gameState.value = QualifioGameState.ShowPrizes(
                    newCredits = gameInfoResult?.availableCredits ?: 0,
                    prizes = TryAgain
                )
                qualifioAnalyticsManager.trackPrizeLostResultPageVisit(gameInfoResult?.gameName)
            }
            result.exceptionOrNull()?.let { throwable ->
                _qualifioGameTeaserState.value = mapFailureGameInfoResponseToTeaserState(throwable)
                handleError()
            }
        }
    }

    fun onGameNotStarted() {
        viewModelScope.launch {
            _gameState.emit(QualifioGameState.NotStarted)
        }
    }

    /**
     * Publishes the result handed in by the caller as GameOver, without contacting the repository.
     */
    fun onGameOver(result: QualifioGameOverResultState) {
        viewModelScope.launch {
            _gameState.value = QualifioGameState.GameOver(result)
        }
    }

    /**
     * The argument is stored as the accepted-consent flag.
     */
    fun setConsentVisibility(setVisibility: Boolean) {
        viewModelScope.launch {
            _hasAcceptedConsent.emit(setVisibility)
        }
    }

    fun setQualifioOnboardingDialogVisibility(isVisible: Boolean) {
        viewModelScope.launch {
            _isQualifioOnboardingDialogVisible.emit(isVisible)
        }
    }

    /**
     * Returns false when the store country matches SK or HR, ignoring case, and true otherwise.
     * That includes a null store entity, because a null country never equals a non-null code.
     */
    @VisibleForTesting
    fun shouldConsiderGivenConsent(): Boolean {
        // Check if home store country is part of countries that need consent every time
        COUNTRIES_REQUIRING_CONSENT_EVERY_TIME.forEach { countryCode ->
            if (storeDataCacheProxy.storeEntity?.country.equals(countryCode, ignoreCase = true)) {
                return false
            }
        }
        return true
    }

    /**
     * The onboarding dialog is skipped when play can start straight away or when the game is
     * unavailable.
     */
    fun shouldNotShowOnboardingDialog() = (
        isReadyToPlayAndConsentGiven() || (qualifioGameTeaserState.value is QualifioGameTeaserState.NotAvailable)
        )

    /**
     * A missing gamificationLoyalty permission always forces the prompt. For example, with the
     * permission granted in an HR store this returns true until setConsentVisibility(true) is
     * called, and false afterwards.
     */
    fun shouldRequestConsent(): Boolean {
        // If user has already rejected the gamification permission.
        // Return true so he can be asked for it again
        if (loyaltyPermissionHelper.isLoyaltyPermissionGranted("gamificationLoyalty").not()) {
            return true
        }

        // If the home store country needs consent every time
        // and the user hasn't given it yet
        return shouldConsiderGivenConsent().not() && hasAcceptedConsent.value.not()
    }

    fun showGenericErrorDialog() {
        setErrorDialogType(QualifioDialogType.ERROR)
    }

    /**
     * Returns the launched Job. Available credits above zero lead on to token creation, and zero
     * or fewer raise the generic error.
     */
    fun startGameSession() = viewModelScope.launch(ioDispatcher) {
        _gameState.emit(QualifioGameState.InitializingGameSession)
        val result = qualifioGameRepository.getExtGameInfo()
        if (result.isSuccess) {
            val qualifioGameExtResult = result.getOrNull()
            qualifioAnalyticsManager.trackConsentPageVisit(qualifioGameExtResult?.gameName)
            qualifioGameExtResult?.availableCredits?.let {
                if (it > 0) createTokenToStartGame(it) else handleError()
            }
        }
        if (result.isFailure) {
            handleError()
        }
    }

    fun trackClickOnConsentLink() {
        qualifioAnalyticsManager.trackClickOnConsentLink()
    }

    /**
     * Sends the current consent requirement together with the teaser state and tab.
     */
    fun trackQualifioDialogs(teaserState: QualifioGameTeaserState, tab: Int) {
        qualifioAnalyticsManager.trackQualifioPageVisit(teaserState, tab, shouldRequestConsent())
    }

    companion object {
        /**
         * shouldConsiderGivenConsent compares these codes with the store country, ignoring case.
         * Code 140 turns a prize failure into the retry dialog, and the token parameter name is
         * used by generateGameUrl.
         */
        private val COUNTRIES_REQUIRING_CONSENT_EVERY_TIME = listOf("SK", "HR")
        private const val NO_PRIZE_ASSIGNED_ERROR_CODE = 140
        const val QUALIFIO_WEB_URL_QUERY_TOKEN = "qual_token"
    }
}
