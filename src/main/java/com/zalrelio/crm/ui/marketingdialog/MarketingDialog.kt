/*
 * Shows a marketing dialog drawn with Compose, whose content and call-to-action depend on a
 * MarketingDialogType stored in the fragment arguments. newMarketingInstance puts the type in the
 * arguments, and onCreateView reads it back and passes it to MarketingDialogView together with two
 * click handlers. Both handlers end by calling safeDismiss. onDismiss then posts a fragment
 * result, so the host hears about every dismissal, including one caused by touching outside.
 */
package com.zalrelio.crm.ui.marketingdialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.ui.marketingdialog.ui.MarketingDialogView
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarketingDialog : Hilt_MarketingDialog() {

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Reads the arguments again on each access, so it must not be used before they are set. If the
     * arguments or the key are missing, the cast of null to a non-null type throws.
     */
    @Suppress("DEPRECATION")
    private val marketingDialogType: MarketingDialogType
        get() = arguments?.get(DIALOG_TYPE) as MarketingDialogType

    /**
     * Returning true allows the base class to close the dialog when the user taps outside it.
     * onDismiss still runs in that case.
     */
    override fun isCancelableOnTouchOutside(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val composeView = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view being detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MarketingDialogView(
                    callToActionClickLambda = {
                        when (marketingDialogType) {
                            // Inside apply, context resolves to the ComposeView's context, which
                            // is never null. So the activity starts from the view's own context,
                            // not the fragment's nullable one.
                            MarketingDialogType.SAVE_PAPER -> {
                                val intent = Intent(context, ShoppingHistoryActivity::class.java)
                                context.startActivity(intent)
                            }
                            // These types only close the dialog. safeDismiss below still runs for
                            // them.
                            MarketingDialogType.VERSATILE_MARKETING,
                            MarketingDialogType.DISNEY_PLUS -> {
                                // No action for these types
                            }
                        }
                        safeDismiss()
                    },
                    closeActionClickLambda = {
                        safeDismiss()
                    },
                    type = marketingDialogType,
                )
            }
        }
        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends an empty result under the key "Dialog Dismissed" to whatever fragment manager
        // viewManager returns. If that manager is null, no result is posted.
        viewManager.getContextDependentFragmentManager()?.setFragmentResult("Dialog Dismissed", Bundle())
    }

    companion object {
        const val DIALOG_TYPE = "DIALOG_TYPE"

        /**
         * The enum goes into the bundle as a Serializable, which the marketingDialogType getter
         * later reads back.
         */
        fun newMarketingInstance(dialogType: MarketingDialogType) = MarketingDialog().apply {
            arguments = bundleOf(DIALOG_TYPE to dialogType)
        }
    }
}
