/*
 * Holds the intent for the screen after the splash, and wraps the performance traces that
 * SplashActivity starts, stops or cancels. updateOnboardingState runs the use case on the injected
 * IO dispatcher and puts its result into a state flow that starts at null. The activity waits for
 * the first non-null value in that flow.
 */
package com.zalrelio.zalrelio.splash

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.util.flow.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val getSplashNextScreenIntentUseCase: GetSplashNextScreenIntentUseCase,
    private val firebasePerformanceManager: FirebasePerformanceManager,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Null until updateOnboardingState has stored the use case's result.
     */
    private val _intent = MutableStateFlow<Intent?>(null)
    val intent: StateFlow<Intent?> = _intent.asStateFlow()

    /**
     * Cancels "splash_start_to_home", which startSplashToHomeTrace started, so that no measurement
     * for it is recorded.
     */
    fun cancelSplashToHomeTrace() {
        firebasePerformanceManager.cancelTraces(listOf("splash_start_to_home"))
    }

    fun startSplashScreenTrace() {
        firebasePerformanceManager.startTraces(listOf("activity_splash"))
    }

    fun startSplashToHomeTrace() {
        firebasePerformanceManager.startTraces(listOf("splash_start_to_home"))
    }

    fun stopSplashScreenTrace() {
        firebasePerformanceManager.stopTraces(listOf("activity_splash"))
    }

    /**
     * Runs in viewModelScope, so the work is dropped if the view model is cleared before the use
     * case returns.
     */
    fun updateOnboardingState() {
        viewModelScope.launch(ioDispatcher) {
            _intent.value = getSplashNextScreenIntentUseCase.invoke()
        }
    }
}
