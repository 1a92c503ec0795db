/*
 * Shows a loyalty promotion for the content id given as an argument: a non-blank promo link is
 * loaded in a WebView, and otherwise the detail image URL is loaded into the root layout.
 * Downloads started inside the page reach the download listener, which records the URL and, once
 * write permission is settled, builds a DownloadManager request that saves to the public Downloads
 * folder. Without permission, the listener launches a permission request, and the launcher
 * callback resumes with the stored URL. If enqueueing throws SecurityException, the URL is opened
 * in Chrome, or in any browser when Chrome is absent. The view binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.zalrelio.crm.ui.promo

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.databinding.FragmentLoyaltyPromoDialogBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.util.StringUtils

import zalrelio.com.analytics.analytics.annotation.TrackState

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
@TrackState(featureType = "Loyalty", pageType = "Loyalty Promotion", pageName = "loyalty_home_content_detail")
class LoyaltyPromoDialogFragment : Fragment(), KlFragment, ToolbarModification.TCustomToolbar, BNoBottomBar {

    companion object {
        private const val FILENAME_PREFIX = "Zalrelio_Leaflet_"
        private const val FILE_EXTENSION = ".pdf"
        private const val CHROME_PACKAGE = "com.android.chrome"
    }

    /**
     * May be null. It is passed unchanged to both manager lookups in onCreateView.
     */
    @FragmentArg
    @JvmField
    protected final var contentId: String? = null

    @Bean
    protected lateinit var loyaltyInformationManager: LoyaltyInformationManager

    @Bean
    protected lateinit var imageLoader: ImageLoader

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    /**
     * Holds the most recent URL from the listener, empty until the first download. If several
     * downloads wait on the same permission request, a grant resumes only the last one.
     */
    private var downloadUrl: String = ""

    /**
     * The name depends only on the home store, not the URL. For store "1234" it is
     * "Zalrelio_Leaflet_1234.pdf", so every leaflet of one store gets the same name.
     */
    private fun getFileNameByUrl(): String = "${FILENAME_PREFIX}${settingsPersister.homeStoreId}$FILE_EXTENSION"

    /**
     * The URL is stored before any check, so it is still there for the permission callback. Blank
     * URLs are dropped. If permission is missing, the check itself has already launched the
     * request.
     */
    private val downloadListener = DownloadListener { url, _, _, _, _ ->
        downloadUrl = url
        if (url.isNotBlank() && isWritePermissionGranted()) {
            onDownload(url)
        }
    }

    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, so it runs in
     * a property initializer at construction.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The listener stores its url in downloadUrl, so this resumes with that file URL.
                onDownload(downloadUrl)
            }
        }

    /**
     * On API 30 and above this returns true without checking. Below that, a missing context counts
     * as not granted. Any false result also launches the permission dialog as a side effect.
     * Example: on API 29 without the permission it returns false, and the download continues only
     * from the launcher callback.
     */
    private fun isWritePermissionGranted(): Boolean {
        val ctx = context
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || (ctx != null && ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            true
        } else {
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            false
        }
    }

    private fun onDownload(url: String) {
        // Any exception from building the request is swallowed, such as the
        // IllegalArgumentException that DownloadManager.Request throws for a non-http(s) URI.
        runCatching {
            val request = DownloadManager.Request(url.toUri())
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileNameByUrl())
            startDownload(url, request)
        }
    }

    /**
     * Does nothing once the fragment is detached and context is null. A null DownloadManager
     * likewise skips the enqueue.
     */
    private fun startDownload(url: String, request: DownloadManager.Request) {
        context?.let { ctx ->
            try {
                val downloadManager = ContextCompat.getSystemService(ctx, DownloadManager::class.java)
                downloadManager?.enqueue(request)
            } catch (securityException: SecurityException) {
                // Fall back to opening the file in a browser, preferring Chrome
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                    browserIntent.setPackage(CHROME_PACKAGE)
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(browserIntent)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    // Same intent without a package, so the system picks any app that can view the
                    // URL.
                    val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(browserIntent)
                }
            } catch (exception: Exception) {
                // Other download failures are ignored
            }
        }
    }

    private var binding: FragmentLoyaltyPromoDialogBinding? = null

    /**
     * Each read builds a new toolbar that is already GONE, so this screen shows no toolbar.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(context).apply {
        visibility = View.GONE
    }

    override fun getFragmentTag(): String = LoyaltyPromoDialogFragment::class.java.name

    override fun getFragment(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent, so container is not used for layout params.
        binding = FragmentLoyaltyPromoDialogBinding.inflate(layoutInflater, null, false)
        val promoBannerLink = loyaltyInformationManager.getPromoBannerLink(contentId, true)
        val promoBannerDetailImageUrl = loyaltyInformationManager.getPromoBannerDetailImageUrl(contentId)
        // The link takes precedence over the image. If both are missing, nothing is loaded.
        if (StringUtils.isNotBlank(promoBannerLink)) {
            binding?.promoWebView?.let { webView ->
                webView.isVisible = true
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                // Every navigation is reloaded through loadUrlWithVisitorId, and the listener is
                // attached again on each load.
                webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        if (view != null) {
                            view.loadUrlWithVisitorId(request?.url.toString())
                            // The download listener is also attached before the first load.
                            view.setDownloadListener(downloadListener)
                        }
                        // Returning true tells the WebView the app handled the load, so it does
                        // not also load the URL itself. Only a null view falls through to the
                        // default handling.
                        return view != null || super.shouldOverrideUrlLoading(view, request)
                    }
                }
                webView.setDownloadListener(downloadListener)
                webView.loadUrlWithVisitorId(promoBannerLink)
            }
        } else {
            promoBannerDetailImageUrl?.let { url ->
                binding?.promoWebView?.isVisible = false
                binding?.constrainRootLayout?.let {
                    imageLoader.loadImageUrlInto(url, it)
                }
            }
        }
        binding?.btnClose?.setOnClickListener {
            activity?.onBackPressed()
        }
        return binding?.root
    }

    /**
     * The WebView is destroyed while the binding still references it. Clearing the binding
     * afterwards stops later calls from reaching the destroyed views.
     */
    override fun onDestroyView() {
        binding?.promoWebView?.destroy()
        binding = null
        super.onDestroyView()
    }
}
