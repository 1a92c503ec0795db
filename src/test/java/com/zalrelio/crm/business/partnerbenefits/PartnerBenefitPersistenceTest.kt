/*
 * Parses a coupons answer with Gson and turns its first partner coupon into a PartnerBenefitEntity
 * with toEntity. It saves that entity, loads it again by id through PartnerBenefitEntity.create
 * and maps it back with toDto. Comparing the result with the parsed coupon checks that every field
 * its equals covers survives the round trip. setUp initialises Couchbase Lite before the
 * persistence connector is configured.
 */
package com.zalrelio.crm.business.partnerbenefits

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.google.gson.Gson
import com.zalrelio.crm.business.coupons.entity.gson.PartnerCouponsResponseWrapper
import com.zalrelio.crm.business.partnerbenefits.persistence.PartnerBenefitEntity
import com.zalrelio.crm.business.partnerbenefits.persistence.toDto
import com.zalrelio.crm.business.partnerbenefits.persistence.toEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The partner benefits of the coupons answer are stored as partner-benefit documents and come back
 * from them unchanged, activated or not.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerBenefitPersistenceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
    }

    @Test
    fun aPartnerBenefitIsStoredAndReadBackAsTheSameCoupon() {
        val answer = Gson().fromJson(
            """{"coupons":[
                {"gcn":"p-1","name":"Cinema","status":1,"partnerName":"Kino","loyaltyPoints":50,"isPrioritized":true,
                 "partner_coupon_image_overview":"https://img/p-1.png","couponCode":"ABC","bbyCountToBuy":2},
                {"gcn":"p-2","name":"Zoo","status":0}]}""",
            PartnerCouponsResponseWrapper::class.java
        )
        // Destructuring takes the first two coupons and throws if the list has fewer: p-1 with
        // status 1 and p-2 with status 0.
        val (active, inactive) = answer.coupons!!

        // apply keeps the entity after save(), so its id can be read for the reload.
        val stored = active.toEntity().apply { save() }
        val readBack = PartnerBenefitEntity.create(stored.id!!).toDto()

        assertEquals(active, readBack)
        assertEquals("https://img/p-1.png", readBack.partnerCouponImageOverview)
        // In this data, status 1 reads as activated and status 0 as not activated.
        assertTrue(readBack.isActivated())
        assertFalse(inactive.isActivated())
    }
}
