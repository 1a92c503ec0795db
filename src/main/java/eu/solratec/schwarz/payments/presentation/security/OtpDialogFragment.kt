/*
 * Shows a countdown dialog for a one-time code, driven by arguments that give the total and
 * remaining time in milliseconds, plus optional literal keys for the body and button text. Once
 * the view exists, the texts are filled from the injected literals provider and system-bar insets
 * are applied as padding. A coroutine then runs a linear animator from the remaining time down to
 * zero, updating the progress bar and the minute and second labels. Resend stays disabled until
 * the countdown ends. Pressing it posts a fragment result with a resend flag before dismissing,
 * while close only dismisses.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentOtpDialogBinding
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.theme.ThemeManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class OtpDialogFragment : DialogFragment(R.layout.payments_sdk_fragment_otp_dialog) {

    private val binding by viewBinding(PaymentsSdkFragmentOtpDialogBinding::bind)
    /**
     * Used as the progress maximum. A missing argument reads as 0.
     */
    private val totalTime: Long by lazy { requireArguments().getLong(ARG_KEY_TIME) }
    /**
     * Both the animator's start value and its duration, so one animated unit equals one
     * millisecond.
     */
    private val remainTime: Long by lazy { requireArguments().getLong(ARG_KEY_REMAIN) }
    private val textKey: String by lazy {
        // The default applies when the key is absent or holds null, which is what newInstance
        // stores for a null text.
        requireArguments().getString(ARG_KEY_TEXT, "schwarzpay_waitingcodemodal_title")
    }
    private val buttonKey: String by lazy {
        requireArguments().getString(ARG_KEY_BUTTON, "schwarzpay_waitingcodemodal_resendbutton")
    }

    /**
     * Filled in onAttach, which runs before onViewCreated reads literals.
     */
    @Inject
    lateinit var literals: InternalSchwarzPayLiteralsProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            vClose.setOnClickListener { onCloseClicked() }
            tvBody.text = literals[textKey]
            btnResend.text = literals[buttonKey]
            btnResend.setOnClickListener { onResendClicked() }

            // Keeps the dialog content clear of the system bars on each side.
            ViewCompat.setOnApplyWindowInsetsListener(root, ::applyWindowInsets)
        }

        // The fragment's lifecycleScope cancels this coroutine when the fragment is destroyed,
        // which makes the continuation inactive and stops the listeners from touching the binding.
        lifecycleScope.launch {
            runAnimation()
        }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onResendClicked() {
        // The result is set before dismiss so that a listener registered for REQUEST_KEY receives
        // resend = true.
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(RESULT_KEY_RESEND to true),
        )

        dismiss()
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Padding on every side equals the system-bar insets. The insets are returned unconsumed
        // so child views still receive them.
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            left = statusBars.left,
            top = statusBars.top,
            right = statusBars.right,
            bottom = statusBars.bottom,
        )
        return insets
    }

    private suspend fun runAnimation() {
        // The continuation is never resumed, so this suspends until the scope is cancelled. It
        // exists only to give the listeners an isActive flag.
        suspendCancellableCoroutine<Unit> { continuation ->
            val totalTimeMillis = this@OtpDialogFragment.totalTime.toInt()
            val remainTimeMillis = this@OtpDialogFragment.remainTime.toInt()
            // Counts down from the remaining time to 0. For example, remain 90000 shows 01:30 and
            // reaches 00:00 after 90 seconds.
            ValueAnimator.ofInt(remainTimeMillis, 0).apply {
                interpolator = LinearInterpolator()
                duration = this@OtpDialogFragment.remainTime
                addUpdateListener { updatedAnimation ->
                    if (continuation.isActive) {
                        val millis = updatedAnimation.animatedValue as Int
                        with(binding) {
                            // The value is the remaining milliseconds against max = total. With
                            // total 120000 and remain 90000, the bar starts at 75% and shrinks to
                            // empty.
                            vProgress.setProgressCompat(millis, false)

                            // The remaining time is a duration, so it is formatted without a zone offset
                            val time = SimpleDateFormat("mm:ss").apply {
                                timeZone = TimeZone.getTimeZone("UTC")
                            }.format(Date(millis.toLong()))
                            with(time.split(":")) {
                                tvRemainMin.text = get(0)
                                tvRemainSec.text = get(1)
                            }
                        }
                    }
                }
                // Runs before the first update, so the maximum is set before any progress value is
                // applied.
                doOnStart {
                    if (continuation.isActive) {
                        with(binding) {
                            btnResend.isEnabled = false
                            vProgress.max = totalTimeMillis
                        }
                    }
                }
                // At zero the code can be requested again, and the digits switch to the theme's
                // error color.
                doOnEnd {
                    if (continuation.isActive) {
                        with(binding) {
                            btnResend.isEnabled = true

                            val color =
                                ThemeManager.getInstance().getErrorColor(requireContext())

                            vTimeSep.setTextColor(color)
                            tvRemainMin.setTextColor(color)
                            tvRemainSec.setTextColor(color)
                        }
                    }
                }
                start()
            }
        }
    }

    companion object {
        /**
         * Null text or button is stored as null, so the lazy getters fall back to the default
         * literal keys.
         */
        fun newInstance(
            total: Long,
            remain: Long,
            text: String? = null,
            button: String? = null,
        ) = OtpDialogFragment().apply {
            arguments = bundleOf(
                ARG_KEY_TIME to total,
                ARG_KEY_REMAIN to remain,
                ARG_KEY_TEXT to text,
                ARG_KEY_BUTTON to button,
            )
        }
    }

}

/**
 * The key the caller must listen on for the resend result.
 */
private const val REQUEST_KEY = "request_otp"
private const val RESULT_KEY_RESEND = "result_resend"

private const val ARG_KEY_TIME = "arg_time"

private const val ARG_KEY_REMAIN = "arg_remain"

private const val ARG_KEY_TEXT = "arg_text"

private const val ARG_KEY_BUTTON = "arg_button"
