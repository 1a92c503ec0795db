/*
 * Exposes the add-card flow to the UI as two LiveData streams. addCard(cardNumber) launches a
 * coroutine in viewModelScope that sets loading to true, waits for the repository's Result and
 * posts it to addCard, then sets loading back to false. Observers therefore see loading go true
 * before the result arrives and false after it.
 */
package com.zalrelio.crm.business.cardmerge.networking

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoyaltyCardViewModel(application: Application) : AndroidViewModel(application) {

    private val loyaltyCardRepository: LoyaltyCardRepository by lazy {
        LoyaltyCardRepository_.getInstance_(application)
    }

    private val _loading by lazy { MutableLiveData<Boolean>() }
    private val _addCard by lazy { MutableLiveData<Result<String>>() }

    val loading: LiveData<Boolean>
        get() = _loading
    val addCard: LiveData<Result<String>>
        get() = _addCard

    private fun startLoading() {
        _loading.postValue(true)
    }

    private fun stopLoading() {
        _loading.postValue(false)
    }

    /**
     * Returns the launched Job so a caller can join or cancel it. postValue lets each update be
     * posted from any thread, and the coroutine is cancelled when the ViewModel is cleared.
     */
    fun addCard(cardNumber: String): Job = viewModelScope.launch {
        startLoading()
        _addCard.postValue(loyaltyCardRepository.addCard(cardNumber))
        stopLoading()
    }
}
