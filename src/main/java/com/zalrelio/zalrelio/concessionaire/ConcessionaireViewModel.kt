/*
 * Sends two concessionaire requests to the repository on the view model's coroutine scope and
 * publishes each answer through its own read-only LiveData. One request submits a rating and the
 * other asks whether rating is unlocked for a concessionaire. Callers start a request with
 * rateConcessionaire or isRatingUnlocked and then read the answer from the matching LiveData.
 */
package com.zalrelio.zalrelio.concessionaire

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire
import com.zalrelio.zalrelio.concessionaire.network.ConcessionaireRepository
import com.zalrelio.zalrelio.concessionaire.network.ConcessionaireRepository_
import com.zalrelio.network.fetcher.base.Result
import kotlinx.coroutines.launch

/**
 * View Model for Concessionaire Actions
 */
class ConcessionaireViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Obtained on first use only, so creating the view model does no repository work.
     */
    private val concessionaireRepository: ConcessionaireRepository by lazy {
        ConcessionaireRepository_.getInstance_(application)
    }

    private val _rateConcessionaireResult by lazy {
        MutableLiveData<Result<Unit>>()
    }

    val rateConcessionaireResult: LiveData<Result<Unit>>
        get() = _rateConcessionaireResult

    private val _ratingUnlocked by lazy {
        MutableLiveData<Boolean>()
    }

    val ratingUnlocked: LiveData<Boolean>
    get() = _ratingUnlocked

    fun rateConcessionaire(concessionaire: StoreConcessionaire, rating: Int) {
        viewModelScope.launch {
            // postValue hands the result to the main thread; if several calls finish before it
            // runs, observers see only the last result.
            _rateConcessionaireResult.postValue(concessionaireRepository.rateConcessionaire(concessionaire, rating))
        }
    }

    /**
     * Returns nothing itself; the answer arrives later through ratingUnlocked.
     */
    fun isRatingUnlocked(concessionaire: StoreConcessionaire) {
        viewModelScope.launch {
            _ratingUnlocked.postValue(concessionaireRepository.isRatingUnlocked(concessionaire))
        }
    }
}
