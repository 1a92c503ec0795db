package com.zalrelio.crm.ui.partnerbenefit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.Painter
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zalrelio.crm.CrmStart.partnerBenefitDetail
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.composeRoots
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A partner benefit with a QR code from the start (testsupport/AppStart): the coupons tab's partner tab lists a
 * benefit the customer unlocked before, whose code the partner scans; its detail's QR code (the bitmap its image
 * paints, on the card's white) reads as the code, with the code written under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnerBenefitQrCodeStartTest {

    @Test
    fun anUnlockedQrBenefitsDetailShowsItsCodeAsQrCode() = AppStart().use { start ->
        val backEnd = start.signedIn("PartnerBenefits")
        backEnd.putPartnerBenefit("user-1", "P300", "Zoo", loyaltyPoints = 30)
        backEnd.partnerBenefits["user-1"]!!["P300"]!!.putAll(mapOf("benefitType" to "QRCODE", "status" to 1, "couponCode" to "ZOO-51K8"))
        val main = start.toMain()
        start.partnerBenefitDetail(main, "Zoo benefit")

        start.node(main, "the code under the QR code") { it.tag() == "partner_benefit_detail_redeem_code_text" && it.text() == "ZOO-51K8" }
        start.save(main, "partner-benefit-qr")
        // the QR code's image on the detail the screen shows (the fragment fills both detail versions, one is hidden)
        val image = main.shown()!!.view!!.composeRoots().filter { (it as View).isShown }
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.single { it.tag() == "partner_benefit_detail_redeem_code" }
        val painted = image.layoutInfo.getModifierInfo().map { it.modifier }.firstNotNullOf { modifier ->
            modifier.javaClass.declaredFields.firstOrNull { Painter::class.java.isAssignableFrom(it.type) }?.apply { isAccessible = true }?.get(modifier)
        }
        val qr = (painted.javaClass.declaredFields.first { it.type == ImageBitmap::class.java }.apply { isAccessible = true }
            .get(painted) as ImageBitmap).asAndroidBitmap()
        val onCard = Bitmap.createBitmap(qr.width, qr.height, Bitmap.Config.ARGB_8888)
            .also { Canvas(it).apply { drawColor(Color.WHITE); drawBitmap(qr, 0f, 0f, null) } }
        val pixels = IntArray(onCard.width * onCard.height).also { onCard.getPixels(it, 0, onCard.width, 0, 0, onCard.width, onCard.height) }
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(onCard.width, onCard.height, pixels)))).text
        assertEquals("ZOO-51K8", code)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
