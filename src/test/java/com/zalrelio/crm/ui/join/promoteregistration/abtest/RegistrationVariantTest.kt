package com.zalrelio.crm.ui.join.promoteregistration.abtest

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.config.RemoteConfigKeys
import com.zalrelio.crm.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The registration prompt's A/B variant (RegistrationABTestHelper as its bean builds it): variant A
 * only for a German home store with the remote flag on; its benefit list shows each benefit's texts.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationVariantTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The features manager is a singleton that keeps the preferences of the context it was made with.
        FeaturesManager_::class.java.getDeclaredField("instance_").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        StoreDataCacheProxy.homeStoreCountryCode = null
    }

    /** The remote flag as the features manager reads it. */
    private fun flag(on: Boolean) = PreferenceManager.getDefaultSharedPreferences(app).edit {
        putBoolean(RemoteConfigKeys.REGISTRATION_AB_TEST, on)
    }

    @Test
    fun `variant A needs a German home store and the remote flag`() {
        flag(true)
        StoreDataCacheProxy.homeStoreCountryCode = "DE"
        assertTrue(RegistrationABTestHelper_.getInstance_(app).isVariantAEnabled())

        StoreDataCacheProxy.homeStoreCountryCode = "AT"
        assertFalse(RegistrationABTestHelper_.getInstance_(app).isVariantAEnabled())

        flag(false)
        StoreDataCacheProxy.homeStoreCountryCode = "DE"
        assertFalse(RegistrationABTestHelper_.getInstance_(app).isVariantAEnabled())
    }

    @Test
    fun `the benefit list shows each benefit's title and description`() {
        val adapter = RegistrationBenefitsAdapter(listOf(
            RegistrationBenefitModel(R.drawable.ic_kcard_black, R.string.coupons, R.string.all_coupons),
            RegistrationBenefitModel(R.drawable.ic_kcard_black, R.string.active_coupons, R.string.coupons),
        ))
        val parent = FrameLayout(app)
        val holder = adapter.createViewHolder(parent, 0)
        adapter.bindViewHolder(holder, 1)

        assertEquals(2, adapter.itemCount)
        assertEquals(app.getString(R.string.active_coupons), holder.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(app.getString(R.string.coupons), holder.itemView.findViewById<TextView>(R.id.description).text.toString())
    }
}
