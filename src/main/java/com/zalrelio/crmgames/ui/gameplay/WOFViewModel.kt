/*
 * Runs a spin game screen by calling the game repository on a background coroutine scope and
 * publishing the results through LiveData and one SharedFlow. fetchGameRules sets the rules, the
 * available spins and the no-spins hint. spin turns each play response into a coupon prize, a
 * points prize or a try-again result, updates the remaining spins and stores any won coupon. Spin
 * failures become ErrorData. The UI resets one-shot values through the consumed methods, and
 * onCleared cancels the scope.
 */
package com.zalrelio.crmgames.ui.gameplay

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository_
import com.zalrelio.crm.infrastructure.rest.ErrorBodyParser
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper_
import com.zalrelio.crmgames.business.WOFRepository
import com.zalrelio.crmgames.business.WOFRepository_
import com.zalrelio.crmgames.business.networking.ErrorData
import com.zalrelio.crmgames.business.restmodel.GameRules
import com.zalrelio.crmgames.business.restmodel.SpinResponse
import com.zalrelio.util.isNetworkConnected
import zalrelio.com.business.rest.RestException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.Calendar

class WOFViewModel(application: Application) : AndroidViewModel(application) {
    private val _gameRulesLiveData = MutableLiveData<GameRules?>()
    private val _availableSpinsLiveData = MutableLiveData<Int?>()
    private val _spinResultLiveData = MutableLiveData<SpinResult?>()
    private val _errorLiveData = MutableLiveData<ErrorData?>()
    /**
     * This SharedFlow has no replay or buffer, so a value emitted while nothing collects it is
     * dropped.
     */
    private val _showNoSpinsHint = MutableSharedFlow<Boolean>()

    private val loyaltyCustomerRepository: LoyaltyCustomerRepository =
        LoyaltyCustomerRepository_.getInstance_(application)
    private val wofRepo: WOFRepository = WOFRepository_.getInstance_(application.applicationContext)
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines. The scope
     * belongs to this ViewModel and is cancelled in onCleared.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The year is read once, when the ViewModel is created, and both period bounds use it.
     */
    private val year: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar months start at zero, so month 1 gives February 1 at 00:00:00. clear() first zeroes
     * every other field, including milliseconds.
     */
    private val dynamicBackgroundStartTimeMillis: Long by lazy {
        Calendar.getInstance().apply {
            clear()
            set(year, 1, 1, 0, 0, 0)
        }.timeInMillis
    }
    /**
     * Month 10 is November, so the end bound is November 30 at 23:59:59.
     */
    private val dynamicBackgroundEndTimeMillis: Long by lazy {
        Calendar.getInstance().apply {
            clear()
            set(year, 10, 30, 23, 59, 59)
        }.timeInMillis
    }
    /**
     * This is computed once at construction and is true only outside the February 1 to November 30
     * window. For example, December 15 gives true and June 10 gives false.
     */
    val isWinterPeriod: Boolean = run {
        val now = System.currentTimeMillis()
        !(now >= dynamicBackgroundStartTimeMillis && now <= dynamicBackgroundEndTimeMillis)
    }

    val gameRulesLiveData: LiveData<GameRules?>
        get() = _gameRulesLiveData

    val spinResultLiveData: LiveData<SpinResult?>
        get() = _spinResultLiveData

    val availableSpinsLiveData: LiveData<Int?>
        get() = _availableSpinsLiveData

    val errorLiveData: LiveData<ErrorData?>
        get() = _errorLiveData

    val showNoSpinsHint: SharedFlow<Boolean>
        get() = _showNoSpinsHint

    fun fetchGameRules() {
        ioScope.launch {
            val result = wofRepo.getGameRules()
            if (result.isSuccess) {
                val gameRules = result.getOrNull()
                _gameRulesLiveData.postValue(gameRules)
                // A null rule set or a null credit count posts null here.
                _availableSpinsLiveData.postValue(gameRules?.availableCredits)
                // The hint is true only when credits are exactly 0. A null credit count gives
                // false, because null == 0 is false.
                _showNoSpinsHint.emit(gameRules?.availableCredits == 0)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // Any failure to load the rules shows the no-spins hint.
                _showNoSpinsHint.emit(true)
            }
        }
    }

    fun spin() {
        ioScope.launch {
            val result = wofRepo.play()
            if (result.isSuccess) {
                val spinResponse = result.getOrNull()
                // A won coupon takes precedence over points. A missing wonPoints counts as 0, so
                // the result becomes TryAgain.
                val spinResult = spinResponse?.wonCoupon?.let {
                    CouponPrize(it.toEntity())
                } ?: run {
                    val wonPoints = spinResponse?.wonPoints ?: 0
                    if (wonPoints <= 0) {
                        TryAgain
                    } else {
                        // call fetchCustomer method to update customer points asap
                        loyaltyCustomerRepository.fetchCustomer(true)
                        PointsPrize(wonPoints)
                    }
                }
                _spinResultLiveData.postValue(spinResult)
                // A null creditsLeft clears the shown spin count.
                _availableSpinsLiveData.postValue(spinResponse?.creditsLeft)
                saveWonCoupon(spinResponse)
            }

            val error = result.exceptionOrNull()
            if (error != null) {
                val context = getApplication<Application>().applicationContext
                // The network check runs only after the failure, and an offline device reports
                // code 1 instead of the parsed error.
                if (!context.isNetworkConnected()) {
                    // error code 1: no network connection
                    _errorLiveData.postValue(
                        ErrorData(
                            1,
                            error.message
                        )
                    )
                } else {
                    _errorLiveData.postValue(parseError(error))
                }
            }
        }
    }

    /**
     * Only a RestException carries a body to parse for the code and message. Any other throwable
     * gives a null code with its own message.
     */
    private fun parseError(exception: Throwable): ErrorData {
        return if (exception is RestException) {
            val errorParser = ErrorBodyParser(exception.errorBody)
            ErrorData(errorParser.errorCode, errorParser.errorMessage)
        } else {
            ErrorData(null, exception.message)
        }
    }

    private fun saveWonCoupon(response: SpinResponse?) {
        if (response?.wonCoupon != null) {
            val pref = CouponsKeeper_.getInstance_(getApplication<Application>())
            pref.saveCouponStatus(getApplication<Application>(), true)
            val couponIdsList =
                pref.getCouponsList(getApplication<Application>(), "won_coupons") ?: arrayListOf()
            // The coupon's gcn is added as a string without checking whether the list already
            // holds it.
            couponIdsList.add(response.wonCoupon.toEntity().gcn.toString())
            pref.saveCouponsList(couponIdsList, getApplication<Application>(), "won_coupons")
            val flipAnimShow = couponIdsList.isNotEmpty()
            pref.setFlipAnimationShow(getApplication<Application>(), flipAnimShow)
        }
    }

    /**
     * Posting null keeps observers from receiving the same result again when they resubscribe.
     */
    fun spinResultConsumed() {
        _spinResultLiveData.postValue(null)
    }

    fun spinErrorConsumed() {
        _errorLiveData.postValue(null)
    }

    override fun onCleared() {
        // Cancelling the scope stops any pending rules or spin requests from posting after the
        // ViewModel is cleared.
        ioScope.cancel()
        super.onCleared()
    }
}
