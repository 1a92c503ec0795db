/*
 * Holds the next-screen intent for the banner activity. updateOnboardingState runs the use case in
 * the background and publishes its result into a state flow, which starts at null.
 */
package com.zalrelio.zalrelio.splash

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EventBannerViewModel @Inject constructor(private val getSplashNextScreenIntentUseCase: GetSplashNextScreenIntentUseCase) : ViewModel() {

    /**
     * Null means not computed yet; the activity filters it out and takes the first real value.
     */
    private val _intent = MutableStateFlow<Intent?>(null)
    val intent: StateFlow<Intent?> = _intent.asStateFlow()

    fun updateOnboardingState() {
        viewModelScope.launch(Dispatchers.Default) {
            val onboardingState = getSplashNextScreenIntentUseCase.invoke()
            _intent.value = onboardingState
        }
    }
}
