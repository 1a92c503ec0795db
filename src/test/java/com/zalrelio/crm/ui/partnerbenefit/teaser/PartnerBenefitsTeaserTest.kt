/*
 * Checks which background the partner benefits teaser card gets for a given benefit count, sign-in
 * state and loyalty state. background feeds the data to PartnerBenefitsCardMapper_ on a themed
 * activity and reads the drawable resource id Robolectric recorded for the card's first child.
 * Only zero benefits for a signed-in loyalty customer gives the grey gradient.
 */
package com.zalrelio.crm.ui.partnerbenefit.teaser

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zalrelio.crm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The partner benefits card on the home screen: shown active unless a signed-in loyalty customer has no
 * partner benefits available.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerBenefitsTeaserTest {

    /**
     * The Material theme is set before setup, so views the mapper inflates can resolve its
     * attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()

    private fun background(available: Int, isLoggedIn: Boolean, hasLoyalty: Boolean): Int {
        val mapper = PartnerBenefitsCardMapper_.getInstance_(activity)
        mapper.setData(PartnerBenefitsTeaserData(available, hasLoyalty, isLoggedIn))
        // After setData, the mapper's image holds the card's view; the background that decides
        // grey or brown sits on its first child.
        val root = (mapper.image.value as ViewGroup).getChildAt(0)
        return shadowOf(root.background).createdFromResId
    }

    @Test
    fun theCardIsGreyOnlyForASignedInLoyaltyCustomerWithoutBenefits() {
        assertEquals(R.drawable.teaser_inactive_grey_gradient, background(0, isLoggedIn = true, hasLoyalty = true))
        assertEquals(R.drawable.teaser_active_brown_gradient, background(2, isLoggedIn = true, hasLoyalty = true))
        // A guest with no benefits still gets the active brown card.
        assertEquals(R.drawable.teaser_active_brown_gradient, background(0, isLoggedIn = false, hasLoyalty = true))
    }
}
