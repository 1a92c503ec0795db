/*
 * Runs a four-digit PIN entry flow: key presses build up the digits in mPayPinCache, and the digit
 * count, error and loading state are exposed for the UI to observe. validateFirstPin checks the
 * entered PIN, stores it and resets the input; validateSecondPin then compares the next entry
 * against that stored first PIN. After that, setUserPin or changeUserPin sends the cached pin
 * through the repository inside viewModelScope. All working state lives in the shared
 * mPayPinCache, not in this class.
 */
package com.zalrelio.mpay.ui.pin

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.mpay.data.MPayPersistenceManager
import com.zalrelio.mpay.networking.MPayRepository
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Singleton scope gives every injection point one shared instance, so input and error state carry
 * across the screens that use it.
 */
@EBean(scope = EBean.Scope.Singleton)
open class MPayPinViewModel : ViewModel() {

    /**
     * Kinds of error posted to pinErrorLiveData; a null value there means no error.
     */
    enum class MPayError {
        WEAK_PIN,
        WRONG_CONFIRM,
        PINS_MATCH,
        SERVER_ERROR
    }

    @Bean
    protected lateinit var repository: MPayRepository

    @Bean
    protected lateinit var mPayPinValidator: MPayPinValidator

    @Bean
    protected lateinit var mPayPersistenceManager: MPayPersistenceManager

    @Bean
    protected lateinit var mPayUserProfileViewModel: MPayUserProfileViewModel

    @Bean
    protected lateinit var mPayPinCache: MPayPinCache

    private val _pinErrorMessageLiveData = MutableLiveData<MPayError?>()
    val pinErrorLiveData: LiveData<MPayError?>
        get() = _pinErrorMessageLiveData

    /**
     * With no replay and no buffer, emit suspends until current collectors receive the value, and
     * the value is dropped if nobody is collecting.
     */
    private val _isLoadingFlow = MutableSharedFlow<Boolean>()
    val isLoadingFlow: SharedFlow<Boolean> = _isLoadingFlow.asSharedFlow()

    private val _pinDigitCountLiveData = MutableLiveData<Int>()
    val pinDigitCountLiveData: LiveData<Int>
        get() = _pinDigitCountLiveData

    fun changeUserPin() {
        // Nothing is sent while the cached pin is null.
        mPayPinCache.pin?.let { newPin ->
            viewModelScope.launch {
                _isLoadingFlow.emit(true)
                val result = repository.changeUserPin(mPayPinCache.changePinOldPin.getString(), newPin)
                if (result.isSuccess) {
                    Log.d("MPayPinViewModel", "Change pin success")
                    // Only a successful change clears stored biometric data; loading is switched
                    // off on both paths, so the indicator does not stay on after a failure.
                    mPayPersistenceManager.clearBiometricData()
                    _isLoadingFlow.emit(false)
                    return@launch
                }
                _isLoadingFlow.emit(false)
                _pinErrorMessageLiveData.postValue(MPayError.SERVER_ERROR)
            }
        }
    }

    fun clearPinErrorMessage() {
        _pinErrorMessageLiveData.postValue(null)
    }

    fun clearUserInput() {
        mPayPinCache.clearPinInput()
        _pinDigitCountLiveData.postValue(0)
    }

    fun setUserPin() {
        mPayPinCache.pin?.let { pin ->
            viewModelScope.launch {
                _isLoadingFlow.emit(true)
                val result = repository.setUserPin(pin)
                when {
                    result.isSuccess -> {
                        Log.d("MPayPinViewModel", "Pin set success")
                        _isLoadingFlow.emit(false)
                        // The error is cleared before the profile is told that a PIN exists.
                        clearPinErrorMessage()
                        mPayUserProfileViewModel.onPinCreated()
                    }

                    else -> {
                        _isLoadingFlow.emit(false)
                        _pinErrorMessageLiveData.postValue(MPayError.SERVER_ERROR)
                    }
                }
            }
        }
    }

    fun onPinKeyboardInput(input: String) {
        // The keyboard sends "back" to delete; any other string is taken as a digit and passed to
        // toInt, which throws on non-numeric text.
        if (input == "back") {
            onBackKeyPressed()
        } else {
            onInputKeyPressed(input)
        }
    }

    private fun onBackKeyPressed() {
        if (mPayPinCache.currentPinInput.isNotEmpty()) {
            mPayPinCache.currentPinInput.removeLast()
            _pinDigitCountLiveData.postValue(mPayPinCache.currentPinInput.size)
        }
    }

    // A PIN consists of four digits
    private fun onInputKeyPressed(input: String) {
        // Presses after the fourth are ignored. With 3 digits stored, the next press adds a
        // fourth, sets pin from all four and posts 4.
        if (mPayPinCache.currentPinInput.size < 4) {
            mPayPinCache.currentPinInput.add(input.toInt())
            if (mPayPinCache.currentPinInput.size == 4) {
                mPayPinCache.pin = mPayPinCache.currentPinInput.getString()
            }
            _pinDigitCountLiveData.postValue(mPayPinCache.currentPinInput.size)
        }
    }

    fun validateFirstPin(): Boolean {
        val isPinValid = mPayPinValidator.isPinValid(mPayPinCache.currentPinInput)
        // A new PIN equal to changePinOldPin fails with PINS_MATCH, and that error wins even when
        // the PIN is also weak.
        val arePinsMatching = mPayPinValidator.doPinsMatch(mPayPinCache.changePinOldPin, mPayPinCache.currentPinInput)

        return if (isPinValid && !arePinsMatching) {
            clearPinErrorMessage()
            // cacheFirstPin runs while the entered digits are still present, and only then is the
            // input cleared for the confirmation entry.
            mPayPinCache.cacheFirstPin()
            mPayPinCache.clearPinInput()
            _pinDigitCountLiveData.postValue(0)
            true
        } else {
            if (arePinsMatching) {
                clearUserInput()
                _pinErrorMessageLiveData.postValue(MPayError.PINS_MATCH)
            } else {
                clearUserInput()
                _pinErrorMessageLiveData.postValue(MPayError.WEAK_PIN)
            }
            false
        }
    }

    fun validateSecondPin(): Boolean {
        // A mismatch posts WRONG_CONFIRM but leaves the input in place, unlike the failures in
        // validateFirstPin, which clear it.
        return if (!mPayPinValidator.doPinsMatch(mPayPinCache.firstPinInput, mPayPinCache.currentPinInput)) {
            _pinErrorMessageLiveData.postValue(MPayError.WRONG_CONFIRM)
            false
        } else {
            true
        }
    }
}
