/*
 * Checks FirebasePerformanceManager_ with a screen stub. A start trace is opened, the screen
 * declares its own trace and the trace it cancels, and only the screen trace ends up measured
 * after the view's first draw.
 */
package com.zalrelio.common

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.performance.FirebasePerformanceManager_
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A screen's start traces run from its creation to its first drawing; traces it cancels are not measured.
 */
@RunWith(RobolectricTestRunner::class)
class CommonPerformanceTest {

    @Test
    fun screenTracesEndAtTheFirstDrawAndCancelledOnesAreNotMeasured() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val manager = FirebasePerformanceManager_.getInstance_(context)
        // This is the trace the screen lists as cancelling, so it must be missing from
        // measuredTraces at the end.
        manager.startTraces(listOf("app_start_to_home"))
        val screen = object : IFirebasePerformanceTraceCancel {
            override fun getScreenTraces() = listOf("fragment_home")
            override fun getCancellingTraces() = listOf("app_start_to_home")
        }
        val view = View(context)

        manager.manageTraceStart(screen)
        manager.registerDrawListener(screen, view)
        // Nothing is measured for the screen before the draw.
        assertTrue("fragment_home" !in manager.measuredTraces)
        // dispatchOnDraw fires the draw listener registered above, which ends the screen trace.
        view.viewTreeObserver.dispatchOnDraw()

        assertEquals(setOf("fragment_home"), manager.measuredTraces.keys)
    }
}
