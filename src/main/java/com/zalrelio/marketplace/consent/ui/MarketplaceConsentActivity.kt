/*
 * Hosts the consent navigation graph: the activity reads a boolean extra, turns it into a consent
 * type ordinal and starts the graph with that ordinal as an argument.
 */
package com.zalrelio.marketplace.consent.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ActivityMarketplaceConsentBinding
import com.zalrelio.marketplace.ui.base.KlMarketplaceBaseActivity

class MarketplaceConsentActivity : KlMarketplaceBaseActivity() {
    private val binding: ActivityMarketplaceConsentBinding by lazy {
        ActivityMarketplaceConsentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // A missing extra or a value that is not a Boolean gives null, which falls through to
        // MP_CONSENT.
        val consent = intent.extras?.get(CONSENT_KEY) as? Boolean
        val consentType = if (consent == true) {
            ConsentType.COMPANY_TRANSITION.ordinal
        } else {
            ConsentType.MP_CONSENT.ordinal
        }
        val graphData = Bundle()
        graphData.putInt(CONSENT_TYPE, consentType)
        // The lookup relies on setContentView having already inflated the layout that holds
        // consent_content.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.consent_content) as NavHostFragment).navController
        // graphData becomes the start arguments of consent_graph, so CONSENT_TYPE carries the
        // chosen ordinal.
        navController.setGraph(R.navigation.consent_graph, graphData)
    }
}

const val CONSENT_KEY = "consent"
const val CONSENT_TYPE = "consentType"
