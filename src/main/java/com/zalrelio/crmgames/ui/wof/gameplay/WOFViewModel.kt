/*
 * Runs a spin game screen: setup derives a seasonal background flag, starts republishing the game
 * permission whenever the loyalty customer changes, and loads game rules whose available credits
 * feed the spin counter. spin() asks the repository for a play result, turns it into exactly one
 * prize kind, and posts that prize with the remaining credits before storing any won coupon's gcn.
 * Failures post an ErrorData instead. The screen calls spinResultConsumed and spinErrorConsumed
 * after showing an outcome, and repository work runs on the IO dispatcher, which is why postValue
 * is used.
 */
package com.zalrelio.crmgames.ui.wof.gameplay

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelio.crm.business.coupons.CouponMapper
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.infrastructure.rest.ErrorBodyParser
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crmgames.business.WOFRepository
import com.zalrelio.crmgames.business.networking.ErrorData
import com.zalrelio.crmgames.business.restmodel.GameRules
import com.zalrelio.crmgames.business.restmodel.SpinResponse
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.isNetworkConnected
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Calendar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WOFViewModel @Inject constructor(
    application: Application,
    private val wofRepo: WOFRepository,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val couponsKeeper: CouponsKeeper,
    private val loyaltyPermissionHelper: LoyaltyPermissionHelper,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : AndroidViewModel(application) {

    /**
     * Both are written only by bindAvailableSpins and hold the last count passed to it.
     */
    var isSpinBtnEnabled = false
    var spins = 0
    private val _gameRulesLiveData = MutableLiveData<GameRules>()
    private val _availableSpinsLiveData = MutableLiveData<Int?>()
    private val _spinResultLiveData = MutableLiveData<SpinResult?>()
    private val _errorLiveData = MutableLiveData<ErrorData?>()

    private val couponMapper = CouponMapper
    /**
     * Read once at construction, so both background bounds belong to that year even if the view
     * model outlives New Year.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    private val dynamicBackgroundStartTimeMillis: Long by lazy {
        Calendar.getInstance().apply {
            // clear() zeroes every field, including milliseconds, so the start is exactly 1
            // February 00:00:00 local time.
            clear()
            set(year, Calendar.FEBRUARY, 1, 0,0,0)
        }.timeInMillis
    }

    private val dynamicBackgroundEndTimeMillis: Long by lazy {
        Calendar.getInstance().apply {
            // The end bound is the last second of 30 November, so all of November counts as the
            // non-winter span.
            clear()
            set(year, Calendar.NOVEMBER, 30, 23, 59, 59)
        }.timeInMillis
    }

    /**
     * Emits true whenever the customer flow carries a non-null customer.
     */
    val isLoyaltyCustomer: Flow<Boolean> = loyaltyCustomerManager.loyaltyCustomerFlow.map { it != null }
    private val _hasWofPermission = MutableStateFlow(false)
    val isWinterPeriod: Boolean

    val hasWofPermission = _hasWofPermission.asStateFlow()

    /**
     * Only HttpUnhandledException bodies are parsed for a code and message; any other throwable
     * gives a null code and its own message.
     */
    private fun parseError(exception: Throwable): ErrorData =
        if (exception is HttpUnhandledException) {
            val errorParser = ErrorBodyParser(exception.errorBody)
            ErrorData(errorParser.getErrorCode(), errorParser.getErrorMessage())
        } else ErrorData(null, exception.message)

    /**
     * A regular coupon also sets the coupon status flag, while a partner coupon only stores its
     * gcn; if both are present, only the regular one is saved, the same priority spin uses.
     */
    private fun saveWonCoupon(gameResult: SpinResponse?) {
        val wonCoupon = gameResult?.wonCoupon
        val wonPartnerCoupon = gameResult?.wonPartnerCoupon
        if (wonCoupon != null) {
            couponsKeeper.saveCouponStatus(true)
            couponsKeeper.saveCoupon(wonCoupon.toEntity().gcn, "won_coupons_v2")
        } else if (wonPartnerCoupon != null) {
            couponsKeeper.saveCoupon(wonPartnerCoupon.gcn, "won_coupons_v2")
        }
    }

    /**
     * Initializers run in declaration order, so year and the flows above already exist when these
     * calls start.
     */
    init {
        val currentDate = System.currentTimeMillis()
        // For example, 15 January is before the start and 15 December is after the end, so both
        // give true; 15 June gives false.
        isWinterPeriod =
            (currentDate < dynamicBackgroundStartTimeMillis) || currentDate > dynamicBackgroundEndTimeMillis
        emitLoggedInState()
        fetchGameRules()
    }

    /**
     * Splits the count into three left-padded digit strings: 7 gives 0,0,7; 42 gives 0,4,2; 305
     * gives 3,0,5. Zero, negatives and values above 999 all show 0,0,0, but values above 999 still
     * enable the button because enabling only checks for more than zero.
     */
    fun bindAvailableSpins(availableSpins: Int): TextSpin {
        val spinAsString = availableSpins.toString()

        isSpinBtnEnabled = (availableSpins > 0)
        spins = availableSpins

        val textSpin = when (availableSpins) {
            in 1..9 -> TextSpin(
                isSpinBtnEnabled = isSpinBtnEnabled,
                firstText = "0",
                secondText = "0",
                thirdText = availableSpins.toString()
            )

            in 10..99 -> TextSpin(
                isSpinBtnEnabled = isSpinBtnEnabled,
                firstText = "0",
                secondText = spinAsString[0].toString(),
                thirdText = spinAsString[1].toString(),
            )

            in 100..999 -> TextSpin(
                isSpinBtnEnabled = isSpinBtnEnabled,
                firstText = spinAsString[0].toString(),
                secondText = spinAsString[1].toString(),
                thirdText = spinAsString[2].toString(),
            )

            else -> TextSpin(isSpinBtnEnabled = isSpinBtnEnabled, firstText = "0", secondText = "0", thirdText = "0")
        }
        return textSpin
    }

    fun emitLoggedInState() {
        // The collect never completes until viewModelScope is cancelled, so each call adds another
        // collector that rechecks the permission key on every customer emission.
        viewModelScope.launch(ioDispatcher) {
            loyaltyCustomerManager.loyaltyCustomerFlow.collect {
                _hasWofPermission.emit(loyaltyPermissionHelper.isLoyaltyPermissionGranted("gamificationLoyalty"))
            }
        }
    }

    fun fetchGameRules() {
        viewModelScope.launch(ioDispatcher) {
            val gameRulesResp = wofRepo.getGameRules()
            // A failed result posts nothing, so the spin count keeps its previous value and no
            // error reaches the screen.
            if (gameRulesResp.isSuccess) {
                val gameRules = gameRulesResp.getOrThrow()
                _gameRulesLiveData.postValue(gameRules)
                _availableSpinsLiveData.postValue(gameRules?.availableCredits)
            }
        }
    }

    val availableSpinsLiveData: LiveData<Int?>
        get() = _availableSpinsLiveData

    val errorLiveData: LiveData<ErrorData?>
        get() = _errorLiveData

    val gameRulesLiveData: LiveData<GameRules>
        get() = _gameRulesLiveData

    val spinResultLiveData: LiveData<SpinResult?>
        get() = _spinResultLiveData

    fun spin() {
        viewModelScope.launch(ioDispatcher) {
            val gameResultResp = wofRepo.play()
            if (gameResultResp.isSuccess) {
                val gameResult = gameResultResp.getOrNull()
                val wonCoupon = gameResult?.wonCoupon
                val wonPartnerCoupon = gameResult?.wonPartnerCoupon
                val spinResult = when {
                    // The first matching branch wins: coupon, then partner coupon, then points,
                    // else TryAgain.
                    wonCoupon != null -> {
                        // Coupons whose gcn contains "mp" get target type 10, all others 4
                        wonCoupon.targetType =
                            if (wonCoupon.getGcn()?.lowercase()
                                   ?.contains(WON_COUPON_TARGET_TYPE_REGEX) == true
                            )
                                // For example, a gcn of "MP12" lowercases to "mp12" and gets 10,
                                // while a null gcn gets 4; the type is set on the response object
                                // before mapping, so the mapped coupon carries it.
                                10 else 4
                        CouponPrize(couponMapper.toCoupon(wonCoupon))
                    }

                    wonPartnerCoupon != null -> {
                        PartnerBenefitPrize(wonPartnerCoupon)
                    }

                    // Zero or negative points fall through to TryAgain; a positive win first
                    // refreshes the customer so the points balance updates.
                    gameResult?.wonPoints != null && gameResult.wonPoints > 0 -> {
                        loyaltyCustomerRepository.fetchCustomer(true)
                        PointsPrize(gameResult.wonPoints)
                    }

                    else -> {
                        TryAgain
                    }
                }
                _spinResultLiveData.postValue(spinResult)
                // A null response body posts null credits here.
                _availableSpinsLiveData.postValue(gameResult?.creditsLeft)
                saveWonCoupon(gameResult)
            } else {
                val exception = gameResultResp.exceptionOrNull()
                exception?.let {
                    // When offline, the error uses code 1 and the raw exception message, and the
                    // body is not parsed.
                    if (!isNetworkConnected(getApplication<Application>().applicationContext))
                        _errorLiveData.postValue(
                            ErrorData(
                                1,
                                exception.message
                            )
                        )
                    else _errorLiveData.postValue(parseError(exception))
                }
            }
        }
    }

    fun spinErrorConsumed() {
        // Resetting to null keeps an observer that subscribes again from replaying the same error.
        _errorLiveData.postValue(null)
    }

    fun spinResultConsumed() {
        // Same reset for the prize, so a shown result is not shown twice.
        _spinResultLiveData.postValue(null)
    }

    companion object {
        /**
         * Matched as a plain substring of the lowercased gcn, not as a regular expression.
         */
        const val WON_COUPON_TARGET_TYPE_REGEX = "mp"
    }
}
