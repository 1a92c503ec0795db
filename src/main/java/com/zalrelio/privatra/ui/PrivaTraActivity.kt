/*
 * Reads three boolean flags from the launching intent once, when the activity is created, and on
 * every resume asks the injected PrivaTraManager to open the matching flow, passing the
 * application. The checks run in order: E_MOBILITY, then DISNEY, then DISNEY_PROFILE, and only the
 * first true flag is acted on. If no flag is set, the activity only shows its layout. A back press
 * or any new intent closes the activity.
 */
package com.zalrelio.privatra.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.zalrelio.privatra.R
import com.zalrelio.privatra.databinding.ActivityPrivatraBinding
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.uicore.navigation.ViewManager

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PrivaTraActivity : Hilt_PrivaTraActivity() {

    override fun getRootFrame(): Int = R.id.content_frame

    override fun getToolbarParentView(): ViewGroup? = binding.rootFrame

    override fun isToolbarVisible(): Boolean = true

    private lateinit var binding: ActivityPrivatraBinding
    private var isOpenedFromEmobility = false
    private var isOpenedFromDisney = false
    private var showDisneyPrivaTraProfile = false

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var privaTraManagerImpl: PrivaTraManager

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivatraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flags stay fixed for this instance, so each return to the foreground repeats the
        // same open call.
        isOpenedFromEmobility = intent.getBooleanExtra("E_MOBILITY", false)
        isOpenedFromDisney = intent.getBooleanExtra("DISNEY", false)
        showDisneyPrivaTraProfile =
            intent.getBooleanExtra("DISNEY_PROFILE", false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent delivered to the running instance is not read; the activity closes instead.
        finish()
    }

    override fun onResume() {
        super.onResume()

        with(privaTraManagerImpl) {
            // The else-if chain gives precedence, so an intent carrying both E_MOBILITY and DISNEY
            // as true opens only the e-mobility flow.
            if (isOpenedFromEmobility) {
                openPrivaTraFromEMobility(application)
            } else if (isOpenedFromDisney) {
                openPrivaTraFromDisneyPlus(application)
            } else if (showDisneyPrivaTraProfile) {
                openPrivaTraProfileFromDisneyPlus(application)
            }
        }
    }
}
