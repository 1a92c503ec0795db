/*
 * Runs circular reveal and conceal animations on a view, both centred on its bottom-right corner
 * and lasting 500 ms. Conceal passes the animator's events to the caller's listener, and reveal
 * makes the view visible itself.
 */
package com.zalrelio.uicore.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import org.androidannotations.annotations.EBean;

@EBean
public class KLAnimator {

    private static final long ANIMATION_DURATION = 500; //ms

    public void circularConcealAnimation(View view, Animator.AnimatorListener animatorListener) {
        // Using 1.5 times the longer side reaches every corner from the bottom-right origin. A
        // 200×400 view gets a radius of 600, which is more than its 447 diagonal; a view not yet
        // measured gets 0.
        final float radius = (float) (Math.max(view.getWidth(), view.getHeight()) * 1.5);
        Animator anim;

        anim = ViewAnimationUtils.createCircularReveal(view, view.getWidth(), view.getHeight(), radius, 0);
        anim.setDuration(ANIMATION_DURATION);
        anim.addListener(animatorListener);
        anim.start();
    }

    public void circularRevealAnimation(View view) {
        final float radius = (float) (Math.max(view.getWidth(), view.getHeight()) * 1.5);
        Animator anim;

        anim = ViewAnimationUtils.createCircularReveal(view, view.getWidth(), view.getHeight(), 0, radius);

        anim.setDuration(ANIMATION_DURATION);
        // The view is made visible just before start so the growing circle has something to draw.
        view.setVisibility(View.VISIBLE);

        anim.start();
    }

}
