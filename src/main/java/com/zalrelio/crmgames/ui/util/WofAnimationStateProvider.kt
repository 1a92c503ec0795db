package com.zalrelio.crmgames.ui.util

import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class WofAnimationStateProvider {

    /**
     * Builds a new ScaleAnimation on each access, so callers never share one instance. It scales
     * from 1.0 to 1.4 on both axes around the view centre.
     */
    val zoomInAnimation: ScaleAnimation
        get() {
            val scaleAnimation = ScaleAnimation(

                SCALE_ANIM_1_F,
                SCALE_ANIM_1_4_F,

                SCALE_ANIM_1_F,
                SCALE_ANIM_1_4_F,

                Animation.RELATIVE_TO_SELF,
                SCALE_PIVOT,

                Animation.RELATIVE_TO_SELF,
                SCALE_PIVOT
            )

            scaleAnimation.duration = ZOOM_DURATION
            // Keeps the final 1.4 scale applied after the 600 ms run instead of snapping back.
            scaleAnimation.fillAfter = true

            return scaleAnimation
        }

    /**
     * Also a fresh instance per access. Without fillAfter, the view drops the transformation once
     * this ends.
     */
    val zoomOutAnimation: ScaleAnimation
        get() {
            val scaleAnimation = ScaleAnimation(

                SCALE_ANIM_1_4_F,
                SCALE_ANIM_1_F,

                SCALE_ANIM_1_4_F,
                SCALE_ANIM_1_F,

                Animation.RELATIVE_TO_SELF,
                SCALE_PIVOT,

                Animation.RELATIVE_TO_SELF,
                SCALE_PIVOT
            )

            scaleAnimation.duration = ZOOM_DURATION

            return scaleAnimation
        }

    companion object {

        /**
         * 0.5 of the view's own width and height is its centre.
         */
        private const val SCALE_PIVOT = 0.5F

        private const val ZOOM_DURATION = 600L

        private const val SCALE_ANIM_1_4_F = 1.4F

        private const val SCALE_ANIM_1_F = 1.0F
    }
}
