/*
 * View subclass of WheelOfFortuneTeaserImage whose three constructors and three static build
 * methods mirror the standard Android view constructors. Its own notifier fires once, on the first
 * onFinishInflate call. The layout inflater makes that call after XML inflation, and each build
 * method makes it directly for views created in code. Listeners reached by that notification look
 * up child views through internalFindViewById.
 */
package com.zalrelio.crmgames.ui.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WheelOfFortuneTeaserImage_
    extends WheelOfFortuneTeaserImage
    implements HasViews
{

    /**
     * Set on the first onFinishInflate, so a repeated call sends no second notification.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WheelOfFortuneTeaserImage_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static WheelOfFortuneTeaserImage build(Context context, AttributeSet attrs, int defStyle) {
        WheelOfFortuneTeaserImage_ instance = new WheelOfFortuneTeaserImage_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public WheelOfFortuneTeaserImage_(Context context) {
        super(context);
        init_();
    }

    public static WheelOfFortuneTeaserImage build(Context context) {
        WheelOfFortuneTeaserImage_ instance = new WheelOfFortuneTeaserImage_(context);
        instance.onFinishInflate();
        return instance;
    }

    public WheelOfFortuneTeaserImage_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static WheelOfFortuneTeaserImage build(Context context, AttributeSet attrs) {
        WheelOfFortuneTeaserImage_ instance = new WheelOfFortuneTeaserImage_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The previous notifier comes back at once, since nothing is injected between the two
        // calls.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The base onFinishInflate runs on every call, while the notification above happens only
        // once.
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
