/*
 * Hosts one game page in a WebView, taking its address from the fragment's arguments under
 * URL_KEY, and passes the game's outcome to a view model shared across the activity. Page script
 * reaches a bridge object registered as "Android". Each of its four entry points either goes back
 * or reports Won or Lost to the view model, always on the main thread. A custom WebView client
 * shows a delayed loading animation while pages load and shows a try-again view when a resource
 * fails. It keeps navigation on the game's own scheme and host. The binding exists only between
 * onCreateView and onDestroyView, so every view access is null-safe.
 */
package com.zalrelio.crmgames.ui.qualifio

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.common.extensions.openUrlIntent
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.databinding.FragmentQualifioWebViewBinding
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.isReadyForInvocation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_QualifioWebViewFragment base class, which injects viewManager and
 * kLLoadingAnimation before the lifecycle methods below use them.
 */
@AndroidEntryPoint(Fragment::class)
class QualifioWebViewFragment : Hilt_QualifioWebViewFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var kLLoadingAnimation: KLLoadingAnimation

    override fun getFragmentTag(): String = this::class.java.simpleName

    /**
     * Set to null in onDestroyView so the fragment does not keep the view hierarchy after its view
     * is gone.
     */
    private var binding: FragmentQualifioWebViewBinding? = null

    /**
     * Read from the arguments on each access. It is null if the arguments or the key are missing;
     * then loadData loads nothing and onShouldOverrideUrl sends every link outside the app.
     */
    private val url: String?
        get() = arguments?.getString(URL_KEY)

    /**
     * Scoped to the activity, so the reported game-over result outlives this fragment and is the
     * same instance seen by anything else using the model in that activity.
     */
    private val viewModel by activityViewModels<QualifioGameViewModel>()

    /**
     * Only a resource loading error sets this, and nothing here clears it. Once it is true, every
     * later finished page load hides the try-again view and shows the WebView.
     */
    private var connectionTimeout = false

    /**
     * Does nothing without a url or a created view. onViewCreated calls it after setupWebView, so
     * the bridge and client are in place before the first request.
     */
    override fun loadData() {
        url?.let { url ->
            binding?.qualifioWebView?.let { webView ->
                webView.loadUrlWithVisitorId(url)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attaching because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentQualifioWebViewBinding.inflate(inflater, container, false)
        setToolbarWhenOpenedWithNav()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let { ViewUtil.setTranslucentStatusBar(it) }
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here stops the animation from staying up when the fragment leaves the screen
        // in the middle of a load.
        dismissLoadingAnimation()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the binding is dropped, because afterwards there is no
        // reference left to reach it.
        binding?.qualifioWebView?.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun getFragment(): Fragment = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTryAgainClickListener()
        setupWebView()
        loadData()
    }

    /**
     * The toolbar handed over through this property is built hidden, and the layout's own toolbar
     * is shown instead.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(requireContext()).apply {
            gone()
        }

    private fun dismissLoadingAnimation() {
        kLLoadingAnimation.dismiss()
    }

    private fun setToolbarWhenOpenedWithNav() {
        binding?.toolbar?.let {
            // The back action dismisses the loading animation first, then goes back through the
            // activity's back dispatcher.
            it.visible()
            it.initToolbar(
                getString(R.string.profiling_loyalty_terms),
                0.dp,
                onBackClick = {
                    kLLoadingAnimation.dismiss()
                    this.activity?.onBackPressedDispatcher?.onBackPressed()
                },
            )
        }
    }

    private fun setTryAgainClickListener() {
        // Reloads the current page. The try-again view stays visible until a load finishes,
        // because onPageLoadFinished hides it only while connectionTimeout is set.
        binding?.noInternetConnectionRootView?.tryAgainButton?.setOnClickListener {
            kLLoadingAnimation.show()
            binding?.qualifioWebView?.reload()
        }
    }

    private fun setupWebView() {
        binding?.qualifioWebView?.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.apply {
                // Needed so page script can run and call the bridge registered below.
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true

            }
            // Methods on the bridge run on a WebView background thread, so each lambda launches
            // its work on Dispatchers.Main before it touches the activity or the view model.
            addJavascriptInterface(
                OnQualifioContinuePressed(
                    onContinuePressed = {
                        CoroutineScope(Dispatchers.Main).launch {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    },
                    onContinueLostPressed = {
                        CoroutineScope(Dispatchers.Main).launch {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    },
                    onGameOver = {
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.onGameOver(QualifioGameOverResultState.Won)
                        }
                    },
                    onGameOverLost = {
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.onGameOver(QualifioGameOverResultState.Lost)
                        }
                    },
                ),
                QUALIFIO_JAVASCRIPT_INTERFACE_NAME
            )
            // Needed because inside the anonymous client `this` is the client, and inside apply it
            // is the WebView.
            val self = this@QualifioWebViewFragment
            webViewClient = object : KWebViewClient(requireActivity()) {
                override fun onPageLoadFinished(view: WebView?, url: String?) {
                    self.dismissLoadingAnimation()
                    // Stops here when isReadyForInvocation reports false for the fragment; the
                    // animation has already been dismissed by then.
                    if (!isReadyForInvocation(self)) return
                    if (connectionTimeout) {
                        binding?.noInternetConnectionRootView?.root?.gone()
                        this@apply.visible()
                    }
                }

                override fun onPageLoadStarted(view: WebView?, url: String?) {
                    // The open check means a second page start while the animation is showing does
                    // not ask for another one.
                    if (!self.kLLoadingAnimation.isOpen()) {
                        self.kLLoadingAnimation.showDelayed(null)
                    }
                }

                override fun onShouldOverrideUrl(view: WebView?, url: String?): Boolean {
                    // Pages of the game's own site load here, where they reach the bridge. A link
                    // or redirect to any other site opens outside the app instead.
                    val game = self.url?.let(Uri::parse)
                    val target = url?.let(Uri::parse)
                    // The scheme and host are compared without regard to case. A target on the
                    // game's host written in upper case stays inside the WebView. A target on the
                    // same host over http, where the game uses https, counts as foreign. If the
                    // game url has no host, every link counts as foreign.
                    if (game?.host != null && target?.scheme.equals(game.scheme, ignoreCase = true) &&
                        target?.host.equals(game.host, ignoreCase = true)
                    ) {
                        return false
                    }
                    // Returning true tells the WebView not to load the url itself.
                    url.openUrlIntent(self.context)
                    return true
                }

                override fun onReceivedHttpError(
                    url: String?,
                    httpErrorCode: Int,
                    errorDescription: String
                ) {
                    // HTTP errors are ignored
                }

                override fun onReceivedResourceLoadingError(
                    url: String,
                    errorDescription: String
                ) {
                    // HTTP error statuses are ignored above, so only this path shows the try-again
                    // view. The flag lets the next finished load hide it again.
                    connectionTimeout = true
                    this@apply.visible()
                    binding?.noInternetConnectionRootView?.root?.visible()
                    self.dismissLoadingAnimation()
                }
            }
        }
    }

    companion object {
        /**
         * Key under which the caller must put the game page address in the fragment's arguments.
         */
        const val URL_KEY = "url"

        /**
         * The bridge object appears under this name as a global in the page's script.
         */
        private const val QUALIFIO_JAVASCRIPT_INTERFACE_NAME = "Android"

        class OnQualifioContinuePressed(
            private val onContinuePressed: () -> Unit,
            private val onContinueLostPressed: () -> Unit,
            private val onGameOver: () -> Unit,
            private val onGameOverLost: () -> Unit,
        ) {

            @JavascriptInterface
            fun onContinuePressed() {
                onContinuePressed.invoke()
            }

            @JavascriptInterface
            fun onContinueLostPressed() {
                onContinueLostPressed.invoke()
            }

            @JavascriptInterface
            fun onGameOver() {
                onGameOver.invoke()
            }

            @JavascriptInterface
            fun onGameOverLost() {
                onGameOverLost.invoke()
            }
        }
    }
}
