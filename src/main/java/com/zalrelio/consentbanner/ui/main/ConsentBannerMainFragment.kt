/*
 * Shows the first consent banner screen: an HTML title and subtitle, an accept-all button and a
 * button for choosing settings individually, with all texts taken from the view model's latest
 * response. Taps become fragment results for the parent fragment manager. Accepting or rejecting
 * updates the view model first and then reports FRAGMENT_FINISHED. Links in the title and subtitle
 * go through one handler that turns three in-app url values into results and opens any other url
 * through an ACTION_VIEW intent. The showBackButton fragment argument controls whether a back icon
 * is offered.
 */
package com.zalrelio.consentbanner.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalrelio.consentbanner.R
import com.zalrelio.consentbanner.databinding.FragmentMainConsentBannerBinding
import com.zalrelio.consentbanner.ui.ConsentBannerViewModel
import com.zalrelio.consentbanner.util.ConsentBannerFragmentResultCode
import com.zalrelio.consentbanner.util.TextViewHtmlHelper
import com.zalrelio.consentbanner.util.TextViewLinkHandler
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.toolbar.ToolbarModification
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
class ConsentBannerMainFragment : Fragment(),
    KlFragment,
    ToolbarModification.TText,
    ToolbarModification.TNoElevation,
    ToolbarModification.TNavigationIcon {

    private var _binding: FragmentMainConsentBannerBinding? = null

    @Bean
    internal lateinit var textViewHtmlHelper: TextViewHtmlHelper

    @Bean
    lateinit var viewModel: ConsentBannerViewModel

    /**
     * Read from the fragment arguments under "showBackButton"; stays false when that argument is
     * absent.
     */
    @JvmField
    @FragmentArg("showBackButton")
    final var showBackButton: Boolean = false

    override val backButton: Int?
        get() {
            // With the argument false this yields 0 instead of the arrow drawable.
            return if (showBackButton) {
                R.drawable.ic_arrow_back_black_24dp
            } else 0
        }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener
        get() = ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            // Unlike the detail screen, this goes back through the activity instead of posting a
            // result, and it does nothing while the back button is hidden.
            if (showBackButton) {
                activity?.onBackPressed()
            }
        }

    override fun getFragmentTag(): String = ConsentBannerMainFragment::class.java.simpleName

    override val toolbarText: String
        get() = viewModel.getLatestConsentBannerResponse()?.consentBannerHeadline ?: ""

    override val toolbarTextColor: Int
        get() = R.color.kis_secondary_dark_grey

    override fun getFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMainConsentBannerBinding.inflate(inflater, container, false)

        setupButtonListeners()
        setupContent()
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun loadData() {

    }


    // ----- helper -----

    private fun getTextViewHandler(): TextViewLinkHandler = object : TextViewLinkHandler() {
        // The url is matched exactly. For example, "showImprint" posts FRAGMENT_IMPRINT and
        // "rejectAll" records a rejection and posts FRAGMENT_FINISHED, while any other value is
        // parsed as a Uri and opened.
        override fun onLinkClicked(url: String) {
            when (url) {
                IMPRINT -> parentFragmentManager.setFragmentResult(ConsentBannerFragmentResultCode.FRAGMENT_IMPRINT.key, bundleOf())
                PRIVACY_POLICY -> parentFragmentManager.setFragmentResult(ConsentBannerFragmentResultCode.FRAGMENT_PRIVACY_POLICY.key, bundleOf())
                REJECT_ALL -> {
                    // The rejection is stored before the parent learns the banner is finished.
                    viewModel.rejectAll()
                    parentFragmentManager.setFragmentResult(ConsentBannerFragmentResultCode.FRAGMENT_FINISHED.key, bundleOf())
                }
                else -> {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (exception: Exception) {
                        Log.e(TAG, "browser could not be opened.", exception)
                    }
                }
            }
        }
    }

    private fun setupButtonListeners() {
        _binding?.buttonAcceptAll?.setOnClickListener {
            viewModel.acceptAll()
            // Acceptance is recorded in the view model before the parent is told the banner is
            // finished.
            parentFragmentManager.setFragmentResult(ConsentBannerFragmentResultCode.FRAGMENT_FINISHED.key, bundleOf())
        }

        _binding?.buttonIndividually?.setOnClickListener {
            // Only asks the parent to show the detail screen; no consent is changed here.
            parentFragmentManager.setFragmentResult(ConsentBannerFragmentResultCode.FRAGMENT_SHOW_DETAIL.key, bundleOf())
        }
    }

    private fun setupContent() {
        // One handler instance serves both text views, so links in the title and the subtitle are
        // routed the same way.
        val handler = getTextViewHandler()
        val consentBannerResponse = viewModel.getLatestConsentBannerResponse()

        _binding?.apply {
            title.text = textViewHtmlHelper.parseHtmlForTextView(consentBannerResponse?.consentBannerTitle)
            // Installing the handler as the movement method lets it intercept taps on links in
            // this text.
            title.movementMethod = handler
            subtitle.text = textViewHtmlHelper.parseHtmlForTextView(consentBannerResponse?.consentBannerSubtitle)
            subtitle.movementMethod = handler
            buttonAcceptAll.text = consentBannerResponse?.consentBannerFirstButtonText
            buttonIndividually.text = consentBannerResponse?.consentBannerSecondButtonText
        }
    }

    companion object {
        private val TAG = ConsentBannerMainFragment::class.java.simpleName
        /**
         * Link url values handled inside the app instead of being opened externally; a link's url
         * must equal one of these exactly to be caught by onLinkClicked.
         */
        const val IMPRINT = "showImprint"
        const val PRIVACY_POLICY = "showPrivacyPolicy"
        const val REJECT_ALL = "rejectAll"
    }
}
