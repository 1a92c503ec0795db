/*
 * Shows a confirm or cancel dialog for end-of-trip scanning and logs a page visit when its view is
 * created. It reports the user's choice as a fragment result before closing.
 */
package com.zalrelio.mss.ui.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.mss.databinding.MssEotConfirmationDialogBinding
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController

@AndroidEntryPoint
internal class MSSEotConfirmationDialog : Hilt_MSSEotConfirmationDialog() {

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    /**
     * Posts the boolean under a fixed request key and bundle key, which a listener must match
     * exactly. If no context fragment manager is available, the result is skipped but the dialog
     * still dismisses.
     */
    fun finishAndDismiss(confirmed: Boolean) {
        viewManager.contextDependentFragmentManager?.setFragmentResult(
            "MSS EOT Confirmation",
            Bundle().apply { putBoolean("MSS EOT Confirmation result", confirmed) }
        )
        safeDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Tracked on every view creation, so a recreated view logs the visit again.
        analyticsEventController.trackStationaryPageVisit(
            "state",
            "eot scan overlay",
            "Mobile Self Scanning",
            "MSS Product Scan",
            null
        )

        val binding = MssEotConfirmationDialogBinding.inflate(inflater, container, false)
        binding.btnPrimary.setOnClickListener {
            finishAndDismiss(confirmed = true)
        }
        binding.btnSecondary.setOnClickListener {
            finishAndDismiss(confirmed = false)
        }
        return binding.root
    }
}
