/*
 * Sends a survey response through the repository on the view model's coroutine scope and publishes
 * the returned Result through LiveData. The screen calls sendFeedback and observes
 * createInAppReviewResult, and each completed send posts one new value.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewRepository
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InAppReviewViewModel @Inject constructor(
    private val inAppReviewRepository: InAppReviewRepository
) : ViewModel() {

    /**
     * Lazily created on first access; it holds no value until the first send completes, so an
     * observer gets nothing before then.
     */
    private val _createInAppReviewResult: MutableLiveData<Result<InAppReviewResponse?>> by lazy {
        MutableLiveData()
    }
    val createInAppReviewResult: LiveData<Result<InAppReviewResponse?>>
        get() = _createInAppReviewResult

    fun sendFeedback(inAppReviewResponse: InAppReviewResponse) {
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val result = inAppReviewRepository.sendFeedback(inAppReviewResponse)
            // postValue hands the value to the main thread later, so two results posted before
            // delivery reach observers only as the last one.
            _createInAppReviewResult.postValue(result)
        }
    }
}
