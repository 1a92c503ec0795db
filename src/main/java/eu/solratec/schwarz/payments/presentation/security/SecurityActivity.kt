/*
 * Hosts the security flow in a single container. On first creation it shows a SecurityFragment
 * built from intent extras, and as SecurityListener it swaps in the cards-deleted or
 * biometric-activation screens or finishes. Outcomes map to result codes: OK, 2 abandon, 3 error,
 * 4 cancelled by user. Alternatively it launches the pending-payment screen, and if that returns
 * OK it finishes with 5 (blocked). The entry animation comes from an intent extra, while every
 * finish plays a hold and slide-down exit. Back handling depends on the visible fragment and on
 * biometricsAvailable, which turns false while progress is shown.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.security.profileblocked.PendingPaymentActivityIntentBuilder
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.theme.ThemeManager

internal class SecurityActivity : AppCompatActivity(), SecurityListener {

    /**
     * Starts true, so back finishes the activity until a fragment reports progress.
     */
    private var biometricsAvailable: Boolean = true
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onFragmentResult(it)
    }

    /**
     * True when the fragment currently reported in the container is of that type.
     */
    private val isActivateBiometricVisible: Boolean
        get() {
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            return fragment is ActivateBiometricFragment
        }
    private val isCardsDeletedVisible: Boolean
        get() {
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            return fragment is CardsDeletedFragment
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        getPaymentsComponent().inject(this)
        // Set before setContentView inflates the layout so that views pick up the button style.
        setTheme(ThemeManager.getInstance().getButtonStyle())

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_sdk_activity_security)

        // Uses the typed extra API on API 33 and above and the deprecated cast below that. A
        // missing intent or extra falls back to Modal.
        val entryAnimation =
            intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("arg_entry_animation", SecurityIntent.EntryAnimation::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("arg_entry_animation") as SecurityIntent.EntryAnimation?
                }
            } ?: SecurityIntent.EntryAnimation.Modal

        // Modal slides this screen up over a held previous screen. Any other value fades it in
        // while the previous one slides left. API 34 and above use overrideActivityTransition.
        if (entryAnimation == SecurityIntent.EntryAnimation.Modal) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overridePendingTransition(R.anim.payments_sdk_slide_up, R.anim.payments_sdk_hold)
            } else {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_OPEN,
                    R.anim.payments_sdk_slide_up,
                    R.anim.payments_sdk_hold,
                )
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(R.anim.payments_sdk_fade_in, R.anim.payments_sdk_slide_out_left)
        } else {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.payments_sdk_fade_in,
                R.anim.payments_sdk_slide_out_left,
            )
        }

        registerBackHandler()
        // On recreation the FragmentManager restores the container's fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 with result 2 finishes as abandoned. Result 5 from any request opens the
        // pending-payment screen.
        if (requestCode == REQUEST_CODE_REGISTER && resultCode == RESULT_ABANDON) {
            finishWithCode2()
        } else if (resultCode == RESULT_BLOCKED) {
            launchPendingPayment()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Order matters. The cards-deleted screen wins over biometric activation, and
                    // only then does availability apply. When biometrics are unavailable, back is
                    // ignored.
                    when {
                        isCardsDeletedVisible -> finishWithCode2()

                        isActivateBiometricVisible -> finishWithCode4()

                        isBiometricsAvailable() -> finish()

                        else -> { /* Do nothing*/
                        }
                    }
                }
            },
        )
    }

    private fun showInitialFragment() {
        val mode = SecurityIntent.modeFromIntent(intent)
        val skipBiometricValue = intent.getStringExtra("arg_token")
        val fragment = SecurityFragment.newInstance(
            securityMode = mode,
            token = skipBiometricValue,
            customer = intent.getStringExtra("arg_customer").orEmpty(),
            paymentType = PaymentType.fromOrdinal(
                intent.getIntExtra(
                    "arg_payment_type",
                    0,
                ),
            ),
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * Only RESULT_OK from the pending-payment screen is acted on. It is reported to the caller as
     * RESULT_BLOCKED, and any other result leaves this activity open.
     */
    private fun onFragmentResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_BLOCKED)
            finish()
        }
    }

    override fun onCardsDeleted() {
        val fragment = CardsDeletedFragment.newInstance(
            paymentType = PaymentType.fromOrdinal(
                intent.getIntExtra(
                    "arg_payment_type",
                    0,
                ),
            ),
        )
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.payments_sdk_slide_up, 0)
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onBiometricActivation(currentPin: String) {
        val username = intent.getStringExtra("arg_customer").orEmpty()
        val fragment = ActivateBiometricFragment.newInstance(
            customer = username,
            paymentType = PaymentType.fromOrdinal(
                intent.getIntExtra(
                    "arg_payment_type",
                    0,
                ),
            ),
            currentPin = currentPin,
            securityListener = this,
        )
        // Uses add rather than replace, so the security fragment stays underneath while the new
        // one is what findFragmentById reports, which makes isActivateBiometricVisible true.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.payments_sdk_slide_up, 0)
            .addToBackStack(null)
            .add(R.id.container, fragment).commit()
    }

    fun setBiometricsAvailable(available: Boolean) {
        this.biometricsAvailable = available
    }

    /**
     * While progress is visible, biometrics count as unavailable, which makes back a no-op.
     */
    override fun setProgressVisible(visible: Boolean) = setBiometricsAvailable(!visible)

    override fun onSuccess() = finishWithResultOk()

    override fun onBiometricsActivated() = finishWithResultOk()

    override fun onFailure() = finishWithCode3()

    override fun onBiometricsError() = finishWithCode3()

    override fun onBiometricsSkipped() = finishWithCode4()

    /**
     * Biometric success does not finish directly. Finishing follows when the pending-payment
     * screen returns OK.
     */
    override fun onBiometricSuccess() = launchPendingPayment()

    fun finishWithResultOk() {
        setResult(RESULT_OK)
        finish()
    }

    fun finishWithCode2() {
        setResult(RESULT_ABANDON)
        finish()
    }

    fun finishWithCode3() {
        setResult(RESULT_ERROR)
        finish()
    }

    fun finishWithCode4() {
        setResult(RESULT_CANCELLED_BY_USER)
        finish()
    }

    fun launchPendingPayment() {
        val intent =
            PendingPaymentActivityIntentBuilder.createIntent(this)
        resultLauncher.launch(intent)
    }

    /**
     * The exit animation is applied after super.finish on every finish path, including the result
     * helpers.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(R.anim.payments_sdk_hold, R.anim.payments_sdk_slide_down)
        } else {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.payments_sdk_hold,
                R.anim.payments_sdk_slide_down,
            )
        }
    }

    fun isBiometricsAvailable(): Boolean {
        return biometricsAvailable
    }
}

/**
 * Custom codes 2 to 5 stay clear of the platform values RESULT_OK (-1) and RESULT_CANCELED (0).
 */
private const val REQUEST_CODE_REGISTER = 1
private const val RESULT_ABANDON = 2
private const val RESULT_ERROR = 3
private const val RESULT_CANCELLED_BY_USER = 4
private const val RESULT_BLOCKED = 5
