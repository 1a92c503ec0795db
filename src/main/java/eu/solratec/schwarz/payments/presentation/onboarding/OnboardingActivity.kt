/*
 * Shows an onboarding screen for the payment type and customer taken from the launching intent,
 * and reports RESULT_OK or RESULT_CANCELED back to the caller. In onCreate it injects the view
 * model, applies the theme and transitions, starts collecting one-shot effects, sends the selected
 * payment type to the view model, then renders the Compose screen from the view model's ui state.
 * Button taps become view model events. Continue finishes only when the view model emits
 * FinishActivity, whereas close finishes at once as cancelled.
 */
package eu.solratec.schwarz.payments.presentation.onboarding

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.onboarding.viewmodel.OnboardingEffect
import eu.solratec.schwarz.payments.presentation.onboarding.viewmodel.OnboardingEvent
import eu.solratec.schwarz.payments.presentation.onboarding.viewmodel.OnboardingViewModel
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.theme.ThemeManager
import kotlinx.coroutines.launch

internal class OnboardingActivity : AppCompatActivity() {

    /**
     * Lateinit and never assigned in this class, so the injection in onCreate must fill it before
     * observeEffects or sendEvent read it; otherwise access throws.
     */
    lateinit var onboardingViewModel: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and theme come before super.onCreate, so the view model exists before first
        // use and the theme is set before the window is built.
        getPaymentsComponent().inject(this)
        setTheme(ThemeManager.getInstance().getButtonStyle())
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Below API 34 only the opening animation is overridden here. From 34 on, both opening and
        // closing animations are registered, so onboarding_exit plays on close only on those
        // versions.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.onboarding_enter, R.anim.onboarding_stay)
        } else {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.onboarding_enter,
                R.anim.onboarding_stay
            )
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.onboarding_stay,
                R.anim.onboarding_exit
            )
        }
        // Collection is launched here but runs only while the activity is at least STARTED, and it
        // is cancelled whenever the activity drops below that state.
        observeEffects()
        // Keys must match those written by OnboardingActivityIntentBuilder.
        val bundle = intent.getBundleExtra("ONBOARDING_BUNDLE")
        // With no bundle, the values fall back to ordinal 0 and customer "store"; getInt also
        // returns 0 when only the key is missing.
        val paymentType = PaymentType.fromOrdinal(bundle?.getInt("ARG_PAYMENT_TYPE") ?: 0)
        val customer = bundle?.getString("ARG_CUSTOMER") ?: "store"
        // Sent on every onCreate, so a recreated activity sends it again.
        onboardingViewModel.sendEvent(OnboardingEvent.PaymentTypeSelected(paymentType, customer))

        setContent {
            // The screen recomposes whenever the ui state changes; null texts become empty
            // strings, and a null icon passes no painter.
            val uiState by onboardingViewModel.uiState.collectAsState()
            OnboardingScreen(
                image = uiState.data.iconRes?.let { painterResource(it) },
                title = uiState.data.title ?: "",
                subtitle = uiState.data.subtitle ?: "",
                saveTimeTitle = uiState.data.saveTimeTitle ?: "",
                saveTimeSubtitle = uiState.data.saveTimeSubtitle ?: "",
                onePaymentTitle = uiState.data.onePaymentTitle ?: "",
                onePaymentSubtitle = uiState.data.onePaymentSubtitle ?: "",
                alwaysSecureTitle = uiState.data.alwaysSecureTitle ?: "",
                alwaysSecureSubtitle = uiState.data.alwaysSecureSubtitle ?: "",
                buttonTitle = uiState.data.buttonTitle ?: "",
                termsConditionsTitle = uiState.data.termsConditionsTitle ?: "",
                onContinue = { onboardingViewModel.sendEvent(OnboardingEvent.OnButtonClicked) },
                onTermsClick = { onboardingViewModel.sendEvent(OnboardingEvent.OnTermsClicked) },
                onClose = { onboardingViewModel.sendEvent(OnboardingEvent.OnCloseClicked); onCloseAction() }
            )
        }
    }

    /**
     * Close path: the close event is sent first, then the activity finishes as cancelled right
     * away without waiting for any effect.
     */
    private val onCloseAction: () -> Unit = {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                onboardingViewModel.effects.collect { effect ->
                    when (effect) {
                        // The continue path ends only here, so the view model must emit
                        // FinishActivity for the caller to receive RESULT_OK.
                        OnboardingEffect.FinishActivity -> {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }
}
