/*
 * Shows a full-screen error for either a server failure or a connection failure, chosen by an enum
 * passed in the fragment arguments. newInstance stores the enum in a bundle. onAttach injects the
 * literals provider. onViewCreated reads the enum back and fills the cover and button texts. The
 * button pops the parent back stack, and the toolbar navigation finishes the host activity.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentErrorBinding
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.security.rememberpin.ErrorFragment.Companion.ErrorType
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import javax.inject.Inject

internal class ErrorFragment : Fragment(R.layout.payments_sdk_fragment_error) {
    companion object {
        private const val ArgErrorType: String = "arg_error_type"

        /**
         * Enum values are Serializable, so the type can go straight into the bundle and be read
         * back with getSerializable.
         */
        fun newInstance(errorType: ErrorType) = ErrorFragment().apply {
            arguments = bundleOf(ArgErrorType to errorType)
        }

        enum class ErrorType {
            Server,
            Connection,
        }
    }

    @Inject
    lateinit var literals: InternalSchwarzPayLiteralsProvider

    /**
     * This default is always overwritten in onViewCreated, which throws if the argument is
     * missing.
     */
    private var errorType: ErrorType = ErrorType.Connection

    private val binding by viewBinding(PaymentsSdkFragmentErrorBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so literals is set before the view is bound.
        context.getPaymentsComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // On API 33 and later the typed getSerializable is used. Older versions use the deprecated
        // untyped call with a nullable cast. Both paths give null when the key is absent, and that
        // null leads to the throw below.
        errorType = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(
                ArgErrorType,
                ErrorType::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(ArgErrorType) as ErrorType?
        }
            ?: throw IllegalArgumentException("ComingFrom is required")
        binding.bindContent()
    }

    private fun PaymentsSdkFragmentErrorBinding.bindContent() {
        button.setOnClickListener {
            // Returns to the previous entry of the parent fragment manager, usually the screen
            // that added this error.
            parentFragmentManager.popBackStack()
        }
        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        cover.image = R.drawable.payments_sdk_ic_error

        when (errorType) {
            ErrorType.Server -> {
                cover.title = literals.get("lidlplus_connectionerrormodal_text1")
                cover.description = literals.get("lidlplus_connectionerrormodal_text2")
                button.text = literals.get("lidlplus_connectionerrormodal_button")
            }

            ErrorType.Connection -> {
                cover.title = literals.get("lidlplus_errornoconnection_noconnection")
                cover.description = literals.get("lidlplus_errornoconnection_checkinternet")
                button.text = literals.get("lidlplus_errornoconnection_cta")
            }
        }
    }
}
