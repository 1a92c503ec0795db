/*
 * Receives an app-link intent and passes it, with its referrer, to the view model as soon as the
 * activity is created. Effects coming back from the view model either open the splash screen or
 * start a ready-made intent, and each path then finishes this activity.
 */
package com.zalrelio.zalrelio.applinking

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.zalrelio.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class AppLinkingActivity : Hilt_AppLinkingActivity() {

  private val viewModel by viewModels<AppLinkingViewModel>()

  // Reuses the incoming intent so its extras and data reach the splash screen
  private fun navigateToSplashScreen() {
    startActivity(
      intent.also { newIntent ->
        newIntent.data = intent.data
        // setClass retargets this same intent object to SplashActivity, and the data line above
        // reassigns the intent's own value.
        newIntent.setClass(baseContext, SplashActivity::class.java)
      })
  }

  private fun observeEffects() {
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.effect.collect { effect ->
          when (effect) {
            is AppLinkingEffect.NavigateToSplashScreen -> { navigateToSplashScreen(); finish() }
            is AppLinkingEffect.StartActivity -> runBlocking { startActivity(effect.intent); finish() }
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    observeEffects()
    // A missing referrer is sent as Uri.EMPTY.
    viewModel.dispatchEvent(AppLinkingEvent.OnAppLinkReceived(intent, referrer ?: Uri.EMPTY))
  }
}
