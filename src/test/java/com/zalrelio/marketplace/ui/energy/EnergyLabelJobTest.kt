package com.zalrelio.marketplace.ui.energy

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.NavDirections
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.common.energylabel.domain.Range
import com.zalrelio.marketplace.databinding.CompoundViewEnergyBadgeBinding
import com.zalrelio.marketplace.ui.gallery.ImageGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A product's energy label as the marketplace's product tiles show it (the badge bound by bindEnergyLabelView): its
 * class and range, and a tap opening the label's image in the image gallery (the directions the tap hands to the
 * screen, started as the navigation component starts an activity destination); a legacy label shows its symbol.
 */
@RunWith(RobolectricTestRunner::class)
class EnergyLabelJobTest {

    private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun label(url: String?, legacy: Boolean) =
        EnergyLabel("A", "A+", "#00AA00", Range("A+++", "D"), url, null, legacy, false, null)

    @Test
    fun aLabelShowsItsClassAndOpensItsImageInTheGallery() {
        val badge = CompoundViewEnergyBadgeBinding.inflate(host.layoutInflater)
        var opened: NavDirections? = null
        badge.bindEnergyLabelView(label("https://images.test/label-1.png", legacy = false), { opened = it })

        assertEquals("A", badge.viewEnergyClass.text.toString())
        assertEquals("A+++", badge.viewMinRange.text.toString())
        assertEquals(View.GONE, badge.energySymbol.visibility)
        badge.energyBadgeLayout.performClick()
        val directions = opened!!
        assertEquals(R.id.actionLaunchImageGallery, directions.actionId)

        val intent = Intent(host, ImageGalleryActivity::class.java).putExtras(directions.arguments)
        val gallery = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).setup().get()
        assertEquals(1, gallery.findViewById<ViewPager2>(R.id.images).adapter!!.itemCount)
    }

    @Test
    fun aLegacyLabelWithoutImageShowsItsSymbolAndOpensNothing() {
        val badge = CompoundViewEnergyBadgeBinding.inflate(host.layoutInflater)
        var opened: NavDirections? = null
        badge.bindEnergyLabelView(label(null, legacy = true), { opened = it })

        assertEquals(View.VISIBLE, badge.energySymbol.visibility)
        assertEquals(View.GONE, badge.energyNewRangeLayout.visibility)
        badge.energyBadgeLayout.performClick()
        assertNull(opened)
    }
}
