package com.zalrelio.marketplace.web

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.ui.more.MarketplaceWebViewFragment
import com.zalrelio.marketplace.ui.more.MarketplaceWebViewFragmentArgs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a marketplace web page (help, profile links) outside the marketplace tab: the intent's
 * "webViewUrl", "webViewTitle" and "webviewGoBack" become the arguments of [MarketplaceWebViewFragment] (the start of
 * the marketplace graph here), which finishes this activity on back.
 */
@AndroidEntryPoint
class MoreWebViewActivity : Hilt_MoreWebViewActivity() {

    override fun getRootFrame(): Int = R.id.more_web_view_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_web_view)
        val args = MarketplaceWebViewFragmentArgs(
            title = intent.getStringExtra(EXTRA_TITLE).orEmpty(),
            url = intent.getStringExtra(EXTRA_URL).orEmpty(),
            shouldOverrideUrl = false,
            shouldGoBackInWebView = intent.getBooleanExtra(EXTRA_GO_BACK, false),
        )
        // the marketplace graph, whose actions the page's screen navigates by (an ordered product's page), started on it
        val navController = (supportFragmentManager.findFragmentById(R.id.more_web_view_container) as NavHostFragment).navController
        navController.setGraph(navController.navInflater.inflate(R.navigation.nav_graph)
            .apply { setStartDestination(R.id.marketplaceWebViewFragment) }, args.toBundle())
    }

    companion object {
        const val EXTRA_URL = "webViewUrl"
        const val EXTRA_TITLE = "webViewTitle"
        const val EXTRA_GO_BACK = "webviewGoBack"
    }
}
