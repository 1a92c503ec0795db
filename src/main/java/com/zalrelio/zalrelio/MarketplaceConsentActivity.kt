/*
 * Hosts the marketplace consent navigation graph and picks which consent screen it starts with.
 * Input comes from the launching intent's extras, with arguments restored from saved state as the
 * fallback. These are packed into a start bundle for setGraph, and back presses go through the
 * inner NavController first.
 */
package com.zalrelio.zalrelio

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.marketplace.consent.ui.ConsentType
import com.zalrelio.marketplace.databinding.ActivityMarketplaceConsentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * These names match the argument keys the start bundle below fills in as literals.
 */
internal const val CONSENT_TYPE = "consentType"
internal const val CONSENT_KEY = "consent"
internal const val DIRECTIONS = "directions"
internal const val CONSENT_TRIGGER_FROM = "consentTriggerFrom"

@AndroidEntryPoint
class MarketplaceConsentActivity : Hilt_MarketplaceConsentActivity() {

    private var args: MarketplaceConsentActivityArgs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only from saved state. Because fromBundle throws when a key is
        // absent, a bundle without them leaves args null.
        if (savedInstanceState != null) args = try { MarketplaceConsentActivityArgs.fromBundle(savedInstanceState) } catch (e: IllegalArgumentException) { null }
        setContentView(binding.root)
        init()
    }

    private val binding: ActivityMarketplaceConsentBinding by lazy {
        ActivityMarketplaceConsentBinding.inflate(layoutInflater)
    }

    private fun init() {
        var consentType =
            if (intent.extras?.get("consent") as? Boolean ?: (args?.tosConsentProvided == true)) {
                ConsentType.COMPANY_TRANSITION.ordinal
            } else {
                ConsentType.MP_CONSENT.ordinal
            }

        val bundle = Bundle().apply {
            putInt("consentType", consentType)
            // getInt returns 0 for a missing key, so "directions" is set to 0 whenever extras
            // exist without "more_directions".
            intent.extras?.getInt("more_directions")?.let {
                putInt("directions", it)
            }
            putString(
                "consentTriggerFrom",
                intent.extras?.getString("consent_trigger")
                    ?: args?.consentTrigger
            )
        }

        val navHost = supportFragmentManager.findFragmentById(R.id.consent_content) as NavHostFragment
        val navController = navHost.navController

        // The bundle becomes the start destination's arguments.
        navController.setGraph(R.navigation.mp_consent_graph, bundle)
    }

    override fun onBackPressed() {
        // The activity finishes only when the inner back stack has nothing left to pop.
        if (!binding.consentContent.findNavController().popBackStack()) {
            super.onBackPressed()
        }
    }
}
