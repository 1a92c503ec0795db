/*
 * Receives an incoming app link and passes it, with its referrer, to a Hilt-injected view model as
 * an event. It then acts on each navigation effect the view model emits. onCreate starts observing
 * effects before it dispatches the event. Both effects finish this activity after launching the
 * next screen.
 */
package com.zalrelio.zalrelio

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class AppLinkingActivity : Hilt_AppLinkingActivity() {

    private val viewModel: AppLinkingViewModel by viewModels()

    internal fun navigateToSplashScreen() {
        // Reuses the received intent, so its data and extras travel along, and only changes its
        // target to the splash activity.
        val intent = intent.apply {
            intent.data = this@AppLinkingActivity.intent.data
            intent.setClass(baseContext, SplashActivity_::class.java)
        }
        startActivity(intent)
    }

    private fun observeEffects() {
        val effects = viewModel.effect
        lifecycleScope.launch {
            // Collection pauses when the activity drops below STARTED and restarts when it returns
            // to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    when (effect) {
                        is AppLinkingEffect.NavigateToSplashScreen -> {
                            navigateToSplashScreen()
                            // Finishing takes this activity off the back stack once the splash
                            // screen is started.
                            finish()
                        }

                        is AppLinkingEffect.StartActivity -> {
                            runBlocking {
                                startActivity(effect.intent)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEffects()
        // A missing referrer is sent as Uri.EMPTY rather than null.
        val event = AppLinkingEvent.OnAppLinkReceived(this@AppLinkingActivity.intent, referrer ?: Uri.EMPTY)
        viewModel.dispatchEvent(event)
    }

}
