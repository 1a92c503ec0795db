/*
 * Inflates the wheel-of-fortune teaser and its card mapper inside a Robolectric activity, then
 * checks the texts the teaser shows and which background drawable the mapper's image gets for each
 * combination of permission, sign-in and loyalty flags.
 */
package com.zalrelio.crmgames.ui.teaser

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalrelio.crmgames.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wheel of fortune's card on the home screen: the spins left as badge and label, and the wheel
 * shown active unless a signed-in loyalty customer lacks the game permission.
 */
@RunWith(RobolectricTestRunner::class)
class WheelOfFortuneTeaserTest {

    /**
     * The theme is set on the activity returned by get(), before setup() runs its lifecycle, so it
     * is already in place when views are inflated.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()

    /**
     * Walks the view tree depth first and collects each TextView's text (subclasses such as
     * buttons included); other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The data's constructor takes the flags in the order permission, loyalty, sign-in, which
     * differs from this function's parameters; the spin count 2 and the second flag stay fixed, so
     * only the three flags vary.
     */
    private fun wheelBackground(hasPermission: Boolean, isLoggedIn: Boolean, hasLoyalty: Boolean): Int {
        val mapper = WheelOfFortuneCardMapper_.getInstance_(activity)
        mapper.setData(WheelOfFortuneTeaserData(2, true, hasPermission, hasLoyalty, isLoggedIn, null))
        // The non-null assertion fails the test if setData has not produced the image view by the
        // time it returns.
        val root = mapper.image.value!!.findViewById<View>(R.id.wheel_teaser_root)
        // Robolectric's shadow reports which drawable resource the background was created from.
        return shadowOf(root.background).createdFromResId
    }

    @Test
    fun theTeaserShowsTheSpinsLeft() {
        val teaser = WheelOfFortuneTeaser_.build(activity)
        // The teaser is put into the activity's content before bind is called.
        activity.setContentView(FrameLayout(activity).apply { addView(teaser) })

        teaser.bind(WheelOfFortuneTeaserData(3, true, true, true, true, null), View.OnClickListener { })

        assertEquals(R.id.wheel_of_fortune_teaser, teaser.id)
        val shown = texts(teaser)
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.wof_teaser_title),
            activity.getString(R.string.wof_teaser_subtitle), "3", activity.getString(R.string.wof_spins_available))))
    }

    @Test
    fun theWheelIsGreyOnlyForASignedInLoyaltyCustomerWithoutThePermission() {
        // Only this row has all three conditions for grey; each row below flips exactly one of
        // them and gets the blue gradient.
        assertEquals(R.drawable.teaser_inactive_grey_gradient, wheelBackground(hasPermission = false, isLoggedIn = true, hasLoyalty = true))
        assertEquals(R.drawable.teaser_active_blue_gradient, wheelBackground(hasPermission = true, isLoggedIn = true, hasLoyalty = true))
        assertEquals(R.drawable.teaser_active_blue_gradient, wheelBackground(hasPermission = false, isLoggedIn = false, hasLoyalty = true))
        assertEquals(R.drawable.teaser_active_blue_gradient, wheelBackground(hasPermission = false, isLoggedIn = true, hasLoyalty = false))
    }
}
