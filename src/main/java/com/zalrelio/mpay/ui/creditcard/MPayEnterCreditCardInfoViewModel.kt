/*
 * Holds the state of the credit-card entry screen: it fetches the card-entry URL through the
 * repository and exposes it, together with an added/failed flag, as LiveData. The fetch runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. Results are posted, so
 * observers receive them on the main thread. The repository is injected by AndroidAnnotations and
 * must be set before getEnterCreditCardUrl is called.
 */
package com.zalrelio.mpay.ui.creditcard

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.mpay.networking.MPayRepository
import com.zalrelio.mpay.ui.model.GetUrlModel

import kotlinx.coroutines.launch

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class MPayEnterCreditCardInfoViewModel : ViewModel() {
    @Bean
    protected lateinit var mPayRepository: MPayRepository

    private val _userEnterCreditCardUrl = MutableLiveData<GetUrlModel?>()
    /**
     * Stays null until onCreditCardAdded or onCreditCardAddingFailed is called, then holds true or
     * false for the outcome.
     */
    private val _isCreditCardAdded = MutableLiveData<Boolean?>()

    fun getEnterCreditCardUrl() {
        viewModelScope.launch {
            mPayRepository.getEnterCreditCardUrl()
                .onSuccess { result -> _userEnterCreditCardUrl.postValue(result) }
                .onFailure {
                    // A failure is only logged, so the URL LiveData keeps its previous value and
                    // observers get no error signal.
                    Log.e(
                        "MPayUserProfileViewModel",
                        "Error Get Credit Card URL"
                    )
                }
        }
    }

    fun getUserGetUrl(): LiveData<GetUrlModel?> {
        return this._userEnterCreditCardUrl
    }

    fun isCreditCardAdded(): LiveData<Boolean?> {
        return this._isCreditCardAdded
    }

    fun onCreditCardAdded() {
        _isCreditCardAdded.postValue(true)
    }

    fun onCreditCardAddingFailed() {
        _isCreditCardAdded.postValue(false)
    }
}
