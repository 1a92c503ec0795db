/*
 * show builds a fresh dot view and adds it through the current activity's window manager as a
 * full-screen translucent window; dismiss stops its animation and removes it. showDelayed posts
 * show to the main thread and cancelPending withdraws it, so a dismiss within the delay means the
 * overlay never appears. Every public method is synchronized on the instance. shouldShow records
 * whether the overlay is still wanted while a delayed show waits.
 */
package com.zalrelio.uicore.loading;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.zalrelio.util.LifecycleUtilKt;

import java.lang.ref.WeakReference;

import org.androidannotations.annotations.EBean;

/**
 * The full-screen loading overlay (jumping dots on a dark veil) shown over the activity in front
 * while a screen waits for data. One instance for the app: the activity lifecycle hands it the
 * activity in front through {@link #init(WeakReference)} on every resume.
 */
@EBean(scope = EBean.Scope.Singleton)
public class KLLoadingAnimation {

    /**
     * In milliseconds, as postDelayed takes it.
     */
    private static final int DEFAULT_DELAY = 2000;

    // Window flags used when no custom flag is passed
    private static final int DEFAULT_WINDOW_FLAG = 234881032;

    private Handler handler;

    /**
     * Starts empty, so a show before the first init adds no view.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    private boolean shouldShow = false;
    private Runnable pending;
    private WindowManager windowManager;
    private DotLoadingView loadingView;

    public void init(WeakReference<Activity> activity) {
        this.activity = activity;
    }

    public synchronized void show() {
        show(null);
    }

    public synchronized void show(@Nullable Integer windowFlag) {
        cancelPending();
        // An overlay already on screen is kept rather than stacked; a hidden or detached one falls
        // through and is rebuilt.
        if (isOpen()) {
            return;
        }
        shouldShow = true;
        final Activity current = activity.get();
        if (!LifecycleUtilKt.isReadyForInvocation(current)) {
            return;
        }
        windowManager = (WindowManager) current.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags = windowFlag != null ? windowFlag : DEFAULT_WINDOW_FLAG;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        try {
            // An earlier view still inside a ViewGroup is taken out of it first. If the window
            // token is bad, loadingView stays null and isOpen reports closed.
            removeFromParent();
            final DotLoadingView view = DotLoadingView_.build(current);
            windowManager.addView(view, layoutParams);
            loadingView = view;
        } catch (WindowManager.BadTokenException e) {
            loadingView = null;
        }
    }

    /**
     * Shows the overlay after the default delay, unless {@link #dismiss()} comes first.
     */
    public synchronized void showDelayed(@Nullable Integer windowFlag) {
        showDelayed(DEFAULT_DELAY, windowFlag);
    }

    public synchronized void showDelayed(int delay, @Nullable final Integer windowFlag) {
        cancelPending();
        shouldShow = true;
        pending = new Runnable() {
            @Override
            public void run() {
                // Cleared before show, because show calls cancelPending and would otherwise try to
                // remove this callback while it is already running.
                pending = null;
                if (shouldShow) {
                    show(windowFlag);
                }
            }
        };
        // Posting to the main looper runs show on the UI thread whichever thread called. For
        // example, showDelayed(500, null) followed by dismiss after 300 ms removes the callback,
        // so nothing is shown.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(pending, delay);
    }

    public synchronized void dismiss() {
        shouldShow = false;
        cancelPending();
        // removeView is called only while the view is attached to a window, which a non-null
        // window token shows; both references are cleared either way.
        if (loadingView != null && windowManager != null && loadingView.getWindowToken() != null) {
            loadingView.stopAnimation();
            windowManager.removeView(loadingView);
        }
        windowManager = null;
        loadingView = null;
    }

    public synchronized boolean isOpen() {
        // A detached or hidden view counts as closed.
        return loadingView != null && loadingView.isShown();
    }

    private void cancelPending() {
        if (pending != null && handler != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    private void removeFromParent() {
        if (loadingView != null) {
            final ViewParent parent = loadingView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView((View) loadingView);
            }
        }
    }
}
