package com.zalrelio.zalrelio.utils.inappsurvey

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalrelio.crm.CrmStart.activateOnDetail
import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.testsupport.AppStart

/** What the in-app survey's *StartTest classes share on the way in from the start (testsupport/AppStart). */
object SurveyStart {

    /**
     * Anna, a signed-in loyalty customer, activates coupon G100 on its detail page and keeps more than 30 points: the
     * main screen asks her about the app. The main screen, once the survey's question shows.
     */
    fun AppStart.couponSurvey(): MainActivity {
        signedIn().putCoupon("user-1", "G100", loyaltyPoints = 20)
        val main = toMain()
        couponsTab(main)
        activateOnDetail(main, "G100")
        return main
    }

    /** The dialog of type [T] shown (resumed) in [fragments] or any of their children's fragment managers, once it is. */
    inline fun <reified T : Fragment> AppStart.dialog(fragments: FragmentManager, what: String): T {
        var found: T? = null
        waitFor(what) { found = all(fragments).filterIsInstance<T>().firstOrNull { it.isResumed }; found != null }
        return found!!
    }

    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
