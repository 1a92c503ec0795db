package com.zalrelio.zalrelio.concessionaire.fragments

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
 * Shows the service link from the fragment arguments inside an in-app WebView.
 */
@EFragment
open class ConcessionaireWebViewFragment: Fragment(), KlFragment, BNoBottomBar , ToolbarModification.TText, ToolbarModification.TNavigationIcon {

  @FragmentArg
  protected var serviceLink: String? = null

  @Bean
  protected open lateinit var kLLoadingAnimation: KLLoadingAnimation

  override fun getFragment(): Fragment = this

  private var _binding: FragmentConcessionaireServiceWebViewBinding? = null

  // this property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding

  override val toolbarText: String
    get() = getString(R.string.concessionaire_detail_toolbar_title)

  override val toolbarTextColor: Int = R.color.kis_secondary_dark_grey

  override val backButton: Int = R.drawable.ic_arrow_back_black_24dp

  override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? = null

  override fun isAnimated(): Boolean = false

  override fun getFragmentTag(): String = ConcessionaireWebViewFragment::class.java.simpleName

  override fun loadData() {
    // no data fetching required
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated without a parent, so the container's layout parameters do not apply to the root.
    _binding = FragmentConcessionaireServiceWebViewBinding.inflate(inflater, null, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the WebView and its views are not held after the view is destroyed.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without a link nothing is loaded and the loading animation is never shown.
    serviceLink?.let { url ->
      kLLoadingAnimation.show()
      binding?.concessionaireServiceWebview?.apply {
        webViewClient = object : WebViewClient() {
          override fun onPageFinished(view: WebView?, url: String?) {
            // Runs after every finished page, including pages reached by later navigation, not
            // only the first load.
            kLLoadingAnimation.dismiss()
            super.onPageFinished(view, url)
          }
          override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
          ): Boolean {
            // Loading the URL here and returning true keeps every navigation inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url)
            return true
          }
        }
        // Set before loadUrl so the first page already runs with JavaScript.
        settings.javaScriptEnabled = true
        loadUrl(url)
      }
    }
  }
}
