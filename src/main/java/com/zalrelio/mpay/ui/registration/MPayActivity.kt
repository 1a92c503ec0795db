/*
 * Hosts the mobile payment screens in one activity and picks the first screen from the flow extra,
 * then hands it to the view manager. onCreate inflates the layout and records whether saved state
 * exists. onResume uses that flag to push the landing screen once, so later resumes and
 * recreations don't add a second copy. Back presses go to the view manager first, and the activity
 * closes only when the view manager has nothing to go back to.
 */
package com.zalrelio.mpay.ui.registration

import android.os.Bundle
import android.view.ViewGroup

import com.zalrelio.mpay.R
import com.zalrelio.mpay.databinding.ActivityMpayBinding
import com.zalrelio.mpay.ui.MPayFragment.MPayFlow
import com.zalrelio.mpay.ui.MPayFragment.MPayReturnPoint
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.mpay.ui.pin.MPayPinValidationFragment_
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity
open class MPayActivity : KlActivity() {

    private lateinit var binding: ActivityMpayBinding

    private var landingScreenShown = false

    @JvmField
    @Extra("MPayFlow")
    protected final var flow = MPayFlow.ACTIVATE_PAYMENT

    @Bean
    protected lateinit var navigationHelper: MPayNavigationHelper

    @Bean
    protected lateinit var viewManager: ViewManager

    override fun getRootFrame(): Int = R.id.content_frame_mpay

    override fun getToolbarParentView(): ViewGroup? {
        return findViewById(R.id.root_frame)
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // A false result means there was no screen to pop, so the activity finishes instead.
        if (!viewManager.back()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMpayBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // A recreated activity gets its screens back from the saved state.
        landingScreenShown = savedInstanceState != null
    }

    override fun onResume() {
        super.onResume()
        // The landing screen is shown on top only on the first resume of this activity instance.
        if (landingScreenShown) {
            return
        }
        // The flag is set before the screen is built, so any later resume returns early.
        landingScreenShown = true
        // Only REGISTRATION starts the registration sequence, which returns to CUSTOMER_CARD;
        // every other flow value opens PIN validation with the ACTIVATE_PAYMENT option.
        val landingScreen: KlFragment = when (flow) {
            MPayFlow.REGISTRATION -> navigationHelper.getNextRegistrationScreen(
                this,
                MPayReturnPoint.CUSTOMER_CARD
            )

            else ->
                MPayPinValidationFragment_.builder().flowOption(MPayFlow.ACTIVATE_PAYMENT).build()
        }
        viewManager.showOnTop(landingScreen)
    }
}
