package com.zalrelio.zalrelio.splash

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EventBannerViewModel(private val getSplashNextScreenIntentUseCase: GetSplashNextScreenIntentUseCase) : ViewModel() {

    private val _intent = MutableStateFlow<Intent?>(null)
    val intent: StateFlow<Intent?> = _intent.asStateFlow()

    /**
     * Returns at once. The result shows up later in intent, which stays null until the use case
     * finishes, so callers must collect it.
     */
    fun updateOnboardingState() {
        viewModelScope.launch(Dispatchers.Default) {
            val onboardingState = getSplashNextScreenIntentUseCase.invoke()
            _intent.value = onboardingState
        }
    }
}
