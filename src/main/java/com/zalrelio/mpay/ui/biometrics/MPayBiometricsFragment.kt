/*
 * Offers to turn on biometric unlock for the PIN, adapting the icon and text to the hardware type
 * that MPayBiometricsManager reports. The accept button shows an encrypting biometric prompt when
 * the status is "Active", or opens system enrollment when it is "Not Enrolled". On a RESULT_OK
 * return from enrollment, the status is checked again before prompting. A successful prompt moves
 * to the next screen with the biometric flag set to true, and "use PIN" moves on with false. Back
 * handling and the saved choice depend on whether the flow is registration.
 */
package com.zalrelio.mpay.ui.biometrics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.fragment.app.Fragment

import com.zalrelio.common.facade.mpay.MPayBiometricAuthCallback
import com.zalrelio.mpay.R
import com.zalrelio.mpay.analytics.MPayAnalyticsHelper
import com.zalrelio.mpay.data.MPayPersistenceManager
import com.zalrelio.mpay.databinding.FragmentMpayBiometricsBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.MPayFragment.MPayFlow
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.mpay.ui.registration.dialog.ContinueClickListener
import com.zalrelio.mpay.ui.registration.dialog.MPayStopRegistrationDialog
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer.NoLoyaltyCardButton
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification.TCustomElevation
import com.zalrelio.uicore.toolbar.ToolbarModification.TNavigationIcon
import com.zalrelio.uicore.toolbar.ToolbarModification.TNavigationIcon.NavigationIconClickListener

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
open class MPayBiometricsFragment : Fragment(), KlFragment, BNoBottomBar,
    TNavigationIcon,
    TCustomElevation,
    NoLoyaltyCardButton, KlCustomBackHandling {

    private val TAG = MPayBiometricsFragment::class.java.simpleName

    @Bean
    protected lateinit var viewModel: MPayUserProfileViewModel

    @Bean
    protected lateinit var mPayFacade: MPayFacade

    @Bean
    protected lateinit var mPayBiometricAuthenticatorImpl: MPayBiometricAuthenticatorImpl

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var analyticsHelper: MPayAnalyticsHelper

    /**
     * The PIN handed to the authenticator for encryption when biometrics are accepted.
     */
    @FragmentArg
    protected lateinit var pin: String

    @Bean
    protected lateinit var screenNavigator: MPayNavigationHelper

    /**
     * Defaults to REGISTRATION when the argument is absent. It decides the next screen, whether
     * the PIN choice is saved, and whether back asks for confirmation.
     */
    @JvmField
    @FragmentArg("mpay_flow_option")
    protected final var flowOption: MPayFlow = MPayFlow.REGISTRATION

    @Bean
    protected lateinit var persistenceManger: MPayPersistenceManager

    @Bean
    protected lateinit var mPayBiometricsManager: MPayBiometricsManager

    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through a safe
     * call.
     */
    private var viewBinding: FragmentMpayBiometricsBinding? = null

    override fun getFragment() = this
    override fun getFragmentTag(): String = MPayBiometricsFragment::class.java.simpleName


    private val authenticationCallback =
        object : MPayBiometricAuthCallback {
            // The pin parameter is ignored. Once the PIN is encrypted, the next screen is shown
            // with biometrics marked as enabled.
            override fun onAuthenticationSucceeded(pin: String?) {
                viewManager.showOnTop(screenNavigator.getScreenAfterBiometric(flowOption, true), true)
            }

            // A failed or cancelled prompt leaves the user on this screen to try again or choose
            // the PIN.
            override fun onAuthenticationFailed() {
                // no-op
            }

        }


    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the fragment starts. If the status is still not "Active" after a RESULT_OK return,
     * nothing further happens.
     */
    private val startActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // process activity result data here
        if (result.resultCode == Activity.RESULT_OK) {
            context?.apply {
                if (mPayBiometricsManager.getBiometricStatus(this) == "Active") {
                    mPayBiometricAuthenticatorImpl.showBiometricPrompt(
                        this@MPayBiometricsFragment, this, authenticationCallback, true, pin
                    )
                }
            }

        }
    }

    private fun configureUI() {
        context?.apply {
            // "Hardware Face" gets face wording and "Hardware Both" gets generic wording. Any
            // other value keeps the layout's default content and records the fingerprint-shown
            // event, and the generic branch records no event.
            when (mPayBiometricsManager.getBiometricHardware(this)) {
                "Hardware Face" -> setUpFaceUI(this)
                "Hardware Both" -> setUpGenericUI(this)
                else -> analyticsHelper.trackFingerprintShownEvent()
            }

            viewBinding?.run {
                buttonAccept?.setOnClickListener {
                    val status = mPayBiometricsManager.getBiometricStatus(this@apply)
                    // For any status other than "Active" or "Not Enrolled", a tap on the button
                    // does nothing.
                    when {
                        status == "Active" -> {
                            mPayBiometricAuthenticatorImpl.showBiometricPrompt(
                                this@MPayBiometricsFragment, this@apply, authenticationCallback, true, pin
                            )
                        }

                        status == "Not Enrolled" -> {
                            startBiometricSetUp()
                        }
                    }
                }
            }
            viewBinding?.buttonUsePin.let {
                it?.setOnClickListener {
                    // The choice is persisted only in the registration flow. Other flows just
                    // navigate with the biometric flag set to false.
                    if (flowOption == MPayFlow.REGISTRATION) {
                        persistenceManger.saveUserBiometricChoice(true)
                    }
                    viewManager.showOnTop(
                        (screenNavigator.getScreenAfterBiometric(flowOption, false)), true
                    )
                }
            }
        }
    }

    private fun setUpFaceUI(context: Context) {
        analyticsHelper.trackFaceShownEvent()
        viewBinding?.let {
            it.icon.setImageResource(R.drawable.ic_face)
            it.title.text = context.getString(R.string.mpay_biometric_activation_title_face)
            it.message.text = context.getString(R.string.mpay_biometric_activation_message_face)
            it.buttonAccept.text = context.getString(R.string.mpay_biometric_activation_title_face)
        }
    }

    private fun setUpGenericUI(context: Context) {
        viewBinding?.let {
            it.icon.setImageResource(R.drawable.ic_authentication)
            it.title.text = context.getString(R.string.mpay_biometric_activation_title_generic)
            it.message.text = context.getString(R.string.mpay_biometric_activation_message_generic)
            it.buttonAccept.text = context.getString(R.string.mpay_biometric_activation_button_generic)
        }
    }

    private fun startBiometricSetUp() {
        // On Android 11 and later, the enrollment screen is limited to strong biometrics. Older
        // versions open the general security settings instead.
        val enrollIntent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                putExtra(
                    Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    BIOMETRIC_STRONG
                )
            }
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        // launch throws if no activity can handle the intent. The error is logged and the user
        // sees a toast, and the screen stays as it is.
        try {
            startActivityForResult.launch(enrollIntent)
        } catch (ex: Exception) {
            ex.message?.let { Log.d(TAG, it) }
            Toast.makeText(context, context?.getString(R.string.mpay_biometric_error_initialize_set_up), Toast.LENGTH_LONG).show()
        }
    }

    override val backButton get() = R.drawable.ic_close

    override val backButtonClickListener: NavigationIconClickListener? get() {
        return null
    }

    override fun isAnimated() = false

    override val customElevation get() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // configureUI runs after inflation because it reads the binding to set text and click
        // listeners.
        viewBinding = FragmentMpayBiometricsBinding.inflate(inflater, container, false)
        configureUI()
        return viewBinding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding views after they are destroyed.
        viewBinding = null
        super.onDestroyView()
    }


    /**
     * Back is always consumed. In registration a stop dialog is shown, and its continue action
     * returns to the start point. If no fragment manager is available, nothing is shown.
     */
    override fun onBack(): Boolean {
        if (flowOption == MPayFlow.REGISTRATION) {
            viewManager.getContextDependentFragmentManager()?.let { fm ->
                MPayStopRegistrationDialog(
                    ContinueClickListener({ returnToStartPoint() })
                ).apply {
                    show(fm, MPayStopRegistrationDialog.TAG)
                }
            }
        } else {
            returnToStartPoint()
        }

        return true
    }

    /**
     * Navigates back to the starting point held by the view model, using the current activity.
     */
    fun returnToStartPoint() {
        screenNavigator.returnToStartPoint(viewModel.startingPoint, activity)
    }
}
