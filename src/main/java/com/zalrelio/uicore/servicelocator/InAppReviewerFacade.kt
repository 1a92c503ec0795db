package com.zalrelio.uicore.servicelocator

import android.app.Activity
import com.zalrelio.uicore.navigation.ViewManager

/**
 * Starts the in-app review flows; the host app hands its implementation to CRMFacade.
 */
interface InAppReviewerFacade {

    fun startInAppReview(activity: Activity, viewManager: ViewManager, itemsCount: Int?)

    /**
     * Returns whether the umbrella review was started.
     */
    fun startUmbrellaReview(viewManager: ViewManager, activity: Activity): Boolean
}
