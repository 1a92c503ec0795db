/*
 * Shows the store's terms page in a web view under a Compose toolbar titled with the reminder
 * title string. The view binding is created in onCreateView, used by init (called from
 * onViewCreated) and cleared in onDestroyView, so init can only reach views between those two
 * calls. The injected manager supplies the URL. The toolbar's back action goes through the
 * activity's back dispatcher, so where it lands depends on the back stack and any registered
 * callbacks.
 */
package com.zalrelio.mss.ui.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssTermsAndConditionsLayoutBinding
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.mss.ui.scanning.views.MSSToolbarView
import com.zalrelio.mss.ui.scanning.views.MSSToolbarViewData
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController

/**
 * The self-scanning terms and conditions (opened from the terms reminder): the store's terms page
 * in a web view under a toolbar whose back button returns to the reminder.
 */
@AndroidEntryPoint
class MSSTermsAndConditionsFragment : Hilt_MSSTermsAndConditionsFragment(), KlFragment, BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Hilt fills these lateinit fields when the fragment attaches, before onCreateView runs;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mssTermsAndConditionsManager: MSSTermsAndConditionsManager
    @Inject lateinit var analyticsEventController: AnalyticsEventController
    @Inject lateinit var mssEntryNavigationHelper: MSSEntryNavigationHelper
    @Inject lateinit var mssDialogHelper: MSSDialogHelper
    @Inject lateinit var viewManager: ViewManager

    private var viewBinding: MssTermsAndConditionsLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MssTermsAndConditionsLayoutBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // The ?. call turns init into a no-op when no binding exists, for example after
        // onDestroyView; each call rebuilds the toolbar content and reloads the URL.
        viewBinding?.apply {
            toolbar.setContent {
                MSSToolbarView(
                    MSSToolbarViewData(
                        toolbarText = getString(R.string.mss_tnc_reminder_title),
                        onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    )
                )
            }
            mssWebView.loadUrl(mssTermsAndConditionsManager.termsAndConditionsUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy, web view included, be collected
        // while the fragment instance itself may still be kept.
        viewBinding = null
    }

    override fun getFragment(): Fragment = this

    /**
     * The tag is the class's simple name, so every instance of this fragment carries the same tag.
     */
    override fun getFragmentTag(): String = MSSTermsAndConditionsFragment::class.java.simpleName
}
