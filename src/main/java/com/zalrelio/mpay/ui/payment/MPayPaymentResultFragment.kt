/*
 * Shows the outcome of an MPay payment on a screen with no bottom bar and no loyalty card button.
 * The boolean fragment argument picks the success or failure image and texts when the view is
 * created. The close icon, the custom back handling and the continue button each finish the
 * hosting activity.
 */
package com.zalrelio.mpay.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zalrelio.mpay.R
import com.zalrelio.mpay.databinding.FragmentMpayPaymentResultBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.toolbar.ToolbarModification

import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
class MPayPaymentResultFragment : Fragment(), KlFragment, BNoBottomBar, ToolbarModification.TText,
    ToolbarModification.TNavigationIcon, LoyaltyButtonRenderer.NoLoyaltyCardButton, KlCustomBackHandling {

    /**
     * Filled from the PAYMENT_RESULT argument; when that argument is absent it keeps false, and
     * the failure texts are shown.
     */
    @JvmField
    @FragmentArg(PAYMENT_RESULT)
    protected final var result: Boolean = false

    override fun getFragment(): MPayPaymentResultFragment = this

    override fun getFragmentTag(): String = MPayPaymentResultFragment::class.java.simpleName

    override fun isAnimated(): Boolean {
        return false
    }

    override val toolbarText: String get() {
        return getString(R.string.mpay_push_title)
    }

    override val toolbarTextColor: Int get() {
        return R.color.kis_secondary_dark_grey
    }

    override val backButton: Int get() {
        return R.drawable.ic_close_black_24dp
    }

    /**
     * A new listener is built on each read, and it forwards to onBack so that the close icon and
     * back handling end the screen the same way.
     */
    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener get() {
        return ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            onBack()
        }
    }

    /**
     * Returns true to report the back press as handled once the activity has been asked to finish.
     */
    override fun onBack(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * The view from super is discarded; the binding root is what gets displayed. It is inflated
     * without attaching to the container, which is left to the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        //inflate view via databinding
        val viewBinding = FragmentMpayPaymentResultBinding.inflate(inflater, container, false)
        viewBinding.mpayPaymentResultButtonContinue.setOnClickListener {
            activity?.finish() // finish current activity
        }

        // The outcome is applied once per view creation, before the root is returned.
        if (result) {
            showSuccess(viewBinding)
        } else {
            showFailure(viewBinding)
        }

        return viewBinding.root
    }

    /**
     * Sets image, header and message together; showSuccess does the same with the success
     * resources.
     */
    fun showFailure(viewBinding: FragmentMpayPaymentResultBinding) {
        viewBinding.mpayPaymentResultImage.setImageResource(R.drawable.ic_error_main)
        viewBinding.mpayPaymentResultHeader.text = getString(R.string.mpay_payment_failure_header_text)
        viewBinding.mpayResultPaymentMessage.text = getString(R.string.mpay_payment_failure_message_text)
    }

    fun showSuccess(viewBinding: FragmentMpayPaymentResultBinding) {
        viewBinding.mpayPaymentResultImage.setImageResource(R.drawable.ic_success_big)
        viewBinding.mpayPaymentResultHeader.text = getString(R.string.mpay_payment_success_header_text)
        viewBinding.mpayResultPaymentMessage.text = getString(R.string.mpay_payment_success_message_text)
    }

    companion object {
        const val PAYMENT_RESULT = "Payment_result"
    }
}
