/*
 * Loads a concessionaire service link in an embedded WebView with JavaScript enabled, showing the
 * injected loading animation until a page finishes. onViewCreated installs a WebViewClient that
 * keeps every navigation inside this WebView and dismisses the animation in onPageFinished, then
 * starts loading the link. With no link, nothing is loaded and the animation never appears.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentConcessionaireServiceWebViewBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.ToolbarModification

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

/**
 * The generated ConcessionaireWebViewFragment_ fills the link argument and the animation bean
 * before onViewCreated runs.
 */
@EFragment
class ConcessionaireWebViewFragment : Fragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TText,
    ToolbarModification.TNavigationIcon {

    @JvmField
    @FragmentArg
    protected var serviceLink: String? = null

    @Bean
    protected lateinit var kLLoadingAnimation: KLLoadingAnimation

    override val fragment = this
    override val fragmentTag = ConcessionaireWebViewFragment::class.java.simpleName
    override val isAnimated = false

    override fun loadData() {
        // Noop
    }

    override val backButton = R.drawable.ic_arrow_back_black_24dp
    override val backButtonClickListener = null

    override val toolbarText: String
        get() = getString(R.string.concessionaire_detail_toolbar_title)
    override val toolbarTextColor: Int = R.color.kis_secondary_dark_grey

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentConcessionaireServiceWebViewBinding? = null
    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentConcessionaireServiceWebViewBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a link the animation is never shown, so there is nothing to dismiss.
        serviceLink?.let { link ->
            kLLoadingAnimation.show()
            binding?.apply {
                concessionaireServiceWebview?.apply {
                    // Installed before loadUrl so the first page load already reports through this
                    // client.
                    webViewClient = object : WebViewClient() {
                        // Loading the URL here and returning true makes the WebView handle each
                        // followed link itself instead of passing it elsewhere.
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            view.loadUrl(url)
                            return true
                        }

                        // Fires for every finished page, including ones reached by navigation, so
                        // dismiss can be called more than once.
                        override fun onPageFinished(view: WebView?, url: String?) {
                            kLLoadingAnimation.dismiss()
                            super.onPageFinished(view, url)
                        }
                    }
                    settings.javaScriptEnabled = true
                    loadUrl(link)
                }
            }
        }
    }
}
