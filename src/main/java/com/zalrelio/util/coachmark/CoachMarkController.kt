/*
 * Declares the coach-mark entry points that screens call to highlight parts of their layout. Each
 * method takes the hosting Activity plus target coordinates as a FloatArray, and some also take a
 * width and height. The MSS crate variant accepts an optional Spotlight OnTargetListener, and a
 * mutable flag is kept for the session-based Xtra coach mark.
 */
package com.zalrelio.util.coachmark

import android.app.Activity
import com.takusemba.spotlight.OnTargetListener

interface CoachMarkController {
    fun initHomeFragmentCoachmark(activity: Activity, homeCoachmark: HomeCoachmark)
    fun initBottombarCoachmark(activity: Activity, servicesCoordinates: FloatArray, xtraCoordinates: FloatArray)
    fun initXtraProductsCoachmark(activity: Activity, coordinates: FloatArray, width: Float, height: Float)
    fun initLoyaltyPointsCoachMark(activity: Activity, coordinates: FloatArray)
    fun initPointsHistoryMoneySavedCoachmark(activity: Activity, coordinates: FloatArray, width: Float, height: Float)
    fun initXtraProductListCoachmark(activity: Activity, coordinates: FloatArray, width: Float, height: Float)
    fun initClickAndReserveCoachMark(activity: Activity, coordinates: FloatArray)
    fun initMSSAddCrateCoachmark(activity: Activity, coordinates: FloatArray, targetListener: OnTargetListener?)
    var openXtraCoachmarkSessionBased: Boolean
}
