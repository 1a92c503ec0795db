/*
 * Exposes InAppReviewer behind InAppReviewerFacade, forwarding both calls unchanged; @Bean
 * injection means instances must come from the AndroidAnnotations-generated subclass for the
 * reviewer field to be set.
 */
package com.zalrelio.zalrelio.utils.inappsurvey

import android.app.Activity
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.servicelocator.InAppReviewerFacade
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class InAppReviewerFacadeHandler: InAppReviewerFacade {

    @Bean
    protected lateinit var inAppReviewer: InAppReviewer

    override fun startInAppReview(activity: Activity, viewManager: ViewManager, itemsCount: Int?) {
        inAppReviewer.startInAppReview(activity, viewManager, itemsCount)
    }

    override fun startUmbrellaReview(viewManager: ViewManager, activity: Activity): Boolean {
        return inAppReviewer.startUmbrellaReview(viewManager, activity)
    }

}
