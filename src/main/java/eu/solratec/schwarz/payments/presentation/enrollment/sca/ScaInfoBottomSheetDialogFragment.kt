/*
 * Shows a Compose-based SCA info bottom sheet whose dialog style and host activity theme come from
 * ThemeManager. newInstance stores the payment type and source screen as ordinals, plus the
 * customer string, in the arguments. onDismiss reads them back and reports the close to the
 * injected tracker. Back presses and the sheet's close callback both call dismiss, so each route
 * reaches that tracking.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.sca

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.composables.literals.setContentWithLiterals
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.theme.ThemeManager

class ScaInfoBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set by inject in onAttach and read in onDismiss, so it is not available before the fragment
     * is attached.
     */
    lateinit var tracker: ScaInfoBottomSheetDialogTracker

    private val theme = ThemeManager.getInstance()

    override fun getTheme(): Int {
        return theme.getDialogStyle()
    }

    interface Component {
        fun inject(fragment: ScaInfoBottomSheetDialogFragment)

        interface Factory {
            fun create(): Component
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so tracker is already set when later lifecycle
        // calls need it.
        context.getPaymentsComponent().scaInfoBottomSheetDialogComponentFactory().create().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies the theme to the host activity before the superclass creates the dialog.
        activity?.setTheme(theme.getThemeStyle())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val compose = ComposeView(inflater.context)
        compose.setContentWithLiterals {
            BackHandler(true) { dismiss() }
            ScaInfoBottomSheetDialog {
                dismiss()
            }
        }
        return compose
    }

    override fun onDismiss(dialog: DialogInterface) {
        val paymentType = PaymentType.fromOrdinal(this.arguments?.getInt(ARG_PAYMENT_TYPE)?: 0)
        val customer = requireArguments().getString(ARG_CUSTOMER, "")
        // fromIndex wraps with modulo: a stored index of 4 with three entries gives 4 % 3 = 1,
        // which is QrSca.
        val fromScreen = ScaFromScreen.fromIndex(this.arguments?.getInt(ARG_FROM_SCREEN)?: 0)
        tracker.trackMoreInfoClosed(paymentType, customer, fromScreen)
        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"
        private const val ARG_CUSTOMER = "arg_customer"
        private const val ARG_FROM_SCREEN = "arg_from_screen"

        fun newInstance(
            paymentType: PaymentType,
            customer: String,
            fromScreen: ScaFromScreen
        ): ScaInfoBottomSheetDialogFragment {
            return ScaInfoBottomSheetDialogFragment().apply {
                // Both enums are stored by ordinal, so reordering their entries changes what
                // onDismiss decodes.
                arguments = bundleOf(
                    ARG_PAYMENT_TYPE to paymentType.ordinal,
                    ARG_CUSTOMER to customer,
                    ARG_FROM_SCREEN to fromScreen.ordinal,
                )
            }
        }
    }
}
